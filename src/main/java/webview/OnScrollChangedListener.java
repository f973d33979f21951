/*
 * Receives a view's new and previous scroll offsets after it scrolls.
 */
package webview;

public interface OnScrollChangedListener {
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
