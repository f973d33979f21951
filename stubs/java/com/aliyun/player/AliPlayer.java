// Stand-in for the Aliyun video player SDK (not served by any registry): plays a stream through Android's MediaPlayer.
package com.aliyun.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class AliPlayer {
    private final MediaPlayer mPlayer = new MediaPlayer();

    /** Plays url on holder's surface from startMs once it is prepared. */
    public void play(String url, SurfaceHolder holder, long startMs) {
        try {
            mPlayer.setDataSource(url);
        } catch (IOException e) {
            return;
        }
        mPlayer.setDisplay(holder);
        mPlayer.setOnPreparedListener(player -> {
            player.seekTo((int) startMs);
            player.start();
        });
        mPlayer.prepareAsync();
    }

    public void release() {
        mPlayer.release();
    }
}
