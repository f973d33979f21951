package com.pelmevex.app85648.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevex.app85648.fragment.pai.PaiFriendFragment;
import com.qianfanyun.base.base.BaseActivity;

/** The make-friends page (PaiFriendFragment) as a screen of its own, opened from the pai page. */
public class PaiFriendActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("交友");
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new PaiFriendFragment()).commit();
        }
    }
}
