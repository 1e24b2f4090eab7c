package com.elvonia.framwork.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * State view behind StatusAction: hidden until shown, then a centred column of an icon (or, while
 * loading, a spinner) and a hint. Once a retry listener is set a tap anywhere on it calls that
 * listener. It swallows taps while shown, so the content below cannot be clicked through it.
 */
public final class StatusLayout extends FrameLayout {

    private final ImageView mImageView;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        mainLayout.setPadding(padding, padding, padding, padding);
        mImageView = new ImageView(context);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setPadding(0, padding / 2, 0, 0);
        mainLayout.addView(mImageView);
        mainLayout.addView(mProgressBar);
        mainLayout.addView(mTextView);
        addView(mainLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void setIcon(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
    }

    /**
     * true shows the indeterminate spinner in place of the icon, false the icon again.
     */
    public void setLoading(boolean loading) {
        mImageView.setVisibility(loading ? GONE : VISIBLE);
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * A null or empty hint hides the text line.
     */
    public void setHint(CharSequence text) {
        mTextView.setText(text);
        mTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setHintColor(@ColorInt int color) {
        mTextView.setTextColor(color);
    }

    /**
     * A null listener leaves taps swallowed but without effect.
     */
    public void setOnRetryListener(OnRetryListener listener) {
        setOnClickListener(listener == null ? null : (View v) -> listener.onRetry(this));
        setClickable(true);
    }

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
