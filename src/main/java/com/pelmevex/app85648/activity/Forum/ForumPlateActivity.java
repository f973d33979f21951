/*
 * Shows the forum section list by loading a ForumPlateFragment. It runs publish handling with code
 * 4 in two cases: when the launching or a later intent carries is_from_publish, or when a
 * FileUploadEvent arrives on the application bus. Bus registration in init is paired with
 * unregistration in onDestroy, and leaving with back resets FakeDataManager's data.
 */
package com.pelmevex.app85648.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.forum.ForumPlateFragment;
import com.pelmevex.app85648.newforum.utils.FakeDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.PublishUtil;
import com.wangjing.utilslibrary.LogUtils;

import uploadevent.FileUploadEvent;

/**
 * 版块列表
 *
 */
public class ForumPlateActivity extends BaseActivity {


    public ForumPlateFragment plateFragment;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        // Registering here lets onEvent receive FileUploadEvent; the matching unregister call is
        // in onDestroy.
        com.pelmevex.app85648.MyApplication.getBus().register(this);
        setSlideBack();
        plateFragment = ForumPlateFragment.newInstance("", false, getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, plateFragment);
        handlePublishResult();
    }

    /**
     * 发布结果处理
     */
    public final void handlePublishResult() {
        // The extra defaults to false, so an intent without it triggers no publish handling.
        if (getIntent() != null && getIntent().getBooleanExtra("is_from_publish", false)) {
            PublishUtil.INSTANCE.handlePublish(mContext, 4);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the fake data is cleared as this screen is
        // left.
        FakeDataManager.getInstance().resetData();
    }

    @Override
    public void onDestroy() {
        LogUtils.e(getClass().getName(), "activity destroy");
        com.pelmevex.app85648.MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Bus callback: each FileUploadEvent runs the same publish handling as a flagged intent,
     * independent of any intent extra.
     */
    public void onEvent(FileUploadEvent fileUploadEvent) {
        PublishUtil.INSTANCE.handlePublish(mContext, 4);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent first makes handlePublishResult read this intent's
        // is_from_publish extra instead of the one that started the activity.
        setIntent(intent);
        handlePublishResult();
    }
}
