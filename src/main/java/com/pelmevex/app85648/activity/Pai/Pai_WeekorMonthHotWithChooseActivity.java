/*
 * Hosts Pai_WeekorMonthHotWithChooseFragment, created with HOT_WEEK and 0, in a FrameLayout built
 * in code. The container's generated id is kept in the saved state so that on re-creation the
 * FragmentManager restores the fragment into a container with the same id. The fragment is added
 * only on a fresh start.
 */
package com.pelmevex.app85648.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevex.app85648.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.qianfanyun.base.base.BaseActivity;

/** The hot short posts of the week or the month (opened from the pai page's hot row): the hot list page on its own screen. */
public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {
    private static final String KEY_CONTAINER_ID = "container_id";
    private int containerId;

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        // Falls back to a new id if the saved state lacks the key.
        containerId = savedInstanceState == null ? View.generateViewId() : savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId());
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before init returns, unlike commit, which queues the
            // transaction for later.
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), Pai_WeekorMonthHotWithChooseFragment.newInstance(Pai_WeekorMonthHotWithChooseFragment.HOT_WEEK, 0))
                    .commitNow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}
