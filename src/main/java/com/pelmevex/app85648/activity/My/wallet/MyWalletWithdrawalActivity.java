/*
 * Withdrawal screen: PlainScreen shows the title "提现" followed by each extra the screen was
 * launched with, sorted by key, as plain text lines.
 */
package com.pelmevex.app85648.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

public class MyWalletWithdrawalActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "提现");
    }
}
