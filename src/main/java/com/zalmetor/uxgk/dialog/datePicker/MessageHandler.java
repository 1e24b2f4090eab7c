/*
 * Receives the codes that the scroll timer tasks post from their timer thread and acts on them
 * through the LoopView: 1000 redraws it, 2000 ends a smooth scroll and 3000 ends a snap
 * adjustment.
 */
package com.zalmetor.uxgk.dialog.datePicker;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopView;


    MessageHandler(LoopView loopView) {
        this.loopView = loopView;
    }


    @Override
    final public void handleMessage(Message msg) {

        if (msg.what == 1000) {
            loopView.invalidate();
        }

        if (msg.what == 2000) {
            LoopView.onSmoothScrollFinished(loopView);
        } else if (msg.what == 3000) {
            loopView.onAdjustFinished();
        }

        super.handleMessage(msg);
    }
}
