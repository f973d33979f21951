/*
 * Shows four member privilege intro pages in a ViewPager: init inflates each layout once, in page
 * order, and the nested adapter serves those same View objects as pages.
 */
package com.pelmevex.app85648.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app85648.R
import com.pelmevex.app85648.databinding.ActivityPrivilegeDescripBinding
import com.qianfanyun.base.base.BaseActivity

/**
 * 会员特权介绍
 */
class PrivilegeDescripActivity : BaseActivity() {
    val binding: ActivityPrivilegeDescripBinding by binding()
    private val pageViews = ArrayList<View>()
    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        // Inflated without a parent, so each layout's root layout attributes are not applied.
        pageViews.add(
            LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1, null)
        )
        pageViews.add(
            LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2, null)
        )
        pageViews.add(
            LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3, null)
        )
        pageViews.add(
            LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4, null)
        )
        // Pages appear in the order they were added to pageViews.
        binding.viewPager.adapter = ViewPagerAdapter(pageViews)
        binding.btnClose.setOnClickListener { finish() }
    }

    /**
     * Each page's View is its own key: instantiateItem adds the stored view and returns it,
     * isViewFromObject compares by identity, and destroyItem detaches it again.
     */
    class ViewPagerAdapter(private val viewList: List<View>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList[position])
        }

        override fun getCount(): Int {
            return viewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position], 0)
            return viewList[position]
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
}
