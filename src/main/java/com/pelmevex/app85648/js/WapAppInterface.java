package com.pelmevex.app85648.js;

import android.content.Context;
import android.webkit.JavascriptInterface;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import webview.IWebview;
import x0.FollowUserEvent;
import x0.JsCallbackEvent;
import x0.ReplyEvent;

/**
 * The post page's bridge ("QFNewPost"): tells the page which post it shows and passes the page's requests to the
 * screen as bus events tagged with the screen's tag.
 */
public class WapAppInterface {
    /**
     * Every bus event from this bridge carries this tag. It is fixed for the bridge's life.
     */
    private final String tag;
    private int tid;
    private int fid;
    private int authorId;
    private int anonymous;
    private int likeState;

    public WapAppInterface(Context context, IWebview webview, String tag) {
        this.tag = tag;
    }

    /** The X5 post page's form: the screen's tag is the web view's tag. */
    public WapAppInterface(Context context, com.tencent.smtt.sdk.WebView webview) {
        // String.valueOf turns a missing tag into the text "null", and the events then carry that
        // tag.
        this(context, null, String.valueOf(webview.getTag()));
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    /** Records the post's like state (1 liked) for the page to read. */
    public void onLikeStateChanged(int likeState) {
        // Read only by getPostInfo, as is_ping.
        this.likeState = likeState;
    }

    /**
     * Same as onLikeStateChanged.
     */
    public void updateLikeState(int likeState) {
        onLikeStateChanged(likeState);
    }

    /** A like (2) or unlike (3) tapped in the screen's bottom bar: the screen sends it as the page's like request. */
    public void sendAction(int action) {
        // Posted like the page's like(), but with no callback name. The action value is not put on
        // the event.
        MyApplication.getBus().post(new JsCallbackEvent(tag, null));
    }

    /**
     * Bridge methods run on the web view's bridge thread, not the main thread.
     */
    @JavascriptInterface
    public String getPostInfo() {
        // For example {"tid":12,"fid":3,"author_id":7,"is_anonymous":0,"is_ping":1}. Any field not
        // set yet reads 0.
        JSONObject info = new JSONObject();
        info.put("tid", tid);
        info.put("fid", fid);
        info.put("author_id", authorId);
        info.put("is_anonymous", anonymous);
        info.put("is_ping", likeState);
        return info.toJSONString();
    }

    /** The page's reply button: reply to the post. */
    @JavascriptInterface
    public void reply() {
        MyApplication.getBus().post(new ReplyEvent(tag));
    }

    /** The page's follow button, with the author's follow state as the page shows it (1 followed): follow or unfollow the author, then call the page's function named callbackName. */
    @JavascriptInterface
    public void follow(int followState, String callbackName) {
        // followState is passed on as the page gave it; the answer goes to callbackName.
        MyApplication.getBus().post(new FollowUserEvent(tag, followState, callbackName));
    }

    /** The page's like button: like or unlike the post, then call the page's function named callbackName. */
    @JavascriptInterface
    public void like(String callbackName) {
        MyApplication.getBus().post(new JsCallbackEvent(tag, callbackName));
    }

    /** The page's share buttons: share the post to a platform (1 WeChat, 2 Moments, 3 QQ, 4 Qzone, 5 Weibo, 6 the system's share sheet). */
    @JavascriptInterface
    public void openShare(int platform) {
        // platform is passed on unchecked.
        MyApplication.getBus().post(new QfH5_OpenShareEvent(tag, platform));
    }
}
