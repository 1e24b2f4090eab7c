/*
 * Checks that a string is exactly 11 digits, a 1 followed by 3–9, and prints the match result
 * before returning it.
 */
package com.elvonia.framwork.other;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description ：
 * 个人信息工具类
 */
public class MobileUtils {


    /**
     * 判断是否为手机号码
     */
    public static boolean isMobileNO(String phone) {
        Pattern pattern = Pattern.compile("^((1[3-9]))\\d{9}$");
        Matcher matcher = pattern.matcher(phone);
        System.out.println(matcher.matches() + "---");
        return matcher.matches();
    }
}
