package upload;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.activity.My.wallet.PayActivity;
import com.pelmevex.app85648.newforum.utils.FakeDataManager;
import com.pelmevex.app85648.util.ToastUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.UserStateUtil;


import api.ForumService;
import callback.HttpCallback;
import draft.DraftUtil;
import network.ApiClient;
import o1.FileUploadTask;
import o1.UploadTask;
import retrofit2.Call;
import uploadevent.FileUploadEvent;

/**
 * Publishing one thread of the thread editor in the background: the files picked for it (stamped with the task id) and
 * the publish call, after which its draft goes and the result is told on the bus.
 */
public class ForumUploadTask extends UploadTask {
    /**
     * The id is fixed at construction and stamped on every file this task queues.
     */
    private final String mTaskId;
    public PublishForumPageData pageData;
    private boolean mNeedPay;
    private int mEnterFrom;

    public ForumUploadTask(String taskId) {
        mTaskId = taskId;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setPublishData(PublishForumPageData data) {
        pageData = data;
    }

    /**
     * The id is set before the file is queued, so every queued file carries this task's id.
     */
    public void addEveryUploadFileTask(FileEntity file) {
        file.setTaskId(mTaskId);
        getFileUploadTasks().add(new FileUploadTask(file));
    }

    public void removeUploadTask(FileEntity file) {
        // Files are matched by identity, not equals. Only tasks holding this very FileEntity
        // object are removed, and all of them go.
        getFileUploadTasks().removeIf(task -> task.file == file);
    }

    public void setNeedPay(boolean needPay) {
        mNeedPay = needPay;
    }

    /** Where the editor was opened from (ForumPublishPageParmer.forumPublishEnterFrom); 3 and 7 keep no draft. */
    public void setEnterFrom(int enterFrom) {
        mEnterFrom = enterFrom;
    }

    /**
     * Sends the thread. On success its draft is deleted and, when postResult, a FileUploadEvent goes on the bus (or,
     * where the thread must be paid for, the payment screen opens); on failure the draft waits again.
     */
    public void startPublish(boolean postResult, Long draftId, PublishForumPageData data) {
        // data replaces whatever setPublishData stored.
        pageData = data;
        // Only the id is set. This is the draft that gets deleted on success and on the 3/7
        // failure path.
        NewDraftEntity draft = new NewDraftEntity();
        draft.setDraftId(draftId);
        // The task is listed before the request goes out and taken off in onAfter. The list is
        // copy-on-write, so callbacks may change it while others iterate.
        UploadTaskManager.getInstance().tasks.add(this);
        ApiClient.getInstance().create(ForumService.class).publishForum(data).enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                DraftUtil.deleteDraft(draft);
                ForumPublishResultData result = entity.getData();
                // FakeDataManager gets the new thread id and status 1; failed() sets status 2
                // instead.
                FakeDataManager.getInstance().tid = result.id;
                FakeDataManager.getInstance().mSendStatus = 1;
                // With mNeedPay and a positive order_id, the payment screen opens instead of
                // posting the event, even when postResult is true.
                if (mNeedPay && result.order_id > 0) {
                    // The current context need not be an Activity. Starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    Context context = UserStateUtil.getCurrentContext();
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("pay_info", result.order_id);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (postResult) {
                    MyApplication.getBus().post(new FileUploadEvent(result.id, data.target_fid, data.title));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {
                // The server answered with another ret, and its own text is shown.
                failed(entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int httpCode) {
                // On a network or HTTP failure, a fixed message is shown instead.
                failed("发布失败，已存为草稿");
            }

            // Entry points 3 and 7 keep no draft, so the draft is deleted even on failure. The
            // other entry points save data as JSON under draftId.
            private void failed(String message) {
                FakeDataManager.getInstance().mSendStatus = 2;
                if (mEnterFrom == 3 || mEnterFrom == 7) {
                    DraftUtil.deleteDraft(draft);
                } else {
                    DraftUtil.saveDraft(draftId, 1, JSON.toJSONString(data), 0);
                }
                ToastUtil.show(message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onAfter() {
                // ForumUploadTask.this is needed because plain this is the callback here. This
                // removes what startPublish added.
                UploadTaskManager.getInstance().tasks.remove(ForumUploadTask.this);
            }
        });
    }
}
