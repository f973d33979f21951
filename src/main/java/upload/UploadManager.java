package upload;

import app.upload.DataCallback;

/** Holds the callback that gets the path of an image when the editor has saved it. */
public class UploadManager {
    private DataCallback<String> mCallback;

    /**
     * Holder's instance is built on first use of Holder, by class initialization, which the JVM
     * runs once for all threads.
     */
    public static class Holder {
        public static final UploadManager instance = new UploadManager();
    }

    /**
     * There is one slot, so a later call replaces the earlier callback.
     */
    public void setCallback(DataCallback<String> callback) {
        mCallback = callback;
    }

    /**
     * This is null until setCallback has been called.
     */
    public DataCallback<String> currentCallback() {
        return mCallback;
    }
}
