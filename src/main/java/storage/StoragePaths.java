package storage;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;

/** Folders the app writes its files to. */
public class StoragePaths {
    /** The app's files folder, ending with a separator. */
    public static final String ROOT_DIR = UserStateUtil.getContext().getFilesDir() + File.separator;
}
