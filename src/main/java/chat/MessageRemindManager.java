package chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Counts new chat messages while the app is away from the foreground; the count starts over when a screen comes up.
 */
public class MessageRemindManager {
    public static final MessageRemindManager INSTANCE = new MessageRemindManager();
    private int mUnreminded;
    private boolean mForeground;

    public synchronized void onNewMessage(QfMessage qfMessage) {
        if (!mForeground) {
            mUnreminded++;
        }
    }

    public synchronized void onActivityStarted() {
        mForeground = true;
    }

    public synchronized void onActivityResumed() {
        mForeground = true;
        mUnreminded = 0;
    }

    public synchronized void onActivityPaused() {
        mForeground = false;
    }

    public synchronized int getUnreminded() {
        return mUnreminded;
    }

    public synchronized void clear() {
        mUnreminded = 0;
    }
}
