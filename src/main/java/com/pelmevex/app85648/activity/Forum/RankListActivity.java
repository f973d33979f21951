/*
 * Sets the title from type_header, or 排行榜 when it is missing or empty, and opens a
 * RewardListDialog with the tid as its id and a type that defaults to 1.
 */
package com.pelmevex.app85648.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.pelmevex.app85648.wedgit.dialog.RewardListDialog;
import com.qianfanyun.base.base.BaseActivity;

/** The rewards of a post (type 1) or a short post (type 2) tid, titled type_header, in a RewardListDialog. */
public class RankListActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("type_header");
        PlainScreen.show(this, title == null || title.isEmpty() ? "排行榜" : title);
        // Only on a fresh start: after recreation the fragment manager restores the dialog itself,
        // so adding it again would show two.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("id", getIntent().getIntExtra("tid", 0));
            args.putInt("type", getIntent().getIntExtra("type", 1));
            RewardListDialog rewards = new RewardListDialog();
            rewards.setArguments(args);
            rewards.show(getSupportFragmentManager(), "RewardListDialog");
        }
    }
}
