package com.pelmevex.app85648.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

/** Opened from the pai page: a plain page. */
public class PaiNearActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    /**
     * Shows the title and the extras the screen was opened with.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "附近");
    }
}
