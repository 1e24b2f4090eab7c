package com.elvonia.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.framwork.R;

/**
 * Text block that shows at most {@link #COLLAPSED_LINES} lines while collapsed, with a toggle
 * line below that expands and collapses it. The content and toggle are the children with ids
 * tv_content and id_expand_textview when the layout nests them, otherwise they are created here.
 * The toggle is shown only when the text is longer than the collapsed height.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView mContentView;
    private TextView mToggleView;
    private boolean mExpanded;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        if (mContentView != null) {
            return;
        }
        mContentView = findViewById(R.id.tv_content);
        if (mContentView == null) {
            mContentView = new TextView(getContext());
            addView(mContentView, 0);
        }
        mToggleView = findViewById(R.id.id_expand_textview);
        if (mToggleView == null) {
            mToggleView = new TextView(getContext());
            addView(mToggleView);
        }
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(v -> {
            applyState(!mExpanded);
            if (mListener != null) {
                mListener.onExpandStateChanged(mExpanded);
            }
        });
    }

    public void setListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Sets the text in the given state and reports that state to the listener, so an arrow kept
     * by the caller matches it.
     */
    public void setText(CharSequence text, boolean isExpanded) {
        findViews();
        mContentView.setText(text);
        mContentView.setMaxLines(Integer.MAX_VALUE);
        mToggleView.setVisibility(GONE);
        if (mListener != null) {
            mListener.onExpandStateChanged(isExpanded);
        }
        // The full line count is known only after the unlimited text has been laid out.
        mContentView.post(() -> {
            mToggleView.setVisibility(mContentView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
            applyState(isExpanded);
        });
    }

    private void applyState(boolean expanded) {
        mExpanded = expanded;
        mContentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mToggleView.setText(expanded ? "收起" : "展开");
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }
}
