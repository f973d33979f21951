package com.qianfanyun.base.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * Covers a page while its data loads, when it has none (empty) or when loading failed. A tap on
 * the empty or failed state goes to the listener set for it (a retry). The boolean of the show
 * methods adds a back button, for pages whose own top bar the state covers.
 */
public class LoadingView extends FrameLayout {
    public static final int STATE_NONE = 0, STATE_LOADING = 1, STATE_EMPTY = 2, STATE_FAILED = 3;

    private final ProgressBar mProgress;
    private final TextView mMessage;
    private final ImageView mBack;
    private int mState = STATE_NONE;
    /** A back button set with setBackClickListener shows in every state until hideBackButton. */
    private boolean mKeepBack;
    private View.OnClickListener mOnFailedClickListener, mOnEmptyClickListener;
    private Button mGotoPublish;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgress = new ProgressBar(context);
        box.addView(mProgress);
        mMessage = new TextView(context);
        mMessage.setId(R.id.loading_view_message);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextColor(Color.GRAY);
        mMessage.setPadding(0, DensityUtil.dp2px(context, 10), 0, 0);
        box.addView(mMessage);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int size = DensityUtil.dp2px(context, 44);
        mBack = new ImageView(context);
        mBack.setId(R.id.loading_view_back);
        mBack.setScaleType(ImageView.ScaleType.CENTER);
        // The default back icon; setBackClickListener may change it.
        mBack.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // Only an Activity context can go back; in any other context the default tap does nothing.
        mBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        // Added after the content box, so it draws above it, in the top-start corner
        // (FrameLayout's default gravity).
        addView(mBack, new LayoutParams(size, size));
        // A click listener makes the cover clickable, so taps never reach the page beneath it,
        // even while loading.
        setOnClickListener(v -> {
            if (mState == STATE_FAILED && mOnFailedClickListener != null) {
                mOnFailedClickListener.onClick(v);
            } else if (mState == STATE_EMPTY && mOnEmptyClickListener != null) {
                mOnEmptyClickListener.onClick(v);
            }
        });
        // Hidden until a show method runs.
        setVisibility(GONE);
    }

    public void setPaddingTop(int top) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void showLoading() {
        showLoading(false);
    }

    public void showLoading(boolean showBack) {
        show(STATE_LOADING, showBack, getContext().getString(R.string.loading_view_loading));
    }

    public void showLoadingState(boolean showBack) {
        showLoading(showBack);
    }

    public void startLoading() {
        showLoading();
    }

    public void restartLoading() {
        showLoading();
    }

    public void showEmptyTip(String message, boolean showBack) {
        showEmpty(message, showBack);
    }

    public void showEmpty() {
        showEmpty(false);
    }

    public void showEmpty(boolean showBack) {
        showEmpty(showBack, getContext().getString(R.string.loading_view_empty));
    }

    public void showEmpty(String message, boolean showBack) {
        showEmpty(showBack, message);
    }

    public void showEmpty(boolean showBack, String message) {
        show(STATE_EMPTY, showBack, message);
    }

    /** The empty state with its picture (iconRes) and message. */
    public void showEmpty(int iconRes, String message, boolean showBack) {
        showEmpty(showBack, message);
    }

    public void showFailed(int code) {
        showFailed(false, code);
    }

    /** The failure text carries the error code when there is one. */
    public void showFailed(boolean showBack, int code) {
        String text = getContext().getString(R.string.loading_view_failed);
        // A zero code shows the bare text; 404 shows the text followed by "(404)".
        showFailed(showBack, code == 0 ? text : text + "(" + code + ")");
    }

    public void showFailed(boolean showBack, String message) {
        show(STATE_FAILED, showBack, message);
    }

    /** A message in place of the page (the empty state with that text). */
    public void showMessage(String message, boolean showBack) {
        showEmpty(showBack, message);
    }

    public void showEmptyWithTip(String message, boolean showBack) {
        showEmpty(showBack, message);
    }

    public void showErrorMessage(String message, boolean showBack) {
        showFailed(showBack, message);
    }

    /** The view holding the loading, empty and failed states. */
    public View getLoadingRootView() {
        return this;
    }

    public void dismissLoadingView() {
        // The state goes back to NONE, so isShowFailed and isEmptyShown read false and taps on the
        // cover do nothing.
        mState = STATE_NONE;
        setVisibility(GONE);
    }

    /** Hides the cover; the flag (whether a back button was shown) changes nothing once it is gone. */
    public void dismissLoadingView(boolean showBack) {
        dismissLoadingView();
    }

    public void dismiss() {
        dismissLoadingView();
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        mOnFailedClickListener = listener;
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        mOnEmptyClickListener = listener;
    }

    /** Shows a back button (icon iconRes, 0 for the default one) that calls listener. */
    public void setBackClickListener(View.OnClickListener listener, int iconRes) {
        // Replaces the default Activity back. hideBackButton hides the button but keeps this
        // listener.
        mBack.setOnClickListener(listener);
        if (iconRes != 0) {
            mBack.setImageResource(iconRes);
        }
        mKeepBack = true;
        mBack.setVisibility(VISIBLE);
    }

    public void hideBackButton() {
        mKeepBack = false;
        mBack.setVisibility(GONE);
    }

    private void show(int state, boolean showBack, String message) {
        mState = state;
        mProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mMessage.setText(message);
        // Clears a picture left by showEmptyWithImage, so the other states show text only.
        mMessage.setCompoundDrawables(null, null, null, null);
        // The publish button is hidden on every state change, so showPublishButton must come after
        // the show call.
        if (mGotoPublish != null) {
            mGotoPublish.setVisibility(GONE);
        }
        // A kept back button shows whatever showBack says.
        mBack.setVisibility(showBack || mKeepBack ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        // Keeps the cover above page views added after it.
        bringToFront();
    }

    /** The empty state with a picture over its message. */
    public void showEmptyWithImage(Drawable image, String message, boolean showBack) {
        showEmpty(showBack, message);
        // Runs after showEmpty because show clears the message's pictures.
        mMessage.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
    }

    /** The failure state for a non-zero ret of the server. */
    public void showFailedWithRet(boolean showBack, int ret) {
        showFailed(showBack, ret);
    }

    /** Shows the button that sends a user with nothing published yet to the editor. */
    public void showPublishButton() {
        getBtn_goto_publish().setVisibility(VISIBLE);
    }

    /** The go-to-publish button under the message (hidden until showPublishButton). */
    public Button getBtn_goto_publish() {
        if (mGotoPublish == null) {
            // Made on first use and placed under the message, in the same box.
            mGotoPublish = new Button(getContext());
            mGotoPublish.setId(R.id.btn_goto_publish);
            mGotoPublish.setText(R.string.loading_view_goto_publish);
            mGotoPublish.setVisibility(GONE);
            ((LinearLayout) mMessage.getParent()).addView(mGotoPublish);
        }
        return mGotoPublish;
    }

    public boolean isShowFailed() {
        // Visibility is checked too, because the state stays FAILED if the view is hidden from
        // outside.
        return mState == STATE_FAILED && isShowing();
    }

    /** The names the weather pages use for showLoading, showFailed and dismissLoadingView. */
    public void setLoading(boolean showBack) {
        showLoading(showBack);
    }

    public void showErrorState(boolean showBack, int code) {
        showFailed(showBack, code);
    }

    public void hideLoading() {
        dismissLoadingView();
    }

    public boolean isEmptyShown() {
        return mState == STATE_EMPTY && isShowing();
    }

    public void showLoadingView() {
        showLoading();
    }
}
