/*
 * Plays a bundled guide video on a SurfaceView and lets the user leave the guide by tapping the
 * video. init creates the player, registers this fragment as the surface callback and attaches the
 * listeners. Once the surface exists, surfaceCreated loads and prepares the raw video. Playback
 * starts when the page becomes visible. The surface stays disabled, and so ignores taps, until
 * playback completes, and it is disabled again whenever the page is hidden. onDestroy stops and
 * releases the player.
 */
package com.pelmevex.app85648.activity.guide;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseFragment;

public class GuideSurfaceViewFragment extends BaseFragment implements SurfaceHolder.Callback{

    @BindView(R.id.surfaceview)
    public SurfaceView surfaceView;

    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;

    //初始化播放器
    private void initPlayer(){
        // The surface is disabled here and only the completion listener enables it, so a tap
        // cannot skip the video while it plays.
        surfaceView.setEnabled(false);
        mediaPlayer = new MediaPlayer();
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }
    private void setListeners(){
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                surfaceView.setEnabled(true);
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the main tab screen and finishes the host activity, so pressing back
                // does not return to the guide.
                Intent intent = new Intent(context, MainTabActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_surfaceview;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        initPlayer();
        setListeners();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers a visibility change that arrives before init has created the
        // player. A video that is still playing is first rewound to 0; otherwise start resumes
        // from the current position.
        if (getUserVisibleHint()){
            if (mediaPlayer != null){
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.seekTo(0);
                }
                mediaPlayer.start();
            }

        }else {
            if (surfaceView != null){
                surfaceView.setEnabled(false);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            // Builds an android.resource URI for the raw video. prepare runs synchronously, and
            // any failure is only printed, which leaves the player unprepared.
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.guide_video));
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
