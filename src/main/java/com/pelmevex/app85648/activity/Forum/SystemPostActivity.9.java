package com.pelmevex.app85648.activity.Forum;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import callback.CallbackHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.wedgit.PostBottomRedPacket;
import com.pelmevex.app85648.wedgit.dialog.BottomDialog;
import com.pelmevex.app85648.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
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
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.JumpUtil;
import com.qianfanyun.base.util.ShareHelper;
import com.qianfanyun.base.util.ShareUtils;
import com.qianfanyun.base.util.StatisticsUtil;
import com.qianfanyun.base.util.VipPermissionChecker;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskScheduler;

import actionsheet.ActionSheetDialog;

import asset.AssetBitmapLoader;

import base64.Base64Util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jsbridge.JsCallbackUtil;
import jsbridge.WebviewTypeUtil;

import loading.LoadingView;

import payevent.JsPayEvent;

import postevent.PostParamsEvent;
import postevent.RefreshPostEvent;

import taskprogress.TaskProgressEvent;
import taskprogress.TaskProgressManager;

import uploadevent.FileUploadEvent;
import uploadevent.TaskChangedEvent;
import uploadevent.TaskRemovedEvent;
import uploadevent.TaskUpdateEvent;

import user.UserManager;

import webevent.ClosePageEvent;
import webevent.PageChangedEvent;
import webevent.ReplyClickEvent;
import webevent.ReplyListEvent;
import webevent.RewardListEvent;

/**
 * Screen for a single thread, handling bus events from its page script. Handlers that check a tag
 * act only when it matches appUrl, or threadId for replies, so events for other pages open at the
 * same time are ignored.
 */
public class SystemPostActivity extends BaseActivity {

    public boolean fixedAddress = false;

    public String appUrl;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    @BindView(R.id.tv_page)
    TextView tvPage;

    public String threadId = null;
    public String forumName2, forumId2;
    public String authorName2;
    public String replyPid = "";
    public int floorNumber;
    public int pageIndex = 0;
    public int pageSize = 2;
    public int orderType = 0;
    public int currentPage = 1;
    public boolean hasLoaded;

    public int pageCount = 1;
    public String postTitle;
    public boolean canReply = true;
    public boolean fromNewJs = false;
    public FrameLayout webContainer;
    public ImageView imageView;

    public String shareUrl;
    public String shareTitle;
    public String shareContent;
    public int pageIndex2;
    public float density;
    public String title;
    public String pageTitle;
    public String pageUrl;
    public String pageUrl2;

    public BottomDialog bottomDialog;
    public LoadingView loadingView;
    public ActionSheetDialog actionSheet;
    public CallbackHelper callbackHelper;

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;


    public int pageIndex3;
    public int shareType;
    public int loadState;
    public String redPacketText;
    public WxParams wxParams;
    public WapAppInterface wapAppInterface;
    public int likeStatus;
    public int favoriteFlag;
    public ShareEntity shareEntity;


    public void onEvent(ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(this.threadId)) {
                return;
            }
            StatisticsUtil.INSTANCE.recordEvent(mContext, 4);

