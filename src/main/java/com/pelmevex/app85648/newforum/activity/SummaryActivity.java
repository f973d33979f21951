/*
 * Edits a thread's summary. Launcher.navToActivity stores the callback in a static field and
 * starts the page with the summary in an extra; init shows it in an EditText inside FormLayout,
 * and confirm passes the current text to the callback once, clears it and finishes.
 */
package com.pelmevex.app85648.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;

import app.upload.DataCallback;

/** Writes the summary of a thread; confirming hands the text entered to the editor. */
public class SummaryActivity extends BaseActivity {
    /**
     * The launcher keeps no state of its own; the callback lives in the static field below.
     */
    public static final Launcher Instance = new Launcher();
    private static DataCallback<String> sCallback;

    public static class Launcher {
        public void navToActivity(Context context, boolean hasSummary, String summary, DataCallback<String> callback) {
            sCallback = callback;
            // When hasSummary is false the given summary is dropped and the box opens empty.
            context.startActivity(new Intent(context, SummaryActivity.class).putExtra("summary", hasSummary ? summary : ""));
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("摘要");
        EditText text = new EditText(this);
        text.setId(R.id.et_forum_item);
        text.setText(getIntent().getStringExtra("summary"));
        setContentView(FormLayout.of(this, text, v -> {
            if (sCallback != null) {
                // The text goes back as typed, untrimmed and possibly empty.
                sCallback.getData(text.getText().toString());
                sCallback = null;
            }
            finish();
        }));
    }
}
