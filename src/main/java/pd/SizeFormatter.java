package pd;

import java.util.Locale;

public final class SizeFormatter {
    private SizeFormatter() {
    }

    /** A byte count as people read it: B, K or M. */
    public static String format(long bytes) {
        // Negative counts also land here, e.g. -5 gives "-5B".
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            // One decimal and a dot separator in every locale: 1536 gives "1.5K", and 1048575
            // rounds to "1024.0K".
            return String.format(Locale.US, "%.1fK", bytes / 1024f);
        }
        // There is no G unit, so 2 GiB shows as "2048.0M".
        return String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f);
    }
}
