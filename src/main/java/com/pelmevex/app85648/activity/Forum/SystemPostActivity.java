package com.pelmevex.app85648.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import jsreply.JsReplyModel;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.wedgit.PostAwardTip;
import com.pelmevex.app85648.wedgit.PostBottomRedPacket;
import com.pelmevex.app85648.wedgit.dialog.PhotoDialog;
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app85648.wedgit.dialog.PhotoMenuDialog;
import com.pelmevex.app85648.wedgit.dialog.PostMenuDialog;
import com.pelmevex.app85648.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.CommonDialog;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import actionsheet.ActionSheetDialog;

import jspage.JsPageModel;

import postdetail.PostDetailHelper;

import webview.IWebview;
import webview.IWebviewClient;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.js.AndroidJsUtil;
import com.pelmevex.app85648.js.system.SystemCookieUtil;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.webviewlibrary.FullScreenHelper;
import com.pelmevex.app85648.webviewlibrary.WebViewConfig;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import dialog.ProgressDialogFactory;
import java.net.MalformedURLException;
import java.net.URL;
import im.ImAccountManager;
import pagestate.PageStateHelper;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app85648.util.UserManager;
import config.AppSettings;
import com.pelmevex.app85648.util.BrowseRecorder;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PostData;
import com.wangjing.utilslibrary.StringUtil;
import java.util.HashMap;
import java.util.Map;
import api.ForumService;
import callback.HttpCallback;
import component.PostComponent;
import config.AppConfig;
import constant.UrlConstants;
import network.ApiClient;
import paging.PageAdapter;
import retrofit2.Call;
import preferences.MiniProgramPreferences;
import web.WebHelper;
import android.content.pm.ActivityInfo;
import android.view.ViewTreeObserver;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.util.RouteHelper;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import jsbridge.JsCaller;
import database.UserInfoStore;
import viewstate.ForumViewStateHelper;
import webview.WebviewStrategy;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import butterknife.ButterKnife;
import callback.CallbackHelper;
import jscallback.JsCallbackHelper;
import jsbridge.WebviewTypeUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.wedgit.dialog.PageSelectDialog;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.util.ThemeUtil;
import md.RetrofitHelper;
import settings.BaseSettingListener;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.pelmevex.app85648.js.WebAppInterface;
import com.pelmevex.app85648.webviewlibrary.PermissionHelper;
import com.pelmevex.app85648.webviewlibrary.PermissionRequestCompat;
import com.pelmevex.app85648.webviewlibrary.PermissionRequestX5;
import com.qianfanyun.base.util.WebViewUtils;
import com.qianfanyun.base.util.LoginHelper;
import com.pelmevex.app85648.wedgit.dialog.ShareDialog;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.utilslibrary.PlatformConfigUtil;
import appconfig.AppInfo;
import intercept.ResourceInterceptor;
import poster.PosterGenerator;
import postercallback.PosterBuilderCallback;
import scrollwatch.ScrollNotifier;
import urlconfig.ApiUrl;
import webclient.FileChooserCallback;
import webclient.InterceptRequestClient;
import webclient.UrlLoadingClient;
import webclient.WebCallback;
import webtype.WebViewType;
import webview.OnScrollChangedListener;
import webview.WebviewBuilder;
import x5client.X5FileChooserCallback;
import x5client.X5InterceptRequestClient;
import x5client.X5UrlLoadingClient;
import x5client.X5WebCallback;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.Window;
import butterknife.OnClick;
import com.pelmevex.app85648.util.CacheManager;
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app85648.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app85648.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.UmengStatistics;
import com.qianfanyun.base.util.PointsUtil;
import com.qianfanyun.base.util.VipPermissionChecker;
import com.pelmevex.app85648.wedgit.dialog.gift.GiftDialog;
import com.wangjing.utilslibrary.ActivityStack;
import j9.ShareUrlHelper;
import k2.ScreenShotHelper;
import k9.ContentStatistics;
import api.MeetFriendsApi;
import q0.CaptureEvent;
import q0.WebviewLoginEvent;
import q0.RewardEvent;
import w8.JsBridge;
import x0.FollowUserEvent;
import x0.JsCallbackEvent;
import x0.PageRefreshEvent;
import x0.ReplyEvent;
import z2.ForumCache;
import android.graphics.BitmapFactory;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app85648.MainTabActivity;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.util.JumpUtil;
import com.qianfanyun.base.util.ShareHelper;
import com.qianfanyun.base.util.ShareUtils;
import com.qianfanyun.base.util.StatisticsUtil;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.TaskScheduler;
import asset.AssetBitmapLoader;
import com.pelmevex.app85648.scanner.util.Base64Util;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jsbridge.JsCallbackUtil;
import payevent.JsPayEvent;
import postevent.PostParamsEvent;
import postevent.RefreshPostEvent;
import taskprogress.TaskProgressEvent;
import taskprogress.TaskProgressManager;
import uploadevent.FileUploadEvent;
import uploadevent.TaskChangedEvent;
import uploadevent.TaskRemovedEvent;
import uploadevent.TaskUpdateEvent;
import webevent.ClosePageEvent;
import webevent.PageChangedEvent;
import webevent.ReplyClickEvent;
import webevent.ReplyListEvent;
import webevent.RewardListEvent;
import com.pelmevex.app85648.activity.advertisement.RewardVideoActivity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.ImageSaveUtils;
import com.qianfanyun.base.util.InspireVideoUtil;
import image.SaveImageEvent;
import inspire.InspireVideoResultEvent;
import player.PlayerManager;
import player.PlayerReleaseEvent;
import redpacket.RedPacketSentEvent;
import reply.ReplyCommentEvent;

/**
 * Detail screen for a post shown in a web view, with a bottom bar for comments, likes, sharing,
 * collecting and red packets. The static one-argument accessors below give other classes access to
 * its fields and private methods; several of them read or write a field other than the one their
 * name suggests, so check the body before relying on a name.
 *
 * Shows a post whose body comes from the server as HTML and is loaded into a web view, then sets
 * the share, collect, like, reply and red packet controls from the returned params.
 *
 *	 WebView 版帖子详情页
 *
 * Screen for a single thread, handling bus events from its page script. Handlers that check a tag
 * act only when it matches appUrl, or threadId for replies, so events for other pages open at the
 * same time are ignored.
 *
 * Web page activity for a system post. Each onEvent handler acts only on events whose tag matches
 * this page's appUrl, so several open pages can share one event bus without answering each other's
 * JavaScript callbacks.
 */
public class SystemPostActivity extends BaseActivity {
    public static final int REQUEST_CODE_PHOTO = 520;

    public static final int MODE_PRELOADED = 1;
    public static final int MODE_ONLINE = 2;

    public static final int CHOOSER_REQUEST_CODE = 1;
    public static final int REQUEST_PICK_IMAGE = 2;
    public static final int REQUEST_CAPTURE = 3;

