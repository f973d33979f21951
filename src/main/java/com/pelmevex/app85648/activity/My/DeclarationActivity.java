/*
 * Prefills the field from the DECLARATION extra; with no extra the field is empty. Save posts the
 * trimmed text on the app bus and closes. The back view closes without posting, so the profile
 * editor keeps its old text.
 */
package com.pelmevex.app85648.activity.My;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;

import event.ListSelectEvent;

/** Edits the dating declaration (extra DECLARATION); saving hands the text back to the profile editor as ListSelectEvent type 10. */
public class DeclarationActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_declaration);
        EditText text = findViewById(R.id.et_declaration);
        text.setText(getIntent().getStringExtra("DECLARATION"));
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            ListSelectEvent event = new ListSelectEvent();
            event.setType(10);
            // Trimmed, and may be empty. An empty text is still posted.
            event.setText(text.getText().toString().trim());
            // Posted before finish() so the event is on the bus before this screen goes away.
            MyApplication.getBus().post(event);
            finish();
        });
    }
}
