package com.elvonia.framwork.manager;

import java.util.Collection;
import java.util.Map;

/**
 * 功能描述：判空工具类，可传入字符串、集合、Map 或任意对象
 */
public class StringUtils {

    /**
     * null, a CharSequence of length 0, an empty Collection or an empty Map count as empty. Any
     * other object, such as a bean, is empty only when null. Whitespace is not trimmed, so " " is
     * not empty.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}