            String url;
            // When canReply is false the reply goes to "0" instead of the stored replyPid.
            String replyTid = this.canReply ? this.replyPid : "0";
            this.pageUrl2 = "" + event.getReplyContent();
            //把表情代码替换成base64图片
            Pattern patternValueByKey = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher matcher = patternValueByKey.matcher(this.pageUrl2);
            // The smiley list is rescanned for every match. replace() swaps all copies of the same
            // code at once, so later finds of that code match nothing and change nothing. Line
            // breaks are stripped only when a code is found.
            while (matcher.find()) {
                String groupStr = matcher.group();
                List<ExpressionClassification> list = ExpressionManager.getInstance().getClassifications();

                for (ExpressionClassification expressionClassification : list) {
                    List<EveryExpression> expressionList = expressionClassification.allExpression;
                    for (EveryExpression expression : expressionList) {
                        if (expression.getName().equals(groupStr)) {
                            String localPath = expression.getLocalSmilePath();
                            Bitmap bitmap = null;
                            if (localPath.startsWith(ExpressionManager.LOCAL_PATH_PREFIX)) {
                                bitmap = BitmapFactory.decodeFile(localPath);
                            } else {
                                bitmap = AssetBitmapLoader.load(mContext, localPath);
                            }

                            String base64Str = Base64Util.encodeBitmap(bitmap);
                            String imgUrl = "<img src='data:image/png;base64," + base64Str + "' width='24' height='24' />";
                            pageUrl2 = pageUrl2.replace(groupStr, imgUrl).replace("\n", "").replace("\r", "");

                        }
                    }
                }
            }
            // Every argument goes through toJsString, so quotes and line breaks inside reply text
            // cannot end the literal and break the call. For example, a null avatar becomes the
            // string "null", not a JS null.
            url = "javascript:client_comment_user(" + toJsString(replyTid) + "," + toJsString(UserManager.getInstance().getUserName()) + "," + toJsString(UserManager.getInstance().getAvatar()) + "," + toJsString(pageUrl2) + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
            LogUtils.e("ForumReplySuccessEvent", "url: " + url);

            // The callback only logs what the script returns. X5 and the system WebView need their
            // own ValueCallback types, so the same URL is sent through two branches.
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
            // likeStatus is used here as the reply counter shown in tv_reply_num, and it only goes
            // up on this page.
            likeStatus = likeStatus + 1;
            tv_reply_num.setText(formatCount(String.valueOf(likeStatus)));
            tv_reply_num.setVisibility(View.VISIBLE);
            alignCounterViews();
            // forumName2 holds the floor count as a decimal string. A non-numeric value throws
            // here, and the catch below then skips the page-count update and the delayed task
            // prompt, after the script call and counter update above have already run.
            int floorCount = Integer.parseInt(this.forumName2) + 1;
            this.forumName2 = "" + floorCount;
            pageCount = calcPageCount(floorCount);
            updatePageIndicator(pageCount, currentPage);
            // The one-second delay lets the reply UI settle before the task prompt shows. The
            // event is captured, so the task info is read when the runnable runs.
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
        // Integer.valueOf throws NumberFormatException on an empty or non-numeric threadId,
        // commentId or pid. This handler has no catch.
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
            // The page is taken only while currentPage is within pageCount. The incoming page
            // itself is not range-checked.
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

    public void onEvent(ReplyClickEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        // loadState 0 means the page is still loading, so replies are blocked until it changes.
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
        // Only the label decides the suffix. The name "Tom" with a label containing 楼主 is shown as
        // "Tom(楼主)".
        if (!TextUtils.isEmpty(event.getUserLabel()) && event.getUserLabel().contains("楼主")) {
            replyUsr = event.getUserName() + "(楼主)";
        }
        showReplyDialog(event.getPid(), "回复",
                replyUsr,
                event.getContent(), null,
                1, null);
        // Set after the dialog opens, so the reply success handler addresses this pid.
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
        // An empty threadId sends tid 0. A non-numeric one throws.
        i3.putExtra("tid", !StringUtil.isEmpty(threadId) ? Integer.valueOf(threadId).intValue() : 0);
        i3.putExtra("type", 1);
        i3.putExtra("type_header", title);
        startActivity(i3);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        // appUrl is the receiver here, so a null appUrl throws while a null tag simply does not
        // match.
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        resetPageParams();
        checkSettingsAndLoad();
    }

