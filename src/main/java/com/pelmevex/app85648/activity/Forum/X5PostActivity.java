/*
 * Shows one forum thread as server-rendered HTML in an X5 WebView and mirrors the thread's state
 * (like, favorite, reply count, comment paging) in native toolbar and bottom-bar controls. init
 * reads the thread id from a deep link or from extras, then builds the views and WebView only when
 * that id is non-empty. Every load goes through loadSettings, which makes sure app settings are
 * cached, and then loadPostData, whose response fills the page and the share fields;
 * onPageFinished then injects the bridge scripts and restores the saved scroll position. The page
 * reports actions as app-bus events. Each onEvent handler ignores events whose tag differs from
 * webTag, acts natively, and answers through FunctionCallback or a javascript: URL.
 */
package com.pelmevex.app85648.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.FollowRequester;
import com.pelmevex.app85648.api.PostDataRequester;
import com.pelmevex.app85648.api.ReplyRequester;
import com.pelmevex.app85648.api.SettingRequester;
import com.pelmevex.app85648.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app85648.activity.Forum.adapter.PostPagerAdapter;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.ReportActivity;
import com.pelmevex.app85648.activity.photo.PhotoActivity;
import com.pelmevex.app85648.activity.video.RecordVideoActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.common.ApiConfig;
import com.pelmevex.app85648.chat.emoji.EmojiInfo;
import com.pelmevex.app85648.event.RewardJumpEvent;
import q0.WebviewLoginEvent;
import com.pelmevex.app85648.event.QrCaptureEvent;
import com.pelmevex.app85648.event.pay.RedPacketEvent;
import com.pelmevex.app85648.event.pay.RewardSuccessEvent;
import com.pelmevex.app85648.event.forum.LegacyEvent;
import com.pelmevex.app85648.event.forum.ReplyToEvent;
import com.pelmevex.app85648.event.forum.FollowEvent;
import com.pelmevex.app85648.event.forum.PageChangeEvent;
import com.pelmevex.app85648.event.forum.PageTotalEvent;
import com.pelmevex.app85648.event.forum.LikeEvent;
import com.pelmevex.app85648.event.forum.ReportEvent;
import com.pelmevex.app85648.event.forum.ReplySuccessEvent;
import com.pelmevex.app85648.event.forum.CloseEvent;
import com.pelmevex.app85648.event.forum.CommentEvent;
import com.pelmevex.app85648.event.forum.RewardListEvent;
import com.pelmevex.app85648.event.reward.RewardResultEvent;
import com.pelmevex.app85648.event.upload.ForumFailedEvent;
import com.pelmevex.app85648.event.upload.PaiFailedEvent;
import com.pelmevex.app85648.event.upload.PaiSuccessEvent;
import com.pelmevex.app85648.event.upload.ForumSuccessEvent;
import com.pelmevex.app85648.event.webview.PaiCallbackEvent;
import com.pelmevex.app85648.event.webview.ForumCallbackEvent;
import com.pelmevex.app85648.event.webview.JsCallbackEvent;
import com.pelmevex.app85648.event.webview.ShareVisibilityEvent;
import com.pelmevex.app85648.event.webview.ShareRequestEvent;
import com.pelmevex.app85648.event.webview.OpenShareEvent;
import com.pelmevex.app85648.event.webview.PostRefreshEvent;
import com.pelmevex.app85648.event.webview.SetOutOpenEvent;
import com.pelmevex.app85648.event.webview.SetSharableEvent;
import com.pelmevex.app85648.event.webview.SetShareInfoEvent;
import com.pelmevex.app85648.event.webview.ShareStateEvent;
import com.pelmevex.app85648.event.webview.ShareFailedEvent;
import com.pelmevex.app85648.event.webview.ShareSuccessEvent;
import com.pelmevex.app85648.event.SortChangeEvent;
import com.pelmevex.app85648.entity.RedPacketJsEntity;
import com.pelmevex.app85648.entity.SimpleReplyEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.pelmevex.app85648.entity.forum.ForumShareEntity;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.pelmevex.app85648.entity.forum.PostStringEntity;
import com.pelmevex.app85648.entity.home.BaseSettingEntity;
import com.pelmevex.app85648.js.AndroidJsUtil;
import com.pelmevex.app85648.js.CookieUtil;
import com.pelmevex.app85648.js.FunctionCallback;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.js.WebAppInterface;
import com.pelmevex.app85648.scanner.util.Base64Util;
import com.pelmevex.app85648.service.ViewStateService;
import com.qianfanyun.base.util.ShareHelper;
import com.wangjing.utilslibrary.StringUtil;
import com.pelmevex.app85648.util.TintUtil;
import com.pelmevex.app85648.util.UserSession;
import com.pelmevex.app85648.util.AppUtil;
import config.AppConfig;
import com.pelmevex.app85648.util.ImageUtil;
import com.pelmevex.app85648.util.WebSettingsUtil;
import com.pelmevex.app85648.util.LogUtil;
import com.pelmevex.app85648.wedgit.dialog.ShareDialog;
import com.pelmevex.app85648.wedgit.dialog.PhotoDialog;
import com.pelmevex.app85648.wedgit.dialog.JumpPageDialog;
import com.pelmevex.app85648.wedgit.dialog.PageDropDown;
import com.pelmevex.app85648.wedgit.dialog.ImageActionDialog;
import com.qianfan.DisplayRules;
import com.squareup.okhttp.Request;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class X5PostActivity extends BaseActivity {

    /**
     * onActivityResult refreshes the album adapter for this code and for 720; the photo dialog
     * itself starts its activities with codes 3 and 2.
     */
    public static final int REQUEST_CODE_PHOTO = 520;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    /**
     * Not bound by ButterKnife: init assigns it with findViewById before initWebView runs, and
     * onShowCustomView casts the same id to FrameLayout when swapping in full-screen video.
     */
    WebView webView;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.img_write_comment)
    ImageView imgWriteComment;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.post_album_photo)
    RelativeLayout post_share;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout rotate_header_web_view_frame;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    /**
     * initViews looks this up by the same id as imvLike, so both fields refer to one view; the
     * like button code uses this one.
     */
    ImageView likeIcon;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private JumpPageDialog jumpPageDialog;
    private ProgressDialog progressDialog;
    private SettingRequester<BaseSettingEntity> settingRequester;
    /**
     * Static, so every instance of this activity shares one requester; loadPostData creates it on
     * first use.
     */
    private static PostDataRequester<PostStringEntity> postRequester;
    private PageDropDown pageDropDown;
    private PostPagerAdapter pagerAdapter;
    private StaggeredGridLayoutManager layoutManager;
    private PostAlbumAdapter albumAdapter;
    private PhotoDialog photoDialog;
    /**
     * Pending upload callback from the page's file input. The photo dialog's cancel, its dismiss
     * listener, onActivityResult, or a newer chooser request answers it and then sets it back to
     * null.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private ShareDialog shareDialog;
    private ForumShareEntity shareEntity;
    private int forumFid;
    private int authorId;
    /**
     * Both hold 1 or 0 as sent by the server; isCollected is also flipped by requestCollect and by
     * the share dialog's collect callback.
     */
    private int isLiked, isCollected;
    private ImageActionDialog imageDialog;

    /**
     * Only the back button is bound. On a root entry it goes to the main screen through
     * onBackPressed instead of just finishing.
     */
    @OnClick({R.id.rl_finish, })

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish://left_back
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private String threadTitle, shareLink, shareImage, shareContent;
    /**
     * Stays null until init fills it; an empty id stops initViews and initWebView from running at
     * all.
     */
    private String threadId = null;
    /**
     * "0" means no specific reply is targeted. The bottom comment button and page selection treat
     * "0" as "show the thread from its comment page", and the value is sent with every post
     * request.
     */
    private String replyId = "0";
    private FollowRequester<SimpleReplyEntity> followRequester = new FollowRequester<>();
    private int rewardKind;
    private float rewardGold;
    private String rewardDesc;
    private ReplyRequester<SimpleReplyEntity> replyRequester = new ReplyRequester<>();
    private boolean isRequesting = false;
    private String shareCallbackId;
    private boolean shareCallbackFlag;
    /**
     * Chooses the parent id when a reply succeeds: true after a ReplyToEvent, so pendingReplyId is
     * used; false after commenting on the thread itself, so "0" is used.
     */
    private boolean commentFlag = true;
    /**
     * Comment id recorded by the last ReplyToEvent; read only when commentFlag is true.
     */
    private String pendingReplyId = "";
    private String commentContent;
    private String paiCallbackId;
    private String forumCallbackId;
    private String pendingReplyId2 = "";
    /**
     * Unique per activity instance (timestamp followed by thread id). It is set as the WebView tag
     * and compared with each event's tag, so events raised by other WebViews are ignored.
     */
    private String webTag;
    private boolean isBusy = false;
    private boolean isRootEntry = false;
    private boolean toCommentPending = false;//首次加载完毕后是否直接跳转到评论区。
    private boolean firstLoad = true;//是否是第一次加载。
    private boolean restoreScroll = true;//是否恢复滚动到上次的记录位置；
    private boolean pageLoaded = false;//网页是否加载完毕
    private int canDelete;
    private int sortType = 0;//评论排列方式
    private int orderType = 2;//评论排序
    private int filterType = 0;//评论筛选
    private int currentPage = 1;//当前评论页码
    private int totalPages = 1;//评论总页数
    private int pointValue = 0;//评论定位
    /**
     * Tells the photo dialog's dismiss listener whether to answer the pending upload with null.
     * The choices that launch an activity clear it so the result can arrive later through
     * onActivityResult.
     */
    private boolean clearCallbackOnDismiss = true;
    private String replyCount;
    @BindView(R.id.tv_forum_detail_page)
    TextView tvPage;
    /**
     * Set when the bottom comment button drives an in-page jump; while true, onProgressChanged
     * skips all progress bar updates. Nothing in this class sets it back to false.
     */
    private boolean isClientReplyCall = false;

    /**
     * Runs before the content view is set, which is when requestWindowFeature must be called;
     * hardware acceleration is requested only on API 11 and above.
     */
    @Override
    protected void initWindow() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before anything below touches them; the image dialog is needed by
        // the WebView long-press handler.
        setContentView(R.layout.activity_x5post);
        ButterKnife.bind(this);
        imageDialog = new ImageActionDialog(mContext);
        //判断是否是带参数跳转
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // When this activity starts a fresh task, back must open the main screen
                    // rather than leave the app, so the flag is recorded here.
                    if (isTaskRoot()) {
                        isRootEntry = true;
                    } else {
                        isRootEntry = false;
                    }
                    threadId = "" + uri.getQueryParameter("tid");
                    replyId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    threadId = "";
                }
            }
        } else {
            try {
                // Normal entry: extras may also carry the comment page, a position value, and
                // whether to jump to the comments after loading. With no extras the exception is
                // caught and threadId stays null.
                threadId = "" + getIntent().getExtras().getString("tid", "");
                replyId = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                pointValue = getIntent().getExtras().getInt("point", 0);
                toCommentPending = getIntent().getExtras().getBoolean("toComment", false);
                LogUtil.d("reply_id", "" + replyId);
                LogUtil.d("reply_id", "reply_id==>" + replyId);
                // Callers can force the back-to-main behaviour through this extra even when the
                // activity is not the task root.
                isRootEntry = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webView = (WebView) findViewById(R.id.webview);
        if (isRootEntry) {
        }
        // 初始化各种控件
        if (!StringUtil.isEmpty(threadId)) {//必要条件：threadId不能为空，否则无法加载。
            webTag = System.currentTimeMillis() + threadId;//生成JS请求的唯一标识。
            // initViews must run first because it registers on the bus and looks up likeIcon, both
            // of which the load started at the end of initWebView relies on.
            initViews();
            initWebView();
        }
    }

    /**
     * The dialog offers camera or gallery for a page upload. Request codes 3 and 2 match the two
     * branches in onActivityResult that turn the chosen file into a content Uri.
     */
    private void initPhotoDialog() {
        photoDialog = new PhotoDialog(mContext);
        photoDialog.setListener(new PhotoDialog.PhotoDialogListener() {
            @Override
            public void onTakePhoto(View v) {
                //拍照
                clearCallbackOnDismiss = false;
                Intent intent = new Intent(X5PostActivity.this, RecordVideoActivity.class);
                intent.putExtra("is_record_video", false);
                intent.putExtra("type_webview", 1);
                startActivityForResult(intent, 3);
                photoDialog.dismiss();
            }

            @Override
            public void onPickPhoto(View v) {
                //从相册选择
                clearCallbackOnDismiss = false;
                Intent intent = new Intent(X5PostActivity.this, PhotoActivity.class);
                intent.putExtra("show_take_photo", false);
                intent.putExtra("PHOTO_NUM", 1);
                startActivityForResult(intent, 2);
                photoDialog.dismiss();
            }

            // An explicit cancel answers the upload at once with null, which tells the page that
            // no file was chosen, then drops the callback.
            @Override
            public void onCancel(View v) {
                clearCallbackOnDismiss = false;
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                photoDialog.dismiss();
            }
        });
        // Covers dismissal by back press or an outside tap: unless a launch choice cleared the
        // flag, the page is told that no file was chosen.
        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.e("setOnDismissListener", "isNeedToSetNull:" + clearCallbackOnDismiss);
                if (fileChooserCallback != null && clearCallbackOnDismiss) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
            }
        });
    }

    /**
     * Configures the WebView, installs the navigation, chrome and long-press handlers, then starts
     * the first load through loadSettings. Cookies are synced for the site domain with a leading
     * dot so they cover its subdomains.
     */
    private void initWebView() {
        webView.setTag(webTag);
        //同步cookie
        CookieUtil.syncBBSCookie(this, "." + AppUtil.getResString(R.string.site_domain), webView);
        WebSettings settings = webView.getSettings();
        LogUtil.d("initWebview", "系统UA==》" + settings.getUserAgentString());
        LogUtil.d("initWebview", "设置的UA==》" + AppConstants.USER_AGENT);
        // The app agent is appended after a semicolon, so the engine's own agent is kept and the
        // server can still detect the app.
        settings.setUserAgentString(settings.getUserAgentString() + ";" + AppConstants.USER_AGENT);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettingsUtil.applyDefault(settings);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        //缓存
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cache mode applies to resources fetched by the page; the thread HTML itself is always
        // fetched by loadPostData and injected.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //腾讯X5视频播放
        Bundle bundle = new Bundle();
        bundle.putBoolean("standardFullScreen", false);
        bundle.putBoolean("supportLiteWnd", false);
        bundle.putInt("DefaultVideoScreen", 1);
        if (null != webView.getX5WebViewExtension()) {
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", bundle);
        }
        // The drawing cache is what showShareDialog and OpenShareEvent pass as the share image
        // bitmap.
        webView.getView().setDrawingCacheEnabled(true);
        //添加QF H5相关方法。
        webView.addJavascriptInterface(new WebAppInterface(this, webView, false, threadId), "QFNew");
        webView.addJavascriptInterface(new WebAppInterface(this, webView, false, threadId), "QFH5");
        webView.addJavascriptInterface(new WapAppInterface(this, webView), "QFNewPost");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urls) {
                if (urls.startsWith(getString(R.string.app_name_pinyin))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else {
                    Uri target = Uri.parse(urls);
                    String host = target.getHost();
                    String domain = AppUtil.getResString(R.string.site_domain);
                    if (host != null && (host.equals(domain) || host.endsWith("." + domain))) {
                        view.loadUrl(urls);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, target));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
            }

            @Override
            public void onDetectedBlankScreen(String s, int i) {
                super.onDetectedBlankScreen(s, i);
            }

            // Before each resource request, cookies are synced for that URL so requests made by
            // the page carry the session; the request itself then proceeds unchanged.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                CookieUtil.syncBBSCookie(X5PostActivity.this, "" + s, X5PostActivity.this.webView);
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                CookieUtil.syncBBSCookie(X5PostActivity.this, "" + request.getUrl().toString(), X5PostActivity.this.webView);
                return super.shouldInterceptRequest(webView, request);
            }

            // Any certificate error cancels that load instead of proceeding.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler
                    sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            // Share stays disabled while a page loads, because it needs the finished page's state
            // and drawing cache.
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                try {
                    pageLoaded = false;
                    if (null != icon_share) {
                        icon_share.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Once a page loads, the two bridge scripts are injected first, then the page's
            // optional init hooks are called. The typeof guards make a page without those
            // functions a no-op instead of a script error. After that the pull refresh is closed,
            // share is re-enabled, and any pending jump to comments and the one-time scroll
            // restore are applied.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                try {
                    FunctionCallback.loadJavaScript(webView, AndroidJsUtil.getAndroidWapJs(mContext));
                    FunctionCallback.loadJavaScript(webView, AndroidJsUtil.getAndroidJs(mContext));
                    FunctionCallback.loadJavaScript(webView, "if(typeof(tell_client_params) != \"undefined\"){tell_client_params();}");
                    FunctionCallback.loadJavaScript(webView, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                    // 加载完成后，停止刷新。
                    rotate_header_web_view_frame.refreshComplete();
                    pageLoaded = true;
                    icon_share.setEnabled(true);
                    if (toCommentPending) {//直接跳转到评论区域。
                        toCommentPending = false;
                        String js = "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}";
                        FunctionCallback.loadJavaScript(webView, js);
                    }
                    // The stored offset is applied only after the first load; later reloads,
                    // including pull-to-refresh, leave the page at the top.
                    int scrollY = getSavedScrollY();
                    LogUtil.log("webview scrollY:" + scrollY);
                    if (restoreScroll) {//第一次加载完毕后恢复上次滑动位置；
                        webView.getView().scrollBy(0, scrollY);
                        restoreScroll = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeHandler());
        // Long-pressing an image, or an image inside a link, opens the image action dialog for its
        // URL. Returning false still lets the WebView run its own long-press handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imageDialog.showForUrl(hitTestResult.getExtra());
                }
                return false;
            }
        });
        loadSettings();
    }


    /**
     * Every reload path funnels through here. If setting data, extra setting data and the
     * allowed-domain list are already cached, the post loads at once. Otherwise settings are
     * fetched and stored first. Both failure paths show a retry button that re-enters this method.
     */
    private void loadSettings() {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getSettingData()) && !TextUtils.isEmpty(AppConfig.getInstance().getSettingExtra()) && !CookieUtil.getAllowdomainsIsEmpty()) {
            loadPostData();
        } else {
            if (settingRequester == null) {
                settingRequester = new SettingRequester<>();
            }
            settingRequester.getSettings(new ApiCallback<BaseSettingEntity>() {

                @Override
                public void onSuccess(BaseSettingEntity basesettingEntity) {
                    super.onSuccess(basesettingEntity);
                    if (basesettingEntity.getRet() == 0) {//请求成功
                        try {
                            AppConfig.getInstance().setData(basesettingEntity.getData());
                            loadPostData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(basesettingEntity.getRet());
                            //设置按钮监听
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadSettings();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(Request request, Exception e, int error) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(error);
                        //设置按钮监听
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadSettings();
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Requests the rendered thread for the current paging state: sort, order, filter, target
     * reply, page, position value and admin flag. The token is sent only when logged in. On
     * success the HTML is loaded into the WebView and the native controls are filled from the
     * returned params.
     */
    private void loadPostData() {
        try {
            String auth = "";
            if (UserSession.getInstance().isLogin()) {
                auth = UserSession.getInstance().getToken();
            }
            if (postRequester == null) {
                postRequester = new PostDataRequester<>();
            }
            // The full-screen loading view appears only for the first load; later reloads show the
            // pull header and the progress bar instead.
            if (firstLoad) {
                if (mLoadingView != null) mLoadingView.showLoading(true);
                firstLoad = false;
            }
            int isadmin = MyApplication.getInstance().getIsAdmin() ? 1 : 0;
            //请求数据
            postRequester.getPostData("" + threadId, "" + UserSession.getInstance().getUid(), auth, MyApplication.getUniqueDeviceId(), "2", "" + AppUtil.getMetaData(mContext, AppConstants.META_KEY), AppConstants.USER_AGENT,
                    "" + MyApplication.getNetworkType(), "310", AppConstants.APP_KEY, "" + sortType, "" + orderType, "" + filterType,
                    "" + replyId, "" + currentPage, "" + pointValue, "" + isadmin, new ApiCallback<PostStringEntity>() {
                        @Override
                        public void onSuccess(PostStringEntity postStringEntity) {
                            if (postStringEntity.getRet() == 0) {
                                if (!TextUtils.isEmpty(postStringEntity.getData().getData())) {
                                    // The base URL is what relative links and resources in the
                                    // injected HTML resolve against.
                                    webView.loadDataWithBaseURL("" + ApiConfig.BASE_URL, "" + postStringEntity.getData().getData(), "text/html", "utf-8", null);
                                    PostStringEntity.Data.Params params = postStringEntity.getData().getParams();
                                    // For a deleted thread, share, collect and the whole bottom
                                    // bar are hidden; otherwise they are shown again, so a reload
                                    // after an undelete restores them.
                                    if (params.getIs_delete() == 1) {
                                        // 帖子已删除，去掉右上角的分享按钮
                                        icon_share.setVisibility(View.GONE);
                                        rlCollect.setVisibility(View.GONE);
                                        ll_bottom.setVisibility(View.GONE);
                                    } else {
                                        icon_share.setVisibility(View.VISIBLE);
                                        rlCollect.setVisibility(View.VISIBLE);
                                        ll_bottom.setVisibility(View.VISIBLE);
                                    }
                                    // Params are applied only if they belong to the thread being
                                    // shown, for example threadId "123" with tid 123; a response
                                    // for any other tid leaves the fields untouched.
                                    if (threadId.equals("" + params.getTid())) {
                                        threadId = params.getTid() + "";
                                        // 接口数据
                                        forumFid = params.getFid();
                                        authorId = params.getTouid();
                                        threadTitle = params.getThreadTitle();
                                        isLiked = params.getIsping();
                                        isCollected = params.getIsfavor();
                                        shareLink = params.getSharelink();
                                        shareImage = params.getShareimg();
                                        shareContent = params.getSharecontent();
                                        replyCount = params.getReplies() + "";
                                        canDelete = params.getIs_can_del();

                                        //保存历史记录
                                        saveViewHistory(params);

                                        // The badge is shown only for a non-zero count and is then
                                        // positioned over the comment icon.
                                        if (!TextUtils.isEmpty(replyCount) && !replyCount.equals("0")) {
                                            tv_reply_num.setVisibility(View.VISIBLE);
                                            tv_reply_num.setText(replyCount + "");
                                            updateCounterPositions();
                                        } else {
                                            tv_reply_num.setVisibility(View.INVISIBLE);
                                        }
                                        //分页
                                        totalPages = calcPageCount(Integer.parseInt(replyCount));
                                        LogUtil.d("Client_get_paramsEvent", "totalPages==>" + totalPages);
                                        // 点赞
                                        if (isLiked == 1) {
                                            rl_forum_detail_like.setEnabled(false);
                                            Drawable drawable_like = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected);
                                            Drawable drawable_like_new = TintUtil.tint(drawable_like, ContextCompat.getColor(mContext, R.color.color_pai_zan_tint));
                                            likeIcon.setImageDrawable(drawable_like_new);
                                        } else if (isLiked == 0) {
                                            rl_forum_detail_like.setEnabled(true);
                                            likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                                        }
                                        setPageText(totalPages, currentPage);
                                        // 收藏
                                        rlCollect.setVisibility(View.VISIBLE);
                                        if (isCollected == 1) {
                                            Drawable drawable_collect = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected);
                                            Drawable drawable_collect_new = TintUtil.tint(drawable_collect, ContextCompat.getColor(mContext, R.color.color_pai_zan_tint));
                                            imvCollect.setImageDrawable(drawable_collect_new);
                                        } else {
                                            Drawable drawable_collect = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected);
                                            Drawable drawable_collect_new = TintUtil.tint(drawable_collect, ContextCompat.getColor(mContext, R.color.color_666666));
                                            imvCollect.setImageDrawable(drawable_collect_new);
                                        }
                                    }
                                }
                                LogUtil.d("onResponse", "" + postStringEntity.getData().getData());
                            }
                            // The loading view is dismissed for any response, including a non-zero
                            // ret, which otherwise changes nothing.
                            if (mLoadingView != null) mLoadingView.dismissLoadingView();
                        }

                        @Override
                        public void onError(Request request, Exception e, int error) {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(error);
                                //设置按钮监听
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadPostData();
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pull-to-refresh header, the page drop-down and jump dialogs, and the collect and
     * share buttons, and registers for bus events. onDestroy unregisters.
     */
    private void initViews() {
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        likeIcon = (ImageView) findViewById(R.id.imv_like);
        pageDropDown = new PageDropDown(mContext);
        jumpPageDialog = new JumpPageDialog(mContext);
        // 下拉刷新x5提供的webview。
        final StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, AppUtil.dp2px(this, 20.0F), 0, AppUtil.dp2px(this, 20.0F));
        header.initWithString(AppUtil.getResString(R.string.post_string));
        rotate_header_web_view_frame.setDurationToCloseHeader(500);
        rotate_header_web_view_frame.setHeaderView(header);
        rotate_header_web_view_frame.addPtrUIHandler(header);
        rotate_header_web_view_frame.setLastUpdateTimeRelateObject(this);
        rotate_header_web_view_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the page is scrolled to within one pixel of the
                // top, so normal scrolling inside the page is not taken as a refresh.
                return webView.getView().getScrollY() <= 1;
            }

            // The scroll position is saved before paging is reset, then the whole load chain
            // restarts.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ll_bottom.setVisibility(View.VISIBLE);
                saveViewState();
                resetPaging();
                loadSettings();
            }
        });
        //设置页码
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageDropDown.show(totalPages, currentPage, toolbar);
            }
        });
        //跳页弹出框
        pageDropDown.setListener(new PageDropDown.PageDropDownListener() {
            @Override
            public void onDismiss() {
                cover.startAnimation(pageDropDown.getHideAnimation(mContext));
                cover.setVisibility(View.GONE);
                Drawable drawablePage = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_down);
                drawablePage.setBounds(0, 0, drawablePage.getMinimumWidth(), drawablePage.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawablePage, null);
            }

            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(pageDropDown.getShowAnimation(mContext));
                Drawable drawablePage = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_up);
                drawablePage.setBounds(0, 0, drawablePage.getMinimumWidth(), drawablePage.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawablePage, null);
            }

            // replyId is cleared so the server serves the chosen page rather than the page of a
            // previously targeted reply.
            @Override
            public void onPageSelected(int index) {
                currentPage = index;
                replyId = "0";
                loadSettings();
            }
        });
        // The dialog is created here before requestCollect runs, because that request's onBefore
        // calls show() on this field. The action sent is the opposite of the current favorite
        // state.
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCollected == 1) {
                    progressDialog = ProgressDialog.show(mContext, null, "正在取消收藏...");
                    requestCollect(Integer.parseInt(threadId), 0);
                } else {
                    progressDialog = ProgressDialog.show(mContext, null, "正在收藏...");
                    requestCollect(Integer.parseInt(threadId), 1);
                }
            }
        });
        pagerAdapter = new PostPagerAdapter(getSupportFragmentManager());
        MyApplication.getBus().register(this);


        // 右上角分享按钮
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        initListButtons();
        initBottomListeners();
    }

    /**
     * forumFid is set only by a successful post load, so 0 means the thread isn't ready yet. The
     * share entity and dialog are built once from the fields at that moment and reused afterwards.
     */
    public void showShareDialog() {
        if (forumFid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareEntity == null) {
            shareEntity = new ForumShareEntity(
                    threadId, threadTitle + "", shareLink + "", shareContent + "", shareImage + "", 0, canDelete, forumFid);
            LogUtil.d("PostActivity", shareEntity + "");
            shareEntity.setBitmap(webView.getDrawingCache());
            shareEntity.setIsCollect(isCollected);
            shareEntity.setAuthorId(authorId);
            shareDialog = new ShareDialog(mContext, shareEntity);
            shareDialog.setListener(new ShareDialog.ShareDialogListener() {
                @Override
                public void onRefresh() {
                    resetPaging();
                    saveViewState();
                    loadSettings();
                }

                @Override
                public void onSortChanged(int sort) {
                    sortType = sort;
                    currentPage = 1;
                    loadSettings();
                }

                // Choosing filter 1 also forces order 2; any filter change goes back to page 1 and
                // reloads.
                @Override
                public void onFilterChanged(int filter) {
                    filterType = filter;
                    if (filterType == 1) {
                        orderType = 2;
                    }
                    currentPage = 1;
                    loadSettings();
                }

                // The input is cleared and the label set to "current/total" before the dialog
                // opens with the keyboard visible.
                @Override
                public void onJumpPage() {
                    jumpPageDialog.getInputView().setText(null);
                    String sbPage = "当前" + currentPage + "/" + totalPages + "页";
                    jumpPageDialog.getPageTextView().setText(sbPage);
                    jumpPageDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    jumpPageDialog.show();
                }

                // Keeps the activity, the share entity and the collect icon in step with a collect
                // change made from inside the share dialog.
                @Override
                public void onCollectChanged(int isCollectResult) {
                    isCollected = isCollectResult;
                    if (shareEntity != null) {
                        shareEntity.setIsCollect(isCollectResult);
                    }
                    if (isCollected == 1) {
                        Drawable drawable_collect = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected);
                        Drawable drawable_collect_new = TintUtil.tint(drawable_collect, ContextCompat.getColor(mContext, R.color.color_pai_zan_tint));
                        imvCollect.setImageDrawable(drawable_collect_new);
                    } else {
                        Drawable drawable_collect = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected);
                        Drawable drawable_collect_new = TintUtil.tint(drawable_collect, ContextCompat.getColor(mContext, R.color.color_666666));
                        imvCollect.setImageDrawable(drawable_collect_new);
                    }
                }

                @Override
                public void onFinish() {
                    finish();
                }
            });
            shareDialog.show();
        } else {
            shareDialog.show();
        }
    }

    /**
     * The album adapter created here is refreshed by onActivityResult and cleared after a
     * successful reply.
     */
    private void initListButtons() {
        layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        albumAdapter = new PostAlbumAdapter(this);
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        // 底栏评论按钮
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(replyId) || replyId.equals("0")) {
                    if (null != webView) {
                        isClientReplyCall = true;
                        toCommentPending = true;
                        webView.loadUrl("javascript:client_view_reply();");
                    }
                } else {
                    if (null != webView) {
                        Intent intent = new Intent(X5PostActivity.this, X5PostActivity.class);
                        intent.putExtra("tid", "" + threadId);
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Writing a comment needs, in order: no tap within the last second, a logged-in user, a loaded
     * thread, and the check from AppUtil.checkPublish. The editor then opens as a top-level
     * comment (p_id "0") addressed to the author.
     */
    private void initBottomListeners() {
        imgWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastDoubleClick()) {
                    if (UserSession.getInstance().isLogin()) {
                        if (forumFid == 0) {
                            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        commentFlag = false;
                        if (AppUtil.checkPublish(mContext, 3)) {
                            Intent intentPublic = new Intent(X5PostActivity.this, PostPublicActivity.class);
                            //帖子id
                            intentPublic.putExtra("t_id", threadId);
                            //评论id
                            intentPublic.putExtra("p_id", "0");
                            //分区id
                            intentPublic.putExtra("fid", forumFid + "");
                            //被回复人id
                            intentPublic.putExtra("replyId", Integer.toString(authorId));
                            intentPublic.putExtra("r_Id", Integer.toString(authorId));
                            intentPublic.putExtra("r_Name", "楼主");
                            //帖子标题
                            intentPublic.putExtra("threadtitle", threadTitle + "");
                            startActivity(intentPublic);
                        }
                    } else {
                        Intent intent = new Intent(X5PostActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // A native like: isLikeAction is cleared so a successful request calls the page's
        // client_ping_thread. The icon turns to liked when the animation ends, and only then is
        // the request sent.
        rl_forum_detail_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLikeAction = false;
                if (UserSession.getInstance().isLogin()) {
                    if (forumFid == 0) {
                        Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                    animatorSet.setTarget(likeIcon);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            rl_forum_detail_like.setEnabled(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                rl_forum_detail_like.setEnabled(true);
                                Drawable drawable_like = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected);
                                Drawable drawable_like_new = TintUtil.tint(drawable_like, ContextCompat.getColor(mContext, R.color.color_pai_zan_tint));
                                likeIcon.setImageDrawable(drawable_like_new);
                                // A null callback name is passed on purpose: with isLikeAction
                                // false, requestLike never reads it.
                                requestLike(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        //对象化单个跳页确认
        jumpPageDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = jumpPageDialog.getInputView().getText().toString();
                if (StringUtil.isEmpty(result.trim())) {
                    Toast.makeText(X5PostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                } else {
                    int finalPage = 0;
                    try {
                        finalPage = Integer.valueOf(result);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        finalPage = 0;
                    }

                    if (finalPage < 1 || finalPage > totalPages) {
                        Toast.makeText(X5PostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    } else {
                        currentPage = finalPage;
                        hideKeyboard();
                        jumpPageDialog.dismiss();
                        loadSettings();
                    }
                }

            }
        });
        jumpPageDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                jumpPageDialog.dismiss();
            }
        });
    }

    /**
     * True when the like was requested by the page through LikeEvent; requestLike then answers
     * through the page's named function rather than client_ping_thread.
     */
    private boolean isLikeAction = false;

    /**
     * 强制登录事件。
     */
    public void onEvent(final WebviewLoginEvent event) {
        if (event.getTag().equals(webTag)) {
            LogUtil.d("onEvent", "收到WebviewLoginEvent");
            if (webView != null) {
                if (UserSession.getInstance().isLogin()) {
                    // 重新加载页面
                    loadSettings();
                    LogUtil.d("onEvent", "执行完了刷新reload");
                } else if (!TextUtils.isEmpty(event.getFunctionName())) {
                    JSONObject obj = new JSONObject();
                    obj.put("error", "登录失败");
                    String jsMethod = "javascript:" + event.getFunctionName() + "(" + 0 + "," + obj.toString() + ");";
                    webView.loadUrl(jsMethod);
                }
            }
        }

    }

    /**
     * Each listener runs once: it removes itself on the first layout pass, when the badge widths
     * are known. The reply badge is placed over the right edge of the comment icon. For example,
     * an icon right edge of 200 and a badge width of 22 give x = 200 - 10 = 190, and it is lifted
     * by a quarter of its height. The like badge gets the same treatment and copies the reply
     * badge's y.
     */
    private void updateCounterPositions() {
        // 更新评论数量的位置
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - (tv_reply_num.getWidth() / 2.2f));
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });
        // 更新点赞数量的位置
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - (post_zan_num.getWidth() / 2.2f));
                LogUtil.log("post_zan_num_x===>" + post_zan_num.getX()
                        + "post_zan_num_trans===>" + post_zan_num.getTranslationX()
                        + "width===>" + post_zan_num.getWidth());
                post_zan_num.setY(tv_reply_num.getY());
            }
        });
    }

    /**
     * 重置分页；
     */
    private void resetPaging() {
        currentPage = 1;
        sortType = 0;
        orderType = 2;
        filterType = 0;
        currentPage = 1;
        totalPages = 1;
        if (shareDialog != null) {
            shareDialog.setSortAndFilter(sortType, filterType);
        }
    }

    /**
     * Every call records its own time, so taps arriving less than one second apart keep returning
     * true. For example, taps at 0 ms and 800 ms give false then true, and a third tap at 1900 ms
     * gives false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        lastClickTime = time;
        if (diff <= 1000) {
            return true;
        }
        return false;
    }

    long lastClickTime = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //PhotoDialog图片选择处理在这里
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                albumAdapter.setData(MyApplication.getmSeletedImg());
                break;
            case 720:
                albumAdapter.setData(MyApplication.getmSeletedImg());
                break;
        }
        if (null == fileChooserCallback) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                if (data != null) {
                    String filepath = data.getStringExtra("photo");
                    if (!filepath.equals("")) {
                        results = new Uri[]{
                                getImageContentUri(mContext, new File(filepath))
                        };
                    }
                }
            } else if (requestCode == 2) {
                if (MyApplication.getmSeletedImg().size() > 0 && !MyApplication.getmSeletedImg().get(0).equals("")) {
                    String img = MyApplication.getmSeletedImg().get(0);
                    String file = ImageUtil.processImage(img);
                    results = new Uri[]{
                            getImageContentUri(mContext, new File(file))
                    };
                }
            }
        }
        fileChooserCallback.onReceiveValue(results);
        fileChooserCallback = null;
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Chrome callbacks: full-screen video by swapping views, window creation, load progress, file
     * choosing and native alerts. Its fields keep the swapped views so the swap can be undone.
     */
    public class WebChromeHandler extends WebChromeClient {

        View customView;
        IX5WebChromeClient.CustomViewCallback customViewCallback;
        View originalView;

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            LogUtil.d("onCreateWindow", "执行了onCreateWindow");
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(view);
            resultMsg.sendToTarget();
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            FrameLayout normalView = (FrameLayout) findViewById(R.id.webview);
            ViewGroup viewGroup = (ViewGroup) normalView.getParent();
            viewGroup.removeView(normalView);
            viewGroup.addView(view);
            customView = view;
            originalView = normalView;
            this.customViewCallback = customViewCallback;
        }

        @Override
        public void onHideCustomView() {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            if (customView != null) {
                ViewGroup viewGroup = (ViewGroup) customView.getParent();
                viewGroup.removeView(customView);
                viewGroup.addView(originalView);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            Log.i("ChromeClient", "openFileChooser enter");
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "choose files"), 0);
            super.openFileChooser(uploadFile, acceptType, capture);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            try {
                if (!isClientReplyCall) {
                    if (null != progressbar) {
                        if (progress <= 80) {
                            progressbar.setProgress(80);
                        } else if (progress <= 90) {
                            progressbar.setProgress(90);
                        } else {
                            progressbar.setProgress(100);
                        }
                    }
                    if (progress == 100) {
                        progressbar.setVisibility(View.GONE);
                        linBottom.setVisibility(View.VISIBLE);
                        rotate_header_web_view_frame.refreshComplete();
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(webView, progress);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            LogUtil.d("onShowFileChooser==>", "执行了");
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
            }
            fileChooserCallback = filePathCallback;
            clearCallbackOnDismiss = true;
            if (null == photoDialog) {
                initPhotoDialog();
            }
            photoDialog.show();
            clearCallbackOnDismiss = true;
            MyApplication.getmSeletedImg().clear();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsBeforeUnload(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            LogUtil.d("onJsAlert", "onJsAlert");
            AlertDialog.Builder b = new AlertDialog.Builder(X5PostActivity.this).setTitle("提示").setMessage(message)
                    .setPositiveButton("好", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            b.setCancelable(false);
            b.create();
            b.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult
                jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }
    }

    /**
     * Hides the keyboard using the focused view's window; with nothing focused it falls back to
     * the jump dialog's input field.
     */
    private void hideKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(jumpPageDialog.getInputView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * A scan result goes back to the waiting script: normal content with status 1, or, when the
     * content equals the marker string, an error with status 2 telling the page the scan was
     * cancelled.
     */
    public void onEvent(final QrCaptureEvent event) {
        LogUtil.d("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (webTag.equals(event.getTag())) {
            if (!event.getContent().equals("qianfan##1024")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("content", event.getContent());
                FunctionCallback.callBack(webView, 1, jsonObject.toString(), event.getCallbackId());
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "取消了扫一扫");
                FunctionCallback.callBack(webView, 2, jsonObject.toString(), event.getCallbackId());
            }
        }
    }

    /**
     * 评论事件
     */
    public void onEvent(CommentEvent event) {
        if (event.getTag().equals(webTag)) {
            if (UserSession.getInstance().isLogin()) {
                commentFlag = false;
                if (forumFid == 0) {
                    Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AppUtil.checkPublish(mContext, 3)) {
                    Intent intent = new Intent(this, PostPublicActivity.class);
                    //帖子id
                    intent.putExtra("t_id", threadId);
                    //评论id
                    intent.putExtra("p_id", "0");
                    //分区id
                    intent.putExtra("fid", forumFid + "");
                    //被回复人id
                    intent.putExtra("replyId", Integer.toString(authorId));
                    intent.putExtra("r_Id", Integer.toString(authorId));
                    intent.putExtra("r_Name", "楼主");
                    //帖子标题
                    intent.putExtra("threadtitle", threadTitle + "");
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);

            }
        }
    }

    /**
     * 计算评论页数
     */
    private int calcPageCount(int replies) {
        int page;
        if (replies == 0) {
            page = 1;
        } else {
            page = replies / 10;
            if (replies % 10 > 0) {
                page++;
            }
        }
        return page;
    }

    /**
     * 设置页码
     */
    private void setPageText(int page, int currentPage) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(currentPage + "/" + page);
        tvPage.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the event's id to the waiting script as a number under key "id", with status 1.
     */
    public void onEvent(JsCallbackEvent event) {
        if (webTag.equals(event.getTag())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", Integer.valueOf(event.getId()));
            FunctionCallback.callBack(webView, 1, jsonObject.toString(), event.getCallbackId());
        }
    }

    /**
     * The page reports its own total page count and like count; a like count of 0 hides the like
     * badge, and any other count is shown and repositioned.
     */
    public void onEvent(PageTotalEvent event) {
        try {
            if (event.getTag().equals(webTag)) {

                totalPages = event.getTotalPages();

                LogUtil.log("Client_get_totalpageEvent========>totalPages:" + event.getTotalPages());
                if (event.getLikeCount() == 0) {
                    post_zan_num.setVisibility(View.GONE);
                } else {
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(event.getLikeCount() + "");
                    updateCounterPositions();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ShareStateEvent event) {
        if (!event.getTag().equals(webTag)) {

        }
    }

    /**
     * 打赏跳转
     */
    private void callRewardJump() {
        webView.loadUrl("javascript:client_reward_jump()");
    }

    /**
     * Records a view-history row for the current user: thread id, title and reply count, with type
     * 1 and like count -1.
     */
    private void saveViewHistory(PostStringEntity.Data.Params params) {
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        entity.setUid(UserSession.getInstance().getUid());
        entity.setSide_id(params.getTid());
        entity.setContent(params.getThreadTitle());
        entity.setNum_replay(params.getReplies());
        entity.setType(1);
        entity.setNum_like(-1);
        entity.save();
    }

    /**
     * A like from the page: the flag makes requestLike call the page's named function on success.
     */
    public void onEvent(LikeEvent event) {
        if (event.getTag().equals(webTag)) {
            isLikeAction = true;
            requestLike("" + event.getFunctionName());
        }
    }

    /**
     * 打赏
     */
    public void onEvent(RewardJumpEvent rewardJumpEvent) {
        callRewardJump();
    }

    /**
     * isRequesting, shared with the follow request, drops a like while any request is in flight.
     * On success the badge text goes up by one locally, for example "7" to 8, or empty to 1. The
     * page is then updated either through its named function, with name and avatar JSON-quoted, or
     * through client_ping_thread. A non-zero ret restores the unliked icon and re-enables the
     * button; a network error only re-enables it.
     */
    private void requestLike(final String jsCallback) {
        if (!isRequesting) {
            replyRequester.ping("" + authorId, "" + threadId, threadTitle, 3, new ApiCallback<SimpleReplyEntity>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    try {
                        isRequesting = true;
                        rl_forum_detail_like.setEnabled(false);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    try {
                        isRequesting = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                    super.onSuccess(simpleReplyEntity);
                    try {
                        if (simpleReplyEntity.getRet() == 0) {
                            rl_forum_detail_like.setEnabled(false);
                            // 点赞个人信息日志
                            String uid = UserSession.getInstance().getUid() + "";
                            String userName = UserSession.getInstance().getUserName() + "";

                            String thumb = UserSession.getInstance().getAvatar() + "";
                            int likeCount = 0;
                            if (!StringUtil.isEmpty(post_zan_num.getText().toString())) {
                                likeCount = Integer.parseInt(post_zan_num.getText().toString());
                            }
                            likeCount += 1;
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(String.valueOf(likeCount));
                            updateCounterPositions();
                            if (isLikeAction) {
                                Drawable drawable_like = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected);
                                Drawable drawable_like_new = TintUtil.tint(drawable_like, ContextCompat.getColor(mContext, R.color.color_pai_zan_tint));
                                likeIcon.setImageDrawable(drawable_like_new);
                                FunctionCallback.loadJavaScript(webView, jsCallback + "(" + uid + "," + JSONObject.toJSONString(userName) + "," + JSONObject.toJSONString(thumb) + ");");
                            } else {
                                webView.loadUrl("javascript:client_ping_thread(" + uid + "," + "\"" + userName + "\"" + "," + "\"" + thumb + "\"" + ")");
                            }
                        } else {
                            likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                            rl_forum_detail_like.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d("requestPingForum", "点赞：" + e.toString());
                    }
                }

                @Override
                public void onError(Request request, Exception e, int error) {
                    try {
                        if (null != rl_forum_detail_like) {
                            rl_forum_detail_like.setEnabled(true);
                        }
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The event carries the current follow state and the request sends its opposite: state 1 sends
     * 0 (unfollow), anything else sends 1. On success the page's function receives the new state.
     */
    public void onEvent(final FollowEvent event) {
        if (event.getTag().equals(webTag)) {
            final int follow = event.getFollowState() == 1 ? 0 : 1;
            if (!isRequesting) {
                followRequester.follow("" + authorId, follow, new ApiCallback<SimpleReplyEntity>() {

                    @Override
                    public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                        super.onSuccess(simpleReplyEntity);
                        if (simpleReplyEntity.getRet() == 0) {
                            FunctionCallback.loadJavaScript(webView, event.getFunctionName() + "(" + follow + ");");
                            if (follow == 1) {
                                Toast.makeText(X5PostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(X5PostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        try {
                            isRequesting = true;
                            if (follow == 1) {
                                progressDialog = ProgressDialog.show(mContext, null, "正在关注用户...");
                            } else if (follow == 0) {
                                progressDialog = ProgressDialog.show(mContext, null, "正在取消关注用户...");
                            }
                            progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Posted to the UI thread because the progress dialog is dismissed here; the
                    // check skips dismissing while the activity is finishing.
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    isRequesting = false;
                                    if (!isFinishing() && progressDialog != null)
                                        progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Adds the new comment to the page without a reload. The parent id is pendingReplyId after a
     * reply to a comment, otherwise "0". Emoji codes are swapped for inline 24×24 base64 PNG
     * images. The reply count rises by one and the page total is recomputed, for example 10
     * replies becoming 11 gives 2 pages.
     */
    public void onEvent(ReplySuccessEvent event) {
        try {
            String pid = commentFlag ? pendingReplyId : "0";
            commentContent = "" + event.getContent();
            // Matches codes such as "[s:12]". Line breaks are stripped only in the branch where an
            // emoji image was found; JSON quoting below escapes any that remain.
            Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher matcher = pattern.matcher(commentContent);
            while (matcher.find()) {
                String emojiStr = matcher.group();
                EmojiInfo bImg = DisplayRules.getEmojiFromName(emojiStr);
                if (bImg != null) {
                    int bitmapId = bImg.getResId();
                    Bitmap b = BitmapFactory.decodeResource(getResources(), bitmapId);
                    String imgbyte64 = Base64Util.bitmapToBase64(b);
                    String replaceContent = "<img src='data:image/png;base64," + imgbyte64 + "' width='24' height='24' />";
                    commentContent = commentContent.replace(emojiStr, replaceContent)
                            .replace("\n", "")
                            .replace("\r", "");
                }
            }
            final String url = "javascript:client_comment_user(" + "\"" + pid + "\"" + "," + "\"" + UserSession.getInstance().getAvatar() + "\"" + "," + "\"" + UserSession.getInstance().getUserName() + "\"" + "," + JSONObject.toJSONString(commentContent) + ")";
            LogUtil.d("ForumReplySuccessEvent", "url: " + url);
            // 评论个人信息日志
            int replies = Integer.parseInt(replyCount);
            replies += 1;
            replyCount = replies + "";
            tv_reply_num.setText(String.valueOf(replies));
            tv_reply_num.setVisibility(View.VISIBLE);
            updateCounterPositions();
            totalPages = calcPageCount(replies);
            setPageText(totalPages, currentPage);
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil.d("onReceiveValue", "s==>" + s);
                }
            });
            if (event.getType() == 0) {
                Toast.makeText(mContext, "回帖成功", Toast.LENGTH_LONG).show();
            }
            MyApplication.getmSeletedImg().clear();
            albumAdapter.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reporting needs a login. The report screen gets the reported user, this thread as the owning
     * item, and the event's extra id, all converted to integers.
     */
    public void onEvent(ReportEvent event) {
        if (event.getTag().equals(webTag)) {
            if (!UserSession.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {

                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("user_id", Integer.valueOf(event.getUserId()));
                intent.putExtra("belong_type", 1);
                intent.putExtra("type", 2);
                intent.putExtra("belong_id", Integer.valueOf(threadId));
                intent.putExtra("extend_id", Integer.valueOf(event.getExtendId()));
                startActivity(intent);
            }
        }
    }

    /**
     * Only the page label and currentPage change; the next reload, for example from the drop-down,
     * requests that page.
     */
    public void onEvent(PageChangeEvent event) {
        if (event.getTag().equals(webTag)) {
            // 这里只是为了显示当前评论页，并没使用到该信息重新渲染；
            if (currentPage <= totalPages) {
                currentPage = event.getPage();
            }
            tvPage.setText(currentPage + "/" + totalPages);
        }
    }

    /**
     * Opens the editor as a reply to a specific comment and records its pid with commentFlag true,
     * so ReplySuccessEvent later inserts the reply under that comment.
     */
    public void onEvent(ReplyToEvent event) {
        if (event.getTag().equals(webTag)) {
            if (forumFid == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!AppUtil.checkPublish(mContext, 3)) {
                return;
            }
            Intent intent = new Intent(this, PostPublicActivity.class);
            //帖子id
            intent.putExtra("t_id", threadId);
            //评论id
            intent.putExtra("p_id", "" + event.getPid());
            //分区id
            intent.putExtra("fid", forumFid + "");
            //被回复人id
            intent.putExtra("replyId", Integer.toString(authorId));
            intent.putExtra("r_Id", event.getReplyUserId());
            intent.putExtra("r_Name", event.getReplyUserName());
            intent.putExtra("r_hint_Name", event.getHintName());
            //帖子标题
            intent.putExtra("threadtitle", threadTitle);
            startActivity(intent);
            commentFlag = true;
            pendingReplyId = event.getPid();
        }
    }

    /**
     * Opens the reward ranking for this thread with type 1 and the page's title; an empty thread
     * id is sent as 0. The two background getters are called but their values are not used.
     */
    public void onEvent(RewardListEvent event) {
        if (event.getTag().equals(webTag)) {
            LogUtil.log("tester", "postActivity rewardlist");
            event.getHeaderBackground();
            event.getBottomBackground();
            String RewardListTitle = event.getTitle();
            Intent intent = new Intent(this, RankListActivity.class);
            int tId = StringUtil.isEmpty(threadId) ? 0 : Integer.valueOf(threadId);
            intent.putExtra("tid", tId);
            intent.putExtra("type", 1);
            intent.putExtra("type_header", RewardListTitle);
            startActivity(intent);
        }
    }

    /**
     * A page-requested refresh resets paging to the defaults and reloads, without saving the
     * scroll position as pull-to-refresh does.
     */
    public void onEvent(PostRefreshEvent event) {
        if (webTag.equals(event.getTag())) {
            resetPaging();
            loadSettings();
        }
    }

    /**
     * Shares straight to a platform chosen by the page: 1 to 5 map to the five helper methods. A
     * new helper is built each time from the current share fields and the drawing cache. Any other
     * number answers the stored share callback with an error, and only when one is set.
     */
    public void onEvent(OpenShareEvent event) {
        if (event.getTag().equals(webTag)) {
            LogUtil.d("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
            ShareHelper shareHelper = new ShareHelper(mContext, threadId + "", threadTitle + "", shareLink + "", shareContent + "", shareImage + "", 3);
            shareHelper.setBitmap(webView.getDrawingCache());
            switch (event.getPlatform()) {
                case 1:
                    shareHelper.shareToWechat();
                    break;
                case 2:
                    shareHelper.shareToWechatMoments();
                    break;
                case 3:
                    shareHelper.shareToQQ();
                    break;
                case 4:
                    shareHelper.shareToQzone();
                    break;
                case 5:
                    shareHelper.shareToWeibo();
                    break;
                default:
                    if (!StringUtil.isEmpty(shareCallbackId)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "" + "分享平台错误，platforum:" + 0 + "不存在");
                        FunctionCallback.callBack(webView, 0, jsonObject.toString(), shareCallbackId);
                    }
                    break;
            }
        }
    }

    /**
     * The page overrides the title, link, image and text used by OpenShareEvent, and registers its
     * callback. Null values become the text "null" through the "" joins.
     */
    public void onEvent(SetShareInfoEvent event) {
        if (event.getTag().equals(webTag)) {
            threadTitle = event.getTitle() + "";
            shareLink = event.getShareLink() + "";
            shareImage = event.getShareImage() + "";
            shareContent = event.getShareContent() + "";
            shareCallbackFlag = event.isNeedCallback();
            shareCallbackId = event.getCallbackId();
            LogUtil.d("PostActivity", "QfH5_SetShareInfoEvent===>" + "threadTitle: " + threadTitle + "; shareLink : " + shareLink + ": sahreimg: " + shareImage + "; sharecontent: " + shareContent);
        }
    }

    /**
     * Not tag-filtered: it runs whenever a share callback is registered. The reply is delayed 500
     * ms and sent only if the page asked for a callback.
     */
    public void onEvent(final ShareSuccessEvent event) {
        if (!StringUtil.isEmpty(shareCallbackId) && null != webView) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.d("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", Integer.valueOf(event.getType()));
                        if (shareCallbackFlag) {
                            FunctionCallback.callBack(webView, 1, jsonObject.toString(), shareCallbackId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    /**
     * Same gating and delay as the success case, but the error text is sent with status 0.
     */
    public void onEvent(final ShareFailedEvent event) {
        if (!StringUtil.isEmpty(shareCallbackId) && null != webView) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getReason());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + event.getReason());
                    if (shareCallbackFlag) {
                        FunctionCallback.callBack(webView, 0, jsonObject.toString(), shareCallbackId);
                    }
                }
            }, 500);
        }
    }

    /**
     * Only type 2 is handled: hide 1 removes share and collect from the toolbar, and any other
     * value shows them.
     */
    public void onEvent(ShareVisibilityEvent event) {
        if (event.getTag().equals(webTag) && event.getType() == 2) {
            if (event.getHide() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignored until the share dialog has been built by showShareDialog.
     */
    public void onEvent(SetSharableEvent event) {
        if (shareDialog != null && event.getTag().equals(webTag)) {
            LogUtil.d("webviewActivity", "QfH5_SetSharableEvent===>" + "hide:" + event.getHide());
            if (event.getHide() == 1) {
                LogUtil.d("webviewActivity", "QfH5_SetSharableEvent===>hide");
                shareDialog.hideShare();
            } else {
                LogUtil.d("webviewActivity", "QfH5_SetSharableEvent===>show");
                shareDialog.showShare();
            }
        }
    }

    /**
     * Like SetSharableEvent, this needs the share dialog to exist; it toggles the dialog's
     * out-open entry.
     */
    public void onEvent(SetOutOpenEvent event) {
        if (shareDialog != null && event.getTag().equals(webTag)) {
            LogUtil.d("webviewActivity", "QfH5_SetOutOpenEvent===>" + "hide:" + event.getHide());
            if (event.getHide() == 1) {
                LogUtil.d("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
                shareDialog.hideOutOpen();
            } else {
                LogUtil.d("webviewActivity", "QfH5_SetOutOpenEvent===>show");
                shareDialog.showOutOpen();
            }
        }
    }

    @Deprecated
    public void onEvent(LegacyEvent event) {

    }

    /**
     * When backToMain is 1, the main screen is started in a new task before this activity
     * finishes.
     */
    public void onEvent(CloseEvent event) {
        if (event.getTag().equals(webTag)) {
            if (event.getBackToMain() == 1) {
                Intent intent = new Intent(this, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Only results for this page with source 1 are handled. A successful pay type 4 answers at
     * once with order id 0, cash 0, the gold amount and the description. A successful pay type 3
     * only stores kind, gold and description for RewardSuccessEvent to use later. A result of 2
     * sends the error with status 2.
     */
    public void onEvent(RewardResultEvent event) {
        if (event.getTag().equals(webTag) && event.getSource() == 1) {
            if (event.getResult() == 1) {
                if (event.getPayType() == 4) {
                    try {
                        String content = "";
                        content = event.getRewardInfo().getContent();
                        if (StringUtil.isEmpty(content)) {
                            content = "";
                            content = event.getRewardInfo().getContent();
                            if (StringUtil.isEmpty(content)) {
                                content = "";
                            }
                        }
                        JSONObject json = new JSONObject();
                        //订单id
                        json.put("order_id", 0);
                        //打赏现金
                        json.put("cash", 0);
                        //打赏钱币
                        json.put("gold", event.getGold());
                        //打赏描述
                        json.put("desc", content);
                        FunctionCallback.callBack(webView, 1, json.toString(), event.getCallbackId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (event.getPayType() == 3) {
                    rewardKind = event.getKind();
                    rewardGold = event.getGold();
                    rewardDesc = event.getDesc();
                }
            } else if (event.getResult() == 2) {
                //打赏失败
                JSONObject json = new JSONObject();
                json.put("error", "" + event.getError());
                FunctionCallback.callBack(webView, 2, json.toString(), event.getCallbackId());
            }
        }
    }

    /**
     * Not tag-filtered. Each red packet gets a deep link back to this thread, for example
     * "<scheme>://thread/?tid=123", before the whole list is returned to the page with status 0.
     */
    public void onEvent(RedPacketEvent event) {
        try {
            List<RedPacketJsEntity> redPacketEntityList = event.getList();
            for (RedPacketJsEntity entity : redPacketEntityList) {
                String webUri = AppUtil.getResString(R.string.app_name_pinyin) + "://thread/?" + "tid=" + threadId;
                entity.setScheme(webUri);
            }
            String redPacketResponse = JSONArray.toJSON(redPacketEntityList).toString();
            FunctionCallback.callBack(webView, 0, redPacketResponse, event.getCallbackId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏帖子
     *
     * @param tid         收藏话题ID
     * @param favorOption 收藏操作，1为收藏，0为取消收藏
     */
    private void requestCollect(int tid, int favorOption) {
        replyRequester.collect(tid, favorOption, new ApiCallback<SimpleReplyEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing() && progressDialog != null)
                                progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                if (simpleReplyEntity.getRet() == 0) {
                    if (isCollected == 0) {
                        isCollected = 1;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(1);
                        }
                        if (shareDialog != null) {
                            shareDialog.updateCollectState();
                        }
                        Drawable drawable_collect = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected);
                        Drawable drawable_collect_new = TintUtil.tint(drawable_collect, ContextCompat.getColor(mContext, R.color.color_pai_zan_tint));
                        imvCollect.setImageDrawable(drawable_collect_new);
                        Toast.makeText(X5PostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        isCollected = 0;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(0);
                        }
                        if (shareDialog != null) {
                            shareDialog.updateCollectState();
                        }
                        Drawable drawable_collect = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected);
                        Drawable drawable_collect_new = TintUtil.tint(drawable_collect, ContextCompat.getColor(mContext, R.color.color_666666));
                        imvCollect.setImageDrawable(drawable_collect_new);
                        Toast.makeText(X5PostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        if (null != webView) {
            webView.resumeTimers();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (null != webView) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            saveViewState();
            MyApplication.removemSeletedImg();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (null != webView) {
                webView.removeJavascriptInterface("QFNew");
                webView.removeJavascriptInterface("QFH5");
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
            }
            if (null != webView) {
                webView.destroy();
            }
            if (null != webView) {
                rel_root.removeView(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 保存浏览状态
     */
    private void saveViewState() {
        ForumViewStateEntity entity = ViewStateService.getViewState(Integer.parseInt(threadId));
        if (entity == null) {
            ViewStateService.saveViewState(Integer.parseInt(threadId), webView.getWebScrollY(), 1);
        } else {
            entity.setScrollY(webView.getWebScrollY());
            entity.save();
        }
    }

    /**
     * Returns 0 when no state has been saved, so a first visit does not scroll.
     */
    private int getSavedScrollY() {
        ForumViewStateEntity entity = ViewStateService.getViewState(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    /**
     * 打赏成功通知
     */
    public void onEvent(RewardSuccessEvent rewardSuccessEvent) {
        if (rewardSuccessEvent.getCode() == 9000 && rewardKind == rewardSuccessEvent.getKind()) {
            String url = "javascript:client_reward_success(" + UserSession.getInstance().getUid() + "," + "\"" + UserSession.getInstance().getUserName() + "\"" + "," + "\"" + UserSession.getInstance().getAvatar() + "\"" + "," + 2 + "," + rewardGold + "," + "\"" + rewardDesc + "\"" + ")";
            if (null != webView) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * The page's sort, order and filter choices are stored for the next load and mirrored in the
     * share dialog; no reload happens here.
     */
    public void onEvent(SortChangeEvent event) {
        if (event.getTag().equals(webTag)) {
            sortType = event.getSort();
            orderType = event.getOrder();
            filterType = event.getFilter();
            if (shareDialog != null) {
                shareDialog.setSortAndFilter(sortType, filterType);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isRootEntry) {
            goToMain();
        } else {
            finish();
        }
    }

    /**
     * The page can open the same share dialog as the toolbar button, with the same loaded-thread
     * check.
     */
    public void onEvent(ShareRequestEvent shareRequestEvent) {
        if (shareRequestEvent.getTag().equals(webTag)) {
            try {
                showShareDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Not tag-filtered, but it does nothing unless PaiCallbackEvent from this page stored a
     * callback id; the new sid and the user id are sent with status 1.
     */
    public void onEvent(PaiSuccessEvent uploadPaiSuccessEvent) {
        if (!TextUtils.isEmpty(paiCallbackId)) {
            String lid = "" + uploadPaiSuccessEvent.getSid();
            String uid = "" + UserSession.getInstance().getUid();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sid", lid);
            jsonObject.put("uid", uid);
            FunctionCallback.callBack(webView, 1, jsonObject.toString(), paiCallbackId);
            LogUtil.d("UploadPaiSuccessEvent", "webview本地圈发布成功");
        }
    }

    /**
     * Sends a failure message built from the pai_name string with status 0 to the stored callback.
     */
    public void onEvent(PaiFailedEvent uploadPaiFailedEvent) {
        if (!TextUtils.isEmpty(paiCallbackId)) {
            JSONObject jsonObject = new JSONObject();
            String println = mContext.getString(R.string.pai_name) + "发布失败";
            jsonObject.put("error", "" + println);
            FunctionCallback.callBack(webView, 0, jsonObject.toJSONString(), paiCallbackId);
            LogUtil.d("UploadPaiFailedEvent", "本地圈发布失败");
        }
    }

    /**
     * Stores the callback id that later PaiSuccessEvent and PaiFailedEvent answer.
     */
    public void onEvent(PaiCallbackEvent paiCallbackEvent) {
        if (webTag.equals(paiCallbackEvent.getTag())) {
            paiCallbackId = paiCallbackEvent.getCallbackId();
        }
    }

    /**
     * Reports a failed forum post to the stored callback with status 2.
     */
    public void onEvent(ForumFailedEvent uploadForumFailedEvent) {
        if (!TextUtils.isEmpty(forumCallbackId)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "帖子发布失败");
            FunctionCallback.callBack(webView, 2, jsonObject.toString(), forumCallbackId);
            LogUtil.d("UploadForumFailedlEvent", "帖子发布失败");
        }
    }

    /**
     * Sends the new thread's tid, fid, title and user id to the stored callback with status 1.
     */
    public void onEvent(ForumSuccessEvent uploadForumSuccessEvent) {
        if (!TextUtils.isEmpty(forumCallbackId)) {
            String tid = "" + uploadForumSuccessEvent.getTid();
            String fid = "" + uploadForumSuccessEvent.getFid();
            String subject = "" + uploadForumSuccessEvent.getTitle();
            String uid = "" + UserSession.getInstance().getUid();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tid", tid);
            jsonObject.put("fid", fid);
            jsonObject.put("title", subject);
            jsonObject.put("uid", uid);
            FunctionCallback.callBack(webView, 1, jsonObject.toString(), forumCallbackId);
            LogUtil.d("UploadPublishForumSuccessEvent", "webview帖子发布成功");
        }
    }

    /**
     * Stores the callback id answered by ForumSuccessEvent and ForumFailedEvent.
     */
    public void onEvent(ForumCallbackEvent forumCallbackEvent) {
        if (webTag.equals(forumCallbackEvent.getTag())) {
            forumCallbackId = forumCallbackEvent.getCallbackId();
        }
    }
}
