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

/**
 * Detail screen for a post shown in a web view, with a bottom bar for comments, likes, sharing,
 * collecting and red packets. The static one-argument accessors below give other classes access to
 * its fields and private methods; several of them read or write a field other than the one their
 * name suggests, so check the body before relying on a name.
 */
public class SystemPostActivity extends BaseActivity {
    /**
     * Request code for the photo result; it must stay distinct from the chooser codes below so
     * results can be told apart.
     */
    public static final int REQUEST_CODE_PHOTO = 520;

    /**
     * Values for loadMode; the field starts at MODE_PRELOADED (1).
     */
    public static final int MODE_PRELOADED = 1;
    public static final int MODE_ONLINE = 2;

    /**
     * These three request codes are 1, 2 and 3 and must not collide with REQUEST_CODE_PHOTO (520).
     */
    public static final int CHOOSER_REQUEST_CODE = 1;
    public static final int REQUEST_PICK_IMAGE = 2;
    public static final int REQUEST_CAPTURE = 3;

    /**
     * Static, so these flags outlive any single activity instance and are shared by every post
     * screen opened in the same process.
     */
    public static boolean hasShowPraise;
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
    public String title;
    public String forumName;
    public String redPacketText;
    public View customView;
    public int groupIndex;
    public int replyCount;
    public int fullVideoIndex;
    public int width;
    public float scale;
    public PhotoDialog photoDialog;
    public String pageTitle;
    public int redPacketCount;
    public String source;
    public int pageCount;
    public int shareCount;
    public String shareUrl;
    public int tapCount;
    public boolean isLoaded;
    public int likeCount;
    public long pressTime;
    public int fullScreenOrientation;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String shareTitle;
    public IX5WebChromeClient.CustomViewCallback x5FullViewCallback;
    public String authorName;
    public String forumId;
    public JsReplyView jsReplyView;
    public String shareContent;
    public ReplyConfig replyConfig;
    public String shareImage;
    public JsReplyModel jsReplyModel;
    public int likeStatus;
    public WxParams wxParams;
    public JsPageModel jsPageModel;
    /**
     * Starts null until setThreadId writes it.
     */
    public String url = null;
    /**
     * Starts as the string "0" until setPostId replaces it, so readers see "0" rather than null
     * before a post id arrives.
     */
    public String postId = "0";
    public boolean commentEnabled = false;
    public int webViewTapCount = 0;
    public int webViewTouchCount = 0;
    public boolean isRequesting = false;
    public boolean firstShow = true;
    public String posterUrl = "";
    public String posterTitle = "";
    public boolean isCollected = false;
    public boolean isFollowed = false;
    public boolean isLiked = false;
    public boolean needRefresh = true;
    public boolean isFirstLoad = true;
    public boolean isFullScreen = false;
    public int awardTabIndex = 0;
    /**
     * Starts at 2 and can be changed through setPageSize.
     */
    public int pageSize = 2;
    public int currentTabIndex = 0;
    /**
     * Page numbering starts at 1, not 0.
     */
    public int currentPage = 1;
    /**
     * Matches MODE_PRELOADED until setLoadMode changes it.
     */
    public int loadMode = 1;
    public int failNumber = 0;
    public boolean isFullVideo = false;
    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity,
     * which is the main thread in normal Android startup; posted work therefore runs on the UI
     * thread.
     */
    public Handler handler = new Handler();
    /**
     * Zero means no request time has been recorded yet.
     */
    public long lastRequestTime = 0L;
    public long lastClickTime = 0L;
    public int pendingZanCount = 0;
    public boolean isMyReply = false;
    public boolean praiseShown = false;
    public boolean isPraised = false;
    public boolean isShared = false;
    public long startTime = 0L;
    public boolean hasCallback = false;
    public boolean fromNewJs = false;
    public boolean showBottom = true;
    public boolean isPaused = false;
    public boolean webViewInflated = false;


    /**
     * Static accessors taking the activity as an explicit argument; each one only reads or writes
     * a single field or forwards to a single method, with no checks of its own.
     */
    public static JsReplyView getJsReplyView(SystemPostActivity systemPostActivity) {
        return systemPostActivity.jsReplyView;
    }

