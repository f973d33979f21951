package com.pelmevex.app85648.activity.Setting.help;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

public class X5SettingActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    /**
     * Only the title and the extras it was opened with.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "X5设置");
    }
}
