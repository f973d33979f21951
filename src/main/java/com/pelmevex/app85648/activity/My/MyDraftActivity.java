/*
 * Hosts three draft tabs in a ViewPager and publishes a draft as a forum post, including an
 * optional payment step. uploadForum saves the post data and the draft id in fields, then sends
 * the publish request. A free post goes straight to publishForumSuccess. A paid post opens
 * PayActivity, and a later PayResultEvent calls publishForumSuccess with the saved fields.
 * publishForumSuccess opens the forum board, deletes the waiting draft and refreshes the first
 * tab. deleteDateById removes one draft and its linked rows from the local database.
 */
package com.pelmevex.app85648.activity.My;

import database.UserInfoStore;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app85648.util.UserManager;

import callback.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app85648.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app85648.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app85648.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app85648.activity.My.wallet.PayActivity;
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import java.util.ArrayList;
import java.util.List;

import im.ImAccountManager;

import api.ForumService;

import network.ApiClient;

import draftdb.DraftStore;

import retrofit2.Call;

public class MyDraftActivity extends BaseActivity {

    public static String TAG = "MyDraftActivity";

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    ViewPager view_page;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    /**
     * Filled once in initView with the waiting, uploading and failed draft fragments, in that
     * order. Index 0 is cast to WaitForPublishDraftFragment below.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public MyDraftPagerAdapter pagerAdapter;
    public static final String TABINDEX = "tabIndex";
    public int currentTab = 0;
    public PublishForumPageData publishData;//发布
    public ForumPublishResultData publishResult;
    /**
     * -1 means no draft is waiting. uploadForum sets it, and publishForumSuccess deletes that
     * draft.
     */
    public Long pendingDraftId = -1l;//等待中的草稿id

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registration happens before the login check, so it also happens when the activity
        // finishes at once. The matching unregister is in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            initView();
        }
    }

    public final void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // With three pages, a limit of 3 keeps all three fragments alive while the user switches
        // tabs.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        // Callers can pick the starting tab through the TABINDEX extra. For example, 2 opens the
        // failed-draft tab, and a missing extra opens tab 0.
        currentTab = getIntent().getIntExtra(TABINDEX, 0);
        view_page.setCurrentItem(currentTab);
    }

    /**
     * 删除本地草稿
     */
    public void deleteDateById(Long id) {
        //找到这个草稿的全部数据
        MyDraftEntity entity = DraftStore.getDraftById(id);
        // Linked rows exist only when the draft has a pid. The pai publish row is read first so
        // its video id is known before that row is deleted. Image path rows keyed by the same pid
        // go next. Last come the draft itself and the image rows whose Pid equals the draft's own
        // id.
        if (entity.getPid() != null) {
            Pai_PublishEntity pai_publishEntity = UserInfoStore.getPaiPublishDb().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(entity.getPid())).unique();
            if (pai_publishEntity != null) {
                //删除pai_publishEntity的video 子目录 pai_publish_video
                UserInfoStore.getPublishVideoDb().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(pai_publishEntity.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            //删除pai_publishEntity
            UserInfoStore.getPaiPublishDb().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(entity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            //删除imagePath 中的 paiPublish
            UserInfoStore.getImagePathDb().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(entity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        //删除草稿
        UserInfoStore.getMyDraftDb().delete(entity);
        //找到pai_id为entity.getId的 再删除image
        UserInfoStore.getImageDb().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(entity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View v) {
        // Both bound views send their clicks here, but only rl_finish has a case, and it closes
        // the screen.
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();


    }

    public void onEvent(UpdateDraftEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 上传帖子
     */
    public void uploadForum(PublishForumPageData publishData, Long id) {
        // Stored in fields because publishForumSuccess reads them later, either from this callback
        // or from the PayResultEvent handler.
        this.publishData = publishData;
        pendingDraftId = id;
        // Cancelable, so the user can dismiss it. It is also dismissed in onAfter once the request
        // ends.
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        // The request runs asynchronously. onOtherRet and onFail do nothing, so on those paths the
        // dialog closes, no navigation happens and the draft stays.
        ApiClient.getInstance().createService(ForumService.class).publishForum(publishData)
                .enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
                    @Override
                    public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                        //不论免审核或者要审核，都推im
                        ImAccountManager.getInstance().pushPublishMessage(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(publishData.target_id), JSON.toJSONString(publishData.items_data), publishData.title, "4");
                        publishResult = entity.getData();
                        // A positive order_id means the post must be paid for. For example, order
                        // 57 opens PayActivity with pay_info = 57, while 0 publishes at once.
                        if (entity.getData().order_id > 0) {
                            Intent intent = new Intent(getForumContext(MyDraftActivity.this), PayActivity.class);
                            intent.putExtra("pay_info", entity.getData().order_id);
                            getPayContext(MyDraftActivity.this).startActivity(intent);
                        } else {
                            // Delegates to publishForumSuccess, which reads the fields set at the
                            // start of uploadForum.
                            callPublishForumSuccess(MyDraftActivity.this);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int code) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable tr, int code) {

                    }

                    @Override
                    public void onAfter() {
                        // Runs once the request has finished, so the progress dialog is dismissed
                        // on the success path as well as the other paths.
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Both static accessors return mContext. They give the anonymous callback a Context for
     * building and starting the pay intent.
     */
    public static Context getForumContext(MyDraftActivity activity) {
        return activity.mContext;
    }

    public static Context getPayContext(MyDraftActivity activity) {
        return activity.mContext;
    }

    public static void callPublishForumSuccess(MyDraftActivity activity) {
        activity.publishForumSuccess();
    }

    /**
     * 回调接口，支付成功，需要跳转到论坛列表
     */
    public void onEvent(PayResultEvent resultEvent) {
        // Ignores the event unless an upload through uploadForum has stored publishData.
        if (resultEvent == null || publishData == null) {
            return;
        }
        publishForumSuccess();
    }

    /**
     * 论坛发布成功
     */
    public final void publishForumSuccess() {
        // Closes the publish editor and brings the forum board activity to the front, or starts it
        // if it is not running.
        UserStateUtil.finishActivity(NewForumPublish2Activity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//如果activity的实例已经存在于任务栈中，则将其移到栈顶，不创建新的实例
        // The ids are sent as strings. For example, a target_fid of 12 becomes "12", and a null
        // forum_name becomes "null".
        intent.putExtra("fid", "" + publishData.target_fid);
        intent.putExtra("FNAME", "" + publishData.forum_name);

        // publishResult is set only after the server replies. When it exists, its id is copied
        // into publishData.target_id.
        if (publishResult != null) {
            publishData.target_id = publishResult.id;
        }
        intent.putExtra("isGoToMain", false);
        startActivity(intent);

        // Removes the draft that was just published, unless no draft id was recorded.
        if (pendingDraftId != -1l) {
            //将正在等待的草稿删除
            DraftStore.deleteDraftById(pendingDraftId);
        }
        // With the three fragments added in initView, this refreshes the waiting-draft list so the
        // published draft disappears from it.
        if (fragments.size() > 1) {
            ((WaitForPublishDraftFragment) fragments.get(0)).refreshList();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that init registered with.
        MyApplication.getBus().unregister(this);
    }
}
