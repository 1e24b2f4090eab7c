package com.peldevia.retrofit;

/**
 * Small checks shared by the response parsing.
 */
public class HttpUtil {

    /**
     * True for null, "" and the literal "null" that some answers carry in place of a value.
     */
    public static boolean checkNULL(String value) {
        return value == null || value.length() == 0 || "null".equals(value);
    }
}
