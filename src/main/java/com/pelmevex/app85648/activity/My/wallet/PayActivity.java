/*
 * Pay screen: UnpaidPayment shows the titled page with a pay button that posts a PayResultEvent
 * with RESULT_UNPAID and closes.
 */
package com.pelmevex.app85648.activity.My.wallet;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

public class PayActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        UnpaidPayment.show(this, "支付");
    }
}
