package com.elvonia.framwork.other;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 功能描述：分段设置文字大小、颜色和点击事件，按 append 的顺序拼接后显示到 TextView
 */
public class TextParser {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private boolean hasClick;

    /**
     * @param size  文字大小（px），0 表示沿用 TextView 自身大小
     * @param color 文字颜色
     */
    public TextParser append(String text, int size, int color) {
        return append(text, size, color, null);
    }

    /**
     * A non-null listener makes the segment clickable; its colour stays as given and is not
     * underlined. A null text appends "null".
     */
    public TextParser append(String text, int size, int color, final View.OnClickListener listener) {
        int start = builder.length();
        builder.append(String.valueOf(text));
        int end = builder.length();
        if (size > 0) {
            builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            hasClick = true;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * 清空已添加的内容，便于复用同一个 TextParser
     */
    public void clearText() {
        builder.clear();
        builder.clearSpans();
        hasClick = false;
    }

    /**
     * Shows a copy of the segments, so later appends do not change this TextView.
     */
    public void parse(TextView textView) {
        if (hasClick) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
        }
        textView.setText(new SpannableStringBuilder(builder));
    }
}
