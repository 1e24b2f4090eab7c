/*
 * Builds a settings row entirely in code: a title at the start, a right-hand TextView that shows
 * only a hint and an optional end icon, and a one-pixel divider along the bottom, all stacked in a
 * FrameLayout and placed by gravity. The title can come from android:text in the layout. Every
 * setter returns this, so calls can be chained.
 */
package com.elvonia.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * desc   : 设置条：左边标题，右边提示文字和图标，底部一条分割线; a layout may give the title as android:text
 */
public class SettingBar extends FrameLayout {

    /**
     * All three children are created once in the constructor and never replaced, so the setters
     * only restyle them.
     */
    private final TextView mLeftView;
    private final TextView mRightView;
    private final View mLineView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both text views use the same 15dp side padding, so the text keeps that distance from
        // each edge. The row is at least 50dp tall.
        int padding = dp(15);
        setMinimumHeight(dp(50));

        mLeftView = new TextView(context);
        mLeftView.setTextSize(15);
        mLeftView.setTextColor(Color.parseColor("#333333"));
        mLeftView.setPadding(padding, 0, padding, 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        // The LayoutParams gravity pins the view to the start; this text gravity centres the title
        // within the full row height given by MATCH_PARENT.
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        // The attribute array holds just android:text, so index 0 is that value. When the
        // attribute is absent, getText gives null and the title shows empty. recycle must follow
        // reading.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mLeftView.setText(array.getText(0));
        array.recycle();

        mRightView = new TextView(context);
        mRightView.setTextSize(14);
        mRightView.setHintTextColor(Color.parseColor("#999999"));
        mRightView.setCompoundDrawablePadding(dp(5));
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        mLineView = new View(context);
        mLineView.setBackgroundColor(Color.parseColor("#ECECEC"));
        // The divider height is 1 raw pixel, not dp, so it stays one physical pixel at any
        // density. It is added last and so draws over the other two views.
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /**
     * The cast truncates: at density 2.75, dp(15) is 41.25, which becomes 41.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public SettingBar setLeftText(@StringRes int id) {
        return setLeftText(getResources().getString(id));
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    /**
     * Shown as a grey hint, since the right side carries no text of its own.
     */
    public SettingBar setRightHint(CharSequence hint) {
        mRightView.setHint(hint);
        return this;
    }

    /**
     * Placed at the end of the right side, after the hint.
     */
    public SettingBar setRightIcon(@DrawableRes int id) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0);
        return this;
    }

    /**
     * Insets the bottom line from the left and right edges, in pixels.
     */
    public SettingBar setLineMargin(int left, int right) {
        // The cast holds because the divider was added with FrameLayout LayoutParams.
        // setLayoutParams is needed so the new margins trigger a layout.
        LayoutParams params = (LayoutParams) mLineView.getLayoutParams();
        params.leftMargin = left;
        params.rightMargin = right;
        mLineView.setLayoutParams(params);
        return this;
    }
}
