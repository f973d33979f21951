package logupload;

import android.app.Application;

import com.wangjing.utilslibrary.LogUtils;

/**
 * Uploads the app's log file when the server asks for it through an IM command.
 */
public class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();
    private Application mApplication;

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // upload only reports whether this was set; nothing else here reads the application.
        mApplication = application;
    }

    /**
     * With no log host configured the request is only logged; force asks for an upload even when one ran lately.
     */
    public void upload(boolean force) {
        // Nothing is sent. The request is only logged, with force and whether init ran.
        LogUtils.e("LogUploader", "log upload requested, force=" + force + ", app=" + (mApplication != null));
    }
}
