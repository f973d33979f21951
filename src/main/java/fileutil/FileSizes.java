package fileutil;

import java.io.File;
import java.util.Locale;

/** File sizes as the app shows them. */
public class FileSizes {
    /** The size of the file at the path, e.g. "1.50MB" ("0B" when there is none). */
    public static String getFileSize(String path) {
        // File.length() is 0 for a missing file, so both an absent file and an empty one show
        // "0B".
        double size = path == null ? 0 : new File(path).length();
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // 1572864 bytes gives "1.50MB"; GB is the largest unit.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + "B" : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void deleteFile(File file) {
        // Children go first because a folder must be empty before it can be deleted. listFiles is
        // null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The result is ignored, so a file that cannot be removed stays without notice.
        file.delete();
    }

    /** Makes the folder at the path, with its parents, when it is not there. */
    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }
}
