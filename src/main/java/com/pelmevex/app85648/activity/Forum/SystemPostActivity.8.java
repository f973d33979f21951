package com.pelmevex.app85648.activity.Forum;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import c2.JsCallbackHelper;
import cd.UserManager;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.CacheManager;
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app85648.wedgit.PostBottomRedPacket;
import com.pelmevex.app85648.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app85648.wedgit.dialog.BottomDialog;
import com.pelmevex.app85648.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.UmengStatistics;
import com.qianfanyun.base.util.PointsUtil;
import com.qianfanyun.base.util.VipPermissionChecker;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.wangjing.utilslibrary.ActivityStack;
import com.wangjing.utilslibrary.LogUtils;

import ea.ActionSheetDialog;

import fd.PostPresenter;

import i9.HttpCallback;

import j9.ShareUrlHelper;

import k2.ScreenShotHelper;

import k9.ContentStatistics;

import l8.MeetFriendsApi;

import md.ApiClient;

import q0.CaptureEvent;
import q0.WebviewLoginEvent;
import q0.RewardEvent;

import retrofit2.Call;

import w8.JsBridge;

import x0.FollowUserEvent;
import x0.JsCallbackEvent;
import x0.PageRefreshEvent;
import x0.ReplyEvent;

import z2.ForumCache;

public class SystemPostActivity extends BaseActivity {

    public int shareType;
    public String authorName2;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String forumName;
    public String title;
    public String pageUrl;
    public ActionSheetDialog actionSheet;
    public ShareEntity shareEntity;
    public BottomDialog bottomDialog;
    public PostPresenter presenter;
    public ProgressDialog progressDialog;
    public String pageUrl2;
    public WebView webView;
    public ScreenShotHelper screenShotHelper;
    public ImageView imageView;
    public FrameLayout webContainer;
    public String coverUrl;
    public String postTitle;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public int posterType;
    public int favoriteFlag;
    public float density;
    public String pageTitle;
    public int forumId;
    public String appUrl;
    public int authorUid;
    public String authorName;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public int pageIndex2;
    public boolean fixedAddress;
    public int replyCount;
    public long startTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public int pageIndex3;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String shareTitle;
    public String shareUrl;
    public String shareContent;
    public JsCallbackHelper callbackHelper;
    public WxParams wxParams;
    public String threadId = null;
    public String currentId = "0";
    public boolean isFullShare = false;
    public int floorCount = 0;
    public int imageHeight = 0;
    public boolean isRequesting = false;
    public boolean canReply = true;
    public String jsCallbackArg = "";
    public String sortOrder = "";
    public boolean goToMainOnBack = false;
    public boolean isPageLoaded = false;
    public boolean isCommentShown = false;
    public int pageIndex = 0;
    public int orderType = 0;
    public Handler handler = new Handler();
    public boolean isNavigating = false;
    public boolean hasCallback = false;
    public boolean isFirstResume = true;
    public boolean screenShotListening = false;

