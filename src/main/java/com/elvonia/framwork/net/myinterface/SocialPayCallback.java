/*
 * Social callback for payments: PaySuccess on success, inherited socialError on failure.
 */
package com.elvonia.framwork.net.myinterface;

public interface SocialPayCallback extends SocialCallback{
    void PaySuccess();
}
