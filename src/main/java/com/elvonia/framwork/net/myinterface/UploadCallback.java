/*
 * Callback for an upload: success when it completes, failed otherwise.
 */
package com.elvonia.framwork.net.myinterface;

public interface UploadCallback {

    void success();

    void failed();
}
