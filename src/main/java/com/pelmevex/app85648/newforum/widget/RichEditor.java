/*
 * A WebView with JavaScript on and a bridge object registered under BRIDGE. Content goes in by
 * running RE scripts through evaluateJavascript and comes back through JsBridge.onTextChange.
 * getText returns the html from whichever came last, setHtml or the page's report, without asking
 * the page. The load listener fires once, when the first page finishes.
 */
package com.pelmevex.app85648.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

/**
 * The thread editor: the site's editor page (edit_url) in a web view. The page reports its content through the
 * "RichEditorBridge" interface; html, images and videos go in through its RE object.
 */
public class RichEditor extends WebView {
    public static final String BRIDGE = "RichEditorBridge";

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int scrollY);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String text);

        void onTextNumber(int total);
    }

    private AfterInitialLoadListener mLoadListener;
    private OnScrollChangeCallBack mScrollCallBack;
    private OnTextChangeListener mTextListener;
    private boolean mLoaded;
    private String mHtml = "";

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsBridge(), BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // mLoaded makes the first finished page the only one reported; reloads and later
                // pages don't call the listener again.
                if (!mLoaded) {
                    mLoaded = true;
                    if (mLoadListener != null) {
                        mLoadListener.onAfterInitialLoad(true);
                    }
                }
            }
        });
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        mLoadListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        mScrollCallBack = callBack;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextListener = listener;
    }

    public void loadEditUrl(String url) {
        loadUrl(url);
    }

    public void setHtml(String html) {
        // mHtml is set at once, so getText returns the new html even before the page reports back.
        mHtml = html;
        // toJSONString turns the html into a quoted script string with its quotes and line breaks
        // escaped, so it arrives as one argument.
        exec("RE.setHtml(" + JSON.toJSONString(html) + ")");
    }

    /** The editor's html as it last reported it. */
    public String getText() {
        return mHtml;
    }

    /** images: a JSON array of FileResponse. */
    public void insertAllImages(String images) {
        // The text is passed as written, so it must already be valid script, such as a JSON array.
        exec("RE.insertAllImages(" + images + ")");
    }

    /** video: a FileResponse as JSON. */
    public void insertVideo(String video) {
        exec("RE.insertVideo(" + video + ")");
    }

    private void exec(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollCallBack != null) {
            // t is the new vertical scroll offset in pixels.
            mScrollCallBack.onScroll(t);
        }
    }

    /** What the editor page calls (on a background thread) when its content changes. */
    public class JsBridge {
        @JavascriptInterface
        public void onTextChange(String html, String text, int count) {
            // post moves the work onto the UI thread, so mHtml and the listener are only touched
            // there. The listener gets the html, then the plain text, then the count.
            post(() -> {
                mHtml = html;
                if (mTextListener != null) {
                    mTextListener.onTextChange(html);
                    mTextListener.onTextChangeWithoutHtml(text);
                    mTextListener.onTextNumber(count);
                }
            });
        }
    }
}
