package com.pelmevex.app85648.activity.Forum;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.js.WebAppInterface;
import com.pelmevex.app85648.js.system.SystemCookieUtil;
import com.pelmevex.app85648.util.WebViewConfig;
import com.pelmevex.app85648.webviewlibrary.PermissionHelper;
import com.pelmevex.app85648.webviewlibrary.PermissionRequestCompat;
import com.pelmevex.app85648.webviewlibrary.PermissionRequestX5;
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app85648.wedgit.dialog.BottomMenuDialog;
import com.pelmevex.app85648.wedgit.dialog.PostMenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.WebViewUtils;
import com.qianfanyun.base.util.LoginHelper;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.ShareDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.PlatformConfigUtil;

import actionsheet.ActionSheetDialog;

import appconfig.AppInfo;
import appconfig.AppSettings;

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

public class SystemPostActivity extends BaseActivity {
    public static final int PAGE_MODE_NORMAL = 1;
    public static final int PAGE_MODE_FULLSCREEN = 2;
    public static final int CHOOSER_REQUEST_CODE = 1;
    public static final int REQUEST_PICK_IMAGE = 2;
    public static final int REQUEST_CAPTURE = 3;
    public int shareType;
    public String title;
    public String pageUrl;
    public String appUrl;
    public String pageTitle;
    public String contentHtml;
    public String threadId = null;
    public String currentId = "0";
    public String shareContent;
    public String shareTitle;
    public View contentView;
    public String authorName;
    public String authorName2;
    public int floorCount = 0;
    public int imageHeight = 0;
    public int pageIndex;
    public boolean isRequesting = false;
    public boolean canReply = true;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    public int loadState;
    public ShareDialog replyDialog;
    public ForumMenuDialog dialog;
    public int likeStatus;
    public String jsCallbackName = "";
    public String jsCallbackArg = "";
    public boolean isRefreshing = false;
    public ActionSheetDialog actionSheet;
    public WapAppInterface wapAppInterface;
    public FrameLayout webContainer;
    public boolean collecting = false;
    public ProgressDialog progressDialog;
    public boolean isCommentShown = false;
    public String forumName2;
    public String pageUrl2;
    public String postTitle;
    public WxParams wxParams;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public PostMenuDialog bottomDialog2;
    public boolean isFirstLoad = true;
    public boolean isFirstLoad2 = true;
    public long lastClickTime = 0L;
    public int pageIndex2 = 0;
    public ShareEntity shareEntity;
    public BottomMenuDialog bottomDialog;
    public JsReplyView jsReplyView;
    public boolean isBackEnabled = true;
    public String extraParam;
    public float lastTouchY;
    public ImageView imageView;
    public PosterGenerator loadingView;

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
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, "." + PlatformConfigUtil.getString(R.string.site_domain));
        String userAgent = getIWebview().getUserAgentString() + "; " + AppInfo.APP_UA;
        wapAppInterface = new WapAppInterface(this, getIWebview(), appUrl);
        if (WebViewType.isX5(getIWebview())){
            WebViewUtils.setupX5WebView(getIWebview().getX5WebView());

            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏
                data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗
                data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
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
                            return SystemPostActivity.invokeAfterShouldOverrideUrlLoadingString(SystemPostActivity.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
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
                            PermissionHelper.request(SystemPostActivity.getPermissionContextX5(SystemPostActivity.this), new PermissionRequestX5(permissionRequest));
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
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
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String cookieUrl = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, cookieUrl);
                                }
                            });
                            return ResourceInterceptor.instance.interceptX5Request(request);
                        }
                    }));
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
                            SystemPostActivity.setFullViewCallback(SystemPostActivity.this,callback);
                            SystemPostActivity.enterFullScreen(SystemPostActivity.this,view);
                        }

                        @Override
                        public void onHideCustomView() {
                            // 视频播放器隐藏时执行的方法
                            super.onHideCustomView();
                            LogUtils.e("Debug","onHideCustomView");
                            SystemPostActivity.exitFullScreen(SystemPostActivity.this);


                        }

                    })
                    .setInterceptRequestClient(new InterceptRequestClient() {


                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            SystemPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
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
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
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


                return false;
            }
        });

        getIWebview().getIView().setDrawingCacheEnabled(true);
        checkSettingsAndLoad();
    }

    public final void share() {
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (replyDialog == null) {
                replyDialog = new ShareDialog(mContext, 1);
            }

            shareEntity = new ShareEntity("" + threadId, "" + authorName, "" + shareTitle, "" + shareContent, "" + authorName2,0, floorCount, imageHeight, shareType, "" + pageTitle, ApiUrl.getUrl(ApiUrl.THREAD_SHARE_URL) + threadId, pageUrl, wxParams);
            replyDialog.showShare(shareEntity, paiPublishEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        loadingView.start();
    }


}
