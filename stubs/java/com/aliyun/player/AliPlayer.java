// Stand-in for the Aliyun video player SDK (not served by any registry): plays a stream through Android's MediaPlayer and
// reports its states (IPlayer's numbers).
package com.aliyun.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.aliyun.player.source.UrlSource;

import java.io.IOException;

public class AliPlayer implements IPlayer {
    private final MediaPlayer mPlayer = new MediaPlayer();
    private OnStateChangedListener mListener;
    private boolean mAutoPlay;
    private boolean mPrepared;
    private long mStartMs;
    private int mState = idle;

    public AliPlayer() {
        mPlayer.setOnPreparedListener(player -> {
            mPrepared = true;
            setState(prepared);
            if (mStartMs > 0) {
                player.seekTo((int) mStartMs);
            }
            if (mAutoPlay) {
                start();
            }
        });
        mPlayer.setOnCompletionListener(player -> setState(completion));
        mPlayer.setOnErrorListener((player, what, extra) -> {
            setState(error);
            return true;
        });
    }

    private void setState(int state) {
        mState = state;
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }

    public int getState() {
        return mState;
    }

    @Override
    public void setDataSource(UrlSource source) {
        try {
            mPlayer.setDataSource(source.getUri());
            setState(initalized);
        } catch (IOException | RuntimeException e) {
            setState(error);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mPlayer.setDisplay(holder);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        // The surface's size is the caller's; MediaPlayer scales to it.
    }

    @Override
    public void setMute(boolean mute) {
        mPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void prepare() {
        if (mState == initalized) {
            mPlayer.prepareAsync();
        }
    }

    @Override
    public void start() {
        if (mPrepared) {
            mPlayer.start();
            setState(started);
        }
    }

    @Override
    public void pause() {
        if (mState == started) {
            mPlayer.pause();
            setState(paused);
        }
    }

    @Override
    public void stop() {
        if (mPrepared) {
            mPlayer.stop();
            mPrepared = false;
            setState(stopped);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        if (mPrepared) {
            mPlayer.seekTo((int) positionMs);
        } else {
            mStartMs = positionMs;
        }
    }

    @Override
    public void release() {
        mPlayer.release();
        mPrepared = false;
    }
}
