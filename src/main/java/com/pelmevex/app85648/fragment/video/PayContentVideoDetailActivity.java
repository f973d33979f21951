/*
 * Shows one paid-content video with its comment list, driven by paged requests to
 * VideoApi.getDetail. init binds the views and wires the list, then calls getData and starts a
 * one-off watch report. getData reads and updates the shared paging state: page, cursors, loading
 * and hasMore. Its first successful page binds the video header and inserts title rows before the
 * hot and full comment sections; later pages only append feed items. Like, comment and share
 * actions update the bound videoInfo and the counters. A static callback, stored by
 * naveToActivity, receives videoInfo once when the user leaves with back.
 */
package com.pelmevex.app85648.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app85648.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app85648.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskScheduler;
import com.wangjing.utilslibrary.UserStateUtil;

import com.pelmevex.app85648.util.UserManager;

import e8.DisplayOptions;
import e8.ImageLoader;

import actionsheet.ActionSheetDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import api.VideoApi;

import network.ApiClient;

import app.upload.DataCallback;

import retrofit2.Call;

import loadmore.LoadMoreCallback;

import callback.HttpCallback;

import listener.OnNoDoubleClickListener;

/**
 * mLoadingView and mContext are not declared here; they come from BaseActivity, whose init hook
 * replaces the usual onCreate setup.
 */
