package com.wa.sdk.common.utils;

/**
 * String checks.
 */
public class StringUtil {
    private StringUtil() {
    }

    /**
     * True for null and for blank text.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
