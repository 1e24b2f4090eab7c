package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (not served by any reachable registry): gets the
 * caller's inflated layout to wire its buttons (returnData/dismiss).
 */
public interface CustomListener {

    void customLayout(View v);
}
