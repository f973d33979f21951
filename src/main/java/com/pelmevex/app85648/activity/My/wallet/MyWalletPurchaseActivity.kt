/*
 * Wallet top-up screen: UnpaidPayment draws the titled page, whose pay button posts an unpaid
 * PayResultEvent and closes the screen.
 */
package com.pelmevex.app85648.activity.My.wallet

import android.app.Activity
import android.os.Bundle

class MyWalletPurchaseActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnpaidPayment.show(this, "钱包充值")
    }
}
