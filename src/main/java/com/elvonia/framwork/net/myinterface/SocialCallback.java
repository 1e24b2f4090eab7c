/*
 * Base callback for social actions; socialError reports a failure with a string.
 */
package com.elvonia.framwork.net.myinterface;

public interface SocialCallback {
    void socialError(String token);
}
