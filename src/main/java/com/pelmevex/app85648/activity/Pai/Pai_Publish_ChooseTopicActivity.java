/*
 * Lets the user type a topic name and returns it as an InfoFlowTopicEntity. navToActivity keeps
 * the callback in a static field and starts the screen. On OK, a non-blank trimmed name becomes
 * the topic's name; the callback receives it and is cleared, and the screen closes.
 */
package com.pelmevex.app85648.activity.Pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import app.upload.DataCallback;

/** Picks the topic a post joins: the topic named here goes back to the caller. */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /**
     * Set by navToActivity before the launch; a second call before OK replaces the earlier
     * caller's callback.
     */
    private static DataCallback<InfoFlowTopicEntity> sCallback;

    public static void navToActivity(Activity activity, DataCallback<InfoFlowTopicEntity> callback) {
        sCallback = callback;
        activity.startActivity(new Intent(activity, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("选择话题");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setId(R.id.et_forum_item);
        Button confirm = new Button(this);
        confirm.setId(R.id.tv_confirm);
        confirm.setText(R.string.ok);
        confirm.setOnClickListener(v -> {
            // A blank or spaces-only name does nothing: the screen stays open and the callback
            // stays set.
            if (TextUtils.isEmpty(name.getText().toString().trim())) {
                return;
            }
            InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
            topic.name = name.getText().toString().trim();
            // Cleared after use, so only the first confirmed topic reaches the caller; with no
            // callback the screen simply closes.
            if (sCallback != null) {
                sCallback.getData(topic);
                sCallback = null;
            }
            finish();
        });
        root.addView(name);
        root.addView(confirm);
        setContentView(root);
    }
}
