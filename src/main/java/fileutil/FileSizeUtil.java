/*
 * Formats a byte count with the largest unit up to GB, to two decimals.
 */
package fileutil;

import java.util.Locale;

/** Byte counts as the app shows them. */
public class FileSizeUtil {
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB, so 1536 becomes 1.5 KB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1024 the raw count prints as "512B"; otherwise 1536 prints as "1.50KB".
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
