package com.pelmevex.app85648.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

/** Opened from the pai page: a plain page. */
public class RadarActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This screen only shows a titled plain page and reads no extras from the intent.
        PlainScreen.show(this, "附近的人雷达");
    }
}
