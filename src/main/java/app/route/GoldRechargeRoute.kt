/*
 * For the "gold_recharge" host, starts the wallet purchase screen directly when the user is logged
 * in, and opens login otherwise. getIntent returns null in both cases, leaving the caller nothing
 * further to start.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app85648.util.AgreementHelper
import com.pelmevex.app85648.util.UserManager
import scheme.BaseSchemeHandler

/**
 * 钱包充值金咔
 */
class GoldRechargeRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "gold_recharge" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if (UserManager.getInstance().isLogin) {
            context?.run {
                val intent = Intent(context, MyWalletPurchaseActivity::class.java)
                // The screen is started here on the context instead of the intent being returned.
                startActivity(intent)
            }
            null
        } else {
            context?.run { AgreementHelper.gotoLogin(context) }
            null
        }
    }
}
