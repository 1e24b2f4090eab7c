/*
 * Eases the LoopView onto the nearest item boundary after a scroll stops, one timer tick at a
 * time. The first run turns startOffset into a signed distance. Each later tick moves totalScrollY
 * by a tenth of what is left, at least one pixel, and posts 1000 to redraw. At zero it cancels the
 * shared Timer and posts 3000.
 */
package com.zalmetor.uxgk.dialog.datePicker;

import java.util.Timer;
import java.util.TimerTask;

final class MTimer extends TimerTask {
    int remainingDistance;
    int stepSize;
    final LoopView loopView;
    final int startOffset;
    final Timer timer;


    MTimer(LoopView loopView, int startOffset, Timer timer) {
        this.loopView = loopView;
        this.startOffset = startOffset;
        this.timer = timer;
        // Integer.MAX_VALUE marks the distance as not yet computed, so run works it out on its
        // first tick only.
        this.remainingDistance = Integer.MAX_VALUE;
        this.stepSize = 0;
    }


    @Override
    final public void run() {

        // first run: pick the distance that snaps to the nearest item boundary
        if (remainingDistance == Integer.MAX_VALUE) {
            if (startOffset < 0) {
                // With a line height (lineSpacingMultiplier times maxTextHeight) of 40 and
                // startOffset -30, the offset is past half a line, so the distance is -40 + 30 =
                // -10; with -10 it is 10, rolling back instead.
                if (-startOffset > (loopView.lineSpacingMultiplier * loopView.maxTextHeight) / 2.0F) {
                    remainingDistance = (int) (-loopView.lineSpacingMultiplier * loopView.maxTextHeight - startOffset);
                } else {
                    remainingDistance = -startOffset;
                }
            } else {
                if (startOffset > (loopView.lineSpacingMultiplier * loopView.maxTextHeight) / 2.0F) {
                    remainingDistance = (int) (loopView.lineSpacingMultiplier * loopView.maxTextHeight - startOffset);
                } else {
                    remainingDistance = -startOffset;
                }
            }
        }

        stepSize = (int) ((remainingDistance) * 0.1F);

        if (stepSize == 0) {
            if (remainingDistance < 0) {
                stepSize = -1;
            } else {
                stepSize = 1;
            }
        }

        // Truncated tenths never exceed the distance, and the one-pixel floor applies only below
        // ten, so the count lands exactly on zero; for example 25 moves 2, 2, 2, then 1s.
        if (Math.abs(remainingDistance) <= 0) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(3000);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + stepSize;
            loopView.handler.sendEmptyMessage(1000);
            remainingDistance -= stepSize;
        }
    }
}
