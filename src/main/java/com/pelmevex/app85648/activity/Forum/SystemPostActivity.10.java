package com.pelmevex.app85648.activity.Forum;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app85648.wedgit.PostBottomRedPacket;
import com.qianfanyun.base.base.BaseActivity;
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
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ImageSaveUtils;
import com.qianfanyun.base.util.InspireVideoUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.utilslibrary.LogUtils;
import share.ActionSheetDialog;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.SaveImageEvent;
import inspire.InspireVideoResultEvent;
import jsbridge.JsCallbackUtil;
import player.PlayerManager;
import player.PlayerReleaseEvent;
import redpacket.RedPacketSentEvent;
import reply.ReplyCommentEvent;

/**
 * Web page activity for a system post. Each onEvent handler acts only on events whose tag matches
 * this page's appUrl, so several open pages can share one event bus without answering each other's
 * JavaScript callbacks.
 */
public class SystemPostActivity extends BaseActivity {
    @BindView(com.pelmevex.app85648.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    public String appUrl;
    public String threadId = null;
    public String pageUrl;
    public String postTitle;
    public String contentHtml;
    public String commentText;

    public ActionSheetDialog actionSheet;
    public View contentView;

    public FrameLayout webContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public boolean hasLoaded = false;
    public int likeStatus;
    @BindView(com.pelmevex.app85648.R.id.tv_reply_num)
    TextView tv_reply_num;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public ImageView imageView;
    public boolean isHotPing = false;

    public void onEvent(GiftResultEvent event) {
        if (appUrl.equals(event.getTag())) {
            JSONObject params = new JSONObject();
            // Only a success fills params. A failure calls back with status 0 and an empty JSON
            // object "{}".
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
    public void onEvent(RedPacketSentEvent redPacketSendEvent) {
        if (redPacketSendEvent.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // threadId starts as null, and this call throws if a matching post event arrives
            // before it is set. The target id is compared in its decimal string form, for example
            // 1024 becomes "1024".
            if (threadId.equals(Integer.toString(redPacketSendEvent.getTargetId()))) {
                // A red packet sent to this post changes what the page shows, so the settings are
                // checked and the page is reloaded.
                checkSettingsAndLoad();
            }
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // Same comparison as for a sent packet: receiving a packet on this post also triggers
            // a reload.
            if (threadId.equals(Integer.toString(event.getId()))) {
                checkSettingsAndLoad();
            }
        }
    }
    public void onEvent(JsUploadEvent jsUploadEvent) {
        if (!jsUploadEvent.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("webview", "\u6536\u5230JsUploadEvent==\u300b" + jsUploadEvent.getFunctionName());
        JsCallbackUtil.callJs(getIWebview(), jsUploadEvent.getState(), jsUploadEvent.getJsonUrls(), jsUploadEvent.getFunctionName());
    }

    public void onEvent(QfH5_SetShareWordEvent qfh5_setShareWordEvent) {
        if (!qfh5_setShareWordEvent.getTag().equals(appUrl)) {
            return;
        }
        LogUtils.e("webview", "\u6536\u5230QfH5_SetShareWordEvent==\u300b" + qfh5_setShareWordEvent.getWord() + "\nJsCallbackName==>" + qfh5_setShareWordEvent.getJsCallbackName());
        // pageUrl and contentHtml are reused here to hold the share word and the callback name.
        // Any other code that reads them will see these values after this event.
        pageUrl = qfh5_setShareWordEvent.getWord();
        contentHtml = qfh5_setShareWordEvent.getJsCallbackName();
        // An empty word is answered with status 2 and an error object. A non-empty word is
        // answered with status 1 and an empty payload.
        if (!TextUtils.isEmpty(pageUrl)) {
            JsCallbackUtil.callJs(getIWebview(), 1, "", contentHtml);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "\u53e3\u4ee4\u4e0d\u80fd\u4e3a\u7a7a\u54e6");
            JsCallbackUtil.callJs(getIWebview(), 2, object.toString(), contentHtml);
        }
    }

     /**
      * Unlike the other handlers, this one does not check a tag. Every open page answers the named
      * callback.
      */
     public void onEvent(final JsAddRedPacketEvent jsAddRedPacketEvent) {
        JSONObject json = new JSONObject();
        json.put("order_id", jsAddRedPacketEvent.getOrder_id());
        json.put("package_id", jsAddRedPacketEvent.getPackage_id());
        JsCallbackUtil.callJs(getIWebview(), 1, json.toString(), jsAddRedPacketEvent.getFuncationName());
    }

    public void onEvent(ReplyCommentEvent replyCommentEvent) {
        if (appUrl.equals(replyCommentEvent.getTag())) {
            // When face-auth limits apply to type 1, the reply dialog is not opened and the page
            // gets no callback.
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("additionalParams", replyCommentEvent.getAdditionalParams());
            params.put("requestUrl", replyCommentEvent.getRequestUrl());
            params.put("callbackName", replyCommentEvent.getJsCallbackName());
            // jsTag carries appUrl so that the resulting reply event can be routed back to this
            // page.
            params.put("jsTag", appUrl);
            showReplyDialog("", "\u56de\u590d ", getFloorOwnerLabel(), "0", replyCommentEvent.getReplyId(), 2, params);
        }
    }

    public void onEvent(CustomForumReplyEvent customForumReplyEvent) {
        if (appUrl.equals(customForumReplyEvent.getTag())) {
            // likeStatus is used here as a reply counter. Each successful reply adds one, for
            // example 5 becomes 6, before formatCount shows it.
            likeStatus++;
            tv_reply_num.setText(formatCount(String.valueOf(likeStatus)));
            // parseObject returns null for null or empty input, and the put on the next line would
            // then throw.
            JSONObject params = JSON.parseObject(customForumReplyEvent.getCallbackParams());
            params.put("is_anonymous", customForumReplyEvent.getAnonymous());
            JsCallbackUtil.callJsWithData(getIWebview(), params.toString(), customForumReplyEvent.getCallbackName());
        }
    }

    /**
     * 完成了任务，重新获取下任务激励
     */
    public void onEvent(UpdateInsipreTask updateInsipreTask) {
        if (appUrl.equals(updateInsipreTask.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }
    /**
     * This handler has no tag check either, so every instance fills and shows its own actionSheet.
     * A null list is passed straight to the sheet.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> cusShareEntities = event.getList();
        actionSheet.setShareList(cusShareEntities);
        actionSheet.show(getIWebview());
    }

    public void onEvent(FullVideoSizeEvent fullVideoSizeEvent) {
        LogUtils.e("Debug", "\u6536\u5230FullVideoSizeEvent==\u300bwidth==>" + fullVideoSizeEvent.getWidth() + " height==>" + fullVideoSizeEvent.getHeight());
        // customViewCallback is non-null only while a custom view is showing. Without it, size
        // events are ignored.
        if (customViewCallback != null && appUrl.equals(fullVideoSizeEvent.getTag())) {
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            // Only a strictly wider video switches to landscape. A square or portrait video keeps
            // the current orientation.
            if (fullVideoSizeEvent.getWidth() > fullVideoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    public void onEvent(PreloadInspireEvent preloadInspireEvent) {
        LogUtils.e("webview", "PreloadInspireEvent==\u300b" + preloadInspireEvent.getType() + preloadInspireEvent.getJsCallbackName());
        if (appUrl.equals(preloadInspireEvent.getTag())) {
            // isHotPing records that an ad was preloaded. It is passed as has_preload to
            // RewardVideoActivity and cleared once the result comes back.
            isHotPing = true;
            InspireVideoUtil.Companion.preload(mContext, preloadInspireEvent.getType(), appUrl);
        }
    }

    public void onEvent(InspireVideoEvent inspireVideoEvent) {
        LogUtils.e("webview", "\u6536\u5230InspireVideoEvent==\u300b" + inspireVideoEvent.getType() + inspireVideoEvent.getJsCallbackName());
        if (appUrl.equals(inspireVideoEvent.getTag())) {
            // The callback name is saved in commentText because the result arrives later, in a
            // separate InspireVideoResultEvent.
            commentText = inspireVideoEvent.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", inspireVideoEvent.getType());
            intent.putExtra("wap_tag",appUrl);
            intent.putExtra("has_preload",isHotPing);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(InspireVideoResultEvent videoClosedEvent) {
        if (videoClosedEvent != null) {
            if (appUrl.equals(videoClosedEvent.getWapTag())) {
                isHotPing = false;
                // The stored callback name answers the page's earlier InspireVideoEvent. If no
                // such event came first, commentText is still null.
                InspireVideoUtil.Companion.callbackResult(getIWebview(), videoClosedEvent.getState(), videoClosedEvent.getResult(), commentText);
            }
        }
    }

    public void onEvent(PlayerReleaseEvent playerReleaseEvent) {
        if (playerReleaseEvent != null) {
            if (appUrl.equals(playerReleaseEvent.getTag())) {
                // PlayerManager is a shared singleton, so a release requested by this page stops
                // playback for every user of that player.
                PlayerManager.getInstance().release();
            }
        }
    }

    public void onEvent(SaveImageEvent saveImageEvent) {
        if (saveImageEvent != null) {
            if (appUrl.equals(saveImageEvent.getWapTag())) {
                ImageSaveUtils.saveImage(saveImageEvent.getImageUrl(), new ImageSaveUtils.SaveCallback() {
                    @Override
                    public void onSuccess(String text) {
                        // The Toast runs inside the callback, so the context comes from
                        // SystemPostActivity.this rather than from the anonymous class.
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
