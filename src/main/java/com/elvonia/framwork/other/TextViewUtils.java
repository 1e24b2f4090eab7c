package com.elvonia.framwork.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 功能描述：TextView 文字后追加图标
 */
public class TextViewUtils {

    /**
     * 用图标替换文字末尾的两个字符（调用方以 "  替换" 结尾占位），图标高度与文字大小一致
     *
     * @param text     以两个占位字符结尾的文字，例如 "公司名  替换"
     * @param drawable 图标资源
     */
    public static void textViewDrawableRight(Context context, TextView textView, String text, int drawable) {
        SpannableString spannable = new SpannableString(text);
        Drawable icon = ContextCompat.getDrawable(context, drawable);
        if (icon != null && text.length() >= 2) {
            int height = (int) textView.getTextSize();
            // Keeps the icon's aspect ratio; a drawable without intrinsic size is drawn square.
            int width = icon.getIntrinsicHeight() > 0
                    ? height * icon.getIntrinsicWidth() / icon.getIntrinsicHeight() : height;
            icon.setBounds(0, 0, width, height);
            spannable.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), text.length() - 2, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
