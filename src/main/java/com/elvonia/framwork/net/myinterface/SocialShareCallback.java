/*
 * Social callback for sharing: shareSuccess on success, inherited socialError on failure.
 */
package com.elvonia.framwork.net.myinterface;

public interface SocialShareCallback extends SocialCallback {
    void shareSuccess();
}
