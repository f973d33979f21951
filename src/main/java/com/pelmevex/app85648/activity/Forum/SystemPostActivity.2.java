package com.pelmevex.app85648.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import jscallback.JsCallbackHelper;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.js.AndroidJsUtil;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.js.system.SystemCookieUtil;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.webviewlibrary.FullScreenHelper;
import com.pelmevex.app85648.webviewlibrary.WebViewConfig;
import com.pelmevex.app85648.wedgit.dialog.PhotoDialog;
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app85648.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;

import dialogs.ProgressDialogFactory;
import dialogs.ActionSheetDialog;

import java.net.MalformedURLException;
import java.net.URL;

import im.ImAccountManager;

import pagestate.PageStateHelper;

public class SystemPostActivity extends BaseActivity {

    public static final int CHOOSER_REQUEST_CODE = 1;

    @BindView(com.pelmevex.app85648.R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(com.pelmevex.app85648.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.pelmevex.app85648.R.id.fl_all)
    FrameLayout fl_all;
    @BindView(com.pelmevex.app85648.R.id.rel_root)
    LinearLayout rel_root;
    @BindView(com.pelmevex.app85648.R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(com.pelmevex.app85648.R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(com.pelmevex.app85648.R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(com.pelmevex.app85648.R.id.post_share)
    RelativeLayout post_share;
    @BindView(com.pelmevex.app85648.R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(com.pelmevex.app85648.R.id.progressbar)
    ProgressBar progressbar;
    @BindView(com.pelmevex.app85648.R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(com.pelmevex.app85648.R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(com.pelmevex.app85648.R.id.imv_video_back)
    ImageView imvVideoBack;

    public View customVideoView;
    public String postTitle;

    public int likeStatus;
    public JsReplyView jsReplyView;
    public String shareUrl;

    public int maxPage;
    public float density;
    public int replyCount;
    public int floorNumber;

    public String title;
    public String coverUrl;
    public String authorName;
    public String contentHtml;
    public ActionSheetDialog actionSheet;
    public ImageView imageView;
    public ProgressDialog progressDialog;
    public PhotoDialog photoDialog;
    public FrameLayout webContainer;
    public JsCallbackHelper callbackHelper;
    public String shareTitle;
    public String shareContent;

    public String threadId = null;
    public String currentId = "0";
    public int floorCount = 0;
    public int imageHeight = 0;

    public boolean canReply = true;
    public boolean isCommentShown = false;
    public boolean isFirstLoad2 = true;
    public boolean isPageLoaded = false;
    public int orderType = 0;
    public boolean isProgressHidden = false;
    public boolean hasLoaded = false;
    public boolean originalFitsSystemWindows;
    public String forumId2;
    public String forumName2;
    public int pageIndex3;
    public int currentPage2;

    public boolean isLikeBusy = false;
    public WapAppInterface wapAppInterface;
    public ReplyConfig replyConfig;
    public PageStateHelper pageStateHelper;
    public ForumMenuDialog dialog;
    public int loadState;
    public int originalPaddingTop;
    public WxParams wxParams;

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

    // 页面加载完成后按需注入js，注入完成后调用QFH5ready
    public final void onWebPageFinished() {
        // In debug builds the vConsole script is injected first, so the in-page console exists
        // before the page's own scripts run.
        if (debug.DebugConfig.isDebug()) {
            webjs.JsExecutor.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // Every argument is prefixed with "" so that a null uid, thread id, title or channel
        // becomes the text "null" instead of a null reference.
        ImAccountManager.getInstance().recordBrowse("" + String.valueOf(account.UserManager.getInstance().getUid()), "" + threadId, "" + title, "", "0", "" + ChannelUtils.getChannel(), 0, "4", "", "", "");
        try {
            // The X5 and system WebViews need different ValueCallback types, so the injection
            // chain is written twice. Any change to one branch must be made in the other as well.
            if (webjs.WebViewTypeUtil.isX5(getIWebview())) {
                // The check for a QF function decides whether the bridge scripts are already in
                // the page. If it is present, the whole chain is skipped, so reloads do not inject
                // twice and QFH5ready is not called again.
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'",
                        new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            LogUtils.d("\u672a\u6ce8\u5165\u8fc7js\uff0c\u5f00\u59cb\u6ce8\u5165\uff0c\u6ce8\u5165\u5b8c\u6210\u8c03\u7528QFH5ready");
                            // Scripts are injected one after another through nested callbacks:
                            // video, wap, android, then QFH5ready. Each step starts only after the
                            // previous one finishes, so later scripts can rely on earlier ones.
                            // Calling QFH5ready earlier would run page code before the bridge
                            // exists.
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
                                                            // A comment-button tap that came before injection
                                                            // finished is replayed here, once. The flag is
                                                            // cleared before the call so the jump runs only one
                                                            // time.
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
            // These state updates run right after the asynchronous check is started, not after
            // injection completes. isPageLoaded and the enabled share icon can therefore be true
            // while scripts are still being injected.
            swipeRefreshLayout.setRefreshing(false);
            isPageLoaded = true;
            icon_share.setEnabled(true);
            if (isFirstLoad2) {
                isFirstLoad2 = false;
            }
            // The task progress view is tied to this thread id on every page finish. It is marked
            // ready only after the id and view are set.
            task.TaskProgressManager.getInstance().setTid(threadId);
            task.TaskProgressManager.getInstance().bindProgressView(circle_task_progress);
            task.TaskProgressManager.getInstance().setPageReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onWebProgressChanged(int progress) {
        try {
            // Once isProgressHidden is set, progress events no longer touch the bar, the bottom
            // bar or the refresh spinner.
            if (!isProgressHidden) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                // At 100 the bar is hidden (8 is GONE), the bottom bar is shown (0 is VISIBLE) and
                // the pull-to-refresh spinner is stopped. Any other value keeps the bar visible.
                if (progress == 100) {
                    this.progressbar.setVisibility(8);
                    linBottom.setVisibility(0);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The photo dialog is created lazily and reused. It keeps the callback so it can deliver the
     * chosen files, or cancel, back to the system WebView. Returning true tells the WebView the
     * app handles the chooser.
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
     * This is the same flow as the system chooser, but for X5 callback types. Both paths share one
     * dialog instance.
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

    public final boolean shouldOverrideX5UrlLoading(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        // The "" prefix keeps a null URL string from reaching the startsWith checks.
        String url = "" + request.getUrl().toString();
        // tel: links open the dialer with the number filled in, so placing the call is still left
        // to the user.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // Links that start with the app's own pinyin scheme are routed inside the app instead of
        // being loaded in the page.
        if (url.startsWith(getString(com.pelmevex.app85648.R.string.app_name_pinyin))) {
            ChannelUtils.openUrl(mContext, url, false);
            return true;
        }
        // Other non-http schemes are opened only when some installed activity can handle them. If
        // none can, or parsing throws, control falls through to the return at the end.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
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
        return Build.VERSION.SDK_INT < 26;
    }

    // 每页10条，向上取整，0条时算1页
    public final int getPageCount(int count) {
        // Worked example: 25 gives 2 + 1 = 3 pages, 30 gives exactly 3, and 0 returns 1. Negative
        // counts are not guarded.
        int step = 1;
        if (count == 0) {
            return 1;
        }
        return count / 10 + (count % 10 <= 0 ? 0 : step);
    }

    public final void jumpToReward() {
        // This calls a page-side function. Nothing happens unless the page defines
        // client_reward_jump.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleSoftInput() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    public final void resizeBottomButtons() {
        // The available width is the screen minus 43dp. The three buttons share a fixed fraction
        // of it, so each gets one third. Example: a 1080px screen at density 3 gives 1080 - 129 =
        // 951, then 951 × 0.4155 / 3 ≈ 131px each.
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
        // The page loads at once only when site url, site key and allowed cookie domains are all
        // present. Otherwise the base settings are fetched first, because the page depends on
        // them.
        if (!TextUtils.isEmpty(setting.BaseSettingManager.getInstance().getSiteUrl()) && !TextUtils.isEmpty(setting.BaseSettingManager.getInstance().getSiteKey())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadPage();
        } else {
            setting.BaseSettingManager.getInstance().requestBaseSetting(new setting.BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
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
        if (ProgressDialogFactory.isCustomStyle()) {
            progressDialog = ProgressDialog.show(mContext, null, message);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    /**
     * The current root padding and fitsSystemWindows are saved before they are cleared. Exiting
     * full screen needs these saved values to restore the layout, so the order matters.
     */
    public final void showFullScreenVideo(View videoView) {
        if (FullScreenHelper.isVideoBackVisible()) {
            imvVideoBack.setVisibility(0);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemPostActivity.exitFullScreenVideo(SystemPostActivity.this);
                }
            });
        }
        customVideoView = videoView;
        // The video view is hidden before it is moved into the full-screen container. That
        // container is then shown while the normal content (fl_all) is hidden.
        videoView.setVisibility(8);
        originalFitsSystemWindows = rel_root.getFitsSystemWindows();
        originalPaddingTop = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        videoView.setSystemUiVisibility(775);
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(videoView);
        frame_full_video.setVisibility(0);
        fl_all.setVisibility(8);
        // The window is switched to full screen by adding the fullscreen flag and clearing the
        // force-not-fullscreen flag.
        getWindow().addFlags(1024);
        getWindow().clearFlags(2048);
    }

    // WebView缓存模式：-1默认，2不使用缓存
    public final int getCacheMode() {
        if (WebViewConfig.instance.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }

    public final String formatCount(String count) {
        // Counts of 10000 or more are shortened with one decimal and a "w" suffix, for example
        // 12345 becomes "1.2w". Input that is not numeric is returned unchanged.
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
     * A malformed URL gives an empty host instead of an exception.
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

    public final int getSavedScrollY() {
        // threadId must be a numeric string here. A null or non-numeric id throws
        // NumberFormatException. If no state is saved, the position is 0.
        ForumViewStateEntity entity = forumstate.ForumViewStateHelper.getState(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    public final String getLandlordName() {
        // The landlord label gets the author name in brackets only when a name is known.
        return !TextUtils.isEmpty(authorName) ? "\u697c\u4e3b(" + authorName + ")" : "\u697c\u4e3b";
    }

    public final String getShareTitle() {
        // The post title is used when no share title was set.
        return TextUtils.isEmpty(shareTitle) ? title : shareTitle;
    }

    public final void onReplyClick() {
        // The order matters: the double-click guard comes first, then login, then loading state.
        // Only after that come the account check and the face-auth limit, either of which may stop
        // the reply.
        if (isFastDoubleClick()) {
            return;
        }
        if (account.UserManager.getInstance().isLogin()) {
            // loadState 0 means the post data has not arrived yet, so a toast is shown instead of
            // opening the reply dialog.
            if (loadState == 0) {
                Toast.makeText(mContext, "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u64cd\u4f5c...", 0).show();
                return;
            }
            canReply = false;
            if (!com.qianfanyun.base.util.AccountCheckUtil.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            showReplyDialog("0", "\u56de\u590d ", getLandlordName(), "" + floorNumber, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public final void initBottomListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share mode 1 uses the configured share flow. Any other mode opens the share
                // dialog.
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
                // When a non-zero source id exists, a new instance of this activity is opened for
                // the target tid with toComment set. Otherwise the page scrolls to its own
                // comments.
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
                    if (activity.webContainer != null) {
                        // The pending flag is set before the JS call. If the page has not defined
                        // client_view_reply yet, the injection chain calls it once QFH5ready has
                        // run.
                        SystemPostActivity.setViewReplyPending(activity, true);
                        SystemPostActivity.setJumpToComment(SystemPostActivity.this, true);
                        SystemPostActivity.webviewOf(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }
}
