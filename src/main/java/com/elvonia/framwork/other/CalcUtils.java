/*
 * Turns text into a double, giving 0 instead of throwing when the text is null or not a number.
 */
package com.elvonia.framwork.other;

/**
 * 功能描述：数值计算工具
 */
public class CalcUtils {

    /**
     * 字符串转 double；null、空串或非数字返回 0，首尾空白会被忽略，例如 " 1.5 " 得到 1.5
     */
    public static double strConvertDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
