package app.route

import com.pelmevex.app85648.util.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.coupon.CouponActivity
import com.pelmevex.app85648.util.AgreementHelper
import scheme.BaseSchemeHandler

/**
 * Opens the user's coupon list for "mycoupon" links and sends logged-out users to the login screen
 * instead.
 */
class MyCouponHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = "mycoupon" == host
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementHelper.toLogin(context)
            return null
        }
        // The activity is started here directly, so the method returns null even on success.
        context.startActivity(Intent(context, CouponActivity::class.java))
        return null
    }
}
