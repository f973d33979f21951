/*
 * Singleton holding a thread id, a progress view and a page-ready flag. Each setter stores its
 * value and then calls update, so the calls may come in any order and the view's visibility
 * follows the latest values.
 */
package taskprogress;

import android.view.View;

import com.pelmevex.app85648.wedgit.previewredpacket.CircleTaskProgress;

/** Ties the reading-task progress ring to the post being read; the ring shows once the page is ready. */
public class TaskProgressManager {
    private static final TaskProgressManager INSTANCE = new TaskProgressManager();
    private String mTid;
    private CircleTaskProgress mView;
    private boolean mPageReady;

    public static TaskProgressManager getInstance() {
        return INSTANCE;
    }

    public void bind(CircleTaskProgress view, String tid) {
        mTid = tid;
        bindProgressView(view);
    }

    public void setTid(String tid) {
        mTid = tid;
        update();
    }

    public void bindProgressView(CircleTaskProgress view) {
        mView = view;
        update();
    }

    public void setPageReady(boolean ready) {
        mPageReady = ready;
        update();
    }

    /**
     * The view shows only when the page is ready and a tid is set. For example, setPageReady(true)
     * while tid is still null keeps it GONE. With no view bound, nothing happens.
     */
    private void update() {
        if (mView != null) {
            mView.setVisibility(mPageReady && mTid != null ? View.VISIBLE : View.GONE);
        }
    }
}
