/*
 * A process-wide singleton that watches the external images table with a content observer. On each
 * change it queries the newest image and reports the path to the listener only when that image was
 * added in the last 10 seconds, its path holds "screenshot" in any case, and it differs from the
 * last path reported. Call setListener and startListen to begin, and stopListen to release the
 * observer.
 */
package k2;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/** Watches the gallery for new screenshots (a picture named like "screenshot" added in the last 10 s) and tells the listener its path. */
public class ScreenShotHelper {
    private static ScreenShotHelper sInstance;
    private final Context mContext;
    private final ContentObserver mObserver;
    private Listener mListener;
    private String mLastPath;

    public interface Listener {
        void onScreenShot(String path);
    }

    private ScreenShotHelper(Context context) {
        // The application context keeps this long-lived singleton from holding on to an activity.
        mContext = context.getApplicationContext();
        // The main-looper handler makes onChange, and so the listener, run on the main thread.
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
    }

    /**
     * Only the first caller's context is kept; contexts passed later are ignored.
     */
    public static synchronized ScreenShotHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenShotHelper(context);
        }
        return sInstance;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void startListen() {
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopListen() {
        mContext.getContentResolver().unregisterContentObserver(mObserver);
    }

    private void checkLatest() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long addedSeconds = cursor.getLong(1);
            // DATE_ADDED is in seconds, so the clock is divided by 1000: an image added at 995 s,
            // checked at 1000 s, is 5 s old and counts.
            boolean recent = System.currentTimeMillis() / 1000 - addedSeconds <= 10;
            // Remembering the last path stops the same newest picture from being reported again on
            // later changes.
            if (path != null && recent && path.toLowerCase().contains("screenshot") && !path.equals(mLastPath) && mListener != null) {
                mLastPath = path;
                mListener.onScreenShot(path);
            }
        }
    }
}
