/*
 * Scrolls the LoopView from its selected item to targetIndex at a fixed 10 pixels per tick,
 * posting 1000 after each move so the view redraws. The first run fixes the signed distance and
 * direction, with Integer.MAX_VALUE meaning not yet computed. Once less than one pixel remains it
 * cancels the shared Timer and posts 2000.
 */
package com.zalmetor.uxgk.dialog.datePicker;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
    float remainingDistance;
    float speed;
    final LoopView loopView;
    final int targetIndex;
    final Timer timer;


    MyTimerTask(LoopView loopView, int targetIndex, Timer timer) {
        this.loopView = loopView;
        this.targetIndex = targetIndex;
        this.timer = timer;
        this.remainingDistance = Integer.MAX_VALUE;
        this.speed = 0;
    }


    @Override
    final public void run() {

        if (remainingDistance == Integer.MAX_VALUE) {
            // Going from item 1 to item 3 with a line height of 42 gives 2 * 42 = 84. The first 8
            // ticks move 10 each, then the last 4 are clamped below.
            remainingDistance = (targetIndex - LoopView.getSelectItem(loopView)) * loopView.lineSpacingMultiplier * loopView.maxTextHeight;
            if (targetIndex > LoopView.getSelectItem(loopView)) {
                speed = -1000;
            } else {
                speed = 1000;
            }
        }

        if (Math.abs(remainingDistance) < 1F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            //每次移动  speed*10/1000 像素
            int SCROLL_DURATION_SERIALIZER_SIZE = 10;
            int pixy = (int) (speed * SCROLL_DURATION_SERIALIZER_SIZE / 1000);
            // The int cast truncates, so 4.5 remaining moves 4 and leaves 0.5, which is under 1
            // and stops the task on the next tick.
            if (Math.abs(remainingDistance) < Math.abs(pixy)) {
                //减少越界的可能性,尽可能移动到指定的地方
                pixy = (int) -remainingDistance;
            }
            loopView.totalScrollY = loopView.totalScrollY - pixy;
            remainingDistance += pixy;
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
