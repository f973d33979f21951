package com.pelmevex.app85648.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

/** Opened from the pai page: a plain page. */
public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "热门榜单");
    }
}
