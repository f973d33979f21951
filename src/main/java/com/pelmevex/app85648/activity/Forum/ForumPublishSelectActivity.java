/*
 * Loads the forums a thread may be published in and lists them with single-choice marks, the entry
 * matching the caller's fid checked. Tapping a forum posts a ForumSelectEvent with its id, name
 * and thread types on the app bus and closes the screen; the list view is built in code rather
 * than from a layout.
 */
package com.pelmevex.app85648.activity.Forum;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.base.BaseActivity;

import java.util.List;

import api.ForumService;
import callback.HttpCallback;
import event.ForumSelectEvent;
import network.ApiClient;
import retrofit2.Call;

/** Picks the forum a thread is published in (the current one, "fid", is marked); the pick goes on the bus. */
public class ForumPublishSelectActivity extends BaseActivity {

    /** A forum threads can be published in. */
    public static class Forum {
        /**
         * Kept as a string, so the check against the caller's numeric fid compares text.
         */
        public String fid;
        public String name;
        public ThemeTypeEntity forum_type;

        @Override
        public String toString() {
            // ArrayAdapter labels each row with toString, so the name is what the row shows.
            return name;
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ListView list = new ListView(this);
        setContentView(list);
        setTitle("选择版块");
        // The int extra becomes text: 12 gives "12", and no extra gives "0".
        String current = String.valueOf(getIntent().getIntExtra("fid", 0));
        ApiClient.getInstance().create(ForumService.class).getPublishForums().enqueue(new HttpCallback<BaseEntity<List<Forum>>>() {
            @Override
            public void onSuc(BaseEntity<List<Forum>> entity) {
                List<Forum> forums = entity.getData();
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, forums));
                for (int i = 0; i < forums.size(); i++) {
                    // Example: with current "12", only a forum whose fid is "12" is checked; with
                    // none matching, nothing is.
                    list.setItemChecked(i, forums.get(i).fid.equals(current));
                }
                list.setOnItemClickListener((parent, view, position, id) -> {
                    Forum forum = forums.get(position);
                    MyApplication.getBus().post(new ForumSelectEvent(forum.fid, forum.name, forum.forum_type));
                    finish();
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Forum>> entity, int ret) {
                showToast(entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<List<Forum>>> call, Throwable t, int httpCode) {
                showToast("加载失败");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