    /**
     * This event has no tag check, so every open post screen reloads.
     */
    public void onEvent(RefreshPostEvent event) {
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
        ShareHelper helper = new ShareHelper(mContext, getSupportFragmentManager(), "" + threadId, "" + getDisplayAuthor(), "" + shareTitle, "" + shareContent, "" + authorName2, 0, shareType, wxParams, pageUrl);
        // The screenshot is whatever the web view's drawing cache holds right now. It may be null
        // if caching is off.
        helper.setScreenshot(getIWebview().getIView().getDrawingCache());
        // Platform codes are 1 WeChat, 2 Moments, 3 QQ, 4 Qzone, 5 Weibo and 6 the generic share.
        // Any other code reports an error to the script callback stored in redPacketText, if one
        // was given.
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
        // The fields are reused under other names. Title goes to forumId2, link to shareTitle,
        // image to authorName2 and the app link to pageTitle. The share calls above read them
        // under those names.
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
        // Results go back to the script only if a share callback name was set through
        // QfH5_SetShareInfoEvent.
        if (StringUtil.isEmpty(redPacketText)) {
            return;
        }
        if (webContainer != null) {
            // The 500 ms delay gives the page time to resume after the share screen. The web view
            // is checked again when the runnable runs, because the activity may have closed by
            // then.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject json = new JSONObject();
                        json.put("type", event.getPlatType());
                        if (isWebViewAlive(SystemPostActivity.this)) {
                            JsCallbackUtil.callback(getWebviewOf(SystemPostActivity.this), 1, json.toString(), getContentHtml(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        }
    }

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
                        JsCallbackUtil.callback(getWebviewOf(SystemPostActivity.this), 0, json.toString(), getContentHtml(SystemPostActivity.this));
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
        // Only type 2 applies to this screen. hideMenu 1 hides both share and collect, and any
        // other value shows them.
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
        // hide 1 hides the share row, and anything else shows it. It is ignored until the action
        // sheet exists.
        if (event.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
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


    public void onEvent(JsPayEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        if (event.getSource() == 1) {
            if (event.getStatus() == 1) {
                // For gold payments the order id and cash are sent as 0. desc falls back to ""
                // when the content is empty.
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

                    // For payment type 3 the order id, amount and description are stored, so the
                    // later PayResultEvent can match the order and report the reward to the page.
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

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            // The payload is wrapped in a one-element array, with "open" and "err" merged into the
            // event's object. The open flag also serves as the callback status.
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

    public void onEvent(TaskProgressEvent event) {
        TaskProgressManager.getInstance().bind(circle_task_progress, threadId);
    }

    //支付结果处理
    public void onEvent(PayResultEvent event) {
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        // 9000 is success. Only a success for the stored reward order triggers
        // client_reward_success. Other successful orders get the delayed callback, and failures
        // pass their result code as the status.
        if (event.getResultCode() == 9000 && pageIndex2 == event.getOrderId()) {
            String url = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + "," + toJsString(UserManager.getInstance().getAvatar()) + "," + toJsString(UserManager.getInstance().getUserName()) + "," + 2 + "," + density + "," + toJsString(shareUrl) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(url);
            }
        } else {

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

    public void onEvent(PostParamsEvent event) {
        if (!event.getTag().equals(appUrl)) {
            return;
        }
        // These paging values come only from the page script. pageSize starts at 2 until the
        // script sends its own value.
        pageIndex = event.getPageIndex();
        pageSize = event.getPageSize();
        orderType = event.getOrderType();

    }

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

    public void onEvent(TaskUpdateEvent event) {
        // postTitle holds the callback name set by PostSideEvent, not a title. Without it, upload
        // results are ignored.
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

    public void onEvent(PostSideEvent event) {
        if (!(appUrl).equals(event.getTag())) {
            return;
        }
        postTitle = event.getFunctionName();
    }

    public void onEvent(TaskChangedEvent event) {
        // title holds the callback name set by PostThreadEvent. Without one, thread publish
        // results are dropped.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("error", "帖子发布失败");
        JsCallbackUtil.callback(getIWebview(), 2, json.toString(), title);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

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
        // Concatenating with "" turns null into "null", so this check only catches an empty name.
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!appUrl.equals(event.getFromTag())) {
            return;
        }
        JsCallbackUtil.callback(getIWebview(), 1, "", event.getFunctionName());
    }

    public void onEvent(PostThreadEvent event) {
        if (!appUrl.equals(event.getTag())) {
            return;
        }
        title = event.getFunctionName();
    }

    /**
     * The value is turned into a string first, then JSON-quoted into a JS string literal. For
     * example, 5 becomes "5" with the quotes.
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString("" + value);
    }

}
