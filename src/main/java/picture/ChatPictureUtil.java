package picture;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Pictures a chat sends from the device. */
public class ChatPictureUtil {
    /**
     * Builds a file-scheme Uri directly from the local path.
     */
    public static Uri getUri(Context context, String localPath) {
        return Uri.fromFile(new File(localPath));
    }
}
