/*
 * Lays out tappable text labels in rows that wrap when the next label will not fit, 10dp apart on
 * both axes. setLabels builds one TextView per item. Each label's View selected state drives its
 * text color and background. onClick applies the SelectType rules and the min and max counts, and
 * sends each change through setLabelSelected to the listener. setSelects and setSelectType change
 * the selection without notifying. onMeasure and onLayout share one wrap rule, so the measured
 * rows match the placed ones.
 */
package com.elvonia.widget.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * desc   : 标签列表，标签按行排列，放不下时换行；点击按 {@link SelectType} 选中或取消
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final int COLOR_SELECTED = Color.parseColor("#1560AD");

    /**
     * Gap between labels in a row and between rows, fixed at 10dp when the view is built.
     */
    private final int mSpace;
    private SelectType mSelectType = SelectType.SINGLE;
    /**
     * Both counts default to 0: no maximum, and a selected label can always be tapped off unless
     * the type forbids it.
     */
    private int mMaxSelect;
    private int mMinSelect;
    private OnLabelSelectChangeListener mListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = dp(10);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces all labels; each label's tag is its data, and nothing starts selected.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setTextSize(14);
            // Each color state list and StateListDrawable takes its first matching entry. The
            // selected entry therefore comes before the empty set, which matches every state.
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, Color.parseColor("#333333")}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, shape(COLOR_SELECTED));
            background.addState(new int[]{}, shape(Color.parseColor("#F4F4F4")));
            label.setBackground(background);
            // The tag keeps the raw item, and the listener receives it back as data.
            label.setTag(labels.get(i));
            // The provider also gets the label itself, so it may style it before the text is set.
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(this);
            addView(label);
        }
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    public void setSelectType(SelectType selectType) {
        // Changing the type clears every selection, and the listener is not called.
        mSelectType = selectType;
        setSelects();
    }

    /**
     * Upper bound for MULTI; 0 means no limit.
     */
    public void setMaxSelect(int maxSelect) {
        mMaxSelect = maxSelect;
    }

    /**
     * A tap cannot take the selection below this count.
     */
    public void setMinSelect(int minSelect) {
        mMinSelect = minSelect;
    }

    /**
     * Selects exactly the given positions without notifying the listener; no argument clears
     * the selection.
     */
    public void setSelects(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        // Positions at or past the child count are skipped, and duplicates are harmless. The type
        // and the max are not checked here.
        for (int position : positions) {
            if (position < getChildCount()) {
                getChildAt(position).setSelected(true);
            }
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mListener = listener;
    }

    /**
     * Tapping a selected label deselects it unless the type is SINGLE_IRREVOCABLY or the count
     * would drop below the minimum. Tapping another label in a single type first deselects the
     * old one; in MULTI it is refused once the maximum is reached.
     */
    @Override
    public void onClick(View v) {
        // Counts the selection before this tap is applied.
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) count++;
        }
        if (v.isSelected()) {
            // Example: MULTI with min 1 and one label selected gives count 1, which is not more
            // than 1, so the tap is ignored and nothing is reported.
            if (mSelectType != SelectType.SINGLE_IRREVOCABLY && count > mMinSelect) {
                setLabelSelected(v, false);
            }
            return;
        }
        // In both single types, the old label is reported as deselected before the new one is
        // reported as selected.
        if (mSelectType != SelectType.MULTI) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) setLabelSelected(getChildAt(i), false);
            }
        } else if (mMaxSelect > 0 && count >= mMaxSelect) {
            return;
        }
        setLabelSelected(v, true);
    }

    private void setLabelSelected(View label, boolean selected) {
        label.setSelected(selected);
        if (mListener != null) {
            mListener.onLabelSelectChange((TextView) label, label.getTag(), selected, indexOfChild(label));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the width is UNSPECIFIED, nothing wraps and all labels stay in one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild takes this view's padding out of the size each label may use.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // Wraps only when the row already has a label, so a label wider than maxWidth still
            // gets a row of its own. Example: maxWidth 300, gap 30, labels 120 wide: 120, then
            // 120+30+120=270 fits, and a third would need 420, so it wraps.
            if (lineWidth > 0 && lineWidth + mSpace + childWidth > maxWidth) {
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpace : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // Adds the last row, which the loop leaves open. With no children the height is just the
        // padding.
        height += lineHeight;
        // resolveSize uses the spec size for EXACTLY and caps the content size at it for AT_MOST.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // The same wrap test as onMeasure, written in positions. x already includes the
            // trailing gap, and x past the left padding means the row is not empty.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /**
     * 选择类型
     */
    public enum SelectType {
        /** 单选，再点已选中的标签可取消 */
        SINGLE,
        /** 单选，已选中的标签不能取消 */
        SINGLE_IRREVOCABLY,
        /** 多选，受最多/最少选择数限制 */
        MULTI
    }

    /**
     * 提供标签显示的文字
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * 标签选中状态变化监听
     */
    public interface OnLabelSelectChangeListener {
        /**
         * isSelect is the label's new state, and position is its child index.
         */
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
