/*
 * Hosts a ForumCustomFragment in the fl_container slot. It passes the fragment a tab name, a
 * fromActivity flag set to true, and the page title read from the launching scheme.
 */
package com.pelmevex.app85648.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.forum.ForumCustomFragment;
import com.qianfanyun.base.base.BaseActivity;

public class ForumCustomActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        setSlideBack();
        String forumName = "社区";
        // The fixed default label is replaced only when the activity was opened by a VIEW intent
        // that carries a URI.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // getQueryParameter returns null when the URI has no forumname parameter, so the
                // tab name passed on is then null rather than the default.
                forumName = uri.getQueryParameter("forumname");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("top_tab_name", forumName);
        bundle.putBoolean("fromActivity", true);
        bundle.putString("pagettitle", getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(bundle));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
