/*
 * A view that draws three equal white circles spaced 120° apart around its centre and animates
 * them. The animator is created and started in the constructor and cancelled on detach. On each
 * update onAnimationUpdate rotates the whole view by up to 120° and shrinks it to half size at 60°
 * before restoring it. Because the circles are 120° apart, a 120° turn looks the same as the
 * start, so each repeat continues smoothly.
 */
package com.zalmetor.uxgk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 默认的loadingView所占的直径长度的百分比
     */
    private static final float RADIO_PERCENT = 0.15f;
    /**
     * 大圆缩放的最大倍数
     */
    private static final float MAX_SCALE = 0.5F;
    /**
     * 每一个圆的绘制半径，默认为画布宽度的 RADIO_PERCENT
     */
    private float radio = 0;
    /**
     * 大圆的缩放比，最大为1，最小为0.5
     */
    private float scale = 1;

    //default is width/2 - radio
    private float offset = 0;

    //高宽
    private int width;
    //画笔
    private Paint paint = new Paint();

    //动画执行器
    private ValueAnimator valueAnimator;


    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        //抗锯齿
        paint.setAntiAlias(true);

        // Keyframes 0, 120 and 300 are evenly spaced over each 1000 ms cycle. Values above 120 are
        // clamped in onAnimationUpdate, so about the first half of the cycle turns the view and
        // the rest holds still.
        valueAnimator = ValueAnimator.ofFloat(0, 120, 300);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(this);

        // Starts as soon as the view is built; after onDetachedFromWindow cancels it, startAnim
        // can restart it.
        startAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (valueAnimator != null)
            valueAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        //初始化默认值
        if (radio == 0) {
            // radio == 0 marks "not yet sized"; if the width is still 0 at the first draw, these
            // values are computed again on the next draw.
            width = getWidth();
            radio = width * RADIO_PERCENT;
            //这里是小圆相对中心的偏移量：默认的偏移量=宽度/2-半径
            offset = width / 2 - radio;
        }
        //第一个圆
        canvas.drawCircle(width / 2, width / 2 - offset, radio, paint);
        //第二个圆
        canvas.drawCircle(width / 2 - offset * 1.5f / 1.73f, width / 2.0f + offset / 2, radio, paint);
        //第三个圆
        canvas.drawCircle(width / 2 + offset * 1.5f / 1.73f, width / 2.0f + offset / 2, radio, paint);
    }

    /**
     * @param animation 更新动画进度时， 旋转角度及大小缩放系数
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float val = (float) animation.getAnimatedValue();
        if (val > 120) {
            val = 120;
        }
        //旋转角度限制在0~120°
        setRotation(val);
        //在0~60°时大圆缩放0.5倍
        if (val <= 60) {
            // Linear shrink: val 30 gives scale 0.75, and val 60 gives 0.5.
            scale = 1 - (val / 60) * MAX_SCALE;
        } else {//60~120时大圆恢复
            // Linear growth back: val 90 gives 0.75, and val 120 gives 1, matching the scale at
            // val 0.
            scale = MAX_SCALE + ((val - 60) / 60) * MAX_SCALE;
        }
        //实现圆由大变小再由小变大
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * 启动动画
     */
    public void startAnim() {
        if (valueAnimator != null && !valueAnimator.isRunning()) {
            valueAnimator.start();
        }
    }
}
