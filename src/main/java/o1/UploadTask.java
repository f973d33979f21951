package o1;

import com.pelmevex.app85648.MyApplication;

import java.util.ArrayList;
import java.util.List;

import upload.UploadTaskManager;
import uploadevent.TaskRemovedEvent;

/**
 * A background publish: its file uploads, then the post. taskState is 1 while it runs; progress counts finished file
 * uploads against all of them.
 */
public abstract class UploadTask {
    private int mTaskState = 1;
    private final List<FileUploadTask> mFileUploadTasks = new ArrayList<>();

    public int getTaskState() {
        return mTaskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return mFileUploadTasks;
    }

    /**
     * The total is the file count, so a task with no files gives 0, and 0/0 as doubles is NaN.
     */
    public double getTotalProgress() {
        return mFileUploadTasks.size();
    }

    public double getCurrentProgress() {
        double done = 0;
        for (FileUploadTask task : mFileUploadTasks) {
            // Upload state 2 counts as done. For example, 3 files with 2 in state 2 give progress
            // 2 of 3.
            if (task.file.getUploadState() == 2) {
                done++;
            }
        }
        return done;
    }

    /** Cancels the task: it leaves the task list unpublished, and the screens hear it. */
    public void cancel() {
        // The state is set before the removal and the event, so listeners woken by the event
        // already see 0.
        mTaskState = 0;
        UploadTaskManager.getInstance().tasks.remove(this);
        MyApplication.getBus().post(new TaskRemovedEvent());
    }
}
