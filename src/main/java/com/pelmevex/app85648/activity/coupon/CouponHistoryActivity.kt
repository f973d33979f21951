/*
 * Builds a coupon history screen with three tabs. init pairs three title strings with three
 * CouponHistoryFragment instances, passes both lists to a CouponPagerAdapter, and links the tab
 * strip to the view pager.
 */
package com.pelmevex.app85648.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.adapter.CouponPagerAdapter
import com.pelmevex.app85648.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app85648.fragment.coupon.CouponHistoryFragment
import com.qianfanyun.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {
    val binding by lazy {
        ActivityCouponHistoryBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val mTitles = ArrayList<String>()
        mTitles.add(resources.getString(R.string.already_used))
        mTitles.add(resources.getString(R.string.already_expired))
        mTitles.add(resources.getString(R.string.already_deleted))
        var mFragments = ArrayList<Fragment>()
        // The status codes match the titles above by position: 2 used, 4 expired, 3 deleted. These
        // are the same codes that showCon in CouponDetailActivity draws with the matching icons.
        mFragments.add(CouponHistoryFragment(2))
        mFragments.add(CouponHistoryFragment(4))
        mFragments.add(CouponHistoryFragment(3))
        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order.
        val adapter = CouponPagerAdapter(
            supportFragmentManager,
            mFragments,
            mTitles
        )
        binding.viewpagerCouponHistory.adapter = adapter
        binding.tabCouponHistory.setViewPager(binding.viewpagerCouponHistory)
        binding.backCouponHistory.setOnClickListener { finish() }
    }

    override fun setAppTheme() {}
}
