package com.pelmevex.app85648.activity.Chat.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.UserStateUtil;

import java.io.IOException;

import audio.AudioPlayer;
import download.DownloadCallback;
import download.MessageFileDownloader;

/**
 * Plays a voice message when its bubble is tapped: other clips stop, the clip is fetched and played, and while it plays the
 * adapter marks the message as the one playing (its bubble animates). A received clip not heard yet loses its unread dot.
 */
public class VoicePlayClickListener implements View.OnClickListener {
    private final QfMessage mMessage;
    private final ImageView mVoiceIcon;
    private final ImageView mStateIcon;
    private final ChatActivityAdapter mAdapter;
    private final boolean mUnread;
    private boolean mFromReference;

    public VoicePlayClickListener(QfMessage message, ImageView voiceIcon, ImageView stateIcon, ChatActivityAdapter adapter, boolean unread) {
        mMessage = message;
        mVoiceIcon = voiceIcon;
        mStateIcon = stateIcon;
        mAdapter = adapter;
        mUnread = unread;
    }

    /** Whether the play was asked for from a quote of the message rather than from its bubble. */
    public void setFromReference(Boolean fromReference) {
        mFromReference = fromReference;
    }

    @Override
    public void onClick(View v) {
        mFromReference = false;
        play();
    }

    public void play() {
        AudioPlayer.INSTANCE.stopAll(UserStateUtil.getTopActivity());
        if (mMessage.getId().equals(mAdapter.getTitle())) {
            mAdapter.setTargetUrl(null);
            mAdapter.notifyDataSetChanged();
            return;
        }
        MessageFileDownloader.INSTANCE.download(mMessage, new DownloadCallback() {
            @Override
            public void onSuccess(@NonNull String path) {
                final MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(path);
                    player.prepare();
                } catch (IOException e) {
                    player.release();
                    return;
                }
                AudioPlayer.INSTANCE.add(player);
                player.setOnCompletionListener(mp -> {
                    AudioPlayer.INSTANCE.remove(mp);
                    mp.release();
                    mAdapter.setTargetUrl(null);
                    mAdapter.notifyDataSetChanged();
                });
                player.start();
                if (mUnread && !mFromReference && mMessage.getContentObject() instanceof QfVoiceMessageContent) {
                    ((QfVoiceMessageContent) mMessage.getContentObject()).setListened(true);
                    mStateIcon.setVisibility(View.INVISIBLE);
                }
                mAdapter.setTargetUrl(mMessage.getId());
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
