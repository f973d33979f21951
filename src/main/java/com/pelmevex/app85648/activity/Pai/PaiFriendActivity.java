/*
 * Hosts PaiFriendFragment on a screen titled "交友" inside a FrameLayout built in code. The
 * container's generated id is saved in onSaveInstanceState and reused on re-creation, so the
 * fragment the FragmentManager restores finds its container again.
 */
package com.pelmevex.app85648.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevex.app85648.fragment.pai.PaiFriendFragment;
import com.qianfanyun.base.base.BaseActivity;

/** The make-friends page (PaiFriendFragment) as a screen of its own, opened from the pai page. */
public class PaiFriendActivity extends BaseActivity {
    private static final String KEY_CONTAINER_ID = "container_id";
    private int containerId;

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("交友");
        FrameLayout content = new FrameLayout(this);
        containerId = savedInstanceState == null ? View.generateViewId() : savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId());
        content.setId(containerId);
        setContentView(content);
        // On re-creation the restored fragment is already attached; adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new PaiFriendFragment()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}
