/*
 * Lists the UploadTaskManager tasks whose getTaskState() is 1 in a PullRefreshRecycleView rendered
 * by UploadingAdapter. initData registers on the app event bus, fills the list once, then starts a
 * handler loop that rebuilds the list on a fixed delay. Any of the bus events handled below, or a
 * resume after a pause, rebuilds it at once. onDestroy unregisters from the bus and stops the
 * loop.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import o1.UploadTask;
import upload.UploadTaskManager;

import uploadevent.FileUploadEvent;
import uploadevent.TaskChangedEvent;
import uploadevent.TaskRemovedEvent;
import uploadevent.TaskUpdateEvent;

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * The adapter receives this same list instance, so refreshList clears and refills it instead
     * of assigning a new one.
     */
    public List<UploadTask> uploadTasks = new ArrayList<>();
    /**
     * Set in onFragmentPause; onResumeRefresh reloads only when it is true.
     */
    public boolean paused = false;

    public Handler handler;
    public Runnable refreshRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void initData() {
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        setupList();
        // new Handler() binds to the calling thread's looper, so the periodic refresh runs on the
        // thread that ran initData.
        handler = new Handler();
        // Re-read the upload tasks every 3 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshList();
                // Re-posting itself keeps the loop going until onDestroy removes the callback.
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(refreshRunnable, 3000);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        paused = true;
    }

    @Override
    public void onResumeRefresh() {
        if (paused) {
            pullRecyclerView.startRefresh();
            refreshList();
        }
    }

    public final void setupList() {
        // Tasks in any other state are left out of the list.
        for (UploadTask task : UploadTaskManager.getInstance().tasks) {
            if (task.getTaskState() == 1) {
                uploadTasks.add(task);
            }
        }
        if (uploadTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadingAdapter(this, R.layout.item_my_draft_uploading, uploadTasks));
        pullRecyclerView.setmPageSize(999);
        // 14 dp converted to pixels for the current screen, passed as the spacing for
        // LinearSpacesBottomItemDecoration.
        int dip14 = DensityUtil.dp2px(getActivity(), 14.0F);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(dip14, true));
    }

    public final void refreshList() {
        uploadTasks.clear();

        for (UploadTask task : UploadTaskManager.getInstance().tasks) {
            if (task.getTaskState() == 1) {
                uploadTasks.add(task);
            }
        }
        // The adapter is told of the refill before the empty view is shown or dismissed.
        pullRecyclerView.notifyDataSetChanged();
        if (uploadTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Both stay null if the fragment is destroyed before initData ran.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onEmptyAction() {

    }

    /**
     * Each event's contents are ignored; any of these handlers only triggers a full rebuild.
     */
    public void onEvent(FileUploadEvent event) {
        refreshList();
    }

    public void onEvent(TaskChangedEvent event) {
        refreshList();
    }

    public void onEvent(TaskUpdateEvent event) {
        refreshList();
    }

    public void onEvent(TaskRemovedEvent event) {
        refreshList();
    }

    public void onEvent(FileEntity entity) {
        refreshList();
    }
}
