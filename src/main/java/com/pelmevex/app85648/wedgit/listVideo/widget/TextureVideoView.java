/*
 * Wraps one MediaPlayer per path and a TextureView that supplies its Surface, so the player and
 * the surface can each come first and are joined whenever both exist. Requests made before
 * preparation finishes are recorded in mPlayRequested and mPendingSeekMs and carried out by the
 * prepared listener. stop() must run before a new player is made, which setVideoPath does itself.
 */
package com.pelmevex.app85648.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/** Plays one video file, looping, on a texture inside this frame. Calls made before the file is ready wait for it. */
public class TextureVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private MediaPlayer mPlayer;
    private Surface mSurface;
    /**
     * True only between the prepared callback and the next stop(); every player call that needs a
     * prepared player checks it first.
     */
    private boolean mPrepared;
    /**
     * Survives setVideoPath and stop(), so a start() before the file is ready still plays it once
     * prepared.
     */
    private boolean mPlayRequested;
    /**
     * -1 means no seek is pending; stop() resets it, so only a seek made after setVideoPath is
     * kept.
     */
    private int mPendingSeekMs = -1;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setLooping(true);
        // The texture may already be available before the path is set; otherwise
        // onSurfaceTextureAvailable attaches it later.
        if (mSurface != null) {
            mPlayer.setSurface(mSurface);
        }
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            // The pending seek runs before start so playback begins at the asked position.
            if (mPendingSeekMs >= 0) {
                mp.seekTo(mPendingSeekMs);
                mPendingSeekMs = -1;
            }
            if (mPlayRequested) {
                mp.start();
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("TextureVideoView", "can't play " + path, e);
            // On a bad path the player is dropped; start() then does nothing because mPrepared
            // stays false.
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void start() {
        mPlayRequested = true;
        if (mPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public void pause() {
        mPlayRequested = false;
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    /** Plays at the given speed (1 normal). */
    public void setSpeed(float speed) {
        // Unlike seek and start, a speed set before preparation is not kept.
        if (mPrepared) {
            mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    public void seekTo(int ms) {
        if (mPrepared) {
            mPlayer.seekTo(ms);
        } else {
            mPendingSeekMs = ms;
        }
    }

    /** Ends playback and lets the file go. */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mPendingSeekMs = -1;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself once the player is
        // detached from it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
