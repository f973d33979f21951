/*
 * Builds a reply form in code: the thread's title, a text box whose hint names who is being
 * replied to, and a send button. send passes the post id, forum id, floor id and text from the
 * intent to ReplyRequester, and keeps the button disabled until the request ends.
 */
package com.pelmevex.app85648.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.ReplyRequester;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.entity.SimpleReplyEntity;
import com.pelmevex.app85648.event.forum.ReplySuccessEvent;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The reply form of the X5 post page: replies to post t_id (forum fid), or to its floor p_id, naming r_Name; the sent text
 * goes to the post page as ReplySuccessEvent; a reply the server refuses shows its text.
 */
public class PostPublicActivity extends BaseActivity {
    private EditText content;
    private Button send;

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The form is built right away with nothing to load first, so the base loading view is
        // turned off.
        setIsShowLoadingView(false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("threadtitle"));
        content = new EditText(this);
        String name = getIntent().getStringExtra("r_hint_Name");
        // r_hint_Name is used when set; an empty or missing one falls back to r_Name.
        content.setHint(getString(R.string.x5_reply_hint, TextUtils.isEmpty(name) ? getIntent().getStringExtra("r_Name") : name));
        content.setMinLines(4);
        send = new Button(this);
        send.setText(R.string.x5_reply_send);
        send.setOnClickListener(v -> send());
        root.addView(title);
        root.addView(content);
        root.addView(send);
        setContentView(root);
    }

    private void send() {
        final String text = content.getText().toString();
        // Disabled until onAfter, so a second tap cannot send the same reply while the first is in
        // flight.
        send.setEnabled(false);
        new ReplyRequester<SimpleReplyEntity>().reply(getIntent().getStringExtra("t_id"), getIntent().getStringExtra("fid"),
                getIntent().getStringExtra("p_id"), text, new ApiCallback<SimpleReplyEntity>() {
                    @Override
                    public void onSuccess(SimpleReplyEntity entity) {
                        // ret 0 posts the sent text with 0 and closes the form; any other ret
                        // keeps the form open with the text still in the box.
                        if (entity.getRet() == 0) {
                            MyApplication.getBus().post(new ReplySuccessEvent(text, 0));
                            finish();
                        } else {
                            Toast.makeText(PostPublicActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                        send.setEnabled(true);
                    }
                });
    }
}
