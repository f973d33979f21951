// Stand-in for the Aliyun video player SDK (not served by any registry): the player's controls and the states it reports.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.source.UrlSource;

public interface IPlayer {
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum ScaleMode {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    void setDataSource(UrlSource source);

    void setDisplay(SurfaceHolder holder);

    /** Starts playing as soon as it is prepared. */
    void setAutoPlay(boolean autoPlay);

    void setScaleMode(ScaleMode mode);

    void setMute(boolean mute);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void prepare();

    void start();

    void pause();

    void stop();

    /** Before the video is prepared, the position it starts from. */
    void seekTo(long positionMs);

    void release();
}
