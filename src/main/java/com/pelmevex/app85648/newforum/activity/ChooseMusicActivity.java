package com.pelmevex.app85648.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import app.upload.DataCallback;

/** Picks the music of a thread (the address of its file); confirming hands it to the editor. */
public class ChooseMusicActivity extends BaseActivity {
    /**
     * Lets callers write ChooseMusicActivity.Instance.navToActivity(...).
     */
    public static final Launcher Instance = new Launcher();
    /**
     * Cleared after one answer, so a second confirm without a new launch hands nothing back.
     */
    private static DataCallback<MusicFile> sCallback;

    /** The music file picked. */
    public static class MusicFile {
        private final String fileUrl;

        MusicFile(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }

    public static class Launcher {
        /** isListen: a music is set already (it shows for listening); position: where the file is used (Position). */
        public void navToActivity(Context context, boolean isListen, PublishForumPageData.Music music, int position, DataCallback<MusicFile> callback) {
            sCallback = callback;
            // music is read only when isListen is true; otherwise the box starts empty and music
            // may be null.
            context.startActivity(new Intent(context, ChooseMusicActivity.class).putExtra("url", isListen ? music.url : "").putExtra("position", position));
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("选择音乐");
        EditText url = new EditText(this);
        url.setId(R.id.et_forum_item);
        url.setText(getIntent().getStringExtra("url"));
        setContentView(FormLayout.of(this, url, v -> {
            if (sCallback != null) {
                // The text goes back as typed, empty included; the address is not checked.
                sCallback.getData(new MusicFile(url.getText().toString()));
                sCallback = null;
            }
            finish();
        }));
    }
}
