/*
 * Formats and combines decimal amounts given as strings, using BigDecimal for exact rounding, and
 * compares or parses such strings. Most methods treat a null or empty input as "0" and return a
 * plain string at a fixed or given scale. Non-numeric text makes new BigDecimal throw
 * NumberFormatException, which only retainNumber and compare catch. The add, subtract and divide
 * helpers replace any result that is not positive with a fixed zero string.
 */
package com.zalmetor.uxgk.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

/**
 * description : BigDecimal 工具类
 */

public class BigDecimalUtils {


    //    保留四位小数，多余部分直接舍去
    public static String doublenumber(String value) {
        // ROUND_DOWN truncates toward zero, e.g. "1.23456" gives "1.2345" and "-1.23456" gives
        // "-1.2345"; empty input gives "0.0000".
        if (TextUtils.isEmpty(value)){
            value = "0";
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal setScale = bigDecimal.setScale(4, BigDecimal.ROUND_DOWN);
        return setScale.toString();
    }

    public static String retainNumber(String value) {
        String num="";
        try {
            // The stored decimal count falls back to 2 when empty or unparsable; a negative count
            // throws inside the outer try, so like a bad value it yields an empty string.
            String coinDecimals = SharePreferenceInfo.RetainNumber();
            int number = 2;
            try {
                if (TextUtils.isEmpty(coinDecimals)){
                    number = 2;
                }else{
                    number = Integer.valueOf(coinDecimals);
                }
            } catch (Exception e) {
                Logger.e("数据错误");
            }
            if (number < 0) {
                throw new IllegalArgumentException("保留的小数位数必须大于零");
            }
            // HALF_UP rounds a tie away from zero, e.g. "2.345" at 2 places becomes "2.35".
            num = (new BigDecimal(value)).setScale(number, BigDecimal.ROUND_HALF_UP).toString();
        }catch (Exception e){

        }

        return num;
    }

    //    这八位小数点后多余后补零
    public static String eightnumber(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        // Pads or rounds to exactly 8 places, e.g. "1.5" becomes "1.50000000".
        BigDecimal setScale = bigDecimal.setScale(8, BigDecimal.ROUND_HALF_UP);
        return setScale.toString();
    }

    public static String eightnumber(String value, int number) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal setScale = bigDecimal.setScale(number, BigDecimal.ROUND_HALF_UP);
        return setScale.toString();
    }