    public final void initScreenShot() {
        ScreenShotHelper helper = ScreenShotHelper.getInstance(mContext);
        screenShotHelper = helper;
        //UI页面的截屏
        if (!screenShotListening && helper != null) {

            helper.setListener(new ScreenShotHelper.Listener() {
                @Override
                public void onScreenShot(String path) {
                    // A forumId of 0 means the post data has not arrived yet, so no share entity
                    // can be built and the user is asked to wait.
                    if (SystemPostActivity.accessForumId(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.accessContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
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
                    // The crop dialog is attached to whatever activity is on top of the stack,
                    // which need not be this one when the screenshot is taken.
                    cropScreenShareDialog.show((BaseActivity) ActivityStack.getTopActivity(), path, shareEntity);

                }
            });
            screenShotHelper.startListen();
            screenShotListening = true;
        }
    }

    public void loadShareWeb(String shareWebPathXhs) {
        NewSharePosterView cropScreenShareDialog = new NewSharePosterView();
        cropScreenShareDialog.bindData(shareWebPathXhs, shareEntity, posterType == 1);
        cropScreenShareDialog.show(SystemPostActivity.this);
    }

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
        // The watch length is kept in milliseconds while the hold duration is whole seconds; 12500
        // ms gives 12500 and 12.
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);

        UmengStatistics.reportContentDetail(mContext, umengContentDetailEntity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // On RESULT_OK for this request, the gift dialog opens with the post author as both
            // recipient and target.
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
            case 621://接受位置数据
                if (intent!=null){
                    // A poi_name equal to the placeholder text means no place was picked, so the
                    // page callback gets status 2 with an error instead of status 1 with
                    // coordinates.
                    String poi_name = intent.getExtras().getString("poi_name");
                    String latitude = intent.getExtras().getString("latitude","");
                    String lontitude = intent.getExtras().getString("lontitude","");
                    String jsname = intent.getExtras().getString("jsCallbackName","");
                    // Without a callback name the page has nothing to answer, so the result is
                    // dropped.
                    if (!TextUtils.isEmpty(jsname)) {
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
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }
        // Pages opened with goToMainOnBack set return to the main screen instead of simply
        // finishing.
        if (goToMainOnBack) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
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
            // Duration is whole seconds since startTime; for example 95400 ms gives 95.
            int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
            ContentStatistics.getInstance().reportBrowse(UserManager.getInstance().getUid() + "", threadId, authorName, "",
                    "1", ChannelUtils.getVersionCode() + "", duration, "4", System.currentTimeMillis() / 1000 + "", "","");
            // The read position is saved before the web container is torn down below.
            saveReadPosition();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    // The WebView is destroyed only when the root and container are still present;
                    // after this, webContainer is null, so the event handlers that check it do
                    // nothing.
                    webView.destroy();
                }
                getIWebview().release();
                presenter = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // Pending handler callbacks are dropped so none run against the released WebView.
            handler.removeCallbacksAndMessages(null);
            reportDuration();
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
        // The first resume is the initial show and is skipped; later resumes refresh the reply
        // red-packet task info.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        // A login seen while away marks the forum cache for reload once the user comes back.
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
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public void showShareDialog() {
        // Sharing needs the loaded post data; forumId 0 means it is not loaded yet.
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The action sheet is built once and reused; the share entities are rebuilt on every
            // call so they carry the latest title and counts.
            if (actionSheet == null) {
                initShareDialog();
            }
            shareEntity = new ShareEntity("" + threadId, "" + getDisplayTitle(), "" + shareTitle, "" + shareContent,
                    "" + shareUrl, 0, floorCount, imageHeight, shareType, "" + authorName2, ShareUrlHelper.withBase(ShareUrlHelper.BASE) + threadId, pageUrl, wxParams);
            LocalShareEntity localShareEntity = new LocalShareEntity("" + threadId, "" + shareTitle, 0, forumId, floorCount, imageHeight, "" + forumName, replyCount, authorUid, pageIndex == 1, orderType == 0, null);
            localShareEntity.settTitle(getDisplayTitle());
            // Full share shows every option; otherwise the default set is shown. Both pass the
            // WebView drawing cache as the preview.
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
        if (screenShotListening && screenShotHelper != null) {
            screenShotHelper.stopListen();
            screenShotListening = false;
        }
    }

    public void onEvent(LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        // The page is reloaded only while the web container exists; isNavigating is set either way
        // so that the next resume reloads the cache.
        if (null != webContainer) {
            resetPageParams();
            saveReadPosition();
            checkSettingsAndLoad();
        }
        isNavigating = true;
    }

    public void onEvent(WebviewLoginEvent event) {
        // Only events tagged with this page's URL are handled, so other open web pages do not
        // receive them.
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        if (null != webContainer) {
            // Only a failed login is reported to the page, as a call to the named function with 0
            // and an error object.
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
        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
            // Each value has an empty string appended so that a null field becomes the text "null"
            // in the JSON instead of being left out.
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
            // After a successful bind, the page settings are checked and the page loads again.
            checkSettingsAndLoad();
        } else {
            jResult.put("error", "绑定手机失败");
            JsBridge.invokeCallback(getIWebview(), 0, jResult.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    public final boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", url + "");
        // tel: links open the dialer, links using the app's own scheme go to the in-app router,
        // and web links open in a new web view activity.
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
                    // Other schemes are opened only if some activity can handle them; otherwise
                    // the link is ignored.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Always returns true, so the WebView itself never loads the clicked URL.
        return true;
    }

    public void onEvent(CaptureEvent event) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent"+event.getContent());
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        // This content value marks a cancelled scan, which is reported with status 2; any other
        // content is passed to the page with status 1.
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

    public void onEvent(ReplyEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // canReply is cleared before the loading, VIP and face-auth checks, so it stays false
            // even when one of those checks stops the reply.
            canReply = false;
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!VipPermissionChecker.hasPermission(mContext, 3)) {
                return;
            }
            if(FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
            // The reply is aimed at floor "0", which is the post itself, addressed to the author.
            showReplyDialog("0", "回复 ", getFloorOwnerLabel(), authorUid + "", null, 1, null);
        } else {
            // A guest is sent to the login screen instead of the reply dialog.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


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
        // hasCallback records that the like request came from the page, so the page's callback can
        // be answered.
        hasCallback = true;
        likePost(event.getJsCallbackName() + "");
    }

    public void onEvent(RewardEvent event) {
        jumpToReward();
    }

    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        // 1 follows the user, 0 unfollows
        final int type;
        if (event.getFollowState() == 1) {
            type = 0;
        } else {
            type = 1;
        }
        // Only one follow request runs at a time; the flag is cleared in onAfter on the UI thread,
        // so a second tap while a request is in flight is dropped.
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
            // Showing the dialog is wrapped in a try block so that a failure to show it never
            // stops the request from being sent.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(MeetFriendsApi.class).followUser(authorUid + "", type).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    // The page callback gets the request type that was sent, 1 after following and
                    // 0 after unfollowing, and only when the server returns ret 0.
                    JsBridge.evaluateJavascript(SystemPostActivity.accessWebview(SystemPostActivity.this), event.getFunctionName() + "(" + type + ");");
                    if (type == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        // Points are added only on a successful follow, never on an unfollow.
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
                    // The flag reset and dialog dismissal are posted to the UI thread, and the
                    // dismissal is skipped once the activity is finishing so it does not touch a
                    // dialog whose window is gone.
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
}
