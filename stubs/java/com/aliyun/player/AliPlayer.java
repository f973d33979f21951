// Stand-in for the Aliyun video player SDK (not served by any registry): plays a stream through Android's MediaPlayer.
package com.aliyun.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.aliyun.player.source.UrlSource;

import java.io.IOException;

public class AliPlayer {
    private final MediaPlayer mPlayer = new MediaPlayer();
    private boolean mAutoPlay;
    private boolean mHasSource;
    private boolean mPrepared;
    private long mStartMs;

    public AliPlayer() {
        mPlayer.setOnPreparedListener(player -> {
            mPrepared = true;
            if (mStartMs > 0) {
                player.seekTo((int) mStartMs);
            }
            if (mAutoPlay) {
                player.start();
            }
        });
    }

    public void setDataSource(UrlSource source) {
        try {
            mPlayer.setDataSource(source.getUri());
            mHasSource = true;
        } catch (IOException | RuntimeException e) {
            mHasSource = false;
        }
    }

    public void setDisplay(SurfaceHolder holder) {
        mPlayer.setDisplay(holder);
    }

    /** Starts playing as soon as it is prepared. */
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void prepare() {
        if (mHasSource) {
            mPlayer.prepareAsync();
        }
    }

    /** Before the video is prepared, the position it starts from. */
    public void seekTo(long positionMs) {
        if (mPrepared) {
            mPlayer.seekTo((int) positionMs);
        } else {
            mStartMs = positionMs;
        }
    }

    public void release() {
        mPlayer.release();
        mPrepared = false;
    }
}
