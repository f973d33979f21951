package lib.common.util;

/** Text checks. */
public class TextUtil {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace-only text, such as " ", does not count as empty.
        return text == null || text.length() == 0;
    }
}