    public static void setPostId(SystemPostActivity systemPostActivity, String tid) {
        systemPostActivity.postId = tid;
    }

    /**
     * The many getLoadingViewN and getContextN variants all return the same inherited mLoadingView
     * or mContext, so any of them can be used interchangeably.
     */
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
        systemPostActivity.praiseEntity = paiPublishZhuanFaEntity;
    }

    public static LoadingView getLoadingView3(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static WapAppInterface getWapAppInterface(SystemPostActivity systemPostActivity) {
        return systemPostActivity.wapAppInterface;
    }

    /**
     * Writes lastClickTime, the field getLastClickTime reads.
     */
    public static void setLastClickTime2(SystemPostActivity systemPostActivity, long time) {
        systemPostActivity.lastClickTime = time;
    }

    public static LoadingView getLoadingView4(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getWebViewTapCount(SystemPostActivity systemPostActivity) {
        return systemPostActivity.webViewTapCount;
    }

    /**
     * Writes redPacketText, which getRedPacketText reads back.
     */
    public static void setFromSource(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.redPacketText = str;
    }

    public static LoadingView getLoadingView5(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getWebViewTouchCount(SystemPostActivity systemPostActivity) {
        return systemPostActivity.webViewTouchCount;
    }

    public static void setForumId2(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.forumId = str;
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

    /**
     * Stores the platform WebView full-screen callback; the X5 engine's callback goes in a
     * separate field through setCustomViewCallback2.
     */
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

    /**
     * Despite its name, this stores the value in shareUrl and leaves authorName untouched;
     * setAuthorName2 is the one that writes authorName.
     */
    public static void setAuthorName(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.shareUrl = str;
    }

    public static Context getContext9(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getRedPacketText(SystemPostActivity systemPostActivity) {
        return systemPostActivity.redPacketText;
    }

    /**
     * Despite its name, this writes the url field, which starts null, so callers pass the value
     * that getHeadline later returns.
     */
    public static void setThreadId(SystemPostActivity systemPostActivity, String str) {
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

    /**
     * Returns shareContent, the same field setShareContent writes; no separate web-title field
     * exists.
     */
    public static String getWebTitle(SystemPostActivity systemPostActivity) {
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

    /**
     * Returns shareTitle, so it mirrors setShareTitle rather than the title or pageTitle fields.
     */
    public static String getTitle(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareTitle;
    }

    /**
     * X5 counterpart of setCustomViewCallback; it writes x5FullViewCallback, which
     * getX5FullViewCallback reads back.
     */
    public static void setCustomViewCallback2(SystemPostActivity systemPostActivity, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        systemPostActivity.x5FullViewCallback = customViewCallback;
    }

    public static LoadingView getLoadingView12(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    /**
     * Returns currentPage, which starts at 1 and is written by setCurrentPage, not
     * currentTabIndex.
     */
    public static int getTabIndex(SystemPostActivity systemPostActivity) {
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

    /**
     * Returns url, the same field setThreadId writes, not any title text.
     */
    public static String getHeadline(SystemPostActivity systemPostActivity) {
        return systemPostActivity.url;
    }

    /**
     * Entry point for the platform WebChromeClient; invokeShowFileChooserX5 is the equivalent for
     * the X5 engine's callback and parameter types.
     */
    public static boolean invokeShowFileChooser(SystemPostActivity systemPostActivity, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return systemPostActivity.showFileChooser(valueCallback, fileChooserParams);
    }

    public static LoadingView getLoadingView14(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    /**
     * Returns loadMode, which starts at 1 (MODE_PRELOADED) and is changed only through setLoadMode
     * here.
     */
    public static int getReplyTabIndex(SystemPostActivity systemPostActivity) {
        return systemPostActivity.loadMode;
    }

    public static boolean invokeShowFileChooserX5(SystemPostActivity systemPostActivity, com.tencent.smtt.sdk.ValueCallback valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return systemPostActivity.showFileChooserX5(valueCallback, fileChooserParams);
    }

    public static Context getContext11(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    /**
     * Returns likeStatus, the field setLikeStatus writes; redPacketCount is read through
     * getLoadState instead.
     */
    public static int getRedPacketCount(SystemPostActivity systemPostActivity) {
        return systemPostActivity.likeStatus;
    }

    /**
     * The request overload serves the platform WebView, invokeHandleUrlOverride serves the X5
     * WebResourceRequest type, and invokeAfterShouldOverrideUrlLoadingString serves callers that
     * only have a URL string.
     */
    public static boolean invokeAfterShouldOverrideUrlLoading(SystemPostActivity systemPostActivity, WebResourceRequest webResourceRequest) {
        return systemPostActivity.afterShouldOverrideUrlLoading(webResourceRequest);
    }

    public static Context getContext12(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    /**
     * Returns hasCallback, paired with setHasCallback; commentEnabled, which starts false, is
     * written by setCommentEnabled but read by no accessor here.
     */
    public static boolean isCommentEnabled(SystemPostActivity systemPostActivity) {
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

    /**
     * Despite its name, this only forwards to checkSettingsAndLoad and touches neither award tip
     * view.
     */
    public static void hideAwardTip(SystemPostActivity systemPostActivity) {
        systemPostActivity.checkSettingsAndLoad();
    }

    public static Context getAppContext(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static void setVideoUrl(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.videoUrl = str;
    }

    /**
     * Forwards the string to showLoadingDialog; nothing is loaded into the web view by this call
     * itself.
     */
    public static void loadPageUrl(SystemPostActivity systemPostActivity, String str) {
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

    /**
     * Despite its name, this writes lastRequestTime, which getLastRequestTime reads; lastClickTime
     * is set only through setLastClickTime2.
     */
    public static void setLastClickTime(SystemPostActivity systemPostActivity, long time) {
        systemPostActivity.lastRequestTime = time;
    }

    public static void invokeInitWebview(SystemPostActivity systemPostActivity) {
        systemPostActivity.initWebview();
    }

    public static Context getContext23(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    /**
     * Returns videoUrl, the field setVideoUrl writes; forumName is read by no accessor here.
     */
    public static String getForumName(SystemPostActivity systemPostActivity) {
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

    /**
     * Returns shareCount, the value written by setShareCount.
     */
    public static int getFloorNumber(SystemPostActivity systemPostActivity) {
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

    /**
     * Returns pendingZanCount, which starts at 0 and is written by setPendingZanCount.
     */
    public static int getPageNumber(SystemPostActivity systemPostActivity) {
        return systemPostActivity.pendingZanCount;
    }

    public static void setLoaded(SystemPostActivity systemPostActivity, boolean loaded) {
        systemPostActivity.isLoaded = loaded;
    }

    /**
     * Passes both integers straight through to collectPost in the same order.
     */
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

    /**
     * Returns shareText, the value set through setShareText; pageTitle itself is never read by
     * these accessors.
     */
    public static String getPageTitle(SystemPostActivity systemPostActivity) {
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

    /**
     * Returns redPacketCount, the field setRedPacketCount writes.
     */
    public static int getLoadState(SystemPostActivity systemPostActivity) {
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

    /**
     * Passes both integers straight through to updatePageIndicator in the same order.
     */
    public static void invokeUpdatePageIndicator(SystemPostActivity systemPostActivity, int first, int second) {
        systemPostActivity.updatePageIndicator(first, second);
    }

    public static Context getContext32(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    /**
     * Returns isLiked, which starts false and is paired with setLiked.
     */
    public static boolean isCommentShown(SystemPostActivity systemPostActivity) {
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
        return systemPostActivity.isFirstLoad;
    }

    public static void setTapCount(SystemPostActivity systemPostActivity, int count) {
        systemPostActivity.tapCount = count;
    }

    public static void invokeHandleBitmap(SystemPostActivity systemPostActivity, Bitmap bitmap) {
        systemPostActivity.handleBitmap(bitmap);
    }

}
