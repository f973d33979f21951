/*
 * Turns text into its MD5 digest as a hex string.
 */
package od;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
    private HashUtil() {
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x writes each byte as two unsigned hex digits, so -1 becomes ff and 5 becomes
                // 05; the 16-byte digest gives 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
