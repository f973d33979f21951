/*
 * Sets no theme of its own and hands the page to PlainScreen.show with the title "错误日志".
 */
package com.pelmevex.app85648.util.crash;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

public class CrashListActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "错误日志");
    }
}
