/*
 * Input filter for money amounts. The parent DigitsKeyListener (unsigned, decimal point allowed)
 * filters first, and its result replaces the typed text when it changes it. Then this filter turns
 * a leading "." into "0.", blocks any non-dot input after a lone "0", and rejects edits that would
 * leave more than `digits` characters after the point (8 unless setDigits changes it).
 */
package com.zalmetor.uxgk.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";
    private int digits = 8;

    public MoneyValueFilter() {
        super(false, true);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        //use the result of the parent filter if it changed the input
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        //if deleted, keep origin
        if (len == 0) {
            return source;
        }

        if (source.toString().equals(".") && dstart == 0)
            return "0.";
        // Prevents leading zeros: with "0" in the field, typing "5" is rejected, while "." is let
        // through.
        if (!source.toString().equals(".") && dest.toString().equals("0"))
            return "";
        //limit the number of digits after the dot.
        int dlen = dest.length();

        // The point is already before the cursor, so the fraction grows by len. For example, with
        // dest "1.23", digits 2 and "4" typed at the end: (4 - 2) + 1 = 3 > 2, so the input is
        // rejected.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return (dlen - (i + 1)) + len > digits ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // The inserted text brings its own point: the fraction is the text after the
                // replaced range plus the characters after the point in the source.
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                } else {
                    break;  //If find the dot, do not need further more check
                }
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
