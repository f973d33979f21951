/*
 * Edits the shared static list MyApplication.mTags in place, with no separate save step. Adding a
 * tag and tapping one both change that list and then call showTags, which rebuilds every row from
 * it.
 */
package com.pelmevex.app85648.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.TagsData;

/** Edits the personal tags in MyApplication.mTags, which the profile editor shows when it comes back: add one, tap one to remove it. */
public class CharacterTagsActivity extends BaseActivity {
    /**
     * The container that showTags empties and refills.
     */
    private LinearLayout tags;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_character_tags);
        tags = findViewById(R.id.ll_tags);
        EditText name = findViewById(R.id.et_tag);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            // Blank or whitespace-only text is ignored. Duplicate names are added again.
            if (!TextUtils.isEmpty(text)) {
                TagsData tag = new TagsData();
                tag.setName(text);
                MyApplication.mTags.add(tag);
                // Cleared only after a successful add, ready for the next tag.
                name.setText("");
                showTags();
            }
        });
        // Run once here so the list already held in mTags shows on open.
        showTags();
    }

    private void showTags() {
        // Every change rebuilds all rows, so the rows always match mTags in order.
        tags.removeAllViews();
        for (TagsData tag : MyApplication.mTags) {
            TextView view = new TextView(this);
            view.setText(tag.getName());
            // setPadding takes pixels, so 16 px does not scale with screen density.
            view.setPadding(0, 16, 0, 16);
            view.setOnClickListener(v -> {
                // List.remove(Object) takes out the first entry equal to this tag, then the rows
                // are rebuilt.
                MyApplication.mTags.remove(tag);
                showTags();
            });
            tags.addView(view);
        }
    }
}
