package com.pelmevex.app85648.activity.Forum;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.util.BrowseRecorder;
import com.pelmevex.app85648.wedgit.PostAwardTip;
import com.pelmevex.app85648.wedgit.PostBottomRedPacket;
import com.pelmevex.app85648.wedgit.dialog.PhotoDialog;
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app85648.wedgit.dialog.PostMenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtils;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ForumService;
import callback.HttpCallback;
import component.PostComponent;
import config.AppConfig;
import constant.UrlConstants;
import network.ApiClient;
import paging.PageAdapter;
import retrofit2.Call;
import settings.AppSettings;
import storage.MiniProgramPreferences;
import web.WebHelper;

/**
 * Shows a post whose body comes from the server as HTML and is loaded into a web view, then sets
 * the share, collect, like, reply and red packet controls from the returned params.
 */
public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_share_new) ImageView imvShareNew;
    @BindView(R.id.share_tip) PostAwardTip share_tip;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.ll_bottom) LinearLayout ll_bottom;

    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.tv_reply_num) TextView tv_reply_num;
    @BindView(R.id.post_comment) RelativeLayout post_comment;
    @BindView(R.id.post_share) RelativeLayout post_share;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    public static boolean hasShowPraise;
    @BindView(R.id.post_bottom_redPacket) PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_share_num) TextView post_share_num;
    @BindView(R.id.post_zan_num) TextView post_zan_num;

    public String threadId = null;
    public String authorName;
    public int forumId;
    public String shareTitle;
    public int likeStatus;
    public int favoriteFlag;
    public String currentId = "0";
    public String shareContent;
    public int authorId;
    public WxParams wxParams;
    public boolean isFullShare = false;
    public String pageArg = "";
    public String jsCallbackArg = "";
    public boolean isRefreshing = false;
    public boolean collecting = false;
    public boolean isCommentShown = false;
    public boolean isFirstLoad = true;
    public int lastPosition = 0;

    public ViewStub errorViewStub;
    public Handler handler = new Handler();
    public long lastRequestTime = 0L;
    public WebView webView;
    public int pageIndex = 0;
    public int pageSize = 2;
    public int orderType = 0;
    public int currentPage = 1;
    public int loadMode = 1;
    public int anonymous;
    public float density;
    public String forumName;
    public String postTitle;
    public boolean isHotPing;
    public WapAppInterface wapAppInterface;
    public String coverUrl;
    public long startTime;
    public String shareImage;
    public String shareLink;
    public String allowEditUrl;
    public String direct;
    public String sharePosterUrl;
    public int packageId;
    public int packageStatus;
    public int canDelete;
    public ImageView imageView;

    public FrameLayout webContainer;
    public ForumMenuDialog dialog;
    public PostMenuDialog postMenuDialog;
    public WebHelper webHelper;
    public PageAdapter pageAdapter;
    public PhotoDialog photoDialog;
    public ProgressDialog progressDialog;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public int pageNumber = 0;
    public boolean hasLoaded = false;
    public boolean isPackageOpen = false;
    public ReplyConfig replyConfig;
    public PostComponent postComponent;
    public static boolean hasShowShareIcon;
    public long lastClickTime = 0L;

    public boolean hasCallback = false;
    public boolean replyPending = false;

    /**
     * Requests one page of the post detail. The paging fields currentPage, pageIndex, orderType,
     * pageSize, currentId and pageNumber are sent exactly as they stand, so callers change them
     * before calling this. Everything after enqueue runs later on the callback, so the outer try
     * only covers building and sending the request.
     */
    public final void loadPostData() {

        try {
            // Only the first load shows the full-screen loading view. Later calls, such as paging
            // or refreshing, keep the page content on screen and do not cover it.
            if (isFirstLoad) {

                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirstLoad = false;
            }
            // Any non-zero anonymous setting is sent as 1, so the request only ever carries 0 or
            // 1.
            int isAnonymous = AppSettings.getInstance().getAnonymousSetting() != 0 ? 1 : 0;

            Map<String, String> map = new HashMap<>();
            // The screen width goes out as a request header so the server can size the HTML it
            // returns.
            map.put("screen-width", AppConfig.screenWidth);
            ApiClient.getInstance().create(ForumService.class).getSystemPostDetail(map, threadId,
                    currentPage, pageIndex, orderType, pageSize, isAnonymous, currentId, pageNumber)
                    .enqueue(new HttpCallback<BaseEntity<PostData>>() {
                        @Override
                        public void onSuc(BaseEntity<PostData> baseEntity) {


                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                            }

                            // An empty HTML body skips every view update below, including the
                            // share button, and only the log and the reply state refresh at the
                            // end still run.
                            if (!TextUtils.isEmpty(baseEntity.getData().getData())) {


                                // The views may already be gone when a late response arrives.
                                // Without a container there is nothing to load the HTML into, so
                                // the whole response is dropped.
                                if (webContainer == null) return;


                                String baseUrl = AppSettings.getInstance().getPostBaseUrl();
                                // With no post base URL configured, the default API host plus
                                // "v5_0/" is used. This base decides how relative links and
                                // scripts inside the HTML resolve.
                                if (TextUtils.isEmpty(baseUrl)) {
                                    getPresenter(SystemPostActivity.this).loadDataWithBaseURL(UrlConstants.BASE_URL + "v5_0/", "" + baseEntity.getData().getData(), "text/html", "utf-8", null);
                                } else {
                                    getPresenter(SystemPostActivity.this).loadDataWithBaseURL(baseUrl, "" + baseEntity.getData().getData(), "text/html", "utf-8", null);
                                }
                                Params params = baseEntity.getData().getParams();
                                setRetweetEntity(SystemPostActivity.this, params.getRetweet());



                                // For a deleted post the share, collect and bottom bar are hidden,
                                // and none of the params below are applied. The share button at
                                // the end of this method is still set from ifcheck and the share
                                // link.
                                if (params.getIs_delete() == 1) {
                                    icon_share.setVisibility(View.GONE);
                                    rlCollect.setVisibility(View.GONE);
                                    ll_bottom.setVisibility(View.GONE);

                                } else {

                                    rlCollect.setVisibility(View.VISIBLE);
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    // The thread id is replaced by the server's tid. The browse
                                    // record further down parses this value as an integer.
                                    setThreadId(SystemPostActivity.this, "" + params.getTid());
                                    setForumId(SystemPostActivity.this, params.getFid());
                                    setAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                                    // The web interface reads fid, author id and anonymity back
                                    // through the getters right after they are stored, so the JS
                                    // side sees the same values as the activity.
                                    getWapAppInterface(SystemPostActivity.this).setFid(getFid(SystemPostActivity.this));
                                    setAuthorId(SystemPostActivity.this, params.getTouid());
                                    getWapAppInterface(SystemPostActivity.this).setAuthorId(getAuthorId(SystemPostActivity.this));
                                    getWapAppInterface(SystemPostActivity.this).setAnonymous(getAnonymous(SystemPostActivity.this));
                                    getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());
                                    setPostTitle(SystemPostActivity.this, params.getThreadTitle());
                                    setLikeStatus(SystemPostActivity.this, params.getIsping());

                                    // The listener is told the new like state before the like icon
                                    // below is redrawn.
                                    getLikeStateListener(SystemPostActivity.this).onLikeStateChanged(getLikeStatus(SystemPostActivity.this));
                                    setFavoriteFlag(SystemPostActivity.this, params.getIsfavor());
                                    setShareLink(SystemPostActivity.this, params.getSharelink());
                                    setShareImage(SystemPostActivity.this, params.getShareimg());
                                    setShareTitle(SystemPostActivity.this, params.getShareTitle());
                                    setShareContent(SystemPostActivity.this, params.getSharecontent());
                                    setWxParams(SystemPostActivity.this, params.getWxMiniProgram());
                                    setReplyCount(SystemPostActivity.this, "" + params.getReplies());
                                    setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                                    setTotalPages(SystemPostActivity.this, params.getTotalpages());
                                    setCanDelete(SystemPostActivity.this, params.getIs_can_del());
                                    setPackageId(SystemPostActivity.this, params.getPackage_id());
                                    setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                                    setDirect(SystemPostActivity.this, params.getDirect());
                                    setAllowEditUrl(SystemPostActivity.this, params.getAllow_edit_url());
                                    setAuthor(SystemPostActivity.this, params.getAuthor());
                                    setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                                    setHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                                    setHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                                    setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());




                                    // The top share icon shows when the post is approved (ifcheck
                                    // 1), or when it is not approved but still has a share link.
                                    if (params.getIfcheck() == 1) {
                                        icon_share.setVisibility(View.VISIBLE);
                                    } else if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                        icon_share.setVisibility(View.VISIBLE);
                                    } else {
                                        icon_share.setVisibility(View.GONE);
                                    }
                                    applyPostParams(SystemPostActivity.this, params);
                                    // A reply count of 0 hides the number with INVISIBLE rather
                                    // than GONE, so it keeps its space in the bar.
                                    if (getReplyCount(SystemPostActivity.this) == 0) {

                                        tv_reply_num.setVisibility(View.INVISIBLE);
                                    } else {


                                        tv_reply_num.setVisibility(View.VISIBLE);
                                        tv_reply_num.setText(formatCountText(SystemPostActivity.this, String.valueOf(getReplyCount(SystemPostActivity.this))));
                                        refreshReplyState(SystemPostActivity.this);
                                    }


                                    // A like count of 0 removes the label entirely with GONE.
                                    if (params.getPingnum() == 0) {
                                        post_zan_num.setVisibility(View.GONE);

                                    } else {
                                        post_zan_num.setVisibility(View.VISIBLE);
                                        post_zan_num.setText(formatCountText(SystemPostActivity.this, "" + params.getPingnum()));
                                        refreshReplyState(SystemPostActivity.this);
                                    }

                                    LogUtils.e("Client_get_paramsEvent", "totalPages==>" + getTotalPages(SystemPostActivity.this));
                                    // Only states 1 and 0 change the like icon. Any other value
                                    // leaves whatever icon was shown before.
                                    if (getLikeStatus(SystemPostActivity.this) == 1) {
                                        imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getLikeIconContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected),
                                                ConfigHelper.getColorMainInt(getLikeTintContext(SystemPostActivity.this))));

                                    } else if (getLikeStatus(SystemPostActivity.this) == 0) {
                                        imageView.setImageResource(R.mipmap.ic_forum_like_unselected);

                                    }




                                    updatePageIndicator(SystemPostActivity.this, getTotalPages(SystemPostActivity.this), getCurrentPageIndex(SystemPostActivity.this));


                                    if (getFavoriteFlag(SystemPostActivity.this) == 1) {
                                        imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getCollectedIconContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected),
                                                ConfigHelper.getColorMainInt(getCollectedTintContext(SystemPostActivity.this))));
                                    } else {
                                        imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getUncollectedIconContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected),
                                                ContextCompat.getColor(getUncollectedTintContext(SystemPostActivity.this), R.color.color_666666)));


                                    }
                                    // The author id is saved to preferences so other screens can
                                    // read the author of the last opened post.
                                    MiniProgramPreferences.getInstance().putInt("author_id", getAuthorId(SystemPostActivity.this));

                                    // The "new" badge on share only appears for the logged-in
                                    // author of a non-anonymous post, when the switch is 1, and
                                    // only until the preference flag records that it has been
                                    // shown.
                                    if (UserManager.getInstance().isLogin() && getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUid() && AppSettings.getInstance().getShareRedPointSwitch() == 1 && !MiniProgramPreferences.getInstance().getBoolean("forum_has_show_share_red_point", false)) {
                                        if (getAnonymous(SystemPostActivity.this) == 0) {
                                            imvShareNew.setVisibility(View.VISIBLE);
                                        } else {
                                            imvShareNew.setVisibility(View.GONE);
                                        }
                                    } else {
                                        imvShareNew.setVisibility(View.GONE);
                                    }




                                    // Mode 0 shows no red packet icon, only the share count. Mode
                                    // 2 shows the empty packet icon and never the tip. Mode 1
                                    // shows the normal packet icon and can show the tip.
                                    if (getShareRedPacketMode(SystemPostActivity.this) != 0) {
                                        if (getShareRedPacketMode(SystemPostActivity.this) == 2) {
                                            share_tip.setVisibility(View.GONE);
                                            // An empty share help count or a count of 0 shows the
                                            // packet icon instead of the number. A non-empty value
                                            // has to parse as an integer here.
                                            if (StringUtil.isEmpty(params.getShare_help_num()) ||
                                                    (Integer.valueOf(params.getShare_help_num()) == 0)) {
                                                post_share_num.setVisibility(View.GONE);
                                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                                imvRedPacket.setVisibility(View.VISIBLE);
                                            } else {

                                                post_share_num.setVisibility(View.VISIBLE);
                                                imvRedPacket.setVisibility(View.GONE);
                                                post_share_num.setText(formatCountText(SystemPostActivity.this, params.getShare_help_num()));
                                            }

                                        } else if (getShareRedPacketMode(SystemPostActivity.this) == 1) {
                                            // hasShowShareIcon is static, so the share tip appears
                                            // once per process across every post page, not once
                                            // per page.
                                            if (!hasShowShareIcon) {

                                                if (AppSettings.getInstance().getRewardHideFlag() == 0) {
                                                    share_tip.setVisibility(View.VISIBLE);
                                                    share_tip.setText("\u5206\u4eab\u9886\u7ea2\u5305");
                                                    // The tip hides itself after 5000 ms. If the
                                                    // activity finishes first, the posted runnable still
                                                    // runs and touches the view.
                                                    getHandler(SystemPostActivity.this).postDelayed(new Runnable() {

                                                        @Override
                                                        public void run() {

                                                            share_tip.setVisibility(View.GONE);
                                                        }
                                                    }, 5000);
                                                    hasShowShareIcon = true;
                                                } else {
                                                    share_tip.setVisibility(View.GONE);
                                                }

                                            } else {

                                                share_tip.setVisibility(View.GONE);
                                            }


                                            if (StringUtil.isEmpty(params.getShare_help_num()) ||
                                                    (Integer.valueOf(params.getShare_help_num()) == 0)) {
                                                post_share_num.setVisibility(View.GONE);
                                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                                imvRedPacket.setVisibility(View.VISIBLE);
                                            } else {

                                                post_share_num.setVisibility(View.VISIBLE);
                                                imvRedPacket.setVisibility(View.GONE);
                                                post_share_num.setText(formatCountText(SystemPostActivity.this, params.getShare_help_num()));
                                            }

                                        }
                                    } else {
                                        imvRedPacket.setVisibility(View.GONE);
                                        if (StringUtil.isEmpty(params.getShare_help_num()) ||
                                                (Integer.valueOf(params.getShare_help_num()) == 0)) {
                                            post_share_num.setVisibility(View.GONE);
                                        } else {

                                            post_share_num.setVisibility(View.VISIBLE);
                                            post_share_num.setText(formatCountText(SystemPostActivity.this, params.getShare_help_num()));
                                        }

                                        share_tip.setVisibility(View.GONE);
                                    }




                                    // isPackageOpen mirrors package_open exactly, and only 1
                                    // counts as open.
                                    if (params.package_open == 1) {
                                        isPackageOpen = true;
                                    } else {
                                        isPackageOpen = false;
                                    }
                                    // A post counts as pending review when it is not approved but
                                    // already has a share link. This is the same case that keeps
                                    // the share icon visible above.
                                    if (params.getIfcheck() == 0 && !TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                        setPendingReview(SystemPostActivity.this, true);
                                    } else {
                                        setPendingReview(SystemPostActivity.this, false);
                                    }




                                    refreshPostState(SystemPostActivity.this);
                                    // The reward flag 0 enables the floating frame, the task reply
                                    // info and the praise tip. With any other value none of them
                                    // are updated.
                                    if (AppSettings.getInstance().getRewardHideFlag() == 0) {
                                        postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                        if (params.getTask_reply_info() != null) {
                                            postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                            postBottomRedPacket.refreshTaskReplyInfo(params.getTask_reply_info());
                                            // The praise tip only shows when the share tip is not
                                            // already visible, so the two never appear at the same
                                            // time. hasShowPraise is static, so it shows once per
                                            // process.
                                            if (params.getTask_reply_info().ping_open == 1
                                                    && share_tip.getVisibility() != View.VISIBLE && hasShowPraise == false) {
                                                praise_tip.setText("\u70b9\u8d5e\u6709\u793c");
                                                praise_tip.setVisibility(View.VISIBLE);
                                                getHandler(SystemPostActivity.this).postDelayed(new Runnable() {

                                                    @Override
                                                    public void run() {

                                                        praise_tip.setVisibility(View.GONE);
                                                    }
                                                }, 5000);
                                                hasShowPraise = true;
                                            } else {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    // Recording the browse is kept in its own try so that a
                                    // non-numeric thread id does not stop the like and reply
                                    // controls below from being set.
                                    try {
                                        BrowseRecorder.getInstance().record(1, Integer.valueOf(getThreadId(SystemPostActivity.this)), getFid(SystemPostActivity.this));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (params.getAllow_like() == 1) {
                                        rl_forum_detail_like.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_forum_detail_like.setVisibility(View.GONE);
                                    }
                                    // When replying is off, the input is disabled and shows the
                                    // configured closed text instead of the hint.
                                    if (params.getAllow_reply() == 1) {
                                        post_comment.setVisibility(View.VISIBLE);
                                        // An empty configured hint falls back to the built-in
                                        // placeholder text.
                                        if (StringUtil.isEmpty(AppSettings.getInstance().getReplyHint())) {
                                            tvWriteComment.setText("\u8bf4\u70b9\u4ec0\u4e48\u5427...");
                                        } else {
                                            tvWriteComment.setText(AppSettings.getInstance().getReplyHint());
                                        }
                                        llWriteComment.setEnabled(true);
                                    } else {
                                        post_comment.setVisibility(View.GONE);

                                        tvWriteComment.setText(AppSettings.getInstance().getReplyClosedText());
                                        llWriteComment.setEnabled(false);
                                    }
                                }
                                // The bottom share button uses the same rule as the top share
                                // icon. It is set outside the deleted check, so it also runs for
                                // deleted posts.
                                if (params.getIfcheck() == 1) {
                                    post_share.setVisibility(View.VISIBLE);
                                } else if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                    post_share.setVisibility(View.VISIBLE);
                                } else {
                                    post_share.setVisibility(View.GONE);
                                }
                            }

                            LogUtils.e("onResponse", "" + baseEntity.getData().getData());

                            // The reply state is refreshed on every successful response, even when
                            // the body is empty.
                            refreshReplyState(SystemPostActivity.this);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<PostData> forumDetailEntityBaseEntity, int ret) {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(ret);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reloadPage(SystemPostActivity.this);
                                    }
                                });
                            }
                        }


                        @Override
                        public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int ret) {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(ret);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reloadPage(SystemPostActivity.this);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAfter() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
