/*
 * Masks personal names and ID numbers for display with asterisks. Each method returns an empty
 * string for null or empty input and otherwise keeps the length of the text.
 */
package com.elvonia.framwork.other;

import android.text.TextUtils;

public class TextFormatUtil {

    /**
     * 实名格式化
     *
     * @param name 姓名
     * @return 格式化后的姓名
     */
    public static String getRealNameFormat(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int length = name.length();
        if (length > 1) {
            // Masks all but the final character, so a three-character name becomes two asterisks
            // plus its last character; a single character is returned as is.
            String lastName = name.substring(0, length - 1); // 除最后一个字外的部分
            String firstName = name.substring(lastName.length());  // 最后一个字
            StringBuilder xinStr = new StringBuilder();
            for (int i = 0; i < lastName.length(); i++) {
                xinStr.append("*");
            }
            name = xinStr.toString() + firstName;
        }
        return name;
    }

    /**
     * 姓名格式化
     *
     * @param name 姓名
     * @return 格式化后的姓名
     */
    public static String getNameFormat(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        try {
            int length = name.length();
            // Two-character names keep the first character and mask the second. Longer names keep
            // the first and last characters and mask each middle one, so five characters become
            // the first character, three asterisks and the last character.
            if (length == 1) {
                return name;
            } else if (length == 2) {
                // 只有两位姓名
                String firstChar = "" + name.charAt(0); // 姓名的姓
                return firstChar + "*";
            } else if (length > 2) {
                // 全名
                String firstChar = "" + name.charAt(0); // 姓名的姓
                String lastChar = "" + name.charAt(length - 1); // 姓名的最后一个字
                String mStr = name.substring(1, length - 1); // 姓名的中间字符
                StringBuilder st = new StringBuilder();
                st.append(firstChar);
                for (int i = 0; i < mStr.length(); i++) {
                    st.append("*");
                }
                st.append(lastChar);
                return st.toString();
            }
        } catch (Exception e) {
            return name;
        }
        // Needed for compilation, since the if-chain ends without an else.
        return name;
    }

    /**
     * 身份证号格式化
     *
     * @param idCard 身份证号
     * @return 格式化后的身份证号
     */
    public static String getIdCardFormat(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        // Values shorter than 18 characters are returned unchanged. Otherwise the first 14 are
        // masked, so an 18-character number shows 14 asterisks and its last 4 characters.
        if (idCard.length() >= 18) {
            // 隐藏前14位
            String lastName = idCard.substring(0, 14);
            String firstName = idCard.substring(lastName.length());
            StringBuilder xinStr = new StringBuilder();
            for (int i = 0; i < lastName.length(); i++) {
                xinStr.append("*");
            }
            idCard = xinStr.toString() + firstName;
        }
        return idCard;
    }

}
