package com.elvonia.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * desc   : 上下滚动的公告文字，每 3 秒翻到下一条
 */
public class FlipTextView extends ViewFlipper {

    public FlipTextView(Context context) {
        this(context, null);
    }

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the lines with one single-line TextView each and flips only when there is more
     * than one. The listener goes to clickView, e.g. this view itself, so a tap on any line
     * reaches it.
     */
    public void setData(List<String> data, OnClickListener listener, View clickView) {
        stopFlipping();
        removeAllViews();
        for (String text : data) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        clickView.setOnClickListener(listener);
        if (data.size() > 1) {
            startFlipping();
        }
    }
}
