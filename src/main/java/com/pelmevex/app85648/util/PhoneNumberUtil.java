package com.pelmevex.app85648.util;

/** Phone number rules by dialing prefix: mainland China numbers have 11 digits starting 13-19, others 5 to 15 digits. */
public class PhoneNumberUtil {
    public static final String DEFAULT_PREFIX = "+86";
    /**
     * Region and prefix are the same string.
     */
    public static final String DEFAULT_REGION = DEFAULT_PREFIX;

    private static boolean isChina(String prefix) {
        // A missing prefix counts as China. "+86", "86" and " +86" all match.
        return prefix == null || prefix.isEmpty() || "86".equals(prefix.replace("+", "").trim());
    }

    public static int getMaxLength(String prefix) {
        return isChina(prefix) ? 11 : 15;
    }

    /** countryCode with or without "+". */
    public static boolean isValidPhone(String countryCode, String phone) {
        // matches needs the whole string, so spaces or dashes fail. Example for +86: 13800000000
        // passes, but 12800000000 fails because the second digit must be 3-9.
        return phone != null && phone.matches(isChina(countryCode) ? "1[3-9]\\d{9}" : "\\d{5,15}");
    }

    public static boolean isValid(String countryCode, String phone) {
        return isValidPhone(countryCode, phone);
    }

    public static boolean isFullNumber(String countryCode, String phone) {
        return isValidPhone(countryCode, phone);
    }
}
