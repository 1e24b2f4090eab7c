package com.elvonia.framwork.other;

/**
 * 功能描述：阿拉伯数字转中文数字
 */
public class DigitalConversionUtil {

    private static final String[] NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    /**
     * 整数转中文，例如 1 → "一"，10 → "十"，15 → "十五"，105 → "一百零五"，10001 → "一万零一"；
     * 负数前加 "负"
     */
    public static String int2chineseNum(int num) {
        if (num == 0) {
            return NUMBERS[0];
        }
        String digits = String.valueOf(Math.abs((long) num));
        StringBuilder sb = new StringBuilder(num < 0 ? "负" : "");
        int length = digits.length();
        // A run of zeros is written as one "零", and only when a non-zero digit follows it.
        boolean zero = false;
        for (int i = 0; i < length; i++) {
            int digit = digits.charAt(i) - '0';
            int power = length - 1 - i;
            if (digit == 0) {
                zero = true;
            } else {
                if (zero) {
                    sb.append(NUMBERS[0]);
                    zero = false;
                }
                sb.append(NUMBERS[digit]).append(UNITS[power % 4]);
            }
            // Closes a four-digit section with 万 or 亿 unless all of its digits are zero.
            if (power > 0 && power % 4 == 0
                    && Long.parseLong(digits.substring(Math.max(0, i - 3), i + 1)) != 0) {
                sb.append(SECTIONS[power / 4]);
            }
        }
        String result = sb.toString();
        // 10–19 are read without the leading "一": "一十五" → "十五".
        if (result.startsWith("一十")) {
            result = result.substring(1);
        } else if (result.startsWith("负一十")) {
            result = "负" + result.substring(2);
        }
        return result;
    }
}
