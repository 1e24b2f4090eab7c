/*
 * Shows a text and, once it has been laid out, shortens it to a set number of lines that end in
 * "..." and a clickable "全文" link. setMyText stores the full text, shows it, and posts fold. fold
 * measures against the laid-out lines and replaces the shown text with the cut copy plus the span.
 * Callers must use setMyText and not setText, because fold cuts from mText and skips any text that
 * differs from it.
 */
package com.elvonia.widget.showfulltext;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * desc   : 超过指定行数时折叠，末尾显示可点击的“...全文”
 */
public class ShowFullTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String FULL_TEXT = "全文";

    /**
     * With the default value, fold never cuts. The value is read when the posted fold runs, and
     * text that is already folded is not refolded.
     */
    private int mMaxShowLines = Integer.MAX_VALUE;
    /**
     * Holds the uncut text. fold measures and copies from it and compares it with the shown text.
     */
    private CharSequence mText = "";
    private OnClickListener mAllSpanClickListener;

    public ShowFullTextView(Context context) {
        super(context);
    }

    public ShowFullTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxShowLines(int lines) {
        mMaxShowLines = lines;
    }

    /**
     * Called with the tapped view when "全文" is clicked.
     */
    public void setOnAllSpanClickListener(OnClickListener listener) {
        mAllSpanClickListener = listener;
    }

    /**
     * Shows the whole text, then, once laid out, cuts it after the last allowed line so that
     * "...全文" still fits on that line. A null text shows as empty.
     */
    public void setMyText(CharSequence text) {
        mText = text == null ? "" : text;
        setText(mText);
        // post defers folding to a later pass of the UI thread, by which time the view normally
        // has a layout and a width. If it has none, fold does nothing.
        post(this::fold);
    }

    private void fold() {
        Layout layout = getLayout();
        // A recycled view may have been given another text since this was posted.
        if (layout == null || !TextUtils.equals(getText(), mText) || layout.getLineCount() <= mMaxShowLines) {
            return;
        }
        int lineStart = layout.getLineStart(mMaxShowLines - 1);
        int end = layout.getLineEnd(mMaxShowLines - 1);
        // room is the content width left on that line after reserving space for "...全文".
        float room = getWidth() - getTotalPaddingLeft() - getTotalPaddingRight()
                - getPaint().measureText(ELLIPSIS + FULL_TEXT);
        // Walks end back until the last line fits. A trailing newline is dropped so the ellipsis
        // does not wrap to the next line. Example: room 260px, line measures 300px, so characters
        // are removed until it is at most 260px. The walk stops at lineStart.
        while (end > lineStart && (mText.charAt(end - 1) == '\n'
                || getPaint().measureText(mText, lineStart, end) > room)) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(mText, 0, end).append(ELLIPSIS);
        int start = builder.length();
        builder.append(FULL_TEXT);
        // The span covers only "全文", so a tap on the dots does nothing.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mAllSpanClickListener != null) {
                    mAllSpanClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the text gets only this color and no underline.
                ds.setColor(Color.parseColor("#1560AD"));
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, a ClickableSpan receives no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // The shown text now differs from mText, so a later fold on this text returns early.
        setText(builder);
    }
}
