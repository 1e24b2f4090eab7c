package com.elvonia.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.elvonia.widget.R;

/**
 * desc   : 带清除按钮的输入框
 * The clear icon sits at the end while the field has focus and text; tapping it empties the
 * field. Every text change, typed or set, is reported to the OnInputChangeResultListener.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private OnInputChangeResultListener mListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = AppCompatResources.getDrawable(context, R.drawable.abc_ic_clear_material);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
    }

    /**
     * Shows or hides the clear icon, e.g. to offer clearing a prefilled, unfocused field.
     */
    public void setDrawableVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    public void setOnInputChangeResultListener(OnInputChangeResultListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDrawableVisible(focused && length() > 0);
    }

    /**
     * Also runs from the super constructor, before the fields are set, hence the null checks.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mClearDrawable == null) {
            return;
        }
        if (isFocused()) {
            setDrawableVisible(text.length() > 0);
        }
        if (mListener != null) {
            mListener.onResult(text);
        }
    }

    /**
     * A tap released on the icon (the padding strip at the end) clears the text instead of
     * moving the cursor.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int iconStart = rtl ? getPaddingLeft() + end.getBounds().width()
                    : getWidth() - getPaddingRight() - end.getBounds().width();
            boolean onIcon = rtl ? event.getX() <= iconStart : event.getX() >= iconStart;
            if (onIcon) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 输入内容变化监听
     */
    public interface OnInputChangeResultListener {
        void onResult(CharSequence text);
    }
}
