package com.qianfanyun.base.util;

public class NumericStringUtil {

    /** Digits only (an empty text has no other character). */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d*");
    }
}
