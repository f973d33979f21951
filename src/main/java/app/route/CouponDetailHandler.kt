/*
 * Resolves a "coupondetail" link by reading the user_coupon_id query parameter and opening the
 * coupon detail screen directly, so it returns no Intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.activity.coupon.CouponDetailActivity
import scheme.BaseSchemeHandler

class CouponDetailHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = "coupondetail" == host
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val couponId = uri.getQueryParameter("user_coupon_id")
        val intent = Intent(context, CouponDetailActivity::class.java)
        // The id is converted with toInt, so a missing parameter puts a null extra, and a
        // non-numeric one such as "abc" throws NumberFormatException out of this method.
        intent.putExtra("coupon_id", couponId?.toInt())
        context.startActivity(intent)
        return null
    }
}
