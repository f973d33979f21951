package yc;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;

/** Where the app keeps its files on the device. */
public final class StorageConstants {
    /** Downloaded original pictures, ending with a separator. */
    public static String photoCacheDir = new File(UserStateUtil.getContext().getCacheDir(), "photo").getPath() + File.separator;

    /**
     * The class holds only static values; the private constructor keeps it from being
     * instantiated.
     */
    private StorageConstants() {
    }
}
