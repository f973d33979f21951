/*
 * Builds the coupon page through PlainScreen.show. A history entry is then appended to the
 * returned root, and tapping it opens CouponHistoryActivity.
 */
package com.pelmevex.app85648.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.PlainScreen

/** The user's coupons (plain page); its entry leads to the coupon history. */
class CouponActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned root must be a ViewGroup, because the history entry is added to it.
        val root = PlainScreen.show(this, "我的卡券")
        root.addView(TextView(this).apply {
            // The fixed id lets the entry be found by id.
            id = R.id.tv_coupon_history
            setPadding(0, 32, 0, 32)
            setText(R.string.coupon_history)
            setOnClickListener { startActivity(Intent(this@CouponActivity, CouponHistoryActivity::class.java)) }
        })
    }
}
