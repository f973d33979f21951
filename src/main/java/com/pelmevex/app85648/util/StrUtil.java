package com.pelmevex.app85648.util;

/** Text checks. */
public class StrUtil {

    /** True for null, "" and blank text. */
    public static boolean isEmpty(String text) {
        // trim drops only spaces and control characters, so other Unicode spaces, such as the
        // full-width one, count as text.
        return text == null || text.trim().isEmpty();
    }
}