public class PayContentVideoDetailActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public PayContentVideoDetailAdapter adapter;
    /**
     * Set true at the start of getData and cleared in its onAfter; the scroll loader reads it so a
     * second page request is not started while one is in flight.
     */
    public boolean loading = false;
    /**
     * Cleared when a response carries an empty feed, which stops the scroll loader from calling
     * onLoadMore again.
     */
    public boolean hasMore = true;
    /**
     * Sent with every detail request and replaced by the cursor from every successful response; a
     * footer 1109 reload resets it to "0" together with page.
     */
    public String cursors = "0";
    /**
     * The first item of the head video entity; stays null until page 1 has been bound, and is the
     * value handed to the static callback on back.
     */
    public ContentPayVideoInfo videoInfo;
    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentNumView;
    public TextView bottomCommentNumView;
    public TextView praiseNumView;
    public ContentPayVideoPlayView playVideoView;
    public WebViewPlayView webPlayView;
    public LinearLayout commentButtonLayout;
    public LinearLayout praiseLayout;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;

    /**
     * Tinted selected icon built lazily on the first liked state and reused for both praise icons.
     */
    public Drawable praiseDrawable;
    public VideoCommentView commentView;
    public RLinearLayout commentLayout;
    public RelativeLayout commentIconLayout;
    public RImageView avatarView;

    public RelativeLayout shareLayout;
    public ForumPlateShareEntity shareEntity;
    public ActionSheetDialog shareDialog;
    /**
     * Stays null for logged-out users because startHeartbeat returns before creating it; onDestroy
     * removes it from TaskScheduler.
     */
    public Runnable heartbeatRunnable;
    public String videoId;
    /**
     * Static so naveToActivity can store it before the activity instance exists; onBackPressed
     * clears it after a single delivery.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;
    /**
     * Playback position taken from the intent (default 0) and copied into videoInfo when the video
     * is bound.
     */
    public long currentProgress = 0L;
    /**
     * Only when true does onBackPressed deliver videoInfo to callBack.
     */
    public boolean needCallBack = false;
    /**
     * While 1, the next successful response is treated as the first page, which binds the header
     * and builds the sections; it only increments when a response has a non-empty feed.
     */
    public int page = 1;

    /**
     * Left empty, so this activity applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Views and the adapter must be assigned before getData runs, because the response callback
     * writes straight into them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // The registration check prevents a second registration; bus events reach onEvent.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        videoId = getIntent().getStringExtra("videoId");
        // Missing extras fall back to 0 and false, which is what the two-argument naveToActivity
        // produces.
        currentProgress = getIntent().getLongExtra("currentProgress", 0L);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        descriptionView = findViewById(R.id.tv_jianjian_title);
        commentNumView = findViewById(R.id.tv_comment_number);
        praiseNumView = findViewById(R.id.tv_praise_number);
        playVideoView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentButtonLayout = findViewById(R.id.ll_comment);
        praiseLayout = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentNumView = findViewById(R.id.tv_bottom_comments_num);

        shareLayout = findViewById(R.id.rl_share);

        avatarView = (RImageView) findViewById(R.id.iv_avatar);
        // Shows the current user's avatar as a 200x200 circle, with the default avatar used both
        // while loading and on error.
        ImageLoader.ImageLoaderHolder.loadImage(avatarView, UserManager.getInstance().getAvatar(),
                DisplayOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar).size(200, 200).circle(true)
                        .build());

        // The same layout manager is given to the adapter, so its delegate sub-adapters share one
        // scrolling list.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A zero change duration makes item change notifications redraw in place instead of
        // playing the change animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), virtualLayoutManager, videoId);
        recyclerView.setAdapter(adapter);
        // Footer state 1106 (set by showFailedRetry) repeats the request with the unchanged
        // cursor; 1109 resets page and cursors, clears the list and reloads from the start; 1108
        // (set when page 1 has no feed) opens the reply dialog.
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                if (footerState == 1106) {
                    getData();
                } else if (footerState == 1109) {
                    page = 1;
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.restartLoading();
                } else if (footerState == 1108) {
                    showBottomReplyView();
                }
            }
        });
        // Preload count is 0 and failure is never reported, so more pages load only when the
        // loader finds no request in flight and hasMore still true.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreloadCount() {
                return 0;
            }

            @Override
            public boolean isLoadFailed() {
                return false;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The footer is switched to 1103 before the request is sent.
                adapter.setFooterState(1103);
                getData();
            }
        }));
        commentLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });

        // The comment icon only scrolls the list; commentLayout opens the reply dialog.
        commentIconLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToComment();
            }
        });
        // The loading view is shown first so the page 1 success or failure path can dismiss it or
        // swap it for the failure view.
        mLoadingView.showLoading(true);
        getData();
        startHeartbeat();
    }

    /**
     * Only events whose side id matches this video's numeric id and whose type is "comment" open
     * the reply dialog, targeting the event's reply id and user name.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == Integer.valueOf(videoId).intValue() && "comment".equals(event.getType()))
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
    }

    // For logged-in users, sends a request about this video once after 15 seconds.
    public final void startHeartbeat() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                // Every callback is empty, so the outcome of the watch report does not affect the
                // screen.
                ApiClient.getInstance().create(VideoApi.class).reportWatch(Integer.valueOf(videoId)).enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int errorType) {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> result) {

                    }
                });
            }
        };
        // 15 * 1000 = 15000 ms; the runnable is posted once and does not reschedule itself.
        TaskScheduler.getInstance().postDelayed(heartbeatRunnable, 15 * 1000);
    }

    /**
     * Page 1 fills header and sections; later pages only append feed items; every success replaces
     * cursors.
     */
    public final void getData() {
        loading = true;
        ApiClient.getInstance().create(VideoApi.class).getDetail(videoId, cursors).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                // Both failure paths pass the error type on, and showFailedRetry picks the
                // full-screen or footer retry based on page.
                showFailedRetry(errorType);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errorType) {
                showFailedRetry(errorType);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                mLoadingView.dismissLoadingView();
                // page is still 1 after a page 1 response with an empty feed, so a later
                // successful response would run this branch again.
                if (page == 1) {
                    List<ModuleItemEntity> headItems = result.getData().getHead();
                    // The first head item carries the video; it is parsed, bound and removed so
                    // that only the remaining head modules are added. With 3 head items, 1 is
                    // bound and 2 are added.
                    if (headItems.size() > 0) {
                        InfoFlowVideoEntity videoEntity = getInfoFlowEntity(headItems.get(0).getData(), InfoFlowVideoEntity.class);
                        bindVideoEntity(videoEntity);
                        headItems.remove(0);
                    }
                    adapter.addData(headItems);

                    // Hot replies are read only when ext is present; a null or empty list adds no
                    // section.
                    List<ModuleItemEntity> hotItems = result.getData().getExt() != null ? result.getData().getExt().getHot_reply() : null;
                    if (hotItems != null && hotItems.size() > 0) {
                        ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                        moduleItemEntity.setLine(0);
                        moduleItemEntity.setType(999999);
                        InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                        infoFlowTitleModelEntity.title = "热门评论";
                        moduleItemEntity.setData(infoFlowTitleModelEntity);
                        hotItems.add(0, moduleItemEntity);
                        adapter.addData(hotItems);
                    }
                    // Page 1 feed gets the same kind of title row. Success advances page to 2 and
                    // sets footer 1104; an empty feed leaves page at 1.
                    List<ModuleItemEntity> moduleItemEntities = result.getData().getFeed();
                    if (moduleItemEntities != null && moduleItemEntities.size() > 0) {
                        ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                        moduleItemEntity.setLine(0);
                        moduleItemEntity.setType(999999);
                        InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                        infoFlowTitleModelEntity.title = "全部评论";
                        moduleItemEntity.setData(infoFlowTitleModelEntity);
                        moduleItemEntities.add(0, moduleItemEntity);
                        adapter.addData(moduleItemEntities);
                        page++;
                        hasMore = true;
                        adapter.setFooterState(1104);
                    } else {
                        // An empty first feed ends paging with footer 1108, whose click opens the
                        // reply dialog.
                        adapter.setFooterState(1108);
                        hasMore = false;
                    }
                    // Share entry points are wired only when ext carries share data, so with no
                    // share data these paths never reach showShareDialog.
                    if (result.getData().getExt() != null) {
                        shareEntity = result.getData().getExt().getShare();
                        if (shareEntity != null) {
                            playVideoView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object o) {
                                    showShareDialog();
                                }
                            });
                            webPlayView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object o) {
                                    showShareDialog();
                                }
                            });
                            shareLayout.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    showShareDialog();
                                }
                            });
                        }
                    }
                } else {
                    // Later pages append feed items without title rows; an empty feed ends paging
                    // with footer 1105.
                    List<ModuleItemEntity> moduleItemEntities = result.getData().getFeed();
                    if (moduleItemEntities != null && moduleItemEntities.size() > 0) {
                        adapter.addData(moduleItemEntities);
                        hasMore = true;
                        page++;
                    } else {
                        hasMore = false;
                        adapter.setFooterState(1105);
                    }
                }
                // Runs in both branches, including empty feeds, so the next request always uses
                // the newest cursor.
                cursors = result.getData().getCursors();
            }
        });
    }

    /**
     * Page 1 shows the failed state with the given error type and retries the request when the
     * failure view is clicked. Later pages switch the footer to 1106 so the user can retry from
     * the list.
     */
    public final void showFailedRetry(final int pageNum) {
        try {
            if (page == 1) {
                mLoadingView.showFailed(pageNum);
                // The retry click shows loading again and calls getData with the cursor unchanged.
                mLoadingView.setOnFailedClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        mLoadingView.showLoading(true);
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(1106);
                mLoadingView.dismissLoadingView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-serializes a fastjson JSONObject and parses the text into the requested class; any other
     * object type causes a ClassCastException and returns null.
     */
    public static <T> T getInfoFlowEntity(Object jsonObject, Class<T> tClass) {
        T t = null;
        try {
            t = JSON.parseObject(((JSONObject) jsonObject).toJSONString(), tClass);
        } catch (ClassCastException e) {
            return null;
        }
        return t;
    }

    /**
     * Only the first item of the entity is used; with no items, videoInfo stays null and the
     * praise and comment buttons get no listeners.
     */
    public final void bindVideoEntity(InfoFlowVideoEntity videoEntity) {
        if (videoEntity.getItems().size() > 0) {
            videoInfo = videoEntity.getItems().get(0);
            videoInfo.setCurrentProgress(currentProgress);
            // A non-empty url plays in the web view; otherwise the native player shows the video
            // and receives the id.
            if (!StringUtil.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            } else {
                playVideoView.setVisibility(View.VISIBLE);
                playVideoView.setVideoData(videoInfo, videoId);
            }
            titleView.setText(videoInfo.getTitle());
            // A count of "0" shows the label "播放" instead of a number; "120" is shown as is.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText("" + videoInfo.getView_num());
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(videoInfo.getDescription());
            updateCommentCount(videoInfo.getReply_num());
            updatePraiseView(videoInfo);
            // These listeners are set here rather than in init because praise needs the bound
            // videoInfo.
            commentButtonLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            praiseLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    doPraise(videoInfo);
                }

            });
            bottomPraiseLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    doPraise(videoInfo);
                }

            });
        }
    }

    /**
     * The visible state changes only on success: it marks the model liked, takes like_num from the
     * response and redraws. Failures leave the UI unchanged.
     */
    public final void doPraise(ContentPayVideoInfo mVideoModel) {
        ApiClient.getInstance().create(VideoApi.class).praise(0, Integer.valueOf(videoId)).enqueue(new HttpCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> data, int errorType) {

            }

            @Override
            public void onSuc(BaseEntity<PraiseResult> result) {
                mVideoModel.setIs_like(true);
                mVideoModel.setLike_num(result.getData().getLike_num());
                updatePraiseView(mVideoModel);
            }
        });
    }

    /**
     * replyNum "0" shows the label "评论" on the top counter and blanks the bottom one; "12" shows
     * 12 in both.
     */
    public final void updateCommentCount(String replyNum) {
        if (!replyNum.equals("0")) {
            commentNumView.setText("" + replyNum);
            bottomCommentNumView.setText("" + replyNum);
        } else {
            commentNumView.setText("评论");
            bottomCommentNumView.setText("");
        }
    }

    /**
     * The liked state uses the tinted icon and the main theme colour; otherwise it uses the plain
     * icon and #222222. A like count of "0" shows "点赞" instead of the number.
     */
    public final void updatePraiseView(ContentPayVideoInfo mVideoModel) {
        if (mVideoModel.getIs_like()) {
            // Built once and reused, so later redraws do not tint a new drawable.
            if (praiseDrawable == null) {
                praiseDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseNumView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseNumView.setTextColor(Color.parseColor("#222222"));
        }
        if (!mVideoModel.getLike_num().equals("0")) {
            praiseNumView.setText("" + mVideoModel.getLike_num());
        } else {
            praiseNumView.setText("点赞");
        }
    }


    /**
     * The dialog is built once and reused, but the ShareEntity is rebuilt from shareEntity on
     * every call, with videoId as a string id.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ActionSheetDialog.ActionSheetBuilder(mContext, 8).build();
        }
        ShareEntity translateShareEntity = new ShareEntity("" + videoId, shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(), shareEntity.getImage(), 8, 0, 0, 1, shareEntity.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(), null);

        shareDialog.showShare(translateShareEntity, localShareEntity, null);
    }

    /**
     * Stores the callback in the static field before starting the activity; it receives videoInfo
     * once on back, and only if needCallBack is true.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress,boolean needCallBack, DataCallback<ContentPayVideoInfo> callback) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        callBack = callback;
        context.startActivity(intent);
    }

    /**
     * Sends neither progress nor needCallBack, so the started activity reads 0 and false, and a
     * callback left by an earlier launch is not invoked.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Returns without a dialog when FaceAuthLimitUtil reports a limit for type 1; otherwise a new
     * comment dialog is created on each call.
     */
    public void showReplyView(final int sideId, final int replyId, String replyUser) {
        if (FaceAuthLimitUtil.Companion.isLimited(1)) return;
        commentView = new VideoCommentView();
        commentView.setFaceAuthType(1);
        commentView.showDialog(getSupportFragmentManager(), sideId, replyId, replyUser, "", false, 0);
        commentView.setOnCommentSuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(final PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A positive replyId answers an existing comment: its reply_num string is
                // incremented, e.g. "4" to "5". The new reply joins the preview list only while it
                // holds fewer than 3 items; at 3, only the count changes.
                if (replyId > 0) {
                    List<VideoCommentAdapter> vs = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter videoCommentAdapter : vs) {
                        PaiReplyEntity paiReplyEntity = videoCommentAdapter.getReplyEntity();
                        if (paiReplyEntity.getId() == replyId) {
                            List<PaiReplyEntity> items = paiReplyEntity.getItems();
                            paiReplyEntity.setReply_num("" + (Integer.valueOf(paiReplyEntity.getReply_num()) + 1));
                            if (items.size() < 3) {
                                PaiReplyEntity innerReply = paiReplyCallBackEntity.getReply().getData();
                                // A reply with attachments gets the "[图片]" marker appended, unless
                                // its content already contains it.
                                if (innerReply.getAttaches() != null && innerReply.getAttaches().size() > 0
                                        && !innerReply.getContent().contains("[图片]")) {
                                    innerReply.setContent(innerReply.getContent() + "[图片]");
                                }
                                items.add(innerReply);
                            }
                            videoCommentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level comment goes into the list; footer 1108 becomes 1105, so an
                    // empty list no longer offers the write-a-comment footer.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                // The total comment count comes from the callback entity, not from a local
                // increment.
                updateCommentCount(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Logged-in users reply to the video itself, with reply id 0 and "楼主" as the addressee; others
     * are sent to login.
     */
    public void showBottomReplyView() {
        if (UserManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            AgreementHelper.goLogin(mContext);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the native player is checked: while it is visible and not portrait, back forces
        // portrait and leaves full screen without closing the activity.
        if (playVideoView.getVisibility() == View.VISIBLE && !playVideoView.isPortrait()) {
            UserStateUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playVideoView.exitFullScreen();
        } else {
            super.onBackPressed();
            // The callback runs after super.onBackPressed and is then cleared, so it fires at most
            // once per launch.
            if (callBack != null && needCallBack) {
                callBack.getData(videoInfo);
                callBack = null;
            }
        }

    }

    @Override
    public void onDestroy() {
        // Removes the pending watch report so it does not run after the activity is destroyed.
        TaskScheduler.getInstance().removeCallbacks(heartbeatRunnable);
        super.onDestroy();
    }
}
