package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for hjq TitleBar (not served by any reachable registry): a bar with a left part (back
 * icon and text), a centred title and a right part (text and/or icon), each reporting its clicks to
 * an {@link OnTitleBarListener}. A layout may set the right text with app:rightTitle.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        int padding = (int) (12 * density);
        mLeftView = part(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitleView = part(Gravity.CENTER, padding);
        mTitleView.setTextSize(17);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mRightView = part(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTitleClick(v);
            }
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rightTitle".equals(attrs.getAttributeName(i))) {
                int id = attrs.getAttributeResourceValue(i, 0);
                mRightView.setText(id != 0 ? context.getText(id) : attrs.getAttributeValue(i));
            }
        }
    }

    private TextView part(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(padding / 3);
        view.setTextColor(0xFF333333);
        view.setTextSize(15);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        mRightView.setText(title);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : getContext().getDrawable(id));
    }

    /** The icon goes right of the right text; null removes it. */
    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    /** The back icon, left of the left text; null removes it. */
    public TitleBar setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }
}