    //    保留number位小数，多余部分直接舍去
    public static String fourNumber(String value, int number) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        // Truncates like doublenumber but to number places, e.g. ("1.23456", 4) → "1.2345".
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal setScale = bigDecimal.setScale(number, BigDecimal.ROUND_DOWN);
        return setScale.toString();
    }


    //    乘法
    public static String munltiplynumber(String value, String number) {
        BigDecimal bigDecimal;
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }

        // Rounds the product to 2 places, e.g. "0.125" × "1" gives "0.13"; negative products are
        // kept, unlike the add and subtract helpers.
        bigDecimal = new BigDecimal(value).multiply(new BigDecimal(number)).setScale(2, BigDecimal.ROUND_HALF_UP);

        return bigDecimal.toString();
    }

    public static String munltiplynumber(String value, String number, int scale) {
        BigDecimal bigDecimal;
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }

        bigDecimal = new BigDecimal(value).multiply(new BigDecimal(number)).setScale(scale, BigDecimal.ROUND_HALF_UP);

        return bigDecimal.toString();
    }

    //    减法运算器
    public static String subtractnumber(String value1, String value2) {

        if (TextUtils.isEmpty(value1)) {
            value1 = "0";
        }
        if (TextUtils.isEmpty(value2)) {
            value2 = "0";
        }

        BigDecimal bigdecimalValue1 = new BigDecimal(value1);
        BigDecimal bigdecimalValue2 = new BigDecimal(value2);
        // The double is used only for the sign; any result at or below zero, e.g. "2" minus "5",
        // gives "0.00".
        if ((bigdecimalValue1.subtract(bigdecimalValue2)).doubleValue()>0){
            return (bigdecimalValue1.subtract(bigdecimalValue2)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }else {
            return "0.00";
        }

    }

    //    加法运算器
    public static String addnumber(String value1, String value2) {

        if (TextUtils.isEmpty(value1)) {
            value1 = "0";
        }
        if (TextUtils.isEmpty(value2)) {
            value2 = "0";
        }

        BigDecimal bigdecimalValue1 = new BigDecimal(value1);
        BigDecimal bigdecimalValue2 = new BigDecimal(value2);
        // A sum of zero or less, e.g. "-3" plus "1", gives "0.00".
        if ((bigdecimalValue1.add(bigdecimalValue2)).doubleValue()>0){
            return (bigdecimalValue1.add(bigdecimalValue2)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }else {
            return "0.00";
        }

    }

    public static String addnumber(String value1, String value2,int n) {

        if (TextUtils.isEmpty(value1)) {
            value1 = "0";
        }
        if (TextUtils.isEmpty(value2)) {
            value2 = "0";
        }
        // n must be non-negative; the fallback keeps four places whatever n is, e.g. n = 2 with a
        // zero sum gives "0.0000".
        if (n < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        BigDecimal bigdecimalValue1 = new BigDecimal(value1);
        BigDecimal bigdecimalValue2 = new BigDecimal(value2);
        if ((bigdecimalValue1.add(bigdecimalValue2)).doubleValue()>0){
            return (bigdecimalValue1.add(bigdecimalValue2)).setScale(n, BigDecimal.ROUND_HALF_UP).toString();
        }else {
            return "0.0000";
        }

    }


    //    除法算器
    public static String divide(String value1, String value2) {

        if (TextUtils.isEmpty(value1)) {
            value1 = "0";
        }
        if (TextUtils.isEmpty(value2)) {
            value2 = "0";
        }
        BigDecimal bigdecimalValue1 = new BigDecimal(value1);
        BigDecimal bigdecimalValue2 = new BigDecimal(value2);
        // The sign is checked on a 6-place quotient, so a positive quotient below 0.0000005 still
        // returns "0.00"; otherwise the division is redone at 2 places, e.g. "1"/"3" gives "0.33".
        // A zero or empty divisor makes divide throw ArithmeticException.
        double val = (bigdecimalValue1.divide(bigdecimalValue2,6, BigDecimal.ROUND_HALF_UP)).doubleValue();
        if (val>0){
            return (bigdecimalValue1.divide(bigdecimalValue2,2, BigDecimal.ROUND_HALF_UP)).toString();
        }else {
            return "0.00";
        }

    }

    public static String divide(String value1, String value2,int n) {

        if (TextUtils.isEmpty(value1)) {
            value1 = "0";
        }
        if (TextUtils.isEmpty(value2)) {
            value2 = "0";
        }
        if (n < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal bigdecimalValue1 = new BigDecimal(value1);
        BigDecimal bigdecimalValue2 = new BigDecimal(value2);
        // Divides once at n places for the sign and again for the result; a non-positive quotient
        // gives "0.0000" for any n.
        double val = (bigdecimalValue1.divide(bigdecimalValue2,n, BigDecimal.ROUND_HALF_UP)).doubleValue();
        if (val>0){
            return (bigdecimalValue1.divide(bigdecimalValue2,n, BigDecimal.ROUND_HALF_UP)).setScale(n, BigDecimal.ROUND_HALF_UP).toString();
        }else {
            return "0.0000";
        }

    }

    //    加法运算器
    public static String addnumbernodouble(String value1, String value2) {

        if (TextUtils.isEmpty(value1)) {
            value1 = "0";
        }
        if (TextUtils.isEmpty(value2)) {
            value2 = "0";
        }

        BigDecimal bigdecimalValue1 = new BigDecimal(value1);
        BigDecimal bigdecimalValue2 = new BigDecimal(value2);
        // Keeps the natural scale of the sum, e.g. "1.50" + "2" gives "3.50"; non-positive sums
        // give "0.00".
        if ((bigdecimalValue1.add(bigdecimalValue2)).doubleValue()>0){
            return (bigdecimalValue1.add(bigdecimalValue2)).toString();
        }else {
            return "0.00";
        }

    }


    //解析带千分位分隔符的数字
    public static String getBalance(String s) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        symbols.setMonetaryDecimalSeparator('.');
        // Parses grouped text such as "1,234.56" into 1234.56; DecimalFormat returns a Long for
        // whole values, so "1,000" gives "1000". Unparsable text gives "0.00".
        DecimalFormat myformatter = new DecimalFormat("###,###.##", symbols);
        Number parseResult;
        try {
            parseResult = myformatter.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            return "0.00";
        }
        return parseResult.toString();
    }


    public static boolean compare(String str1, String str2) {
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            return false;
        }
        boolean isgreaterThan = false;
        try {
            // True only when str1 is strictly greater after each loses one trailing point, e.g.
            // "5." vs "4" is true and "4" vs "4.0" is false.
            isgreaterThan = new BigDecimal(deletePoint(str1)).compareTo(new BigDecimal(deletePoint(str2))) > 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return isgreaterThan;
    }

    //去掉末尾的小数点
    public static String deletePoint(String str) {
        // Removes a single trailing '.', so a number typed as "12." still parses.
        if (str.endsWith(".")) {
            int lengh = str.length() - 1;
            str = str.substring(0, lengh);
        }
        return str;

    }
}