    /**
     * Static, so it lives for the whole process: once loadPostData has shown the 5-second praise
     * tip, later instances of this screen skip it.
     */
    public static boolean hasShowPraise;
    /**
     * Static, like hasShowPraise: set when the share red packet tip is first shown in mode 1, so
     * the tip appears once per process and not once per post.
     */
    public static boolean hasShowShareIcon;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;

    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.tv_page)
    TextView tvPage;
    public int awardCount;
    public String shareText;
    public PaiPublishZhuanFaEntity praiseEntity;
    public String videoUrl;
    public String coverUrl;
    public int fullVideoOrientation;
    public boolean canForward;
    public String pageUrl;
    public String imgUrl;
    public String contentHtml;
    public ActionSheetDialog actionSheetDialog;
    public CommonDialog commonDialog;
    public ShareEntity shareEntity;
    public String filename;
    public PhotoMenuDialog photoMenuDialog;
    public IWebviewClient iWebviewClient;
    public ProgressDialog progressDialog;
    public ViewStub viewStub;
    public String pic;
    public WebView webView;
    public PostDetailHelper postDetailHelper;
    public PostMenuDialog shareDialog;
    public ImageView imvBack;
    public FrameLayout videoContainer;
    public WapAppInterface wapAppInterface;
    public ForumMenuDialog postDialog;
    /**
     * Holds the name of a page function set by PostThreadEvent; TaskChangedEvent and
     * FileUploadEvent call it back, onWebPageFinished passes it to recordBrowse, and getShareTitle
     * falls back to it when shareTitle is empty.
     */
    public String title;
    public String forumName;
    /**
     * Holds the page's share callback name, set by QfH5_SetShareInfoEvent and by setFromSource.
     * Share success, share failure and unknown-platform results are sent only while it is
     * non-empty.
     */
    public String redPacketText;
    public View customView;
    public int groupIndex;
    /**
     * Reply counter shown in tv_reply_num; seeded from params.getReplies and raised by one on each
     * ForumReplySuccessEvent for this thread.
     */
    public int replyCount;
    public int fullVideoIndex;
    public int width;
    public float scale;
    public PhotoDialog photoDialog;
    public String pageTitle;
    public int redPacketCount;
    public String source;

    /**
     * Total page count; loadPostData sets it from params.getTotalpages and ForumReplySuccessEvent
     * recomputes it from the floor count at 10 floors per page.
     */
    public int pageCount;
    public int shareCount;
    /**
     * Shared by several flows. JsPayEvent pay type 3 stores the reward description here for
     * PayResultEvent, and setAuthorName writes it. Collect sync, like sync and onShareLink read it
     * as a URL.
     */
    public String shareUrl;
    public int tapCount;
    public boolean isLoaded;
    public int likeCount;
    /**
     * Second tap time of the toolbar double tap, compared against lastClickTime2.
     */
    public long pressTime;
    public int fullScreenOrientation;
    /**
     * System WebView full-screen callback; exitFullScreenVideo and onBackPressed report the custom
     * view hidden through it, and FullVideoSizeEvent acts only while it is set.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String shareTitle;
    /**
     * X5 full-screen callback stored by onShowCustomView and cleared in onHideCustomView after it
     * has been told the view is hidden.
     */
    public IX5WebChromeClient.CustomViewCallback x5FullViewCallback;
    public String authorName;
    public int forumId;
    /**
     * Reply input view, created on the first showReplyDialog call and reused afterwards.
     */
    public JsReplyView jsReplyView;
    public String shareContent;
    /**
     * Reply dialog settings, created once and refilled on every showReplyDialog call, so values
     * from an earlier reply do not carry over where they are reassigned.
     */
    public ReplyConfig replyConfig;
    public String shareImage;
    public JsReplyModel jsReplyModel;
    /**
     * 1 when the current user has liked the post, 0 when not. It is set from params.getIsping and
     * flipped by refreshLikeState after a successful like request.
     */
    public int likeStatus;
    /**
     * Like count shown in post_zan_num. It is seeded from params.getPingnum and adjusted by
     * likePost, so the badge changes without a reload.
     */
    private int zanCount;

	/**
	 * 微信支付参数
	 */
	public WxParams wxParams;
    public JsPageModel jsPageModel;
    /**
     * Holds the thread id as text once params arrive, because setThreadId writes here. getHeadline
     * reads it back for the like event, like sync and long-press share info.
     */
    public String url = null;
    public String postId = "0";
    public boolean commentEnabled = false;
    public int webViewTapCount = 0;
    public int webViewTouchCount = 0;
    /**
     * Busy flag shared by likePost and the follow request: while either request is in flight, both
     * return at once.
     */
    public boolean isRequesting = false;
    public boolean firstShow = true;
    public String posterUrl = "";
    public String posterTitle = "";
    public boolean isCollected = false;
    public boolean isFollowed = false;
    public boolean isLiked = false;
    public boolean needRefresh = true;
    /**
     * True until loadPostData first shows the full-screen loading view; later loads (refresh,
     * paging, sorting) skip that view.
     */
    public boolean isFirstLoad = true;
    public boolean isFullScreen = false;
    public int awardTabIndex = 0;
    /**
     * Paging defaults restored by resetPageParams: pageSize 2, orderType 0, currentPage 1,
     * loadMode 1, pageIndex 0.
     */
    public int pageSize = 2;
    public int currentTabIndex = 0;
    /**
     * Current page of replies, sent with every detail request and shown in tvPage as
     * current/total.
     */
    public int currentPage = 1;
    /**
     * Set to 2 by onSortChanged when it is 1; returned by getOrderMode and getReplyTabIndex.
     */
    public int loadMode = 1;
    public int failNumber = 0;
    public boolean isFullVideo = false;
    /**
     * Created with the activity. It runs the delayed tip-hiding runnables, and onDestroy removes
     * its callbacks so they never fire after the screen is gone.
     */
    public Handler handler = new Handler();
    public long lastRequestTime = 0L;
    /**
     * Time of the last isFastDoubleClick call; a call within 1000 ms of the previous one counts as
     * a repeat. setLastClickTime2 also writes it.
     */
    public long lastClickTime = 0L;
    public int pendingZanCount = 0;
    public boolean isMyReply = false;
    public boolean praiseShown = false;
    public boolean isPraised = false;
    public boolean isShared = false;
    /**
     * Set at the start of init; onDestroy and reportDuration turn the time since then into browse
     * duration.
     */
    public long startTime = 0L;
    /**
     * Becomes true when a JsCallbackEvent arrives for this page and never resets. likePost then
     * answers through the page's callback instead of client_ping_thread.
     */
    public boolean hasCallback = false;
    public boolean fromNewJs = false;
    public boolean showBottom = true;
    public boolean isPaused = false;
    public boolean webViewInflated = false;

    public View customVideoView;
    public String postTitle;

    public int maxPage;
    public float density;
    public int floorNumber;
    public ActionSheetDialog actionSheet;
    public ImageView imageView;
    public FrameLayout webContainer;
	public CallbackHelper callbackHelper;
	public BaseSettingListener baseSettingListener;

    public String threadId = null;
    public String currentId = "0";
    public int floorCount = 0;
    public int imageHeight = 0;

    /**
     * Picks the reply target in ForumReplySuccessEvent. ReplyClickEvent sets it to true, so
     * replyPid is sent; onReplyClick and ReplyEvent set it to false, so "0" is sent for a reply to
     * the thread itself.
     */
    public boolean canReply = true;
    /**
     * Set from the toComment extra and by the comment button before it asks the page for the reply
     * list.
     */
    public boolean isCommentShown = false;
    /**
     * Cleared the first time onWebPageFinished runs.
     */
    public boolean isFirstLoad2 = true;
    /**
     * False from onPageStarted until onWebPageFinished, alongside the share icon being disabled in
     * that window.
     */
    public boolean isPageLoaded = false;
    public int orderType = 0;
    public boolean isProgressHidden = false;
    public boolean hasLoaded = false;
    /**
     * Saved by showFullScreenVideo and restored by exitFullScreenVideo, together with
     * originalPaddingTop, so the root layout returns to its inset state after video.
     */
    public boolean originalFitsSystemWindows;
    /**
     * Receives the share title from QfH5_SetShareInfoEvent.
     */
    public String forumId2;
    /**
     * Read by ForumReplySuccessEvent as the floor count in text form. That handler adds one and
     * writes it back, so it must hold a whole number.
     */
    public String forumName2;
    public int pageIndex3;
    public int currentPage2;

    /**
     * Busy marker set through setLikeAnimator: true while a like animation object is held, false
     * once it ends.
     */
    public boolean isLikeBusy = false;
    public PageStateHelper pageStateHelper;
    public ForumMenuDialog dialog;
    /**
     * 0 until loadPostData receives non-empty post HTML, then 1. Reply, like and share actions
     * show a please-wait toast while it is 0.
     */
    public int loadState;
    public int originalPaddingTop;
    public String fromSource;
    /**
     * Name of the page callback for the inspire video result, stored by InspireVideoEvent and used
     * by InspireVideoResultEvent.
     */
    public String commentText;
    /**
     * Page-number drop-down opened from tvPage. While it is open, the cover view dims the page and
     * the arrow icon points up.
     */
    public PostMenuDialog bottomDialog2;
    public String onlyId;
    public View contentView;
    public int anonymousFlag;
    public int interactFlag;
    /**
     * Post author's uid from params.getTouid. It is compared with the logged-in uid for the share
     * red dot and the delete entry.
     */
    public int authorId;
    public String wapPosterUrl;
    /**
     * 1 when the post is in the user's favorites. It is set from params.getIsfavor and flipped by
     * collectPost on success, and the collect button reads it to choose between adding and
     * removing.
     */
    public int favoriteFlag;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public String signText;
    public String keywords;
    public int videoId;
    /**
     * Poster builder, created on the first generatePoster call and reused on later ones.
     */
    public PosterGenerator loadingView;
    public boolean isFullShare = false;
    public int imgNum = 0;
    public String featureCode = "";
    public boolean isVideo = false;
    public boolean isZipping = false;
    public boolean usedNew = true;
    /**
     * First tap time of the toolbar double tap; 0 means no tap is waiting for a partner.
     */
    public long lastClickTime2 = 0L;
    /**
     * True when the thread is unchecked (ifcheck 0) but has a share link; showActionMenu shows the
     * delete entry only when it is true.
     */
    public boolean isCollected2 = false;
    public boolean fromPushMessage = false;
    public String pageArg = "";
    public String jsCallbackArg = "";
    public boolean isRefreshing = false;
    /**
     * Set in init from the launch: true when the screen is the task root or needGoToMain says so,
     * or from the isGoToMain extra.
     */
    public boolean collecting = false;
    public int lastPosition = 0;

    public ViewStub errorViewStub;
    /**
     * Only-author filter, flipped between 0 and 1 by the action sheet and sent as a request
     * parameter; PostParamsEvent can also set it.
     */
    public int pageIndex = 0;
    public int anonymous;
    /**
     * True between a PreloadInspireEvent for this page and the video result; passed to the reward
     * video screen as has_preload.
     */
    public boolean isHotPing;
    public String shareLink;
    public String allowEditUrl;
    public String direct;
    public String sharePosterUrl;
    public int packageId;
    /**
     * Red packet share mode read by loadPostData through getShareRedPacketMode; 0, 1 and 2 select
     * different bottom-bar layouts.
     */
    public int packageStatus;
    public int canDelete;
    public PostMenuDialog postMenuDialog;
    public WebHelper webHelper;
    public PageAdapter pageAdapter;
    /**
     * Page number chosen in the page menu or jump dialog, sent as the last request parameter.
     */
    public int pageNumber = 0;
    public boolean isPackageOpen = false;
    public PostComponent postComponent;
    /**
     * Set by the comment button when it asks the page for its reply list. If the bridge had to be
     * injected first, onWebPageFinished repeats the call and clears the flag.
     */
    public boolean replyPending = false;
    public int originalPaddingBottom;
    public boolean hasMorePages;

    public int totalItemCount;

    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String sortSuffix = "";

    /**
     * Holds the current webview wrapper; getWebviewStrategy builds a new one when this or its
     * webview is null, and onDestroy clears it.
     */
    public WebviewStrategy presenter;

	/**
	 * Tag for this page instance, made of the launch time in milliseconds followed by the thread
	 * id. It is handed to wapAppInterface and the webview builder, and tagged onEvent handlers
	 * drop events carrying any other tag.
	 */
	public String appUrl;

	public int totalReplies;
    public ShareDialog replyDialog;
	public String shareWord;
	public PageSelectDialog bottomDialog;
	/**
	 * Share type from QfH5_SetShareInfoEvent, copied into every ShareEntity built here.
	 */
	public int shareType;
	public String shareImageUrl;
	/**
	 * Filled from params.getIs_hide_poster through setHidePoster.
	 */
	public int favoriteState;
	public boolean fixedAddress;
	public String authorAvatar;
	public String postUrl;
	public int collectState;
	public int scrollY = 0;
	public String keyword = "";
	public int point = 0;
	public boolean hasScrolled = false;
	public boolean isPraiseShown = false;
    public static final int PAGE_MODE_NORMAL = 1;
    public static final int PAGE_MODE_FULLSCREEN = 2;
    /**
     * Receives the share image from QfH5_SetShareInfoEvent and is passed as an image-position
     * argument to the share entities.
     */
    public String authorName2;
    public String jsCallbackName = "";
    public String pageUrl2;
    /**
     * Order id saved by JsPayEvent pay type 3; PayResultEvent calls client_reward_success only for
     * a result with this id.
     */
    public int pageIndex2 = 0;
    public boolean isBackEnabled = true;
    public String extraParam;
    public float lastTouchY;
    public ScreenShotHelper screenShotHelper;
    public int posterType;
    public int authorUid;
    public String sortOrder = "";
    /**
     * Read by onBackPressed: true opens the main tab screen before finishing.
     */
    public boolean goToMainOnBack = false;
    /**
     * Set by LoginEvent. While it is true, the toolbar double tap is ignored, and the next
     * onResume reloads ForumCache and clears it.
     */
    public boolean isNavigating = false;
    /**
     * Lets onResume skip the red packet task refresh on the first resume, which comes straight
     * after init.
     */
    public boolean isFirstResume = true;
    /**
     * Keeps initScreenShot from registering a second listener; stopScreenShotListen clears it.
     */
    public boolean screenShotListening = false;
    /**
     * Post id of the floor being answered, set by ReplyClickEvent and sent as the reply target
     * when canReply is true.
     */
    public String replyPid = "";


    public static JsReplyView getJsReplyView(SystemPostActivity systemPostActivity) {
        return systemPostActivity.jsReplyView;
    }

    public static void setPostId(SystemPostActivity systemPostActivity, String tid) {
        systemPostActivity.postId = tid;
    }

    public static LoadingView getLoadingView(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static Context getContext(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static PhotoMenuDialog getPhotoDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.photoMenuDialog;
    }

    public static void setRequesting(SystemPostActivity systemPostActivity, boolean isRequesting) {
        systemPostActivity.isRequesting = isRequesting;
    }

    public static LoadingView getLoadingView2(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static Context getContext2(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static Handler getHandler(SystemPostActivity systemPostActivity) {
        return systemPostActivity.handler;
    }

    public static void setPaiPublishEntity(SystemPostActivity systemPostActivity, PaiPublishZhuanFaEntity paiPublishZhuanFaEntity) {
        // Writes praiseEntity; the reply dialog reads paiPublishEntity, which setRetweetEntity
        // fills.
        systemPostActivity.praiseEntity = paiPublishZhuanFaEntity;
    }

    public static LoadingView getLoadingView3(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static WapAppInterface getWapAppInterface(SystemPostActivity systemPostActivity) {
        return systemPostActivity.wapAppInterface;
    }

    public static void setLastClickTime2(SystemPostActivity systemPostActivity, long time) {
        // Writes lastClickTime, the stamp isFastDoubleClick compares against, so calling it moves
        // the 1000 ms window.
        systemPostActivity.lastClickTime = time;
    }

    public static LoadingView getLoadingView4(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getWebViewTapCount(SystemPostActivity systemPostActivity) {
        return systemPostActivity.webViewTapCount;
    }

    public static void setFromSource(SystemPostActivity systemPostActivity, String str) {
        // Writes redPacketText, the field that holds the page's share callback name.
        systemPostActivity.redPacketText = str;
    }

    public static LoadingView getLoadingView5(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getWebViewTouchCount(SystemPostActivity systemPostActivity) {
        return systemPostActivity.webViewTouchCount;
    }

    public static void setForumId2(SystemPostActivity systemPostActivity, String str) {
        // Integer.parseInt throws NumberFormatException for text that is not a whole number, so
        // the argument must be a numeric forum id.
        systemPostActivity.forumId = Integer.parseInt(str);
    }

    public static LoadingView getLoadingView6(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static PostMenuDialog getShareDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareDialog;
    }

    public static void setShareContent(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.shareContent = str;
    }

    public static Context getContext3(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static ForumMenuDialog getPostDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.postDialog;
    }

    public static void setAuthorName2(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.authorName = str;
    }

    public static Context getContext4(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static int getCurrentTabIndex(SystemPostActivity systemPostActivity) {
        return systemPostActivity.currentTabIndex;
    }

    public static void setShareTitle(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.shareTitle = str;
    }

    public static Context getContext5(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getPostId(SystemPostActivity systemPostActivity) {
        return systemPostActivity.postId;
    }

    public static void setPageSize(SystemPostActivity systemPostActivity, int size) {
        systemPostActivity.pageSize = size;
    }

    public static Context getContext6(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static PaiPublishZhuanFaEntity getPraiseEntity(SystemPostActivity systemPostActivity) {
        return systemPostActivity.praiseEntity;
    }

    public static void setCustomViewCallback(SystemPostActivity systemPostActivity, WebChromeClient.CustomViewCallback customViewCallback) {
        systemPostActivity.customViewCallback = customViewCallback;
    }

    public static Context getContext7(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static long getLastClickTime(SystemPostActivity systemPostActivity) {
        return systemPostActivity.lastClickTime;
    }

    public static void setCurrentPage(SystemPostActivity systemPostActivity, int page) {
        systemPostActivity.currentPage = page;
    }

    public static Context getContext8(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getContentHtml(SystemPostActivity systemPostActivity) {
        return systemPostActivity.contentHtml;
    }

    public static void setAuthorName(SystemPostActivity systemPostActivity, String str) {
        // Stores into shareUrl, which like sync, collect sync and onShareLink read.
        systemPostActivity.shareUrl = str;
    }

    public static Context getContext9(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getRedPacketText(SystemPostActivity systemPostActivity) {
        return systemPostActivity.redPacketText;
    }

    public static void setThreadId(SystemPostActivity systemPostActivity, String str) {
        // Stores the tid string into url; loadPostData calls it with params.getTid(), and
        // getHeadline returns it.
        systemPostActivity.url = str;
    }

    public static LoadingView getLoadingView7(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getAwardCount(SystemPostActivity systemPostActivity) {
        return systemPostActivity.awardCount;
    }

    public static void setLoadMode(SystemPostActivity systemPostActivity, int mode) {
        systemPostActivity.loadMode = mode;
    }

    public static LoadingView getLoadingView8(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static String getPageUrl(SystemPostActivity systemPostActivity) {
        return systemPostActivity.pageUrl;
    }

    public static void setLikeStatus(SystemPostActivity systemPostActivity, int status) {
        systemPostActivity.likeStatus = status;
    }

    public static LoadingView getLoadingView9(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static String getWebTitle(SystemPostActivity systemPostActivity) {
        // Returns shareContent.
        return systemPostActivity.shareContent;
    }

    public static void setHasCallback(SystemPostActivity systemPostActivity, boolean hasCallback) {
        systemPostActivity.hasCallback = hasCallback;
    }

    public static LoadingView getLoadingView10(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static String getAuthorName2(SystemPostActivity systemPostActivity) {
        return systemPostActivity.authorName;
    }

    public static void setWxParams(SystemPostActivity systemPostActivity, WxParams wxParams) {
        systemPostActivity.wxParams = wxParams;
    }

    public static LoadingView getLoadingView11(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static String getTitle(SystemPostActivity systemPostActivity) {
        // Returns shareTitle, not the title field.
        return systemPostActivity.shareTitle;
    }

    public static void setCustomViewCallback2(SystemPostActivity systemPostActivity, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        systemPostActivity.x5FullViewCallback = customViewCallback;
    }

    public static LoadingView getLoadingView12(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getTabIndex(SystemPostActivity systemPostActivity) {
        // Returns currentPage; the tvPage menu marks it as the selected page.
        return systemPostActivity.currentPage;
    }

    public static void invokeOnPageLoadFinished(SystemPostActivity systemPostActivity) {
        systemPostActivity.onPageLoadFinished();
    }

    public static Context getContext10(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getShareUrl(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareUrl;
    }

    public static void invokeUpdateProgress(SystemPostActivity systemPostActivity, int progress) {
        systemPostActivity.updateProgress(progress);
    }

    public static LoadingView getLoadingView13(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static String getHeadline(SystemPostActivity systemPostActivity) {
        // Returns url, which holds the thread id text once params have loaded; likePost parses it
        // as an integer for the like event.
        return systemPostActivity.url;
    }

    public static boolean invokeShowFileChooser(SystemPostActivity systemPostActivity, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return systemPostActivity.showFileChooser(valueCallback, fileChooserParams);
    }

    public static LoadingView getLoadingView14(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getReplyTabIndex(SystemPostActivity systemPostActivity) {
        // Returns loadMode.
        return systemPostActivity.loadMode;
    }

    public static boolean invokeShowFileChooserX5(SystemPostActivity systemPostActivity, com.tencent.smtt.sdk.ValueCallback valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return systemPostActivity.showFileChooserX5(valueCallback, fileChooserParams);
    }

    public static Context getContext11(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static int getRedPacketCount(SystemPostActivity systemPostActivity) {
        // Returns likeStatus.
        return systemPostActivity.likeStatus;
    }

    public static boolean invokeAfterShouldOverrideUrlLoading(SystemPostActivity systemPostActivity, WebResourceRequest webResourceRequest) {
        return systemPostActivity.afterShouldOverrideUrlLoading(webResourceRequest);
    }

    public static Context getContext12(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static boolean isCommentEnabled(SystemPostActivity systemPostActivity) {
        // Returns hasCallback; likePost uses it to choose between the page's own callback and
        // client_ping_thread.
        return systemPostActivity.hasCallback;
    }

    public static boolean invokeHandleUrlOverride(SystemPostActivity systemPostActivity, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
        return systemPostActivity.handleUrlOverride(webResourceRequest);
    }

    public static Context getContext13(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity systemPostActivity) {
        return systemPostActivity.wxParams;
    }

    public static boolean invokeAfterShouldOverrideUrlLoadingString(SystemPostActivity systemPostActivity, String str) {
        return systemPostActivity.afterShouldOverrideUrlLoading(str);
    }

    public static Context getContext14(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getX5FullViewCallback(SystemPostActivity systemPostActivity) {
        return systemPostActivity.x5FullViewCallback;
    }

    public static void hideAwardTip(SystemPostActivity systemPostActivity) {
        // Calls checkSettingsAndLoad, so each caller (page menu, page jump, pull-to-refresh)
        // triggers a full reload of the thread.
        systemPostActivity.checkSettingsAndLoad();
    }

    public static Context getAppContext(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setVideoUrl(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.videoUrl = str;
    }

    public static void loadPageUrl(SystemPostActivity systemPostActivity, String str) {
        // Opens the blocking progress dialog with the given message; the collect button calls it
        // before collectPost, whose onAfter dismisses it.
        systemPostActivity.showLoadingDialog(str);
    }

    public static Context getContext15(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setCoverUrl(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.coverUrl = str;
    }

    public static void invokeEnterFullScreenVideo(SystemPostActivity systemPostActivity, View view) {
        systemPostActivity.enterFullScreenVideo(view);
    }

    public static Context getContext16(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setShareCount(SystemPostActivity systemPostActivity, int count) {
        systemPostActivity.shareCount = count;
    }

    public static String invokeFormatCount(SystemPostActivity systemPostActivity, String str) {
        return systemPostActivity.formatCount(str);
    }

    public static Context getContext17(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setFullScreenOrientation(SystemPostActivity systemPostActivity, int orientation) {
        systemPostActivity.fullScreenOrientation = orientation;
    }

    public static IWebview getWebViewInterface(SystemPostActivity systemPostActivity) {
        return systemPostActivity.getIWebview();
    }

    public static Context getContext18(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setPendingZanCount(SystemPostActivity systemPostActivity, int count) {
        systemPostActivity.pendingZanCount = count;
    }

    public static String invokeGetDisplayAuthor(SystemPostActivity systemPostActivity) {
        return systemPostActivity.getDisplayAuthor();
    }

    public static Context getContext19(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setFullVideo(SystemPostActivity systemPostActivity, boolean fullVideo) {
        systemPostActivity.isFullVideo = fullVideo;
    }

    public static void invokeOnReplyClicked(SystemPostActivity systemPostActivity) {
        systemPostActivity.onReplyClicked();
    }

    public static Context getContext20(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setShareText(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.shareText = str;
    }

    public static void invokeHideKeyboard(SystemPostActivity systemPostActivity) {
        systemPostActivity.hideKeyboard();
    }

    public static Context getContext21(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setRedPacketCount(SystemPostActivity systemPostActivity, int count) {
        systemPostActivity.redPacketCount = count;
    }

    public static void invokeShowActionMenu(SystemPostActivity systemPostActivity) {
        systemPostActivity.showActionMenu();
    }

    public static Context getContext22(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setLastClickTime(SystemPostActivity systemPostActivity, long time) {
        // Writes lastRequestTime.
        systemPostActivity.lastRequestTime = time;
    }

    public static void invokeInitWebview(SystemPostActivity systemPostActivity) {
        systemPostActivity.initWebview();
    }

    public static Context getContext23(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getForumName(SystemPostActivity systemPostActivity) {
        // Returns videoUrl.
        return systemPostActivity.videoUrl;
    }

    public static void setCommentEnabled(SystemPostActivity systemPostActivity, boolean enabled) {
        systemPostActivity.commentEnabled = enabled;
    }

    public static void invokeLoadPostData(SystemPostActivity systemPostActivity) {
        systemPostActivity.loadPostData();
    }

    public static Context getContext24(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static int getFloorNumber(SystemPostActivity systemPostActivity) {
        // Returns shareCount.
        return systemPostActivity.shareCount;
    }

    public static void setLiked(SystemPostActivity systemPostActivity, boolean liked) {
        systemPostActivity.isLiked = liked;
    }

    public static void invokeSaveReadPosition(SystemPostActivity systemPostActivity) {
        systemPostActivity.saveReadPosition();
    }

    public static Context getContext25(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static int getPageNumber(SystemPostActivity systemPostActivity) {
        // Returns pendingZanCount.
        return systemPostActivity.pendingZanCount;
    }

    public static void setLoaded(SystemPostActivity systemPostActivity, boolean loaded) {
        systemPostActivity.isLoaded = loaded;
    }

    public static void invokeCollectPost(SystemPostActivity systemPostActivity, int first, int second) {
        systemPostActivity.collectPost(first, second);
    }

    public static Context getContext26(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity systemPostActivity) {
        return systemPostActivity.replyConfig;
    }

    public static void setReplyCount(SystemPostActivity systemPostActivity, int count) {
        systemPostActivity.replyCount = count;
    }

    public static void setReplyCount(SystemPostActivity systemPostActivity, String count) {
        // Parses the text first; loadPostData passes "" + params.getReplies(), so a non-numeric
        // value throws inside that success callback.
        setReplyCount(systemPostActivity, Integer.parseInt(count));
    }

    public static void invokeLikePost(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.likePost(str);
    }

    public static Context getContext27(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.progressDialog;
    }

    public static void setGroupIndex(SystemPostActivity systemPostActivity, int index) {
        systemPostActivity.groupIndex = index;
    }

    public static void invokeResetPageParams(SystemPostActivity systemPostActivity) {
        systemPostActivity.resetPageParams();
    }

    public static Context getContext28(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getPageTitle(SystemPostActivity systemPostActivity) {
        // Returns shareText.
        return systemPostActivity.shareText;
    }

    public static void setAwardTabIndex(SystemPostActivity systemPostActivity, int index) {
        systemPostActivity.awardTabIndex = index;
    }

    public static void invokeExitFullScreenVideo(SystemPostActivity systemPostActivity) {
        systemPostActivity.exitFullScreenVideo();
    }

    public static Context getContext29(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static int getLoadState(SystemPostActivity systemPostActivity) {
        // Returns redPacketCount; showReplyDialog passes this value to showReply.
        return systemPostActivity.redPacketCount;
    }

    public static void setPraiseShown(SystemPostActivity systemPostActivity, boolean shown) {
        systemPostActivity.praiseShown = shown;
    }

    public static void invokeSaveViewHistory(SystemPostActivity systemPostActivity, Params params) {
        systemPostActivity.saveViewHistory(params);
    }

    public static Context getContext30(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static long getLastRequestTime(SystemPostActivity systemPostActivity) {
        return systemPostActivity.lastRequestTime;
    }

    public static void setPageCount(SystemPostActivity systemPostActivity, int count) {
        systemPostActivity.pageCount = count;
    }

    public static void invokeAlignCounterViews(SystemPostActivity systemPostActivity) {
        systemPostActivity.alignCounterViews();
    }

    public static Context getContext31(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static boolean isFromNewJs(SystemPostActivity systemPostActivity) {
        return systemPostActivity.fromNewJs;
    }

    public static void setFullVideoIndex(SystemPostActivity systemPostActivity, int index) {
        systemPostActivity.fullVideoIndex = index;
    }

    public static void invokeUpdatePageIndicator(SystemPostActivity systemPostActivity, int first, int second) {
        systemPostActivity.updatePageIndicator(first, second);
    }

    public static Context getContext32(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static boolean isCommentShown(SystemPostActivity systemPostActivity) {
        // Returns isLiked.
        return systemPostActivity.isLiked;
    }

    public static void setLikeCount(SystemPostActivity systemPostActivity, int count) {
        systemPostActivity.likeCount = count;
    }

    public static void invokeSetRefreshEnabled(SystemPostActivity systemPostActivity, boolean enabled) {
        systemPostActivity.setRefreshEnabled(enabled);
    }

    public static Context getContext33(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static boolean isFirstLoad2(SystemPostActivity systemPostActivity) {
        // Returns isFirstLoad, not isFirstLoad2.
        return systemPostActivity.isFirstLoad;
    }

    public static void setTapCount(SystemPostActivity systemPostActivity, int count) {
        systemPostActivity.tapCount = count;
    }

    public static void invokeHandleBitmap(SystemPostActivity systemPostActivity, Bitmap bitmap) {
        systemPostActivity.handleBitmap(bitmap);
    }

    public static Context hostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean likeBusyOf(SystemPostActivity activity) {
        return activity.isLikeBusy;
    }

    public static void setPageLoaded(SystemPostActivity activity, boolean loaded) {
        activity.isPageLoaded = loaded;
    }

    public static void invokeShareByConfig(SystemPostActivity activity) {
        activity.shareByConfig();
    }

    public static Context activityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int replyCountOf(SystemPostActivity activity) {
        return activity.replyCount;
    }

    public static void setFloorCount(SystemPostActivity activity, int count) {
        activity.floorCount = count;
    }

    public static Context ownerContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context callerContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int currentPageOf(SystemPostActivity activity) {
        // Returns currentPage2.
        return activity.currentPage2;
    }

    public static void setImageHeight(SystemPostActivity activity, int height) {
        activity.imageHeight = height;
    }

    public static Context pageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context webContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int pageIndexOf(SystemPostActivity activity) {
        // Returns pageIndex3.
        return activity.pageIndex3;
    }

    public static void setPostTitle(SystemPostActivity activity, String postTitle) {
        activity.postTitle = postTitle;
    }

    public static Context wapJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context x5VideoJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static JsCallbackHelper callbackHelperOf(SystemPostActivity activity) {
        return activity.callbackHelper;
    }

    public static void setOrderType(SystemPostActivity activity, int orderType) {
        activity.orderType = orderType;
    }

    public static Context androidJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context x5WapJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    // Accessors the code below calls, in the style of those above.
    static Context accessActivityContext(SystemPostActivity a) { return a.mContext; }
    static Context accessContext(SystemPostActivity a) { return a.mContext; }
    static Context getAnimatorContext(SystemPostActivity a) { return a.mContext; }
    static Context getCollectColorContext(SystemPostActivity a) { return a.mContext; }
    static Context getCollectColorContextOther(SystemPostActivity a) { return a.mContext; }
    static Context getCollectIconContext(SystemPostActivity a) { return a.mContext; }
    static Context getCollectIconContextOther(SystemPostActivity a) { return a.mContext; }
    static Context getCollectedIconContext(SystemPostActivity a) { return a.mContext; }
    static Context getCollectedTintContext(SystemPostActivity a) { return a.mContext; }
    static Context getUncollectedIconContext(SystemPostActivity a) { return a.mContext; }
    static Context getUncollectedTintContext(SystemPostActivity a) { return a.mContext; }
    static Context getSelectedIconContext(SystemPostActivity a) { return a.mContext; }
    static Context getSelectedTintContext(SystemPostActivity a) { return a.mContext; }
    static Context getUnselectedIconContext(SystemPostActivity a) { return a.mContext; }
    static Context getUnselectedTintContext(SystemPostActivity a) { return a.mContext; }
    static Context getCoverShowAnimation(SystemPostActivity a) { return a.mContext; }
    static Context getCoverHideAnimation(SystemPostActivity a) { return a.mContext; }
    static Context getDropUpContext(SystemPostActivity a) { return a.mContext; }
    static Context getDropDownContext(SystemPostActivity a) { return a.mContext; }
    static Context getToastContext(SystemPostActivity a) { return a.mContext; }
    static Context getErrorToastContext(SystemPostActivity a) { return a.mContext; }
    static Context getHintContext(SystemPostActivity a) { return a.mContext; }
    static Context getLoginContext(SystemPostActivity a) { return a.mContext; }
    static Context getJsAlertContext(SystemPostActivity a) { return a.mContext; }
    static Context getJsAlertContextX5(SystemPostActivity a) { return a.mContext; }
    static Context getSslDialogContext(SystemPostActivity a) { return a.mContext; }
    static Context getSslDialogContextX5(SystemPostActivity a) { return a.mContext; }
    static Context getPermissionContext(SystemPostActivity a) { return a.mContext; }
    static Context getPermissionContextX5(SystemPostActivity a) { return a.mContext; }
    static Context getLikeIconContext(SystemPostActivity a) { return a.mContext; }
    static Context getLikeIconContextOther(SystemPostActivity a) { return a.mContext; }
    static Context getLikeColorContext(SystemPostActivity a) { return a.mContext; }
    static Context getLikeColorContextOther(SystemPostActivity a) { return a.mContext; }
    static Context getLikeTintContext(SystemPostActivity a) { return a.mContext; }
    static Context getThemeColorContext(SystemPostActivity a) { return a.mContext; }
    static Context videoJsContext(SystemPostActivity a) { return a.mContext; }
    static Context x5AndroidJsContext(SystemPostActivity a) { return a.mContext; }
    static LoadingView loadingViewToCheck(SystemPostActivity a) { return a.mLoadingView; }
    static LoadingView loadingViewToHide(SystemPostActivity a) { return a.mLoadingView; }
    static LoadingView loadingViewToFail(SystemPostActivity a) { return a.mLoadingView; }
    static LoadingView loadingViewForRetry(SystemPostActivity a) { return a.mLoadingView; }
    static IWebview webviewOf(SystemPostActivity a) { return a.getIWebview(); }
    static IWebview getWebviewOf(SystemPostActivity a) { return a.getIWebview(); }
    static IWebview getWebView(SystemPostActivity a) { return a.getIWebview(); }
    static IWebview accessWebview(SystemPostActivity a) { return a.getIWebview(); }
    static IWebview getDialogHelper(SystemPostActivity a) { return a.getIWebview(); }
    static WebviewStrategy getPresenter(SystemPostActivity a) { return a.getWebviewStrategy(); }
    static WapAppInterface getWebViewHolder(SystemPostActivity a) { return a.wapAppInterface; }
    static WapAppInterface getLikeStateListener(SystemPostActivity a) { return a.wapAppInterface; }
    /**
     * False once onDestroy has set webContainer to null; delayed share callbacks check it before
     * calling into the WebView.
     */
    static boolean isWebViewAlive(SystemPostActivity a) { return a.webContainer != null; }
    static String accessAuthorName(SystemPostActivity a) { return a.authorName2; }
    static String accessDisplayTitle(SystemPostActivity a) { return a.getShareTitle(); }
    static int accessFloorCount(SystemPostActivity a) { return a.floorCount; }
    static int accessForumId(SystemPostActivity a) { return a.forumId; }
    static int getFid(SystemPostActivity a) { return a.forumId; }
    static void setForumId(SystemPostActivity a, int fid) { a.forumId = fid; }
    static int accessImageHeight(SystemPostActivity a) { return a.imageHeight; }
    static String accessPageUrl(SystemPostActivity a) { return a.pageUrl; }
    static ProgressDialog accessProgressDialog(SystemPostActivity a) { return a.progressDialog; }
    static void accessSetRequesting(SystemPostActivity a, boolean requesting) { a.isRequesting = requesting; }
    static String accessShareContent(SystemPostActivity a) { return a.shareContent; }
    static String accessShareTitle(SystemPostActivity a) { return a.shareTitle; }
    static int accessShareType(SystemPostActivity a) { return a.shareType; }
    static String accessShareUrl(SystemPostActivity a) { return a.shareUrl; }
    static String accessThreadId(SystemPostActivity a) { return a.threadId; }
    static String getThreadId(SystemPostActivity a) { return a.threadId; }
    static WxParams accessWxParams(SystemPostActivity a) { return a.wxParams; }
    static int getAnonymous(SystemPostActivity a) { return a.anonymous; }
    static void setAnonymous(SystemPostActivity a, int anonymous) { a.anonymous = anonymous; }
    static int getAuthorId(SystemPostActivity a) { return a.authorId; }
    /**
     * Keeps authorId and authorUid equal. Follow, gift and share code read authorUid, while reply
     * and ownership checks read authorId.
     */
    static void setAuthorId(SystemPostActivity a, int uid) { a.authorId = uid; a.authorUid = uid; }
    static int getReplyTargetId(SystemPostActivity a) { return a.authorId; }
    static String getReplyExtra(SystemPostActivity a) { return a.extraParam; }
    static void setAuthor(SystemPostActivity a, String author) { a.authorName = author; }
    static void setAllowEditUrl(SystemPostActivity a, String url) { a.allowEditUrl = url; }
    static void setCanDelete(SystemPostActivity a, int canDelete) { a.canDelete = canDelete; }
    static void setDirect(SystemPostActivity a, String direct) { a.direct = direct; }
    static void setPackageId(SystemPostActivity a, int id) { a.packageId = id; }
    static void setPackageStatus(SystemPostActivity a, int status) { a.packageStatus = status; }
    /**
     * Returns packageStatus, the red packet mode that picks among the three bottom-bar layouts in
     * loadPostData.
     */
    static int getShareRedPacketMode(SystemPostActivity a) { return a.packageStatus; }
    static void setSharePosterUrl(SystemPostActivity a, String url) { a.sharePosterUrl = url; }
    /**
     * Stores is_hot_pings into interactFlag.
     */
    static void setHotPings(SystemPostActivity a, int hot) { a.interactFlag = hot; }
    static void setHidePoster(SystemPostActivity a, int hide) { a.favoriteState = hide; }
    /**
     * Stores is_hide_poster_content into posterType; loadShareWeb treats the value 1 as hidden
     * poster content.
     */
    static void setHidePosterContent(SystemPostActivity a, int hide) { a.posterType = hide; }
    static void setShareImage(SystemPostActivity a, String image) { a.shareImage = image; }
    static String getShareLink(SystemPostActivity a) { return a.shareLink; }
    static void setShareLink(SystemPostActivity a, String link) { a.shareLink = link; }
    static int getFavoriteFlag(SystemPostActivity a) { return a.favoriteFlag; }
    static void setFavoriteFlag(SystemPostActivity a, int flag) { a.favoriteFlag = flag; }
    /**
     * Returns likeCount.
     */
    static int getTotalCount(SystemPostActivity a) { return a.likeCount; }
    static int getCollectState(SystemPostActivity a) { return a.collectState; }
    static void setCollectState(SystemPostActivity a, int state) { a.collectState = state; }
    /**
     * Writes isCollected; the like button's click resets it to false.
     */
    static void setCollected2(SystemPostActivity a, boolean collected) { a.isCollected = collected; }
    /**
     * Writes isCollected2, one of the conditions for the delete entry in showActionMenu.
     */
    static void setPendingReview(SystemPostActivity a, boolean pending) { a.isCollected2 = pending; }
    static void setRetweetEntity(SystemPostActivity a, PaiPublishZhuanFaEntity entity) { a.paiPublishEntity = entity; }
    static PaiPublishZhuanFaEntity getZhuanFaEntity(SystemPostActivity a) { return a.paiPublishEntity; }
    static int getReplyCount(SystemPostActivity a) { return a.replyCount; }
    static void setTotalReplies(SystemPostActivity a, int total) { a.totalReplies = total; }
    static int getTotalPages(SystemPostActivity a) { return a.pageCount; }
    static void setTotalPages(SystemPostActivity a, int total) { a.pageCount = total; }
    static int getTotalPage(SystemPostActivity a) { return a.pageCount; }
    static int getCurrentPage(SystemPostActivity a) { return a.currentPage; }
    static int getCurrentPageIndex(SystemPostActivity a) { return a.currentPage; }
    static void setPageIndex(SystemPostActivity a, int page) { a.currentPage = page; }
    static void setPageNumber(SystemPostActivity a, int page) { a.pageNumber = page; }
    /**
     * Returns pageIndex, the only-author flag toggled by the action sheet.
     */
    static int getOnlyAuthor(SystemPostActivity a) { return a.pageIndex; }
    static void setOnlyAuthor(SystemPostActivity a, int only) { a.pageIndex = only; }
    static void setSortType(SystemPostActivity a, int sort) { a.orderType = sort; }
    /**
     * Stores the filter choice in currentTabIndex.
     */
    static void setFilterType(SystemPostActivity a, int filter) { a.currentTabIndex = filter; }
    static int getOrderMode(SystemPostActivity a) { return a.loadMode; }
    static void setOrderMode(SystemPostActivity a, int mode) { a.loadMode = mode; }
    static int getLikeStatus(SystemPostActivity a) { return a.likeStatus; }
    /**
     * Flips likeStatus: 1 becomes 0, and any other value becomes 1.
     */
    static void refreshLikeState(SystemPostActivity a) { a.likeStatus = a.likeStatus == 1 ? 0 : 1; }
    /**
     * Records only whether an animator is held: non-null sets isLikeBusy, null clears it.
     */
    static void setLikeAnimator(SystemPostActivity a, AnimatorSet animator) { a.isLikeBusy = animator != null; }
    static PageSelectDialog getPageJumpDialog(SystemPostActivity a) { return a.bottomDialog; }
    static String getSubtitle(SystemPostActivity a) { return a.shareContent; }
    static long getFirstClickTime(SystemPostActivity a) { return a.lastClickTime2; }
    static void setFirstClickTime(SystemPostActivity a, long time) { a.lastClickTime2 = time; }
    static long getSecondClickTime(SystemPostActivity a) { return a.pressTime; }
    static void setSecondClickTime(SystemPostActivity a, long time) { a.pressTime = time; }
    /**
     * Writes hasScrolled.
     */
    static void setDoubleClicked(SystemPostActivity a, boolean doubleClicked) { a.hasScrolled = doubleClicked; }
    static boolean isNavigating(SystemPostActivity a) { return a.isNavigating; }
    /**
     * Reads praiseShown, the same field useFixedShareUrl reads; the debug function toggles it.
     */
    static boolean isVideoPlaying(SystemPostActivity a) { return a.praiseShown; }
    static boolean useFixedShareUrl(SystemPostActivity a) { return a.praiseShown; }
    static boolean isViewReplyPending(SystemPostActivity a) { return a.replyPending; }
    static void setViewReplyPending(SystemPostActivity a, boolean pending) { a.replyPending = pending; }
    static void setJumpToComment(SystemPostActivity a, boolean jump) { a.isCommentShown = jump; }
    /**
     * Returns source; when it is non-empty and not "0", the comment button opens that thread
     * instead of scrolling this page.
     */
    static String sourceIdOf(SystemPostActivity a) { return a.source; }
    static String targetTidOf(SystemPostActivity a) { return a.source; }
    /**
     * Pull-to-refresh is enabled only while the WebView scroll callback reports a position at the
     * top.
     */
    static void setAtTop(SystemPostActivity a, boolean top) { a.setRefreshEnabled(top); }
    static void setFullViewCallback(SystemPostActivity a, WebChromeClient.CustomViewCallback callback) { a.customViewCallback = callback; }
    static void setX5FullViewCallback(SystemPostActivity a, IX5WebChromeClient.CustomViewCallback callback) { a.x5FullViewCallback = callback; }
    static String formatCountText(SystemPostActivity a, String count) { return a.formatCount(count); }
    static String formatCount(SystemPostActivity a, String count) { return a.formatCount(count); }
    static void collectPost(SystemPostActivity a, int tid, int collect) { a.collectPost(tid, collect); }
    static void updatePageIndicator(SystemPostActivity a, int total, int current) { a.updatePageIndicator(total, current); }
    /**
     * Only saves a view-history record from the params.
     */
    static void applyPostParams(SystemPostActivity a, Params params) { a.saveViewHistory(params); }
    /**
     * Recomputes the three bottom button widths.
     */
    static void refreshPostState(SystemPostActivity a) { a.resizeBottomButtons(); }
    /**
     * Re-anchors the three counter badges over their icons after the next layout.
     */
    static void refreshReplyState(SystemPostActivity a) { a.alignCounterViews(); }
    static void enterFullScreen(SystemPostActivity a, View view) { a.showFullScreenVideo(view); }
    static void exitFullScreen(SystemPostActivity a) { a.exitFullScreenVideo(); }
    static void exitFullScreenVideo(SystemPostActivity a) { a.exitFullScreenVideo(); }
    static void handlePageFinished(SystemPostActivity a) { a.onWebPageFinished(); }
    static void handleProgressChanged(SystemPostActivity a, int progress) { a.onWebProgressChanged(progress); }
    static boolean openFileChooser(SystemPostActivity a, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) { return a.onShowSystemFileChooser(callback, params); }
    static boolean openX5FileChooser(SystemPostActivity a, com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) { return a.onShowX5FileChooser(callback, params); }
    static boolean invokeAfterShouldOverrideUrlLoadingX5(SystemPostActivity a, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) { return a.shouldOverrideX5UrlLoading(request); }
    static void onWriteCommentClick(SystemPostActivity a) { a.onReplyClick(); }
    static void showPoster(SystemPostActivity a, Bitmap bitmap) { a.handleBitmap(bitmap); }
    static void startRefreshing(SystemPostActivity a) { a.swipeRefreshLayout.setRefreshing(true); }
    /**
     * Blanks the WebView by loading an empty HTML document, so the old post is not shown while the
     * reload is in flight.
     */
    static void clearContent(SystemPostActivity a) { a.getIWebview().loadDataWithBaseURL(null, "", "text/html", "utf-8", null); }
    static void resetPaging(SystemPostActivity a) { a.resetPageParams(); }
    static void reloadReplies(SystemPostActivity a) { a.resetPageParams(); }
    static void reloadData(SystemPostActivity a) { a.loadPostData(); }
    static void refreshPage(SystemPostActivity a) { a.loadPostData(); }
    static void loadAfterSetting(SystemPostActivity a) { a.loadPostData(); }
    /**
     * Goes through checkSettingsAndLoad, which fetches base settings first when they are missing.
     */
    static void reloadPage(SystemPostActivity a) { a.checkSettingsAndLoad(); }
    static void retryLoad(SystemPostActivity a) { a.checkSettingsAndLoad(); }
    /**
     * Calls initWebview, which adds the WebView to the container and loads the thread.
     */
    static void reloadComments(SystemPostActivity a) { a.initWebview(); }
    /**
     * Passed to both webview builders as the video orientation.
     */
    int getVideoOrientation() { return fullScreenOrientation; }

    public final void finishAndGoToMain() {
        // Starts the main tab screen before finishing this one; onBackPressed calls it when
        // goToMainOnBack is set.
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }

    // 页面加载完成后按需注入js，注入完成后调用QFH5ready
    public final void onWebPageFinished() {
        // Debug builds get the vConsole script evaluated before anything else.
        if (debug.DebugConfig.isDebug()) {
            webjs.JsExecutor.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // Each value is joined with "" so a null field becomes the text "null" instead of failing;
        // the thread id and the title field are recorded.
        ImAccountManager.getInstance().recordBrowse("" + String.valueOf(UserManager.getInstance().getUid()), "" + threadId, "" + title, "", "0", "" + ChannelUtils.getChannel(), 0, "4", "", "", "");
        try {
            // Asks the page whether a QF function already exists. Only a result other than "true"
            // triggers injection, so a page that already has the bridge is not injected a second
            // time.
            if (webjs.WebViewTypeUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'",
                        new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            LogUtils.d("\u672a\u6ce8\u5165\u8fc7js\uff0c\u5f00\u59cb\u6ce8\u5165\uff0c\u6ce8\u5165\u5b8c\u6210\u8c03\u7528QFH5ready");
                            // The video, wap and base scripts are evaluated one after another,
                            // each from the previous evaluation's callback, so they run in a fixed
                            // order. QFH5ready is invoked last, and only if the page defines it.
                            webjs.JsExecutor.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.x5VideoJsContext(SystemPostActivity.this)),
                                    null, new com.tencent.smtt.sdk.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    webjs.JsExecutor.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.x5WapJsContext(SystemPostActivity.this)),
                                            null, new com.tencent.smtt.sdk.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            webjs.JsExecutor.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.x5AndroidJsContext(SystemPostActivity.this)),
                                                    null, new com.tencent.smtt.sdk.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    webjs.JsExecutor.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                            "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                            null, new com.tencent.smtt.sdk.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // If the comment button asked for the reply list
                                                            // before the bridge existed, the pending flag is
                                                            // consumed here and client_view_reply is called now
                                                            // that QFH5ready has run.
                                                            if (SystemPostActivity.isViewReplyPending(SystemPostActivity.this)) {
                                                                SystemPostActivity.setViewReplyPending(SystemPostActivity.this, false);
                                                                webjs.JsExecutor.evaluate(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                // Same check and chain for the system WebView; this evaluateWithCallback overload
                // takes the callback before the trailing null.
                getIWebview().getWebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            LogUtils.d("\u672a\u6ce8\u5165\u8fc7js\uff0c\u5f00\u59cb\u6ce8\u5165\uff0c\u6ce8\u5165\u5b8c\u6210\u8c03\u7528QFH5ready");
                            webjs.JsExecutor.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.videoJsContext(SystemPostActivity.this)),
                                    new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    webjs.JsExecutor.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.wapJsContext(SystemPostActivity.this)),
                                            new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            webjs.JsExecutor.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.androidJsContext(SystemPostActivity.this)),
                                                    new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    webjs.JsExecutor.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                            "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                            new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.isViewReplyPending(SystemPostActivity.this)) {
                                                                SystemPostActivity.setViewReplyPending(SystemPostActivity.this, false);
                                                                webjs.JsExecutor.evaluate(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }
            // These lines run as soon as the typeof check has been queued, not after injection
            // completes. They stop the refresh spinner, mark the page loaded and re-enable the
            // share icon that onPageStarted disabled.
            swipeRefreshLayout.setRefreshing(false);
            isPageLoaded = true;
            icon_share.setEnabled(true);
            if (isFirstLoad2) {
                isFirstLoad2 = false;
            }
            // Binds the circular task progress view to this thread and marks the page ready, so
            // task progress can start counting.
            TaskProgressManager.getInstance().setTid(threadId);
            TaskProgressManager.getInstance().bindProgressView(circle_task_progress);
            TaskProgressManager.getInstance().setPageReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onWebProgressChanged(int progress) {
        try {
            // isProgressHidden switches progress handling off entirely; while it is true, neither
            // the bar nor the bottom bar changes here.
            if (!isProgressHidden) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                // At 100 the bar is hidden, the bottom bar is shown and the pull-to-refresh spinner
                // is stopped. Any other value keeps the bar visible.
                if (progress == 100) {
                    this.progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true tells the WebView the chooser is handled. The photo dialog is created on
     * first use and keeps the callback so it can deliver the chosen files.
     */
    public final boolean onShowSystemFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        LogUtils.e("onShowFileChooser==>", "\u6267\u884c\u4e86");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setSystemFileCallback(callback, params);
        photoDialog.show();
        return true;
    }

    /**
     * X5 counterpart of onShowSystemFileChooser, sharing the same photo dialog.
     */
    public final boolean onShowX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        LogUtils.e("onShowFileChooser==>", "\u6267\u884c\u4e86");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FileCallback(callback, params);
        photoDialog.show();
        return true;
    }

    /**
     * Decides whether the X5 WebView should leave a navigation alone. tel: opens the dialer, the
     * app's own scheme is routed, and other non-web schemes open in a matching app, each returning
     * true. For example, on API 30 a link to an https page returns false and loads in place, while
     * on API 25 it reloads the thread and returns true.
     */
    public final boolean shouldOverrideX5UrlLoading(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // The app's own scheme prefix comes from the app_name_pinyin string resource.
        if (url.startsWith(getString(com.pelmevex.app85648.R.string.app_name_pinyin))) {
            ChannelUtils.openUrl(mContext, url, false);
            return true;
        }
        // A URL starting with "https" also starts with "http", so this test sends only non-web
        // schemes into the intent branch.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Only an intent some installed app can handle is started. Otherwise the code
                    // falls through to the SDK check, which returns false on API 26 and above.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            checkSettingsAndLoad();
        }
        // Covers http links and unresolved schemes: below API 26 (O) the navigation is consumed,
        // from 26 up the WebView handles it.
        return Build.VERSION.SDK_INT < 26;
    }

    // 每页10条，向上取整，0条时算1页
    public final int getPageCount(int count) {
        int step = 1;
        if (count == 0) {
            return 1;
        }
        return count / 10 + (count % 10 <= 0 ? 0 : step);
    }

    public final void jumpToReward() {
        // Runs the page's client_reward_jump function; RewardEvent calls this without checking a
        // tag.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void resizeBottomButtons() {
        // The three buttons share a fraction of the screen width minus 43 dp. Example: 1080 px
        // wide at density 3 gives (1080 - 129) * 0.41551247 / 3 ≈ 131.7, truncated to 131 px each.
        float itemWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43.0F)) * 0.41551247F / 3.0F;
        ViewGroup.LayoutParams layoutParams = post_comment.getLayoutParams();
        int width = (int) itemWidth;
        layoutParams.width = width;
        post_comment.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = rl_forum_detail_like.getLayoutParams();
        layoutParams1.width = width;
        rl_forum_detail_like.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = post_share.getLayoutParams();
        layoutParams2.width = width;
        post_share.setLayoutParams(layoutParams2);
    }

    public final void checkSettingsAndLoad() {
        // Loads at once only when the site URL, site key and cookie allow-domain list are all
        // present; otherwise base settings are requested first.
        if (!TextUtils.isEmpty(setting.BaseSettingManager.getInstance().getSiteUrl()) && !TextUtils.isEmpty(setting.BaseSettingManager.getInstance().getSiteKey())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadPage();
        } else {
            setting.BaseSettingManager.getInstance().requestBaseSetting(new setting.BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    // After a successful settings request, the thread is loaded through
                    // loadPostData directly, without repeating the check.
                    if (success) {
                        try {
                            SystemPostActivity.loadAfterSetting(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (SystemPostActivity.loadingViewToCheck(SystemPostActivity.this) != null) {
                        SystemPostActivity.loadingViewToHide(SystemPostActivity.this).hideLoading();
                        SystemPostActivity.loadingViewToFail(SystemPostActivity.this).showFailed(9999);
                        SystemPostActivity.loadingViewForRetry(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.retryLoad(SystemPostActivity.this);
                            }
                        });
                    }
                }
            });
        }
    }

    public final void showProgressDialog(String message) {
        // Both branches show the same dialog. The result is kept in progressDialog so collect and
        // follow callbacks can dismiss it later.
        if (ProgressDialogFactory.isCustomStyle()) {
            progressDialog = ProgressDialog.show(mContext, null, message);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    public final void showFullScreenVideo(View videoView) {
        // The back arrow over the video is shown only when FullScreenHelper allows it; tapping it
        // leaves full screen.
        if (FullScreenHelper.isVideoBackVisible()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemPostActivity.exitFullScreenVideo(SystemPostActivity.this);
                }
            });
        }
        // The video view is moved into the full-screen frame. Root insets and top padding are
        // saved first so exitFullScreenVideo can restore them, then cleared so the video covers
        // the whole window.
        customVideoView = videoView;
        videoView.setVisibility(View.GONE);
        originalFitsSystemWindows = rel_root.getFitsSystemWindows();
        originalPaddingTop = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        videoView.setSystemUiVisibility(775);
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(videoView);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        // Window flags switch to full screen; exitFullScreenVideo reverses both flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    // WebView缓存模式：-1默认，2不使用缓存
    public final int getCacheMode() {
        if (WebViewConfig.instance.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }

    /**
     * Shortens large counts. "12345" becomes 12345 / 10000 = 1.2345, formatted to one decimal and
     * suffixed "w", giving "1.2w"; "9999" stays "9999"; text that does not parse, such as "abc",
     * is returned unchanged.
     */
    public final String formatCount(String count) {
        try {
            int value = Integer.parseInt(count);
            if (value >= 10000) {
                return String.format("%.1f", Float.valueOf(value / 10000.0F)) + "w";
            }
            return "" + value;
        } catch (Exception e) {
            e.printStackTrace();
            return count;
        }
    }

    /**
     * Returns "" when the text is not a well-formed URL.
     */
    public final String getHostOfUrl(String url) {
        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            host = "";
        }
        return host;
    }

    /**
     * Returns the saved scroll offset for this thread, or 0 when none is stored; threadId must
     * parse as an integer.
     */
    public final int getSavedScrollY() {
        ForumViewStateEntity entity = ForumViewStateHelper.getState(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    public final String getLandlordName() {
        // Builds the floor-owner label, adding the author name in parentheses when one is known.
        return !TextUtils.isEmpty(authorName) ? "\u697c\u4e3b(" + authorName + ")" : "\u697c\u4e3b";
    }

    public final String getShareTitle() {
        // Falls back to the title field when the page has not supplied a share title.
        return TextUtils.isEmpty(shareTitle) ? title : shareTitle;
    }

    /** The post author's name, as the server gave it with the post (null until the post has loaded). */
    public final String getDisplayAuthor() {
        return authorName;
    }

    // Other names the page's callers give the methods above.
    public final String getDisplayTitle() { return getShareTitle(); }
    public final String getFloorOwnerLabel() { return getLandlordName(); }
    public final int calcPageCount(int count) { return getPageCount(count); }
    public final void onPageLoadFinished() { onWebPageFinished(); }
    public final void updateProgress(int progress) { onWebProgressChanged(progress); }
    public final boolean showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) { return onShowSystemFileChooser(callback, params); }
    public final boolean showFileChooserX5(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) { return onShowX5FileChooser(callback, params); }
    public final boolean handleUrlOverride(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) { return shouldOverrideX5UrlLoading(request); }
    public final void showLoadingDialog(String message) { showProgressDialog(message); }
    public final void enterFullScreenVideo(View videoView) { showFullScreenVideo(videoView); }
    public final void onReplyClicked() { onReplyClick(); }
    public final void shareByConfig() { share(); }
    public final void loadPage() { loadPostData(); }
    public final void bindShareAndCommentClicks() { initBottomListeners(); }
    public final void adjustButtonWidths() { resizeBottomButtons(); }
    public final void initShareDialog() { showActionMenu(); }

    public final void onReplyClick() {
        // A second tap within 1000 ms of the last one is ignored; a logged-out user goes to the
        // login screen instead.
        if (isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // loadState stays 0 until the thread HTML arrives, so replies are refused with a toast
            // until then.
            if (loadState == 0) {
                Toast.makeText(mContext, "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u64cd\u4f5c...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Marks this as a reply to the thread itself, so ForumReplySuccessEvent sends "0" as
            // the reply target.
            canReply = false;
            if (!com.qianfanyun.base.util.AccountCheckUtil.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // Reply id "0" targets the thread; floorNumber is passed in the reply-author-name
            // position.
            showReplyDialog("0", "\u56de\u590d ", getLandlordName(), "" + floorNumber, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public final void initBottomListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share mode 1 opens the plain share dialog through share(); any other mode opens
                // the action sheet.
                if (setting.BaseSettingManager.getInstance().getShareMode() == 1) {
                    SystemPostActivity.invokeShareByConfig(SystemPostActivity.this);
                } else {
                    SystemPostActivity.this.showShareDialog();
                }
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When source holds another thread id, the comment button opens that thread with
                // toComment set instead of scrolling this page.
                if (!TextUtils.isEmpty(SystemPostActivity.sourceIdOf(SystemPostActivity.this))
                        && !SystemPostActivity.sourceIdOf(SystemPostActivity.this).equals("0")) {
                    if (SystemPostActivity.this.webContainer != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + SystemPostActivity.targetTidOf(SystemPostActivity.this));
                        intent.putExtra("toComment", true);
                        SystemPostActivity.this.startActivity(intent);
                    }
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    // webContainer is null after onDestroy, so late clicks do nothing. Otherwise
                    // the pending flag lets onWebPageFinished repeat client_view_reply if the
                    // bridge was not yet injected.
                    if (activity.webContainer != null) {
                        SystemPostActivity.setViewReplyPending(activity, true);
                        SystemPostActivity.setJumpToComment(SystemPostActivity.this, true);
                        SystemPostActivity.webviewOf(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }

    public final void showActionMenu() {
        // Poster and forum entries depend on app settings and forumName; the collect entry is
        // checked when favoriteFlag is 1.
        ActionSheetDialog.ActionSheetBuilder actionSheetBuilder = new ActionSheetDialog.ActionSheetBuilder(mContext, 0)
                .setShowPoster(AppSettings.getInstance().getPosterSwitch() != 0)
                .setCollected(favoriteFlag == 1)
                .setShowForum(!TextUtils.isEmpty(forumName));
        if (!isFullShare) {
            // The delete entry needs no floors yet, the viewer to be the author, the author-delete
            // switch on, the pending-with-link flag set and maxPage 0. Jump-to-page needs at least
            // one floor, and only-author is hidden for anonymous posts.
            actionSheetBuilder
                    .setShowDelete(floorCount <= 0 && UserManager.getInstance().getUid() == authorId && AppSettings.getInstance().getAuthorDeleteSwitch() == 1 && isCollected2 && maxPage == 0)
                    .setShowJumpPage(floorCount > 0)
                    .setShowOnlyAuthor(anonymousFlag == 0);
            actionSheet = actionSheetBuilder.build();
        } else {
            // share-only mode: every post action is hidden
            actionSheetBuilder.setShowReverseOrder(false).setShowCopyLink(false).setShowRefresh(false).setShowCollect(false)
                    .setShowReport(false).setShowNightMode(false).setShowFontSize(false).setShowTextMode(false)
                    .setShowDeleteOption(false).setShowAdminMenu(false).setShowBrowserOpen(false);
            // Share-only mode builds the reduced sheet from the same builder.
            actionSheet = actionSheetBuilder.buildShareOnly(true);
        }
        actionSheet.setWebview(getIWebview());
        actionSheet.setOnShareActionListener(new ShareActionListener() {
            @Override
            public void onShareLink() {
                super.onShareLink();
                LogUtils.e("cost_time_load", "" + System.currentTimeMillis());
                // The debug function toggles praiseShown; while it is true, a fixed address is
                // used for the share poster page instead of shareUrl.
                if (SystemPostActivity.useFixedShareUrl(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(SystemPostActivity.getShareUrl(activity));
                }
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Refresh resets paging, blanks the WebView and fetches the thread again.
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.clearContent(SystemPostActivity.this);
                SystemPostActivity.reloadData(SystemPostActivity.this);
            }

            @Override
            public void onOnlyAuthorToggled() {
                super.onOnlyAuthorToggled();
                // Flips the value stored in pageIndex between 0 and 1, then resets paging params,
                // blanks the page and reloads.
                if (SystemPostActivity.getOnlyAuthor(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setOnlyAuthor(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setOnlyAuthor(SystemPostActivity.this, 0);
                }
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.clearContent(SystemPostActivity.this);
                SystemPostActivity.reloadData(SystemPostActivity.this);
            }

            @Override
            public void onCollectChanged(int index) {
                super.onCollectChanged(index);
                // Stores the new collect state and recolors the collect icon: the theme's main
                // color when it is 1, grey otherwise.
                SystemPostActivity.setCollectState(SystemPostActivity.this, index);
                if (SystemPostActivity.getCollectState(SystemPostActivity.this) == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getSelectedIconContext(activity),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getSelectedTintContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getUnselectedIconContext(activity),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getUnselectedTintContext(SystemPostActivity.this),
                            R.color.color_666666)));
                }
            }

            @Override
            public void onSortChanged(int index) {
                super.onSortChanged(index);
                // A new sort goes into orderType and restarts from page 1; loadMode moves from 1
                // to 2 on the first sort change.
                SystemPostActivity.setSortType(SystemPostActivity.this, index);
                if (SystemPostActivity.getOrderMode(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setOrderMode(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setPageIndex(SystemPostActivity.this, 1);
                SystemPostActivity.reloadData(SystemPostActivity.this);
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                // Clears the old input and shows "current/total" as the hint before opening the
                // jump dialog with the keyboard visible.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getPageInput().setText(null);
                String shareText = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getTotalPage(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getPageHint().setText(shareText);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onFilterChanged(int index) {
                super.onFilterChanged(index);
                // The filter goes into currentTabIndex and paging restarts from page 1.
                SystemPostActivity.setFilterType(SystemPostActivity.this, index);
                SystemPostActivity.setPageIndex(SystemPostActivity.this, 1);
                SystemPostActivity.reloadData(SystemPostActivity.this);
            }

            @Override
            public void onPostDeleted() {
                super.onPostDeleted();
                // Once the sheet reports the post deleted, this screen closes.
                SystemPostActivity.this.finish();
            }
        });
    }

    /**
     * Fetches the thread HTML and Params and applies them. Every field the bottom bar, share and
     * reply flows read is set in the success callback, and each path ends in either the loaded
     * page or the failure view with retry.
     */
    public final void loadPostData() {

        try {
            // Only the first load shows the full-screen loading view; refreshes and page changes
            // rely on the WebView progress bar.
            if (isFirstLoad) {

                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirstLoad = false;
            }
            // The anonymous setting is sent as 1 when enabled in app settings, 0 otherwise.
            int isAnonymous = AppSettings.getInstance().getAnonymousSetting() != 0 ? 1 : 0;

            Map<String, String> map = new HashMap<>();
            // The screen width goes along in a header map so the server can size the returned
            // HTML.
            map.put("screen-width", "" + AppConfig.screenWidth);
            // Request arguments in order: thread id, current page, only-author flag, order type,
            // page size, anonymous flag, reply id to jump to, and the page picked in the menu.
            ApiClient.getInstance().create(ForumService.class).getSystemPostDetail(map, threadId,
                    currentPage, pageIndex, orderType, pageSize, isAnonymous, currentId, pageNumber)
                    .enqueue(new HttpCallback<BaseEntity<PostData>>() {
                        @Override
                        public void onSuc(BaseEntity<PostData> baseEntity) {


                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                            }

                            // Empty HTML skips all state updates; only the log and badge
                            // re-anchoring at the end run.
                            if (!TextUtils.isEmpty(baseEntity.getData().getData())) {


                                // After onDestroy the container is null, so a late response is
                                // dropped before it touches views.
                                if (webContainer == null) return;
                                // From here on, reply, like and share actions are allowed.
                                loadState = 1;


                                // The HTML is loaded with a base URL so relative links resolve:
                                // the configured post base URL, or the API base URL with "v5_0/"
                                // when none is configured.
                                String baseUrl = AppSettings.getInstance().getPostBaseUrl();
                                if (TextUtils.isEmpty(baseUrl)) {
                                    getPresenter(SystemPostActivity.this).loadDataWithBaseURL(UrlConstants.BASE_URL + "v5_0/", "" + baseEntity.getData().getData(), "text/html", "utf-8", null);
                                } else {
                                    getPresenter(SystemPostActivity.this).loadDataWithBaseURL(baseUrl, "" + baseEntity.getData().getData(), "text/html", "utf-8", null);
                                }
                                Params params = baseEntity.getData().getParams();
                                // The repost entity is passed later to the reply dialog through
                                // getZhuanFaEntity.
                                setRetweetEntity(SystemPostActivity.this, params.getRetweet());



                                // For a deleted thread, the share icon, collect button and bottom
                                // bar are hidden and the rest of Params is not read.
                                if (params.getIs_delete() == 1) {
                                    icon_share.setVisibility(View.GONE);
                                    rlCollect.setVisibility(View.GONE);
                                    ll_bottom.setVisibility(View.GONE);

                                } else {

                                    rlCollect.setVisibility(View.VISIBLE);
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    // Fills the fields later flows read. setThreadId writes url,
                                    // setForumId writes forumId, setAuthorId writes both authorId
                                    // and authorUid, and setAuthor writes authorName.
                                    setThreadId(SystemPostActivity.this, "" + params.getTid());
                                    setForumId(SystemPostActivity.this, params.getFid());
                                    setAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                                    // The page bridge gets the same forum, author, anonymity and
                                    // thread ids so page scripts act on this thread.
                                    getWapAppInterface(SystemPostActivity.this).setFid(getFid(SystemPostActivity.this));
                                    setAuthorId(SystemPostActivity.this, params.getTouid());
                                    getWapAppInterface(SystemPostActivity.this).setAuthorId(getAuthorId(SystemPostActivity.this));
                                    getWapAppInterface(SystemPostActivity.this).setAnonymous(getAnonymous(SystemPostActivity.this));
                                    getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());
                                    setPostTitle(SystemPostActivity.this, params.getThreadTitle());
                                    // Like state is set before the bridge is told, so
                                    // onLikeStateChanged sees the server's value.
                                    setLikeStatus(SystemPostActivity.this, params.getIsping());

                                    getLikeStateListener(SystemPostActivity.this).onLikeStateChanged(getLikeStatus(SystemPostActivity.this));
                                    setFavoriteFlag(SystemPostActivity.this, params.getIsfavor());
                                    setShareLink(SystemPostActivity.this, params.getSharelink());
                                    setShareImage(SystemPostActivity.this, params.getShareimg());
                                    setShareTitle(SystemPostActivity.this, params.getShareTitle());
                                    setShareContent(SystemPostActivity.this, params.getSharecontent());
                                    setWxParams(SystemPostActivity.this, params.getWxMiniProgram());
                                    // Reply count arrives as text and is parsed; totals and page
                                    // count feed the page indicator below.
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
                                    // Share poster flags: is_hide_poster goes to favoriteState and
                                    // is_hide_poster_content to posterType.
                                    setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());




                                    // The share icon shows for a checked thread (ifcheck 1) or an
                                    // unchecked one that already has a share link, and is hidden
                                    // otherwise.
                                    if (params.getIfcheck() == 1) {
                                        icon_share.setVisibility(View.VISIBLE);
                                    } else if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                        icon_share.setVisibility(View.VISIBLE);
                                    } else {
                                        icon_share.setVisibility(View.GONE);
                                    }
                                    // Saves a view-history record unless the user has turned
                                    // history off.
                                    applyPostParams(SystemPostActivity.this, params);
                                    // Zero replies use INVISIBLE rather than GONE for the badge.
                                    if (getReplyCount(SystemPostActivity.this) == 0) {

                                        tv_reply_num.setVisibility(View.INVISIBLE);
                                    } else {


                                        tv_reply_num.setVisibility(View.VISIBLE);
                                        tv_reply_num.setText(formatCountText(SystemPostActivity.this, String.valueOf(getReplyCount(SystemPostActivity.this))));
                                        refreshReplyState(SystemPostActivity.this);
                                    }


                                    // The like count becomes the baseline likePost raises or
                                    // lowers locally.
                                    zanCount = params.getPingnum();
                                    if (params.getPingnum() == 0) {
                                        post_zan_num.setVisibility(View.GONE);

                                    } else {
                                        post_zan_num.setVisibility(View.VISIBLE);
                                        post_zan_num.setText(formatCountText(SystemPostActivity.this, "" + params.getPingnum()));
                                        refreshReplyState(SystemPostActivity.this);
                                    }

                                    LogUtils.e("Client_get_paramsEvent", "totalPages==>" + getTotalPages(SystemPostActivity.this));
                                    // imageView is the like icon found in initView: tinted
                                    // selected for 1, plain unselected for 0, untouched for any
                                    // other value.
                                    if (getLikeStatus(SystemPostActivity.this) == 1) {
                                        imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getLikeIconContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected),
                                                ConfigHelper.getColorMainInt(getLikeTintContext(SystemPostActivity.this))));

                                    } else if (getLikeStatus(SystemPostActivity.this) == 0) {
                                        imageView.setImageResource(R.mipmap.ic_forum_like_unselected);

                                    }




                                    // Shows "currentPage/totalPages" in tvPage.
                                    updatePageIndicator(SystemPostActivity.this, getTotalPages(SystemPostActivity.this), getCurrentPageIndex(SystemPostActivity.this));


                                    // Collected threads get the selected icon in the theme color,
                                    // others the grey unselected icon.
                                    if (getFavoriteFlag(SystemPostActivity.this) == 1) {
                                        imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getCollectedIconContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected),
                                                ConfigHelper.getColorMainInt(getCollectedTintContext(SystemPostActivity.this))));
                                    } else {
                                        imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getUncollectedIconContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected),
                                                ContextCompat.getColor(getUncollectedTintContext(SystemPostActivity.this), R.color.color_666666)));


                                    }
                                    // The author id is kept in shared preferences under author_id.
                                    MiniProgramPreferences.getInstance().putInt("author_id", getAuthorId(SystemPostActivity.this));

                                    // The red dot on the share icon shows only to a logged-in
                                    // author of a non-anonymous thread, with the switch on and the
                                    // dot never dismissed; tapping the share icon records the
                                    // dismissal.
                                    if (UserManager.getInstance().isLogin() && getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUid() && AppSettings.getInstance().getShareRedPointSwitch() == 1 && !MiniProgramPreferences.getInstance().getBoolean("forum_has_show_share_red_point", false)) {
                                        if (getAnonymous(SystemPostActivity.this) == 0) {
                                            imvShareNew.setVisibility(View.VISIBLE);
                                        } else {
                                            imvShareNew.setVisibility(View.GONE);
                                        }
                                    } else {
                                        imvShareNew.setVisibility(View.GONE);
                                    }




                                    // Three layouts: mode 2 shows the empty packet icon or the
                                    // help count, mode 1 may show the tip and the packet icon or
                                    // count, and mode 0 shows only the count.
                                    if (getShareRedPacketMode(SystemPostActivity.this) != 0) {
                                        if (getShareRedPacketMode(SystemPostActivity.this) == 2) {
                                            share_tip.setVisibility(View.GONE);
                                            // An empty or "0" help count hides the number and
                                            // shows the packet icon instead; non-numeric text
                                            // would make Integer.valueOf throw.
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
                                            // The mode-1 tip shows once per process
                                            // (hasShowShareIcon is static), only when rewards are
                                            // not hidden, and hides itself after 5000 ms.
                                            if (!hasShowShareIcon) {

                                                if (AppSettings.getInstance().getRewardHideFlag() == 0) {
                                                    share_tip.setVisibility(View.VISIBLE);
                                                    share_tip.setText("\u5206\u4eab\u9886\u7ea2\u5305");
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
                                        // Mode 0 never shows the packet icon; the help count shows
                                        // only when it is above zero.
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




                                    // package_open 1 marks the red packet as open; any other value
                                    // clears it.
                                    if (params.package_open == 1) {
                                        isPackageOpen = true;
                                    } else {
                                        isPackageOpen = false;
                                    }
                                    // Unchecked with a share link sets isCollected2, which
                                    // showActionMenu needs for the delete entry; any other
                                    // combination clears it.
                                    if (params.getIfcheck() == 0 && !TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                        setPendingReview(SystemPostActivity.this, true);
                                    } else {
                                        setPendingReview(SystemPostActivity.this, false);
                                    }




                                    // Button widths are recomputed after visibility changes.
                                    refreshPostState(SystemPostActivity.this);
                                    // With rewards not hidden, the floating red packet frame and
                                    // reply task info are applied.
                                    if (AppSettings.getInstance().getRewardHideFlag() == 0) {
                                        postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                        if (params.getTask_reply_info() != null) {
                                            postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                            postBottomRedPacket.refreshTaskReplyInfo(params.getTask_reply_info());
                                            // The praise tip shows only when the task allows
                                            // likes, the share tip is not already showing and it
                                            // has not been shown in this process; it hides after
                                            // 5000 ms.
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
                                    // Browse recording parses threadId, so a non-numeric id is
                                    // caught here and does not stop the rest.
                                    try {
                                        BrowseRecorder.getInstance().record(1, Integer.valueOf(getThreadId(SystemPostActivity.this)), getFid(SystemPostActivity.this));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // allow_like 1 shows the like button; any other value hides
                                    // it.
                                    if (params.getAllow_like() == 1) {
                                        rl_forum_detail_like.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_forum_detail_like.setVisibility(View.GONE);
                                    }
                                    // allow_reply 1 shows the comment button with the configured
                                    // hint, or the built-in hint when none is set; otherwise the
                                    // input bar shows the closed text and is disabled.
                                    if (params.getAllow_reply() == 1) {
                                        post_comment.setVisibility(View.VISIBLE);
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
                                // The share button uses the same rule as the share icon and is
                                // applied for deleted threads as well, since it sits outside the
                                // delete branch.
                                if (params.getIfcheck() == 1) {
                                    post_share.setVisibility(View.VISIBLE);
                                } else if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                    post_share.setVisibility(View.VISIBLE);
                                } else {
                                    post_share.setVisibility(View.GONE);
                                }
                            }

                            LogUtils.e("onResponse", "" + baseEntity.getData().getData());

                            // Runs on every success, so badges are re-anchored even when no HTML
                            // came back.
                            refreshReplyState(SystemPostActivity.this);
                        }

                        // A non-success return code replaces the loading view with the failure
                        // state; its retry reloads through checkSettingsAndLoad.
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


                        // Network failure takes the same path as a non-success return code.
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


    /**
     * Creates a view-state row for the thread or updates the existing one with the WebView's
     * current scroll offset. threadId must parse as an integer, and onDestroy calls this before
     * the WebView is released.
     */
    public final void saveReadPosition() {
        ForumViewStateEntity forumViewStateEntity = ForumViewStateHelper.getForumViewState(Integer.parseInt(threadId));
        if (forumViewStateEntity == null) {
            ForumViewStateHelper.saveForumViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            UserInfoStore.getForumViewStateDao().save(forumViewStateEntity);
        }
    }



    /**
     * Toggles the favorite for a thread: the first argument is the thread id and the second is 1
     * to add or 0 to remove, as the collect button passes them. Failures and non-success codes
     * leave the icon and flag unchanged.
     */
    public final void collectPost(final int position, int fid) {
        ApiClient.getInstance().create(ForumService.class).collectThread(position, fid).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> data, int ret) {
            }

            @Override
            public void onAfter() {
                // The progress dialog opened by the collect button is dismissed once the request
                // finishes, unless the activity is already finishing.
                if (!isFinishing()) {
                    if (SystemPostActivity.getProgressDialog(SystemPostActivity.this) != null) {
                        SystemPostActivity.getProgressDialog(SystemPostActivity.this).dismiss();
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> collectResponseBaseEntity) {
                // Success flips favoriteFlag from its current value rather than from the request's
                // second argument, then updates the icon, shows a toast and syncs the change for
                // this thread id.
                if (SystemPostActivity.getFavoriteFlag(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setFavoriteFlag(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectIconContext(SystemPostActivity.this),
                                    R.mipmap.ic_forum_collection_selected),
                                    ConfigHelper.getColorMainInt(SystemPostActivity.getCollectColorContext(SystemPostActivity.this)))
                    );
                    CollectToastUtil.Companion.showCollectToast(collectResponseBaseEntity.getData().getFavorite(), position, 2);
                    // The sync call carries the uid, thread id, shareUrl, type "4" and true for
                    // added.
                    ImAccountManager.getInstance().syncCollect("" + UserManager.getInstance().getUid(), "" + position, SystemPostActivity.getShareUrl(SystemPostActivity.this), "4", true);
                } else {
                    SystemPostActivity.setFavoriteFlag(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectIconContextOther(SystemPostActivity.this),
                                    R.mipmap.ic_forum_collection_unselected),
                                    ContextCompat.getColor(SystemPostActivity.getCollectColorContextOther(SystemPostActivity.this), R.color.color_666666))
                    );
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    // Same sync with false for removed.
                    ImAccountManager.getInstance().syncCollect("" + UserManager.getInstance().getUid(), "" + position, SystemPostActivity.getShareUrl(SystemPostActivity.this), "4", false);
                }
            }


        });


    }

    /**
     * Sends a like or unlike for the thread and mirrors the result in the counter, icon, page
     * bridge and page script. The callback argument is the page function to answer when
     * hasCallback is set.
     */
    public final void likePost(String callback) {
        if (isRequesting) {
            return;
        }
        // 1 = already liked, so this request cancels the like
        final int likeValue = likeStatus == 1 ? 0 : 1;
        // Set before the request is queued and cleared in onAfter and onFail, so taps during the
        // request return early.
        isRequesting = true;
        // Arguments: the like value (1 like, 0 unlike), floorNumber, the thread id, the author
        // name and the type 3.
        ApiClient.getInstance().create(ForumService.class).thumbsUpThread(likeValue, floorNumber + "", threadId + "", authorName, 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorType) {
                // On failure the bridge is told the unchanged likeStatus so the page can undo any
                // optimistic change.
                SystemPostActivity.getWebViewHolder(SystemPostActivity.this).updateLikeState(SystemPostActivity.getLikeStatus(SystemPostActivity.this));
                SystemPostActivity.setRequesting(SystemPostActivity.this, false);
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                // A non-success code leaves likeStatus as it was and redraws the icon from it.
                SystemPostActivity.getWebViewHolder(SystemPostActivity.this).updateLikeState(SystemPostActivity.getLikeStatus(SystemPostActivity.this));
                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                    imageView.setImageResource(R.mipmap.ic_forum_like_unselected);

                } else {
                    imageView.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContextOther(SystemPostActivity.this),
                                    R.mipmap.ic_forum_like_selected),
                                    ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContextOther(SystemPostActivity.this)))
                    );
                }
            }

            @Override
            public void onAfter() {
                SystemPostActivity.setRequesting(SystemPostActivity.this, false);
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> datas) {

                // Uid, token and sign of the current user are read as text and passed to the page
                // below.
                String uid = "" + UserManager.getInstance().getUid();
                String token = "" + UserManager.getInstance().getToken();
                String sign = "" + UserManager.getInstance().getSign();
                PaiPostLikeEvent likeEvent = new PaiPostLikeEvent();
                // The like event's fid is the thread id parsed from url; setLike is true when the
                // status was 0, meaning this request was a like.
                likeEvent.setFid(Integer.valueOf(SystemPostActivity.getHeadline(SystemPostActivity.this)));
                // likeStatus has not been flipped yet, so 0 here still means the request was a
                // like.
                likeEvent.setLike(SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(likeEvent);

                // Like adds 1 to zanCount. Unlike subtracts 1 and floors the stored value at 0:
                // for example 1 becomes 0, and the badge is hidden and emptied.
                int count = 0;
                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                    count = zanCount;
                    count = count + 1;
                    zanCount = count;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(SystemPostActivity.formatCount(SystemPostActivity.this, String.valueOf(count)));
                } else {
                    count = zanCount;
                    count = count - 1;
                    zanCount = Math.max(count, 0);
                    if (count <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(SystemPostActivity.formatCount(SystemPostActivity.this, String.valueOf(count)));
                    }
                }
                // The status flips only after the counter update, since the branches above read
                // the old value.
                SystemPostActivity.refreshLikeState(SystemPostActivity.this);

                // With a page callback, the icon is redrawn as selected and the callback receives
                // uid plus JSON-quoted token and sign. Otherwise client_ping_thread is called with
                // token and sign in plain quotes.
                if (SystemPostActivity.isCommentEnabled(SystemPostActivity.this)) {
                    imageView.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContext(SystemPostActivity.this),
                                    R.mipmap.ic_forum_like_selected),
                                    ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContext(SystemPostActivity.this)))
                    );
                    JsCaller.evaluate(SystemPostActivity.getWebView(SystemPostActivity.this), callback + "(" + uid + "," + toJsString(token) + "," + toJsString(sign) + ");");
                } else {
                    SystemPostActivity.getWebView(SystemPostActivity.this).loadUrl("javascript:client_ping_thread(" + uid + ",\"" + token + "\",\"" + sign + "\")");
                }
                // Checks the flipped status: 0 now means the thread was just unliked, which sets
                // tapCount to 1.
                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setTapCount(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setTapCount(SystemPostActivity.this, 0);
                }
                SystemPostActivity.getWebViewHolder(SystemPostActivity.this).updateLikeState(SystemPostActivity.getLikeStatus(SystemPostActivity.this));
                // Sync type 1 for a like and 2 for an unlike, with the thread id from url and
                // shareUrl.
                if (likeValue == 1) {
                    ImAccountManager.getInstance().syncLike(String.valueOf(UserManager.getInstance().getUid()), SystemPostActivity.getHeadline(SystemPostActivity.this), SystemPostActivity.getShareUrl(SystemPostActivity.this), 1, "4");
                } else {
                    ImAccountManager.getInstance().syncLike(String.valueOf(UserManager.getInstance().getUid()), SystemPostActivity.getHeadline(SystemPostActivity.this), SystemPostActivity.getShareUrl(SystemPostActivity.this), 2, "4");

                }

                // Reward task info from the response is shown only for likes, and only when the
                // response carries it.
                if (likeValue == 1 && datas.getData() != null && datas.getData().task_info != null) {
                    postBottomRedPacket.setTaskInfo(datas.getData().task_info);
                    postBottomRedPacket.showTaskInfo(datas.getData().task_info);

                }
            }

        });

    }


    /**
     * System WebView version of the X5 override: tel: dials and returns true, the app scheme
     * routes and returns true, and other schemes open a resolving app and return true. Web links
     * and unresolved schemes return true only below API 26 (O), where the thread is also reloaded.
     */
    public final boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {
        LogUtils.e("aaaa", request.getUrl().toString() + "");
        String url = request.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(this.getString(R.string.app_name_pinyin))) {
            RouteHelper.route(mContext, url, false);  //特殊跳转
            return true;
        } else if (!(url.startsWith("http") || url.startsWith("https"))) {   //在wap上可以看到一些特殊格式如：weixin:// 这样的发放
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            checkSettingsAndLoad();
        }

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }



    public final void resetPageParams() {
        // Restores the first-load paging request: page 1, page size 2, order 0, all floors, load
        // mode 1. pageNumber is left as it was.
        pageIndex = 0;
        pageSize = 2;
        orderType = 0;
        currentPage = 1;
        loadMode = 1;
    }

    /**
     * Tells the system WebView the custom view is gone, clears the full-screen frame, restores the
     * saved root insets and padding, forces portrait and swaps the window flags back.
     */
    public final void exitFullScreenVideo() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        contentView = null;
        rel_root.setFitsSystemWindows(originalFitsSystemWindows);
        rel_root.setPadding(0, originalPaddingTop, 0, 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    /**
     * Writes a history entry with the uid, thread id, title and reply count as type 1, with -1 in
     * the like field. Nothing is written when the not_save_read_history flag is set.
     */
    public final void saveViewHistory(Params shareEntity) {
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        entity.setUid(UserManager.getInstance().getUid());
        entity.setSide_id(shareEntity.getTid());
        entity.setContent(shareEntity.getThreadTitle());
        entity.setNum_replay(shareEntity.getReplies());
        entity.setType(1);
        entity.setNum_like(-1);
        UserInfoStore.getViewHistoryDao().save(entity);
    }


    // Place each counter badge over the top-right corner of its icon once laid out
    public final void alignCounterViews() {
        // Each listener removes itself on its first call, so badges are placed once per
        // alignCounterViews call, after the views have been measured.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // x is the icon's right edge minus the badge width / 2.2, and y moves up a quarter
                // of its height. For example, a badge 44 px wide and 30 px high sits 20 px left of
                // the icon's right edge and 7 px higher, since the integer division truncates.
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Like badge anchored over the like icon with the same formula.
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtils.debug("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Share count anchored over the share image with the same formula.
                post_share_num.setX(pai_image_share.getRight() - post_share_num.getWidth() / 2.2f);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });

    }

    public final void updatePageIndicator(int total, int current) {
        // Shows "current/total", for example "2/5", making the indicator visible even if an
        // earlier layout hid it.
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(current + "/" + total);
        tvPage.setVisibility(View.VISIBLE);
    }

    public final void setRefreshEnabled(boolean enable) {
        // Null-checked because it is called from WebView scroll callbacks.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    public final IWebview getIWebview() {
        // Resolved through getWebviewStrategy on every call, so a released strategy is rebuilt on
        // first use.
        return getWebviewStrategy().getWebview();
    }

    // Lazily creates the webview, using the X5 kernel when it is enabled
    public final WebviewStrategy getWebviewStrategy() {
        // A new webview is built when there is no strategy or its webview is gone, as after
        // onDestroy clears presenter; X5 or the system kernel follows app settings at build time.
        if (presenter == null || presenter.getWebview() == null) {
            IWebview iWebViewSimple;
            if (AppSettings.getInstance().useX5Webview()) {
                iWebViewSimple = new CustomWebviewX5(this);
            } else {
                iWebViewSimple = new CustomWebview(this);
            }
            presenter = new WebviewStrategy(iWebViewSimple);
            return presenter;
        } else {
            return presenter;
        }
    }

	/**
	 * Opens the reply input. It first asks the server whether anonymous replies are allowed for
	 * this forum and thread, then fills replyConfig and shows the dialog from onAfter. replyType 1
	 * is a normal reply; ReplyCommentEvent passes 2 with its extra map.
	 */
	public final void showReplyDialog(String replyId, String titlePre, String titleAfter, String replyAuthorName,
			String optionsJson, int replyType, Map<String, String> extraMap) {
		if (jsReplyView == null) {
			jsReplyView = new JsReplyView();
		}
		if (replyConfig == null) {
			replyConfig = new ReplyConfig();
		}
		// Uses the Retrofit helper instance rather than ApiClient, with forumId and threadId as
		// parameters.
		ForumService service = RetrofitHelper.getInstance().create(ForumService.class);
		Map params = new HashMap<>();
		params.put("fid", forumId);
		params.put("tid", threadId);
		service.checkAnonymous(params).enqueue(new HttpCallback<BaseEntity<CheckAnonymous>>() {
			@Override
			public void onAfter() {
				// The title parts are set first; a textPlaceholder in optionsJson replaces them
				// further down.
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_pre = titlePre;
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_after = titleAfter;
				// The placeholder comes from app settings, or the video comment hint resource when
				// none is set.
				if (TextUtils.isEmpty(AppSettings.getInstance().getReplyHint())) {
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).contentPlaceholder = SystemPostActivity.getHintContext(SystemPostActivity.this)
							.getResources().getString(R.string.video_comment_hint);
				} else {
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppSettings.getInstance().getReplyHint();
				}
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).login = 0;
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).content = 1;
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).style = 0;
				// Without options, emoji, @ and attachments are all on (attach 3). With options,
				// the emoji, at and section booleans switch each to 1 or 0.
				if (TextUtils.isEmpty(optionsJson)) {
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = 1;
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = 1;
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = 3;
				} else {
					JSONObject object = JSON.parseObject(optionsJson);
					if (object.getBoolean("emoji")) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = 1;
					} else {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = 0;
					}
					if (object.getBoolean("at")) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = 1;
					} else {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = 0;
					}
					if (object.getBoolean("section")) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = 1;
					} else {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = 0;
					}
					// A non-empty textPlaceholder replaces the title parts, with the reply word
					// removed from the placeholder.
					String placeholder = object.getString("textPlaceholder");
					if (!TextUtils.isEmpty(placeholder)) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_after = placeholder.replace("回复", "");
					}
				}
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).filter_type = 0;
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).callBackName = "";
				// Fixed attachment options for the reply view, given as a JSON string.
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).position = 1;
				// A destroyed fragment manager means the activity is gone, so the dialog is not
				// shown.
				if (!SystemPostActivity.this.getSupportFragmentManager().isDestroyed()) {
					// showReply gets the thread id parsed from threadId, the reply id, authorId as
					// target, the name or label argument, extraParam, the extra map and the repost
					// entity. getLoadState supplies redPacketCount.
					SystemPostActivity.getJsReplyView(SystemPostActivity.this)
							.showReply(SystemPostActivity.this.getSupportFragmentManager(),
							SystemPostActivity.getReplyConfig(SystemPostActivity.this),
							SystemPostActivity.getDialogHelper(SystemPostActivity.this), true, replyType,
							SystemPostActivity.getLoadState(SystemPostActivity.this),
							Integer.parseInt(SystemPostActivity.getThreadId(SystemPostActivity.this)), replyId,
							"" + SystemPostActivity.getReplyTargetId(SystemPostActivity.this), replyAuthorName,
							SystemPostActivity.getReplyExtra(SystemPostActivity.this), extraMap, true,
							SystemPostActivity.getZhuanFaEntity(SystemPostActivity.this));
				}
			}

			@Override
			public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable throwable, int code) {
				// A failed check turns the anonymous option off (hideUser 0).
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;
			}

			@Override
			public void onOtherRet(BaseEntity<CheckAnonymous> entity, int code) {
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;
			}

			@Override
			public void onSuc(BaseEntity<CheckAnonymous> entity) {
				// An anonymous-capable forum gets hideUser 2 when the server asks for the
				// anonymous button and 1 otherwise; other forums get 0. The full result is kept on
				// the config as well.
				if (entity.getData().anonymous == 1) {
					if (entity.getData().select_anonymous_btn == 1) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 2;
					} else {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 1;
					}
				} else {
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;
				}
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).setCheckAnonymous(entity.getData());
			}
		});
	}

	public final void handleBitmap(Bitmap bitmap) {}

	/**
	 * Screen setup. It reads the thread id and reply target from either a VIEW deep link or
	 * extras, creates appUrl, builds the views and waits for base settings before building the
	 * WebView.
	 */
	@Override
	public void init(Bundle savedInstanceState) {
		// Start time for the browse-duration reports in onDestroy and reportDuration.
		startTime = System.currentTimeMillis();
		setContentView(R.layout.activity_systempost);
		ButterKnife.bind(this);
		// Layout and view binding come before anything that touches a bound view.
		setSlideBack();
		dialog = new ForumMenuDialog(mContext);

		// Deep links carry tid and replyid as query parameters; a missing parameter becomes the
		// text "null" because of the "" concatenation.
		if(Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			Uri data = getIntent().getData();
			if(data != null) {
				try {
					// collecting is true for a task-root launch or when needGoToMain asks for it.
					if (isTaskRoot()) {
						collecting = true;//判断是否在任务栈中，如果不在那么走我们的首页，烧起下面这个参数就行了
					} else if (com.wangjing.utilslibrary.UserStateUtil.needGoToMain()){
						collecting = true;
					} else {
						collecting = false;
					}
					threadId = data.getQueryParameter("tid") + "";
					currentId = data.getQueryParameter("replyid") + "";
				} catch (Exception e) {
					e.printStackTrace();
					// A malformed link leaves threadId empty, so the view setup below is skipped.
					threadId = "";
				}
			}
		} else {
			try {
				// Normal launches read tid, reply_id (default "0"), target_page (default 1),
				// point, toComment and isGoToMain from the extras.
				threadId = getIntent().getExtras().getString("tid", "") + "";
				currentId = getIntent().getExtras().getString("reply_id", "0") + "";
				currentPage = getIntent().getExtras().getInt("target_page", 1);
				point = getIntent().getExtras().getInt("point", 0);
				isCommentShown = getIntent().getExtras().getBoolean("toComment", false);
				LogUtils.e("reply_id", currentId + "");
				LogUtils.e("reply_id", "reply_id==>" + currentId);
				collecting = getIntent().getBooleanExtra("isGoToMain", false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The WebView container; it is null after onDestroy, which many handlers check.
		webContainer = findViewById(R.id.web_layout);

		// Views, loading and the settings listener are set up only when a thread id was found.
		if (!StringUtil.isEmpty(threadId)) {
			// Launch time plus thread id keeps the tag distinct between two open copies of the
			// same thread.
			appUrl = System.currentTimeMillis() + threadId;
			initView();
			if (mLoadingView != null) {
				mLoadingView.showLoading(true);
			}
			// When base settings arrive, initWebview builds the WebView and loads the thread; the
			// listener is removed in onDestroy.
			AppSettings.getInstance().addBaseSettingListener(baseSettingListener = new BaseSettingListener() {
				@Override
				public void onBaseSettingReceived(boolean success) {
					SystemPostActivity.reloadComments(SystemPostActivity.this);
				}
			});
		}
		// Reports the viewed thread with threadId parsed as an integer.
		r1.AppRouter.onPostViewed(Integer.parseInt(threadId));
	}


	public final void initFileChooseDialog() {
		// Creates the photo picker dialog used by both file-chooser callbacks; they call this only
		// when none exists yet.
		photoDialog = new PhotoDialog(mContext);

	}

	/**
	 * Wires the toolbar, dialogs, pull-to-refresh, page menu, collect and share buttons, the
	 * toolbar double tap and the debug switch, and registers on the bus. init calls it once the
	 * thread id is known.
	 */
	public final void initView() {

		setSupportActionBar(toolbar);

		// The root starts with system-window insets applied; full-screen video clears this and
		// restores it later.
		rel_root.setFitsSystemWindows(true);
		toolbar.setContentInsetsAbsolute(0, 0);

		// imageView is the imv_like view, the same view bound to imvLike.
		imageView = findViewById(R.id.imv_like);
		bottomDialog2 = new PostMenuDialog(mContext);
		bottomDialog = new PageSelectDialog(mContext);

		// In the dark theme the comment icon is tinted white.
		if (ThemeUtil.isDarkTheme()) {
			imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
		}
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// Pull-to-refresh keeps the bottom bar visible, resets paging and reloads through
		// checkSettingsAndLoad.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				ll_bottom.setVisibility(View.VISIBLE);
				SystemPostActivity.startRefreshing(SystemPostActivity.this);
				SystemPostActivity.reloadReplies(SystemPostActivity.this);
				SystemPostActivity.hideAwardTip(SystemPostActivity.this);
			}

		});

		// The page menu opens below the toolbar with the total page count and the current page.
		tvPage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				bottomDialog2.showPageMenu(
						SystemPostActivity.getTotalPages(SystemPostActivity.this),
						SystemPostActivity.getTabIndex(SystemPostActivity.this), toolbar);
			}
		});
		// Opening the menu shows and animates the cover over the page and points the arrow up;
		// closing reverses both.
		bottomDialog2.setMenuListener(new PostMenuDialog.MenuListener() {
			@Override
			public void onShow() {
				cover.setVisibility(View.VISIBLE);
				cover.startAnimation(bottomDialog2
						.getShowAnimation(SystemPostActivity.getCoverShowAnimation(SystemPostActivity.this)));
				Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDropUpContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tvPage.setCompoundDrawables(null, null, drawable, null);
			}

			@Override
			public void onDismiss() {
				cover.startAnimation(bottomDialog2
						.getHideAnimation(SystemPostActivity.getCoverHideAnimation(SystemPostActivity.this)));
				cover.setVisibility(View.GONE);
				Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDropDownContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tvPage.setCompoundDrawables(null, null, drawable, null);
			}

			// A chosen page goes into pageNumber, postId resets to "0", and the thread reloads.
			@Override
			public void onPageSelected(int position) {
				SystemPostActivity.setPageNumber(SystemPostActivity.this, position);
				SystemPostActivity.setPostId(SystemPostActivity.this, "0");
				SystemPostActivity.hideAwardTip(SystemPostActivity.this);
			}
		});

		// The collect button sends a remove request when favoriteFlag is 1 and an add request
		// otherwise, with a progress dialog that collectPost dismisses; threadId must parse as an
		// integer.
		rlCollect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A favorite flag of 1 means already collected, so the tap removes it (0).
				// Any other value adds it (1).
				if (SystemPostActivity.getFavoriteFlag(SystemPostActivity.this) == 1) {
					SystemPostActivity.loadPageUrl(SystemPostActivity.this, "正在取消收藏...");
					SystemPostActivity.collectPost(SystemPostActivity.this,
							Integer.parseInt(SystemPostActivity.getThreadId(SystemPostActivity.this)), 0);
				} else {
					SystemPostActivity.loadPageUrl(SystemPostActivity.this, "正在收藏...");
					SystemPostActivity.collectPost(SystemPostActivity.this,
							Integer.parseInt(SystemPostActivity.getThreadId(SystemPostActivity.this)), 1);
				}
			}
		});
		// Registers this screen for the onEvent handlers; onDestroy unregisters it.
		MyApplication.getBus().register(this);

		// The share icon opens the action sheet and permanently dismisses the author's share red
		// dot.
		icon_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showShareDialog();
				imvShareNew.setVisibility(View.GONE);
				MiniProgramPreferences.getInstance().putBoolean("forum_has_show_share_red_point", true);
			}
		});
		bindShareAndCommentClicks();

		initListener();
		// 双击标题栏回到顶部
		toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Two taps within 200 ms scroll the WebView to the top. A slower tap only stores
				// its time as the new first tap, and nothing happens while isNavigating is set.
				if (!SystemPostActivity.isNavigating(SystemPostActivity.this)) {
					// A first-tap time of 0 means no earlier tap is waiting, so this tap becomes
					// the first one.
					if (SystemPostActivity.getFirstClickTime(SystemPostActivity.this) > 0L) {
						SystemPostActivity.setSecondClickTime(SystemPostActivity.this, System.currentTimeMillis());
						// Example: a first tap at t and a second at t+150 ms scroll to top and
						// clear the first-tap time; a second at t+250 ms becomes the new first
						// tap.
						if (SystemPostActivity.getSecondClickTime(SystemPostActivity.this)
								- SystemPostActivity.getFirstClickTime(SystemPostActivity.this) < 200L) {
							SystemPostActivity.getDialogHelper(SystemPostActivity.this).scrollToPosition(0, 0);
							SystemPostActivity.setFirstClickTime(SystemPostActivity.this, 0L);
							SystemPostActivity.setDoubleClicked(SystemPostActivity.this, true);
							return;
						}
					}
					SystemPostActivity.setFirstClickTime(SystemPostActivity.this, System.currentTimeMillis());
					SystemPostActivity.setDoubleClicked(SystemPostActivity.this, false);
				}
			}
		});
		// 调试用
		addDebugFunction(new f6.DebugFunction("海报固定地址") {
			@Override
			public String call() throws Exception {
				// Flips praiseShown and reports which share address onShareLink will now use.
				SystemPostActivity.setPraiseShown(SystemPostActivity.this, !SystemPostActivity.isVideoPlaying(SystemPostActivity.this));
				return SystemPostActivity.isVideoPlaying(SystemPostActivity.this) ? "固定地址" : "正常地址";
			}
		});
		// Button widths are set once the bottom bar is bound.
		adjustButtonWidths();
	}

	/**
	 * Wires the comment bar, the like button and the page-jump dialog buttons.
	 */
	public final void initListener() {
		llWriteComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SystemPostActivity.onWriteCommentClick(SystemPostActivity.this);
			}
		});

		// callbackHelper owns the like button's click binding.
		callbackHelper = new CallbackHelper();
		callbackHelper.bindClick(rl_forum_detail_like, new CallbackHelper.ClickListener() {
			@Override
			public void onClick() {
				// Each like tap clears isCollected.
				SystemPostActivity.setCollected2(SystemPostActivity.this, false);
				if (UserManager.getInstance().isLogin()) {
					// Like taps are refused with a toast until the thread HTML has loaded.
					if (SystemPostActivity.this.loadState == 0){
						Toast.makeText(SystemPostActivity.getToastContext(SystemPostActivity.this),"加载中，请稍后操作...",Toast.LENGTH_SHORT).show();
						return;
					}
					// Like and unlike are handed to the page bridge as actions 2 and 3; likePost
					// is reached when the page answers with a JsCallbackEvent.
					if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
						SystemPostActivity.getWebViewHolder(SystemPostActivity.this).sendAction(2);
					} else {
						SystemPostActivity.getWebViewHolder(SystemPostActivity.this).sendAction(3);
					}
					// The click animation plays on the like icon; when it ends, the icon is
					// redrawn from likeStatus and the busy marker is cleared.
					AnimatorSet likeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getAnimatorContext(SystemPostActivity.this), R.animator.btn_like_click);
					likeAnimator.setTarget(imageView);
					likeAnimator.start();
					likeAnimator.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							try {
								// Both branches draw on the same imv_like view: selected and
								// tinted when likeStatus is 0, unselected otherwise.
								if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0){
									imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeColorContext(SystemPostActivity.this))));
								}else {
									imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
								}
								SystemPostActivity.setLikeAnimator(SystemPostActivity.this, null);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onAnimationStart(Animator animation) {
							super.onAnimationStart(animation);
						}
					});
				} else {
					// Logged-out taps open login, but a repeat within 1000 ms is ignored.
					if (SystemPostActivity.this.isFastDoubleClick()) {
						return;
					}
					Intent intent1 = new Intent(SystemPostActivity.getLoginContext(SystemPostActivity.this), LoginActivity.class);
					startActivity(intent1);
				}
			}

		});

		// 选择页码
		bottomDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Blank input is refused with a toast before parsing.
				String s = SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputView().getText().toString();
				if (StringUtil.isEmpty(s.trim())) {
					Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
					return;
				}
				int page;
				try {
					// Text that is not a number becomes 0, which fails the range check below.
					page = Integer.valueOf(s);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					page = 0;
				}

				// Only pages from 1 up to the total page count are accepted.
				// Non-numeric input becomes 0, so it falls through to the error toast.
				if (page >= 1 && page <= SystemPostActivity.getTotalPages(SystemPostActivity.this)) {
					// Example: with 5 pages, "3" is accepted and reloads page 3, while "7", "0" or
					// "abc" show the invalid-page toast and keep the dialog open.
					SystemPostActivity.setPageNumber(SystemPostActivity.this, page);
					SystemPostActivity.refreshPage(SystemPostActivity.this);
					SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).dismiss();
					SystemPostActivity.hideAwardTip(SystemPostActivity.this);
					return;
				}
				Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
			}
		});

		// Cancel reloads the thread and closes the dialog.
		bottomDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SystemPostActivity.refreshPage(SystemPostActivity.this);
				SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).dismiss();
			}
		});
	}

	/**
	 *
	 * <p>隐藏键盘</p>
	 */
	public final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden from the focused view's window; with no focus, the jump dialog's
		// input view is used.
		if (imm.isActive()) {
			if (getCurrentFocus() != null) {
				if (getCurrentFocus().getWindowToken() != null) {
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} else {
				imm.hideSoftInputFromWindow(
						bottomDialog.getInputView().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

    /**
     * Returns true when called within 1000 ms of the previous call. The time is stored on every
     * call, repeats included, so steady tapping keeps being rejected.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 1000;//1秒内
    }

    /**
     * 自定义webview对象
     */
    public final void initWebview() {
        // 添加进webview容器
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Builds the WebView for the current kernel, syncs cookies, sets the user agent and JS
        // interfaces, wires the callbacks and the long-press image menu, then loads the thread.
        webContainer.setVisibility(View.VISIBLE);
        // Third-party cookies are accepted and the forum's cookies are synced for the site domain
        // before anything loads.
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, "." + PlatformConfigUtil.getString(R.string.site_domain));
        // The app's marker is appended to the WebView's own user agent.
        String userAgent = getIWebview().getUserAgentString() + "; " + AppInfo.APP_UA;
        // The post bridge carries appUrl so events it raises are tagged for this page.
        wapAppInterface = new WapAppInterface(this, getIWebview(), appUrl);
        if (WebViewType.isX5(getIWebview())){
            WebViewUtils.setupX5WebView(getIWebview().getX5WebView());

            // When the X5 extension is present, video plays full screen from the start, in X5's
            // own full-screen mode, with the small window off.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏
                data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗
                data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            // Both kernels get the same settings, user agent, login data, appUrl tag, video
            // orientation and three JS interfaces: two separate WebAppInterface instances as QFNew
            // and QFH5, and the post bridge as QFNewPost.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setAppSettings(AppSettings.getCurrent())
                    .setUserAgent(userAgent)
                    .setLoginData(LoginHelper.getLoginData())
                    .setUrl(appUrl)
                    .setVideoOrientation(getVideoOrientation())
                    .enableJavaScript(true)
                    .enableDomStorage(true)
                    .setWebViewConfig(WebViewConfig.get())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false,
                            threadId, 0,
                            DensityUtil.dp2px(mContext, 50.0f)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false,
                            threadId, 0,
                            DensityUtil.dp2px(mContext, 50.0f)), "QFH5")
                    .addJavascriptInterface(wapAppInterface, "QFNewPost")
                    .setOnScrollChangedListener(new OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // A scroll offset of 1 or less counts as the top, enabling
                            // pull-to-refresh; any scroll also notifies ScrollNotifier.
                            if (scrollY <= 1) {
                                SystemPostActivity.setAtTop(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setAtTop(SystemPostActivity.this, false);
                            }
                            ScrollNotifier.getInstance().notifyScroll();
                        }
                    })
                    .setX5FileChooserCallback(new X5FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.openX5FileChooser(SystemPostActivity.this, valueCallback, fileChooserParams);
                        }
                    })
                    .setX5UrlLoadingClient(new X5UrlLoadingClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                            // The string form of the override goes to
                            // afterShouldOverrideUrlLoading(String), which consumes every URL.
                            return SystemPostActivity.invokeAfterShouldOverrideUrlLoadingString(SystemPostActivity.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            // The request form goes to shouldOverrideX5UrlLoading, which lets
                            // https pages load in place from API 26 up.
                            return SystemPostActivity.invokeAfterShouldOverrideUrlLoadingX5(SystemPostActivity.this, request);
                        }
                    })
                    .setX5WebCallback(new X5WebCallback() {
                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.handleProgressChanged(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            SystemPostActivity.handlePageFinished(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap icon) {
                            super.onPageStarted(url, icon);
                            try {
                                // A new page start marks the page unloaded and disables the share
                                // icon until onWebPageFinished re-enables it.
                                SystemPostActivity.setPageLoaded(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onJsAlert(String s, String s1, JsResult jsResult) {
                            // Page alerts become a non-cancelable dialog; cancel and confirm are
                            // passed back to the page's JsResult.
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(SystemPostActivity.getJsAlertContextX5(SystemPostActivity.this));
                            localBuilder.setTitle("提示").setMessage(s1)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.cancel();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    jsResult.confirm();
                                }
                            });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            // 视频播放器全屏时执行的方法
                            LogUtils.e("Debug","onShowCustomViewX5");
                            // X5 full screen keeps its callback and shows the view in the
                            // full-screen frame, hiding the normal content.
                            SystemPostActivity.setX5FullViewCallback(SystemPostActivity.this,customViewCallback);
                            frameFullVideoContent.removeAllViews();
                            frameFullVideoContent.addView(view,0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }

                        @Override
                        public void onHideCustomView() {
                            // 视频播放器隐藏时执行的方法
                            LogUtils.e("Debug","onHideCustomView");
                            // The callback is told the view is hidden and dropped before the
                            // normal content is restored.
                            if(SystemPostActivity.getX5FullViewCallback(SystemPostActivity.this)!=null){
                                SystemPostActivity.getX5FullViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                SystemPostActivity.setX5FullViewCallback(SystemPostActivity.this,null);
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            // Web permission requests go through PermissionHelper after being
                            // wrapped for X5.
                            PermissionHelper.request(SystemPostActivity.getPermissionContextX5(SystemPostActivity.this), new PermissionRequestX5(permissionRequest));
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                            // Certificate errors are put to the user: continue calls proceed,
                            // cancel calls cancel.
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getSslDialogContextX5(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }
                    })
                    .setX5InterceptRequestClient(new X5InterceptRequestClient() {


                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String s) {
                            // The string form posts an empty runnable and returns null, so the
                            // WebView loads the resource normally.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            // Before each request's resource is intercepted, the forum cookies are
                            // synced for its URL on the UI thread.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String cookieUrl = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, cookieUrl);
                                }
                            });
                            // ResourceInterceptor may return a local response for the request;
                            // null lets the WebView fetch it.
                            return ResourceInterceptor.instance.interceptX5Request(request);
                        }
                    }));
            // Downloads are handed to an app that can view the URL; nothing happens when none can.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.d("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse((url + ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }else {
            // System WebView branch with the same settings; its full-screen callbacks use
            // showFullScreenVideo and exitFullScreenVideo, which also adjust insets and window
            // flags.
            WebViewUtils.setupWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setAppSettings(AppSettings.getCurrent())
                    .setUserAgent(userAgent)
                    .setLoginData(LoginHelper.getLoginData())
                    .setUrl(appUrl)
                    .setVideoOrientation(getVideoOrientation())
                    .enableJavaScript(true)
                    .enableDomStorage(true)
                    .setWebViewConfig(WebViewConfig.get())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false,
                            threadId, 0,
                            DensityUtil.dp2px(mContext, 50.0f)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false,
                            threadId, 0,
                            DensityUtil.dp2px(mContext, 50.0f)), "QFH5")
                    .addJavascriptInterface(wapAppInterface, "QFNewPost")
                    .setOnScrollChangedListener(new OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // Same top-of-page rule as the X5 branch.
                            if (scrollY <= 1) {
                                SystemPostActivity.setAtTop(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setAtTop(SystemPostActivity.this, false);
                            }
                            ScrollNotifier.getInstance().notifyScroll();
                        }
                    })
                    .setFileChooserCallback(new FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.openFileChooser(SystemPostActivity.this, valueCallback, fileChooserParams);
                        }
                    })
                    .setUrlLoadingClient(new UrlLoadingClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            // String overrides consume every URL; the request form below uses
                            // afterShouldOverrideUrlLoading(WebResourceRequest).
                            return SystemPostActivity.invokeAfterShouldOverrideUrlLoadingString(SystemPostActivity.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.invokeAfterShouldOverrideUrlLoading(SystemPostActivity.this, webResourceRequest);
                        }
                    })
                    .setWebCallback(new WebCallback() {
                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.handleProgressChanged(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            SystemPostActivity.handlePageFinished(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap icon) {
                            super.onPageStarted(url, icon);
                            try {
                                // Same page-start handling as the X5 branch.
                                SystemPostActivity.setPageLoaded(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onJsAlert(String s, String s1, android.webkit.JsResult jsResult) {
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(SystemPostActivity.getJsAlertContext(SystemPostActivity.this));
                            localBuilder.setTitle("提示").setMessage(s1)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.cancel();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    jsResult.confirm();
                                }
                            });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            PermissionHelper.request(SystemPostActivity.getPermissionContext(SystemPostActivity.this), new PermissionRequestCompat(request));
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getSslDialogContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            // 视频播放器全屏时执行的方法
                            super.onShowCustomView(view, callback);
                            LogUtils.e("Debug","onShowCustomView");
                            // The callback is stored before entering full screen so
                            // exitFullScreenVideo and onBackPressed can report the view hidden.
                            SystemPostActivity.setFullViewCallback(SystemPostActivity.this,callback);
                            SystemPostActivity.enterFullScreen(SystemPostActivity.this,view);
                        }

                        @Override
                        public void onHideCustomView() {
                            // 视频播放器隐藏时执行的方法
                            super.onHideCustomView();
                            LogUtils.e("Debug","onHideCustomView");
                            // Leaving full screen restores insets, padding and window flags and
                            // forces portrait.
                            SystemPostActivity.exitFullScreen(SystemPostActivity.this);


                        }

                    })
                    .setInterceptRequestClient(new InterceptRequestClient() {


                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            // Same pass-through as the X5 string form.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                            // Same cookie sync and interception as the X5 request form.
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String cookieUrl = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, cookieUrl);
                                }
                            });
                            return ResourceInterceptor.instance.interceptRequest(request);
                        }
                    }));

            // Same download handling as the X5 branch.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.d("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse((url + ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        // A long press on an image, or an image inside a link, opens the image menu with the
        // thread id text and share content as share info.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // For X5, hit types 5 and 8 are the image cases, matching IMAGE_TYPE and
                // SRC_IMAGE_ANCHOR_TYPE tested in the system branch.
                if (WebViewType.isX5(SystemPostActivity.getWebviewOf(SystemPostActivity.this))) {
                    final com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult2 = SystemPostActivity.getWebviewOf(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtils.d("长按事件触发,type=====>" + hitTestResult2.getType() + "extra=====>"
                            + hitTestResult2.getExtra());

                    // 5：图片，8：带链接的图片
                    if (hitTestResult2.getType() == 5 || hitTestResult2.getType() == 8) {
                        SystemPostActivity.getPostDialog(SystemPostActivity.this).setShareInfo("" + SystemPostActivity.getHeadline(SystemPostActivity.this), "" + SystemPostActivity.getSubtitle(SystemPostActivity.this), 0);
                        SystemPostActivity.getPostDialog(SystemPostActivity.this).showImageMenu(hitTestResult2.getExtra());

                    }
                } else {
                    final WebView.HitTestResult hitTestResult2 = SystemPostActivity.getWebviewOf(SystemPostActivity.this).getHitTestResult2();
                    LogUtils.d("长按事件触发,type=====>" + hitTestResult2.getType() + "extra=====>"
                            + hitTestResult2.getExtra());

                    if ((hitTestResult2.getType() == WebView.HitTestResult.IMAGE_TYPE) || hitTestResult2.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getPostDialog(SystemPostActivity.this).setShareInfo("" + SystemPostActivity.getHeadline(SystemPostActivity.this), "" + SystemPostActivity.getSubtitle(SystemPostActivity.this), 0);
                        SystemPostActivity.getPostDialog(SystemPostActivity.this).showImageMenu(hitTestResult2.getExtra());

                    }
                }


                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });

        // Drawing cache is on so share dialogs can take a screenshot of the WebView with
        // getDrawingCache.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // Loads the thread as the last step, once the WebView and its callbacks are ready.
        checkSettingsAndLoad();
    }

    /**
     * Opens the plain share dialog when share mode is 1. It is refused until the thread has
     * loaded, and the dialog is created once and reused.
     */
    public final void share() {
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (replyDialog == null) {
                replyDialog = new ShareDialog(mContext, 1);
            }

            // The share link is the thread-share API URL followed by the thread id; pageUrl
            // carries the share word set by QfH5_SetShareWordEvent.
            shareEntity = new ShareEntity("" + threadId, "" + authorName, "" + shareTitle, "" + shareContent, "" + authorName2,0, floorCount, imageHeight, shareType, "" + pageTitle, ApiUrl.getUrl(ApiUrl.THREAD_SHARE_URL) + threadId, pageUrl, wxParams);
            replyDialog.showShare(shareEntity, paiPublishEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a poster by auto-scrolling the given WebView in steps of 10; the builder is created
     * once, and each call starts it again.
     */
    public final void generatePoster(WebView webView) {
        if (loadingView == null) {
            loadingView = new PosterGenerator.Builder(this)
                    .setWebView(webView)
                    .setAutoScroll(true)
                    .setScrollStep(10)
                    .setCallback(new PosterBuilderCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap, boolean finished) {
                            pbPoster.setVisibility(View.GONE);
                            SystemPostActivity.showPoster(SystemPostActivity.this,bitmap);
                            LogUtils.e("cost_time_pic_merg", "" + System.currentTimeMillis());
                            // After a poster is made, the WebView scrolls back to the top.
                            webView.scrollTo(0, 0);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            pbPoster.setVisibility(View.GONE);
                            new StringBuilder().append("onFail = ").append(message);
                        }
                    })
                    .build();
        }
        // Runs for both a new and a reused builder.
        loadingView.start();
    }

    /**
     * Starts screenshot listening once. A screenshot taken after the forum id is known opens the
     * crop-and-share dialog on the top activity.
     */
    public final void initScreenShot() {
        ScreenShotHelper helper = ScreenShotHelper.getInstance(mContext);
        screenShotHelper = helper;
        //UI页面的截屏
        if (!screenShotListening && helper != null) {

            helper.setListener(new ScreenShotHelper.Listener() {
                @Override
                public void onScreenShot(String path) {
                    // A forum id of 0 means the thread's params have not arrived, so the share is
                    // refused with a toast.
                    if (SystemPostActivity.accessForumId(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.accessContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The entity uses the share title with the thread-title fallback, the
                    // page-supplied share fields and the share base URL followed by the thread id.
                    ShareEntity shareEntity = new ShareEntity("" + SystemPostActivity.accessThreadId(SystemPostActivity.this),
                            "" + SystemPostActivity.accessDisplayTitle(SystemPostActivity.this),
                            "" + SystemPostActivity.accessShareTitle(SystemPostActivity.this),
                            "" + SystemPostActivity.accessShareContent(SystemPostActivity.this),
                            "" + SystemPostActivity.accessShareUrl(SystemPostActivity.this), 0,
                            SystemPostActivity.accessFloorCount(SystemPostActivity.this),
                            SystemPostActivity.accessImageHeight(SystemPostActivity.this),
                            SystemPostActivity.accessShareType(SystemPostActivity.this),
                            "" + SystemPostActivity.accessAuthorName(SystemPostActivity.this),
                            ShareUrlHelper.withBase(ShareUrlHelper.BASE) + SystemPostActivity.accessThreadId(SystemPostActivity.this),
                            SystemPostActivity.accessPageUrl(SystemPostActivity.this),
                            SystemPostActivity.accessWxParams(SystemPostActivity.this));
                    CropScreenShareDialog cropScreenShareDialog = new CropScreenShareDialog();
                    // The dialog opens on whatever activity is on top of the stack, which need not
                    // be this one.
                    cropScreenShareDialog.show((BaseActivity) ActivityStack.getTopActivity(), path, shareEntity);

                }
            });
            // The flag keeps the listener from being registered twice until stopScreenShotListen
            // clears it.
            screenShotHelper.startListen();
            screenShotListening = true;
        }
    }

    /**
     * Shows the share poster page for the given address with the current shareEntity; posterType 1
     * hides the poster content.
     */
    public void loadShareWeb(String shareWebPathXhs) {
        NewSharePosterView cropScreenShareDialog = new NewSharePosterView();
        cropScreenShareDialog.bindData(shareWebPathXhs, shareEntity, posterType == 1);
        cropScreenShareDialog.show(SystemPostActivity.this);
    }

    /**
     * Reports time on the thread since init, plus the thread id, forum id and, for logged-in
     * users, the uid.
     */
    public final void reportDuration() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(threadId);
        UserManager um = UserManager.getInstance();
        if (um.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(um.getUid());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(forumId));
        // Watch length is sent in milliseconds and hold duration in whole seconds, for example
        // 65,400 ms and 65.
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);

        UmengStatistics.reportContentDetail(mContext, umengContentDetailEntity);
    }

    /**
     * Handles two request codes: 564 opens the gift dialog for the author when the result is OK,
     * and 621 delivers a chosen location to a page callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 564:
                if (resultCode == RESULT_OK) {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity entity = new GiftSourceEntity();
                    entity.setType(1);
                    entity.setToUid(authorUid);
                    entity.setTargetId(authorUid);
                    giftDialog.showDialog(getSupportFragmentManager(), entity);
                }
                break;
            // The location result carries poi_name, latitude, lontitude and the page callback
            // name; nothing is sent without a callback name.
            case 621://接受位置数据
                if (intent!=null){
                    String poi_name = intent.getExtras().getString("poi_name");
                    String latitude = intent.getExtras().getString("latitude","");
                    String lontitude = intent.getExtras().getString("lontitude","");
                    String jsname = intent.getExtras().getString("jsCallbackName","");
                    if (!TextUtils.isEmpty(jsname)) {
                        // The default placeholder label as poi_name means no place was picked,
                        // which is answered with code 2 and an error. A real place is answered
                        // with code 1, the address and coordinates.
                        if (poi_name.equals("显示位置")) {
                            JSONObject jResult = new JSONObject();
                            jResult.put("error", "未选择位置");
                            JsBridge.invokeCallback(getIWebview(), 2, jResult.toString(), jsname);
                        } else {
                            JSONObject jResult = new JSONObject();
                            jResult.put("address", poi_name);
                            jResult.put("latitude", latitude);
                            jResult.put("lontitude", lontitude);
                            JsBridge.invokeCallback(getIWebview(), 1, jResult.toString(), jsname);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leave full-screen video first, if it is showing
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            // When video is full screen, back only leaves full screen: the system callback is told
            // the view is hidden and the normal content returns.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }
        // goToMainOnBack decides whether back opens the main tab screen before this one closes.
        if (goToMainOnBack) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        // The close button behaves like the back key, including leaving full-screen video first.
        if (v.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onDestroy() {
        try {
            // The browse report sends the time since init in whole seconds with the uid, thread id
            // and author name.
            int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
            ContentStatistics.getInstance().reportBrowse(UserManager.getInstance().getUid() + "", threadId, authorName, "",
                    "1", ChannelUtils.getVersionCode() + "", duration, "4", System.currentTimeMillis() / 1000 + "", "","");
            // The scroll position is saved while the WebView still exists; release comes later in
            // this method.
            saveReadPosition();
            // After this the handlers get no more events; the settings listener is removed so it
            // cannot rebuild the WebView.
            MyApplication.getBus().unregister(this);
            AppSettings.getInstance().removeBaseSettingListener(baseSettingListener);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            // The WebView is released and its container removed and set to null, which is the
            // signal other handlers check before calling into the page.
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().release();
                presenter = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // Drops pending tip-hiding runnables so they do not touch views after destroy.
            handler.removeCallbacksAndMessages(null);
            reportDuration();
            // The forum and app caches are cleared on the way out; everything sits in one try so
            // super.onDestroy still runs if a step throws.
            ForumCache.getInstance().clear();
            ForumCache.getInstance().reset();
            CacheManager.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Deprecated
    public void onEvent(PageRefreshEvent event) {
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
		super.onResume();
        // From the second resume on, the reply red packet task info is refreshed, for example
        // after returning from another screen.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        // A login during this screen's life set isNavigating, so the forum cache is reloaded and
        // flagged for refresh once.
        if (isNavigating) {
            ForumCache.getInstance().reload();
            ForumCache.getInstance().setNeedRefresh(true);
            isNavigating = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAppTheme() {
        // Window format, title removal and hardware acceleration are set here;
        // requestWindowFeature must come before setContentView in init.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public void showShareDialog() {
        // Forum id 0 means params have not arrived, so the sheet is refused with a toast.
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The action sheet is built on first use by showActionMenu.
            if (actionSheet == null) {
                initShareDialog();
            }
            shareEntity = new ShareEntity("" + threadId, "" + getDisplayTitle(), "" + shareTitle, "" + shareContent,
                    "" + shareUrl, 0, floorCount, imageHeight, shareType, "" + authorName2, ShareUrlHelper.withBase(ShareUrlHelper.BASE) + threadId, pageUrl, wxParams);
            // The local entity also carries whether only-author is on (pageIndex 1) and whether
            // the order is the default (orderType 0).
            LocalShareEntity localShareEntity = new LocalShareEntity("" + threadId, "" + shareTitle, 0, forumId, floorCount, imageHeight, "" + forumName, replyCount, authorUid, pageIndex == 1, orderType == 0, null);
            localShareEntity.settTitle(getDisplayTitle());
            // Full share mode opens every share option; either way a WebView screenshot from the
            // drawing cache goes along.
            if (isFullShare) {
                actionSheet.showAll(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                actionSheet.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        // Stops listening only when a listener was started, and clears the flag so initScreenShot
        // can start again.
        if (screenShotListening && screenShotHelper != null) {
            screenShotHelper.stopListen();
            screenShotListening = false;
        }
    }

    /**
     * Sent to every open copy of this screen with no tag check. A live page resets paging, saves
     * its scroll position and reloads, and isNavigating makes the next resume reload the forum
     * cache.
     */
    public void onEvent(LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (null != webContainer) {
            resetPageParams();
            saveReadPosition();
            checkSettingsAndLoad();
        }
        isNavigating = true;
    }

    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        if (null != webContainer) {
            // Answers only a failed login: when the user is still logged out and the page named a
            // function, it receives code 0 with an error.
            if (!UserManager.getInstance().isLogin()) {
                if (!TextUtils.isEmpty(event.getFunctionName())) {
                    JSONObject jResult = new JSONObject();
                    jResult.put("error", "登录失败");
                    String jsParam = "javascript:" + event.getFunctionName() + "(0," + jResult.toString() + ");";
                    getIWebview().loadUrl(jsParam);
                }
            }
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        JSONObject jResult = new JSONObject();
        // Success answers with code 1 and the user's uid, name, avatar, device id and phone, then
        // reloads the thread; failure answers with code 0 and an error.
        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = UserManager.getInstance().getUid() + "";
            String etUserName = UserManager.getInstance().getUserName() + "";
            String face = UserManager.getInstance().getUserAvatar() + "";
            String deviceid = ChannelUtils.getDeviceId() + "";
            String phone = UserManager.getInstance().getPhone() + "";
            jResult.put("uid", uid);
            jResult.put("etUserName", etUserName);
            jResult.put("face", face);
            jResult.put("deviceid", deviceid);
            jResult.put("phone", phone);

            JsBridge.invokeCallback(getIWebview(), 1, jResult.toString(), event.getFunctionName());
            checkSettingsAndLoad();
        } else {
            jResult.put("error", "绑定手机失败");
            JsBridge.invokeCallback(getIWebview(), 0, jResult.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Handles every navigation itself and returns true: tel: dials, the app scheme routes, web
     * links open in a new SystemWebviewActivity, and other schemes open in a matching app if one
     * exists.
     */
    public final boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            ChannelUtils.openSchemeUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            final Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return true;
    }

    public void onEvent(CaptureEvent event) {
        // Logs before the tag check, so every open page logs each scan result.
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent"+event.getContent());
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        // A fixed sentinel content marks a cancelled scan and is answered with code 2; any other
        // content goes back with code 1.
        if (!event.getContent().equals("qianfan##1024")) {
            JSONObject jResult = new JSONObject();
            jResult.put("content", event.getContent());
            JsBridge.invokeCallback(getIWebview(), 1, jResult.toString(), event.getFunctionName());
        } else {
            JSONObject jResult = new JSONObject();
            jResult.put("error", "取消了扫一扫");
            JsBridge.invokeCallback(getIWebview(), 2, jResult.toString(), event.getFunctionName());
        }
    }

    /**
     * The page's reply request: logged-in users go through the forum id, VIP and face-auth checks
     * before the reply dialog opens, logged-out users go to login.
     */
    public void onEvent(ReplyEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // A reply to the thread itself, so the success handler sends "0" as the target.
            canReply = false;
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!VipPermissionChecker.hasPermission(mContext, 3)) {
                return;
            }
            if(FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
            // Here authorUid goes in the reply-author-name position.
            showReplyDialog("0", "回复 ", getFloorOwnerLabel(), authorUid + "", null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    /**
     * Returns the event's id to the page function with code 1.
     */
    public void onEvent(QfH5_AddressEvent event) {
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        JSONObject jResult = new JSONObject();
        jResult.put("id", event.getId());
        JsBridge.invokeCallback(getIWebview(), 1, jResult.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
    }

    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        // From now on likePost answers the page through its callback; the callback name passed
        // here is used for this like.
        hasCallback = true;
        likePost(event.getJsCallbackName() + "");
    }

    public void onEvent(RewardEvent event) {
        // No tag check, so every open page runs its reward jump.
        jumpToReward();
    }

    /**
     * Follows or unfollows the thread author for the page, showing a progress dialog and answering
     * the page function with the new type.
     */
    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        // 1 follows the user, 0 unfollows
        final int type;
        // Follow state 1 means already following, so type 0 asks for an unfollow; any other state
        // asks for a follow (1).
        if (event.getFollowState() == 1) {
            type = 0;
        } else {
            type = 1;
        }
        // Shares the busy flag with likePost, so a follow is dropped while a like is in flight and
        // the other way round.
        if (isRequesting) {
            return;
        }
        try {
            isRequesting = true;
            if (type == 1) {
                showLoadingDialog("正在关注用户...");
            } else if (type == 0) {
                showLoadingDialog("正在取消关注用户...");
            }
            // show() is called on the dialog showLoadingDialog just opened.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(MeetFriendsApi.class).followUser(authorUid + "", type).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only return code 0 answers the page with function(type); a follow also adds 2
                // points.
                if (data.getRet() == 0) {
                    JsBridge.evaluateJavascript(SystemPostActivity.accessWebview(SystemPostActivity.this), event.getFunctionName() + "(" + type + ");");
                    if (type == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        PointsUtil.INSTANCE.addPoints(SystemPostActivity.accessActivityContext(SystemPostActivity.this), 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable err, int errCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onAfter() {
                try {
                    // Clearing the flag and dismissing the dialog are posted to the UI thread.
                    SystemPostActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SystemPostActivity.accessSetRequesting(SystemPostActivity.this, false);
                            if (!SystemPostActivity.this.isFinishing()
                                    && SystemPostActivity.accessProgressDialog(SystemPostActivity.this) != null) {
                                SystemPostActivity.accessProgressDialog(SystemPostActivity.this).dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A reply was posted. The reply is inserted into the page through client_comment_user, the
     * counter and page indicator go up, and reward task info shows a second later.
     */
    public void onEvent(ForumReplySuccessEvent event) {
        try {
            // Matched against threadId rather than appUrl, so every open copy of the same thread
            // handles it.
            if (!event.getTag().equals(this.threadId)) {
                return;
            }
            StatisticsUtil.INSTANCE.recordEvent(mContext, 4);

            String url;
            // canReply chooses between the floor being answered (replyPid) and "0" for the thread.
            String replyTid = this.canReply ? this.replyPid : "0";
            this.pageUrl2 = "" + event.getReplyContent();
            //把表情代码替换成base64图片
            Pattern patternValueByKey = Pattern.compile("\\[s:[0-9]+\\]");
            // Every emoticon code of the form [s:N] is replaced with an inline 24x24 base64 image.
            // For example, "[s:12]" becomes an img tag whose data comes from the matching
            // expression's local file or asset.
            Matcher matcher = patternValueByKey.matcher(this.pageUrl2);
            while (matcher.find()) {
                String groupStr = matcher.group();
                List<ExpressionClassification> list = ExpressionManager.getInstance().getClassifications();

                for (ExpressionClassification expressionClassification : list) {
                    List<EveryExpression> expressionList = expressionClassification.allExpression;
                    for (EveryExpression expression : expressionList) {
                        if (expression.getName().equals(groupStr)) {
                            String localPath = expression.getLocalSmilePath();
                            Bitmap bitmap = null;
                            // Paths with the manager's local prefix are read from disk; others are
                            // loaded from app assets.
                            if (localPath.startsWith(ExpressionManager.LOCAL_PATH_PREFIX)) {
                                bitmap = BitmapFactory.decodeFile(localPath);
                            } else {
                                bitmap = AssetBitmapLoader.load(mContext, localPath);
                            }

                            String base64Str = Base64Util.encodeBitmap(bitmap);
                            // Line breaks are removed from the whole text whenever a replacement
                            // happens, so the text fits in one JavaScript call.
                            String imgUrl = "<img src='data:image/png;base64," + base64Str + "' width='24' height='24' />";
                            pageUrl2 = pageUrl2.replace(groupStr, imgUrl).replace("\n", "").replace("\r", "");

                        }
                    }
                }
            }
            // All seven arguments go through toJsString, so quotes and backslashes in the content
            // or names cannot break the call.
            url = "javascript:client_comment_user(" + toJsString(replyTid) + "," + toJsString(UserManager.getInstance().getUserName()) + "," + toJsString(UserManager.getInstance().getAvatar()) + "," + toJsString(pageUrl2) + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
            LogUtils.e("ForumReplySuccessEvent", "url: " + url);

            // Evaluated through the kernel in use; the result is only logged.
            if (WebviewTypeUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("onReceiveValue", "s==>" + s);
                    }
                });
            }
            // replyCount is the reply counter shown in tv_reply_num, and it only goes
            // up on this page.
            replyCount = replyCount + 1;
            // The badge shows the formatted count and is re-anchored over the icon.
            tv_reply_num.setText(formatCount(String.valueOf(replyCount)));
            tv_reply_num.setVisibility(View.VISIBLE);
            alignCounterViews();
            // forumName2 holds the floor count as text. It must parse as an integer, otherwise the
            // catch below skips the indicator and task-info steps.
            int floorCount = Integer.parseInt(this.forumName2) + 1;
            this.forumName2 = "" + floorCount;
            // Example: 20 floors plus this one make 21, which is 3 pages at 10 per page, shown as
            // currentPage/3.
            pageCount = calcPageCount(floorCount);
            updatePageIndicator(pageCount, currentPage);
            // Reply task info from the event is shown after 1000 ms.
            TaskScheduler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.setTaskInfo(event.getTask_reply_info());
                        postBottomRedPacket.showTask(event.getTask_reply_info());
                    }
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the reply detail screen for a comment; logged-out users go to login instead. The
     * thread, comment and post ids must parse as integers.
     */
    public void onEvent(ReplyListEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        //跳转登陆
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        JumpUtil.jumpToReplyDetail(mContext, Integer.valueOf
                (threadId), Integer.
                        valueOf(event.getCommentId()), Integer.
                        valueOf(event.getPid()));

    }

    public void onEvent(PageChangedEvent event) {
        try {
            if (!event.getTag().equals(appUrl)) {
                return;
            }
            // currentPage takes the event's page only while it is within pageCount; the indicator
            // is rewritten either way.
            if (currentPage <= pageCount) {
                currentPage = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(currentPage + "/" + pageCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page asked to answer a specific floor; the same load, VIP and face-auth checks as a
     * thread reply apply.
     */
    public void onEvent(ReplyClickEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!VipPermissionChecker.check(mContext, 3)) {
            return;
        }

        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        String replyUsr = event.getUserName();
        // When the target's label contains the floor-owner marker, the marker is appended to the
        // name shown in the dialog title.
        if (!TextUtils.isEmpty(event.getUserLabel()) && event.getUserLabel().contains("楼主")) {
            replyUsr = event.getUserName() + "(楼主)";
        }
        showReplyDialog(event.getPid(), "回复",
                replyUsr,
                event.getContent(), null,
                1, null);
        // Set after the dialog is requested but before any reply can succeed, so
        // ForumReplySuccessEvent targets this floor.
        this.canReply = true;
        this.replyPid = event.getPid();
    }


    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.debug("tester", "postActivity rewardlist");
        event.getRewardNum();
        event.getUserMoneyNum();
        String title = event.getTitle();
        Intent i3 = new Intent(this, RankListActivity.class);
        // The rank list opens for this thread, with 0 when threadId is empty, and type 1 and the
        // event's title as header.
        i3.putExtra("tid", !StringUtil.isEmpty(threadId) ? Integer.valueOf(threadId).intValue() : 0);
        i3.putExtra("type", 1);
        i3.putExtra("type_header", title);
        startActivity(i3);
    }

    /**
     * The page asked for a refresh: paging resets and the thread reloads through
     * checkSettingsAndLoad.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        resetPageParams();
        checkSettingsAndLoad();
    }

    public void onEvent(RefreshPostEvent event) {
        // No tag check, so every open copy of this screen resets paging and reloads.
        resetPageParams();
        checkSettingsAndLoad();
    }

    /**
     * 处理分享的逻辑
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        // The helper uses the thread id, author name, page-supplied share fields, wxParams and the
        // share word, plus a WebView screenshot.
        ShareHelper helper = new ShareHelper(mContext, getSupportFragmentManager(), "" + threadId, "" + getDisplayAuthor(), "" + shareTitle, "" + shareContent, "" + authorName2, 0, shareType, wxParams, pageUrl);
        helper.setScreenshot(getIWebview().getIView().getDrawingCache());
        // Platforms 1 to 5 go to the helper's share methods, and 6 uses the system share with a
        // fresh entity.
        switch (event.getPlatform()) {
            case 1:
                helper.shareToWechat();
                break;
            case 2:
                helper.shareToWechatMoments();
                break;
            case 3:
                helper.shareToQQ();
                break;
            case 4:
                helper.shareToQzone();
                break;
            case 5:
                helper.shareToWeibo();
                break;
            case 6:
                shareEntity = new ShareEntity("" + threadId, "" + getDisplayAuthor(), "" + shareTitle, "" + shareContent, "" + authorName2, 0, shareType, pageTitle);
                ShareUtils.share(mContext, shareEntity);
                break;
            // Any other platform answers the share callback with code 0 and an error, provided the
            // page has set one.
            default:
                if (!StringUtil.isEmpty(redPacketText)) {
                    JSONObject json = new JSONObject();
                    json.put("error", "" + "分享平台错误，platforum:" + "0不存在");
                    JsCallbackUtil.callback(getIWebview(), 0, json.toString(), redPacketText);
                }
                break;

        }
    }


    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        // Fields are kept under other names: title in forumId2, URL in shareTitle, image in
        // authorName2, description in shareContent, app link in pageTitle and callback name in
        // redPacketText.
        forumId2 = "" + event.getTitle();
        shareTitle = "" + event.getUrl();
        authorName2 = "" + event.getImage();
        shareContent = "" + event.getDescription();
        shareType = event.getShareType();
        pageTitle = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        redPacketText = event.getFunctionName();
        LogUtils.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + this.forumId2 + "; shareLink : " + this.shareTitle + ": sahreimg: " + this.authorName2 + "; sharecontent: " + this.shareContent + "; fromNewJs: " + this.fromNewJs + "; shareFunctionName: " + this.redPacketText);
    }


    public void onEvent(QfH5_ShareSuccessEvent event) {
        // No tag check, but nothing is sent unless the page set a share callback.
        if (StringUtil.isEmpty(redPacketText)) {
            return;
        }
        if (webContainer != null) {
            // The answer goes out after 500 ms, and only if the WebView has not been released in
            // the meantime.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject json = new JSONObject();
                        json.put("type", event.getPlatType());
                        if (isWebViewAlive(SystemPostActivity.this)) {
                            JsCallbackUtil.callback(getWebviewOf(SystemPostActivity.this), 1, json.toString(), getRedPacketText(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        }
    }

    /**
     * Same delay and liveness check as success, answering code 0 with the failure reason.
     */
    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtil.isEmpty(redPacketText)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject json = new JSONObject();
                    json.put("error", "" + event.getFailedReason());
                    if (isWebViewAlive(SystemPostActivity.this)) {
                        JsCallbackUtil.callback(getWebviewOf(SystemPostActivity.this), 0, json.toString(), getRedPacketText(SystemPostActivity.this));
                    }
                }
            }, 500);

        }
    }

    /**
     * 设置右上角按钮的隐藏
     */
    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        // Only type 2 is handled: hide 1 hides the share icon and collect button, and any other
        // value shows them.
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            // Applies only to an action sheet that already exists; a sheet built later keeps its
            // default.
            if (actionSheet != null) {
                actionSheet.setShareHidden(true);
            }

        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (actionSheet != null) {
                actionSheet.setShareHidden(false);
            }
        }
    }

    /**
     * Shows or hides the open-in-browser entry on the existing action sheet only.
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (actionSheet != null) {
                actionSheet.setOpenOutHidden(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (actionSheet != null) {
                actionSheet.setOpenOutHidden(false);
            }
        }
    }

    public void onEvent(ClosePageEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        //1为跳转首页、否则只是关闭当前页面
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        this.finish();
    }


    /**
     * Payment results for the page, from source 1. Gold payments answer at once, type 3 keeps the
     * order for PayResultEvent, and failures answer with code 2.
     */
    public void onEvent(JsPayEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        if (event.getSource() == 1) {
            if (event.getStatus() == 1) {
                // A gold payment answers code 1 with order_id and cash 0, the gold amount and the
                // description, or "" when there is none.
                if (event.getPayType() == 4) {//金币支付
                    try {
                        String desc = event.getPayInfo().getContent();
                        if (StringUtil.isEmpty(desc)) {
                            desc = event.getPayInfo().getContent();
                            if (StringUtil.isEmpty(desc)) {
                                desc = "";
                            }
                        }

                        JSONObject json = new JSONObject();
                        json.put("order_id", 0);
                        json.put("cash", 0);
                        json.put("gold", event.getGold());
                        json.put("desc", desc);
                        JsCallbackUtil.callback(getIWebview(), 1, json.toString(), event.getFunctionName());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (event.getPayType() == 3) {

                    // Stores the order id, gold amount and reward description for
                    // client_reward_success in PayResultEvent.
                    pageIndex2 = event.getOrderId();
                    density = event.getGold();
                    shareUrl = event.getRewardDesc();

                }
            } else if (event.getStatus() == 2) {
                JSONObject json = new JSONObject();
                json.put("error", "" + event.getErrorMsg());
                JsCallbackUtil.callback(getIWebview(), 2, json.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * No tag check. The event object is turned into JSON, open and err are added, and it is sent
     * wrapped in a one-element array with event.open as the code.
     */
    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray paramsArray = new JSONArray();
            JSONObject dataObject;
            if (null != event.object)
                dataObject = (JSONObject) JSON.toJSON(event.object);
            else
                dataObject = new JSONObject();
            dataObject.put("open", event.open);
            dataObject.put("err", event.err);
            paramsArray.add(dataObject);
            JsCallbackUtil.callback(getIWebview(), event.open, paramsArray.toString(), event.getFunctionName());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the task progress view to this thread whenever any task progress event arrives.
     */
    public void onEvent(TaskProgressEvent event) {
        TaskProgressManager.getInstance().bind(circle_task_progress, threadId);
    }

    //支付结果处理
    public void onEvent(PayResultEvent event) {
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        // A success code for the stored reward order calls client_reward_success with the user, 2,
        // the gold amount and the reward text.
        if (event.getResultCode() == 9000 && pageIndex2 == event.getOrderId()) {
            String url = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + "," + toJsString(UserManager.getInstance().getAvatar()) + "," + toJsString(UserManager.getInstance().getUserName()) + "," + 2 + "," + density + "," + toJsString(shareUrl) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(url);
            }
        } else {

            // Success for any other order answers the page with its order id after 200 ms; other
            // result codes are passed on as the callback code with the result text.
            if (event.getResultCode() == 9000) {
                TaskScheduler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject json = new JSONObject();
                        json.put("order_id", event.getOrderId());
                        JsCallbackUtil.callback(getWebviewOf(SystemPostActivity.this), 1, json.toString(), event.getFunctionName());

                    }
                }, 200L);
            } else {
                JSONObject json = new JSONObject();
                json.put("error", event.getResultText());
                JsCallbackUtil.callback(getIWebview(), event.getResultCode(), json.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * Stores the page's paging parameters; they apply to the next loadPostData call.
     */
    public void onEvent(PostParamsEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        pageIndex = event.getPageIndex();
        pageSize = event.getPageSize();
        orderType = event.getOrderType();

    }

    /**
     * The page asked for the share sheet; the forum-id guard in showShareDialog still applies.
     */
    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a finished local post to the page function stored in postTitle, set by
     * PostSideEvent, with the post id and uid. Without a function name the event is ignored.
     */
    public void onEvent(TaskUpdateEvent event) {
        if (TextUtils.isEmpty(postTitle)) {
            return;
        }

        String pid = event.getId() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject json = new JSONObject();
        json.put("sid", pid);
        json.put("uid", uid);
        JsCallbackUtil.callback(getIWebview(), 1, json.toString(), postTitle);

        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * Reports a failed local post to the same function with code 0.
     */
    public void onEvent(TaskRemovedEvent event) {
        if (TextUtils.isEmpty(postTitle)) {
            return;
        }
        JSONObject json = new JSONObject();
        String erro = ConfigHelper.getPaiName(mContext) + "发布失败";
        json.put("error", "" + erro);
        JsCallbackUtil.callback(getIWebview(), 0, json.toJSONString(), postTitle);

        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * Stores the page function name that TaskUpdateEvent and TaskRemovedEvent answer.
     */
    public void onEvent(PostSideEvent event) {
        if (!(appUrl).equals(event.getTag())) {
            return;
        }
        postTitle = event.getFunctionName();
    }

    /**
     * Reports a failed thread post with code 2 to the function stored in title, set by
     * PostThreadEvent.
     */
    public void onEvent(TaskChangedEvent event) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("error", "帖子发布失败");
        JsCallbackUtil.callback(getIWebview(), 2, json.toString(), title);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * Reports a published thread's tid, fid, title and uid with code 1 to the same function.
     */
    public void onEvent(FileUploadEvent event) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String postTitle = event.getTitle() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject json = new JSONObject();
        json.put("tid", tid);
        json.put("fid", fid);
        json.put("title", postTitle);
        json.put("uid", uid);
        JsCallbackUtil.callback(getIWebview(), 1, json.toString(), title);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e(QfH5_jumpNewWebviewEvent.class.getSimpleName(), "收到QfH5_jumpNewWebviewEvent 回调");
        // A null function name becomes the text "null" here, so only an empty one returns early;
        // the answer is code 1 with empty data.
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!appUrl.equals(event.getFromTag())) {
            return;
        }
        JsCallbackUtil.callback(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * Stores the page function name used by TaskChangedEvent and FileUploadEvent.
     */
    public void onEvent(PostThreadEvent event) {
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        title = event.getFunctionName();
    }

    /**
     * Turns any value into a quoted, escaped JavaScript string literal. For example, a"b becomes
     * "a\"b", and null becomes "null" in quotes.
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString("" + value);
    }

    /**
     * Answers the gift result: success with code 1 and the order id, gift name and count, failure
     * with code 0 and an empty object.
     */
    public void onEvent(GiftResultEvent event) {
        if (appUrl.equals(event.getTag())) {
            JSONObject params = new JSONObject();
            if (event.getIsSuccess() == 1) {
                params.put("order_id", event.getOrderId());
                params.put("name", event.getDisplayEntity().getGiftName());
                params.put("num", event.getDisplayEntity().getGiftCount());
                JsCallbackUtil.callJs(getIWebview(), 1, params.toString(), event.getJsCallbackName());
                LogUtils.d("\u8d60\u9001\u793c\u7269\u6210\u529f");
            } else {
                JsCallbackUtil.callJs(getIWebview(), 0, params.toString(), event.getJsCallbackName());
                LogUtils.d("\u8d60\u9001\u793c\u7269\u5931\u8d25");
            }
        }
    }
    /**
     * A red packet sent to this thread reloads it so the new packet state shows.
     */
    public void onEvent(RedPacketSentEvent redPacketSendEvent) {
        if (redPacketSendEvent.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(redPacketSendEvent.getTargetId()))) {
                checkSettingsAndLoad();
            }
        }
    }

    /**
     * Receiving a packet from this thread also reloads it.
     */
    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getId()))) {
                checkSettingsAndLoad();
            }
        }
    }
    /**
     * Passes the upload state and URL list straight to the page function.
     */
    public void onEvent(JsUploadEvent jsUploadEvent) {
        if (!jsUploadEvent.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("webview", "\u6536\u5230JsUploadEvent==\u300b" + jsUploadEvent.getFunctionName());
        JsCallbackUtil.callJs(getIWebview(), jsUploadEvent.getState(), jsUploadEvent.getJsonUrls(), jsUploadEvent.getFunctionName());
    }

    /**
     * Stores the share word in pageUrl and its callback name in contentHtml; an empty word is
     * answered with code 2 and an error.
     */
    public void onEvent(QfH5_SetShareWordEvent qfh5_setShareWordEvent) {
        if (!qfh5_setShareWordEvent.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("webview", "\u6536\u5230QfH5_SetShareWordEvent==\u300b" + qfh5_setShareWordEvent.getWord() + "\nJsCallbackName==>" + qfh5_setShareWordEvent.getJsCallbackName());
        pageUrl = qfh5_setShareWordEvent.getWord();
        contentHtml = qfh5_setShareWordEvent.getJsCallbackName();
        if (!TextUtils.isEmpty(pageUrl)) {
            JsCallbackUtil.callJs(getIWebview(), 1, "", contentHtml);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "\u53e3\u4ee4\u4e0d\u80fd\u4e3a\u7a7a\u54e6");
            JsCallbackUtil.callJs(getIWebview(), 2, object.toString(), contentHtml);
        }
    }

     /**
      * No tag check; answers with code 1, the order id and the red packet id.
      */
     public void onEvent(final JsAddRedPacketEvent jsAddRedPacketEvent) {
        JSONObject json = new JSONObject();
        json.put("order_id", jsAddRedPacketEvent.getOrder_id());
        json.put("package_id", jsAddRedPacketEvent.getPackage_id());
        JsCallbackUtil.callJs(getIWebview(), 1, json.toString(), jsAddRedPacketEvent.getFuncationName());
    }

    /**
     * Opens a reply of type 2 for the page. The page's extra parameters, request URL, callback
     * name and this page's tag go along in the extra map.
     */
    public void onEvent(ReplyCommentEvent replyCommentEvent) {
        if (appUrl.equals(replyCommentEvent.getTag())) {
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("additionalParams", replyCommentEvent.getAdditionalParams());
            params.put("requestUrl", replyCommentEvent.getRequestUrl());
            params.put("callbackName", replyCommentEvent.getJsCallbackName());
            params.put("jsTag", appUrl);
            // The event's reply id is passed in the optionsJson position, and "0" in the
            // reply-author-name position.
            showReplyDialog("", "\u56de\u590d ", getFloorOwnerLabel(), "0", replyCommentEvent.getReplyId(), 2, params);
        }
    }

    public void onEvent(CustomForumReplyEvent customForumReplyEvent) {
        if (appUrl.equals(customForumReplyEvent.getTag())) {
            likeStatus++;
            tv_reply_num.setText(formatCount(String.valueOf(likeStatus)));
            // The page's callback parameters get is_anonymous added and are sent back to its
            // callback.
            JSONObject params = JSON.parseObject(customForumReplyEvent.getCallbackParams());
            params.put("is_anonymous", customForumReplyEvent.getAnonymous());
            JsCallbackUtil.callJsWithData(getIWebview(), params.toString(), customForumReplyEvent.getCallbackName());
        }
    }

    /**
     * 完成了任务，重新获取下任务激励
     */
    public void onEvent(UpdateInsipreTask updateInsipreTask) {
        // A finished task refreshes the reply red packet task info for this page only.
        if (appUrl.equals(updateInsipreTask.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }
    /**
     * No tag check; the page's custom share list is set on the action sheet, building it first if
     * needed, and the sheet is shown.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> cusShareEntities = event.getList();
        if (actionSheet == null) {
            initShareDialog();
        }
        actionSheet.setShareList(cusShareEntities);
        actionSheet.show(getIWebview());
    }

    public void onEvent(FullVideoSizeEvent fullVideoSizeEvent) {
        LogUtils.e("Debug", "\u6536\u5230FullVideoSizeEvent==\u300bwidth==>" + fullVideoSizeEvent.getWidth() + " height==>" + fullVideoSizeEvent.getHeight());
        if (customViewCallback != null && appUrl.equals(fullVideoSizeEvent.getTag())) {
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            // Only with a system full-screen callback active: a video wider than tall switches to
            // landscape, and contentView is shown when set.
            if (fullVideoSizeEvent.getWidth() > fullVideoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Starts preloading the inspire video for this page and records it, so the reward screen knows
     * it was preloaded.
     */
    public void onEvent(PreloadInspireEvent preloadInspireEvent) {
        LogUtils.e("webview", "PreloadInspireEvent==\u300b" + preloadInspireEvent.getType() + preloadInspireEvent.getJsCallbackName());
        if (appUrl.equals(preloadInspireEvent.getTag())) {
            isHotPing = true;
            InspireVideoUtil.Companion.preload(mContext, preloadInspireEvent.getType(), appUrl);
        }
    }

    /**
     * Keeps the callback name for the result and opens the reward video screen with the sign type,
     * this page's tag and the preload flag.
     */
    public void onEvent(InspireVideoEvent inspireVideoEvent) {
        LogUtils.e("webview", "\u6536\u5230InspireVideoEvent==\u300b" + inspireVideoEvent.getType() + inspireVideoEvent.getJsCallbackName());
        if (appUrl.equals(inspireVideoEvent.getTag())) {
            commentText = inspireVideoEvent.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", inspireVideoEvent.getType());
            intent.putExtra("wap_tag",appUrl);
            intent.putExtra("has_preload",isHotPing);
            mContext.startActivity(intent);
        }
    }

    /**
     * The result for this page goes to the stored callback, and the preload flag is cleared.
     */
    public void onEvent(InspireVideoResultEvent videoClosedEvent) {
        if (videoClosedEvent != null) {
            if (appUrl.equals(videoClosedEvent.getWapTag())) {
                isHotPing = false;
                InspireVideoUtil.Companion.callbackResult(getIWebview(), videoClosedEvent.getState(), videoClosedEvent.getResult(), commentText);
            }
        }
    }

    /**
     * Releases the shared player when the page asks.
     */
    public void onEvent(PlayerReleaseEvent playerReleaseEvent) {
        if (playerReleaseEvent != null) {
            if (appUrl.equals(playerReleaseEvent.getTag())) {
                PlayerManager.getInstance().release();
            }
        }
    }

    /**
     * Saves the image from the page and reports success or the error text in a toast.
     */
    public void onEvent(SaveImageEvent saveImageEvent) {
        if (saveImageEvent != null) {
            if (appUrl.equals(saveImageEvent.getWapTag())) {
                ImageSaveUtils.saveImage(saveImageEvent.getImageUrl(), new ImageSaveUtils.SaveCallback() {
                    @Override
                    public void onSuccess(String text) {
                        Toast.makeText(getToastContext(SystemPostActivity.this), "\u56fe\u7247\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String text) {
                        Toast.makeText(getErrorToastContext(SystemPostActivity.this), text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

}
