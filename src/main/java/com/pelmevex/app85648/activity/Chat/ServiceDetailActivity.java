/*
 * A screen that only shows a fixed title through PlainScreen.show; setAppTheme is left empty.
 */
package com.pelmevex.app85648.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

public class ServiceDetailActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "服务号详情");
    }
}
