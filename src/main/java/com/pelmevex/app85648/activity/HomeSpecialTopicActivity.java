/*
 * Shows a plain titled page built by PlainScreen.show, and nothing else.
 */
package com.pelmevex.app85648.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

public class HomeSpecialTopicActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every instance for the life of the process.
     */
    public static boolean needShowFullAd;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "专题");
    }
}
