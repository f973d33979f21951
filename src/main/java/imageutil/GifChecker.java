package imageutil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Whether a picture is an animated GIF: by its name, or by the "GIF8" signature of a local file. */
public class GifChecker {
    public static boolean isGif(String path) {
        if (path == null) {
            return false;
        }
        // Any path containing ".gif", even in the middle, counts without the file being opened.
        if (path.toLowerCase().contains(".gif")) {
            return true;
        }
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(path.replace("file://", ""))) {
            // A file shorter than four bytes gives false.
            return in.read(head) == 4 && "GIF8".equals(new String(head, "US-ASCII"));
        } catch (IOException e) {
            return false;
        }
    }
}
