package com.elvonia.framwork.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji (and other pictographic symbols) from typed or pasted text while
 * keeping every other character of the same input.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source, i, i + count);
            }
            i += count;
        }
        // null keeps the input unchanged.
        return kept;
    }

    private static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        // Supplementary-plane symbols, the BMP symbol blocks, the variation selector and the
        // zero-width joiner that glue emoji sequences together.
        return (Character.isSupplementaryCodePoint(codePoint) && type == Character.OTHER_SYMBOL)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0xFE0F || codePoint == 0x200D || codePoint == 0x20E3
                || (codePoint >= 0x1F000 && codePoint <= 0x1FAFF);
    }
}
