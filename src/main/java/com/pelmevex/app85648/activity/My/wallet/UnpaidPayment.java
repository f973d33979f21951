// Stand-in for the payment services behind the pay screens (PayActivity, MyWalletRechargeActivity,
// MyWalletPurchaseActivity): the screen shows what is to be paid; its pay button answers unpaid (a PayResultEvent other
// than 9000 for the order in "pay_info") and closes the screen. Nothing here can pay.
package com.pelmevex.app85648.activity.My.wallet;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

/**
 * Every pay screen answers through the event bus, never through an activity result.
 */
public final class UnpaidPayment {
    /**
     * Never 9000, so listeners always treat the order as unpaid.
     */
    public static final int RESULT_UNPAID = -1;

    private UnpaidPayment() {
    }

    public static void show(Activity screen, String title) {
        LinearLayout root = PlainScreen.show(screen, title);
        TextView pay = new TextView(screen);
        pay.setId(R.id.tv_pay_stand_in);
        pay.setPadding(0, 32, 0, 32);
        pay.setText(R.string.pay_stand_in);
        pay.setOnClickListener(v -> {
            // With no "pay_info" extra the event carries order 0.
            int orderId = screen.getIntent().getIntExtra("pay_info", 0);
            // Posted before finish so the event is on the bus while this screen is still the
            // sender.
            MyApplication.getBus().post(new PayResultEvent(RESULT_UNPAID, screen.getString(R.string.pay_unavailable), orderId, screen.getClass().getSimpleName(), ""));
            screen.finish();
        });
        root.addView(pay);
    }
}
