/*
 * Renders a laid-out WebView into one bitmap and hands it to a PosterBuilderCallback. start
 * reports onStart and fails at once if the view has no width. Otherwise it either captures at once
 * or first steps the scroll position down on the main thread until it reaches the bottom, then
 * captures. The capture sizes the bitmap to the full content height, scrolls back to the top and
 * draws the view onto it.
 */
package poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import postercallback.PosterBuilderCallback;

/**
 * Draws a whole web page into one bitmap (a share poster). With auto scroll the page is first scrolled to its end,
 * scrollStep dp per frame, so that lazily loaded parts are drawn too. Drawing beyond the visible part needs
 * WebView.enableSlowWholeDocumentDraw() before the web view is made.
 */
public class PosterGenerator {
    private static final int ERROR_NOT_LAID_OUT = 1;
    private final WebView mWebView;
    private final boolean mAutoScroll;
    private final int mScrollStepPx;
    private final PosterBuilderCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private PosterGenerator(Builder builder) {
        mWebView = builder.mWebView;
        mAutoScroll = builder.mAutoScroll;
        // The step in dp becomes pixels, at least one so the scroll always moves: 10 dp at density
        // 3 gives 30 px, and 0 dp still gives 1 px.
        mScrollStepPx = Math.max(1, (int) (builder.mScrollStep * builder.mContext.getResources().getDisplayMetrics().density));
        mCallback = builder.mCallback;
    }

    public void start() {
        mCallback.onStart();
        if (mWebView.getWidth() == 0) {
            mCallback.onFail(ERROR_NOT_LAID_OUT, "web view not laid out");
            return;
        }
        if (mAutoScroll) {
            scrollStep();
        } else {
            capture();
        }
    }

    private int contentHeight() {
        // getContentHeight is in CSS pixels, so it is scaled by density, and the view height is
        // the floor for short pages; for example, 2000 at density 3 gives 6000 px.
        return Math.max(mWebView.getHeight(), (int) (mWebView.getContentHeight() * mWebView.getResources().getDisplayMetrics().density));
    }

    private void scrollStep() {
        int bottom = contentHeight() - mWebView.getHeight();
        if (mWebView.getScrollY() >= bottom) {
            capture();
            return;
        }
        mWebView.scrollTo(0, Math.min(bottom, mWebView.getScrollY() + mScrollStepPx));
        // Re-posting every 16 ms gives the page about a frame to load and draw between steps; a
        // 6000 px page in an 1800 px view with 30 px steps needs 140 steps to reach the bottom.
        mHandler.postDelayed(this::scrollStep, 16);
    }

    private void capture() {
        int height = contentHeight();
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scrolling back to the top makes the drawing start at the page's first pixel, not at the
        // last scrolled position.
        mWebView.scrollTo(0, 0);
        mWebView.draw(canvas);
        mCallback.onSuccess(bitmap, true);
    }

    public static class Builder {
        private final Context mContext;
        private WebView mWebView;
        private boolean mAutoScroll;
        private int mScrollStep = 10;
        private PosterBuilderCallback mCallback;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setWebView(WebView webView) {
            mWebView = webView;
            return this;
        }

        public Builder setAutoScroll(boolean autoScroll) {
            mAutoScroll = autoScroll;
            return this;
        }

        public Builder setScrollStep(int scrollStep) {
            mScrollStep = scrollStep;
            return this;
        }

        public Builder setCallback(PosterBuilderCallback callback) {
            mCallback = callback;
            return this;
        }

        public PosterGenerator build() {
            return new PosterGenerator(this);
        }
    }
}
