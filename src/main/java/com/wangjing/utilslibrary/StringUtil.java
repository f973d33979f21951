/*
 * Null-tolerant text checks; the password checks return false for null before reading the length.
 */
package com.wangjing.utilslibrary;

public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** 6 to 16 characters. */
    public static boolean isPasswordLengthValid(String password) {
        // length() counts UTF-16 units, so an emoji counts as two toward the 6 to 16 range.
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    /** 6 to 16 characters without spaces. */
    public static boolean isValidPassword(String password) {
        return isPasswordLengthValid(password) && !password.matches(".*\\s.*");
    }
}
