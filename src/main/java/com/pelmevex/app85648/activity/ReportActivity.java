package com.pelmevex.app85648.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/** Reporting a user's content (user_id, belong_type, type, belong_id, extend_id): a plain page. */
public class ReportActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    /**
     * The report extras show as lines; nothing is sent.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "举报");
    }
}
