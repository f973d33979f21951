/*
 * Shows either a pay prompt or an AliPlayer on a SurfaceView, depending on whether the video is
 * paid, and adds share and fullscreen buttons as text in two corners. Views are added in drawing
 * order, so the buttons and prompt sit above the video. Fullscreen turns the top activity to
 * landscape and stretches this view's height, saving the old height in mPortraitHeight for
 * exitFullScreen. The player is kept across setVideoData calls and released when the view leaves
 * the window.
 */
package com.pelmevex.app85648.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.wangjing.utilslibrary.UserStateUtil;

import app.upload.DataCallback;

/**
 * The native player of a paid video. It plays only a video the user has paid for (is_pay 1), from the stored progress;
 * otherwise it shows the pay prompt with the price. Fullscreen turns the screen to landscape until exitFullScreen.
 */
public class ContentPayVideoPlayView extends FrameLayout {
    private final SurfaceView mSurface;
    private final TextView mPayPrompt;
    private final TextView mShareIcon;
    private final TextView mFullScreen;
    private AliPlayer mPlayer;
    /**
     * False only between enterFullScreen and exitFullScreen; owners read it through isPortrait.
     */
    private boolean mPortrait = true;
    /**
     * The layout height from before fullscreen, written by enterFullScreen and put back by
     * exitFullScreen.
     */
    private int mPortraitHeight;

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mSurface = new SurfaceView(context);
        addView(mSurface, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mPayPrompt = new TextView(context);
        mPayPrompt.setTextColor(0xFFFFFFFF);
        mPayPrompt.setVisibility(GONE);
        addView(mPayPrompt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mShareIcon = corner(R.string.pay_video_share, Gravity.TOP | Gravity.END);
        mShareIcon.setVisibility(GONE);
        mFullScreen = corner(R.string.pay_video_fullscreen, Gravity.BOTTOM | Gravity.END);
        mFullScreen.setOnClickListener(v -> enterFullScreen());
    }

    /**
     * Adds a white, padded text button in the corner given by gravity and returns it so the caller
     * can set visibility or a click.
     */
    private TextView corner(int text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(20, 20, 20, 20);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setVideoData(ContentPayVideoInfo info, String videoId) {
        // For an unpaid video the price fills the prompt string, fullscreen is hidden, and the
        // method returns without touching the player.
        if (info.getIs_pay() != 1) {
            mPayPrompt.setText(getContext().getString(R.string.pay_video_prompt, info.getPrice()));
            mPayPrompt.setVisibility(VISIBLE);
            mFullScreen.setVisibility(GONE);
            return;
        }
        mPayPrompt.setVisibility(GONE);
        mFullScreen.setVisibility(VISIBLE);
        // The player is created once and reused for later videos until onDetachedFromWindow
        // releases it.
        if (mPlayer == null) {
            mPlayer = new AliPlayer();
        }
        UrlSource source = new UrlSource();
        source.setUri(info.getVideo_url());
        mPlayer.setDataSource(source);
        mPlayer.setDisplay(mSurface.getHolder());
        // The stored progress and autoplay are set before prepare, so playback starts from that
        // point once the player is ready.
        mPlayer.seekTo(info.getCurrentProgress());
        mPlayer.setAutoPlay(true);
        mPlayer.prepare();
    }

    public void setShareIconVisiable(DataCallback callback) {
        mShareIcon.setVisibility(VISIBLE);
        // The callback is always called with null; the tap itself is the whole message.
        mShareIcon.setOnClickListener(v -> callback.getData(null));
    }

    public boolean isPortrait() {
        return mPortrait;
    }

    private void enterFullScreen() {
        Activity activity = UserStateUtil.getTopActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup.LayoutParams params = getLayoutParams();
        // The height is saved before it is overwritten with MATCH_PARENT so exitFullScreen can
        // restore it.
        mPortraitHeight = params.height;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        mPortrait = false;
    }

    public void exitFullScreen() {
        // The orientation and height are only restored after fullscreen, so calling this in
        // portrait leaves the layout as it is.
        if (!mPortrait) {
            Activity activity = UserStateUtil.getTopActivity();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = mPortraitHeight;
            setLayoutParams(params);
        }
        mPortrait = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After release the field is cleared, so a later setVideoData builds a new player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
