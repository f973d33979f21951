/*
 * Shows two pages of footprint lists in a tabbed view pager, one DatingFootprintFragment per page,
 * told apart by an int "type" argument of 0 or 1. init fills the tab titles first, because the
 * adapter's getPageTitle reads them, and then links the pager to the tab strip. The optional
 * string extra "type" picks the page that opens first and must parse as an Int. The adapter builds
 * both fragments once and hands out the same instances on every getItem call.
 */
package com.pelmevex.app85648.activity.My

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelmevex.app85648.R
import com.pelmevex.app85648.databinding.ActivityDatingfootprintBinding
import com.pelmevex.app85648.fragment.my.DatingFootprintFragment
import com.qianfanyun.base.base.BaseActivity
import java.util.ArrayList

class DatingFootprintActivity : BaseActivity() {

    /**
     * Titles indexed by page position, set in init before the adapter is created.
     */
    private lateinit var mTitles: Array<String>

    /**
     * The first access, which happens in init, inflates the layout and sets it as the content
     * view. Later accesses reuse the same binding.
     */
    private val binding: ActivityDatingfootprintBinding by lazy {
        ActivityDatingfootprintBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        mTitles = arrayOf(resources.getString(R.string.me_look), resources.getString(R.string.who_look))
        binding.viewPager.adapter = DatingfootprintAdapter(supportFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)
        // A missing extra falls back to "0", the first page. Any value that is not a number makes
        // toInt throw.
        val type = intent?.getStringExtra("type") ?: "0"
        binding.viewPager.currentItem = type.toInt()
        binding.back.setOnClickListener { finish() }
    }

    inner class DatingfootprintAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Holds the "type" 0 fragment at index 0 and the "type" 1 fragment at index 1.
         */
        val fragmentList: ArrayList<Fragment> = ArrayList()

        init {
            val bundle0 = Bundle()
            bundle0.putInt("type", 0)
            val fragment0 = DatingFootprintFragment()
            fragment0.arguments = bundle0
            fragmentList.add(fragment0)

            val bundle1 = Bundle()
            bundle1.putInt("type", 1)
            val fragment1 = DatingFootprintFragment()
            fragment1.arguments = bundle1
            fragmentList.add(fragment1)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            // Position 1 maps to the second fragment. Every other position, 0 included, maps to
            // the first.
            return if (position == 1) {
                fragmentList[1]
            } else {
                fragmentList[0]
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            super.destroyItem(container, position, item)
            val fragment = item as Fragment
            // The fragment is removed through its own manager after the base class has detached
            // it. If that manager is null, no transaction runs.
            val fragmentManager = fragment.fragmentManager
            val transaction = fragmentManager?.beginTransaction()
            transaction?.remove(fragment)
            transaction?.commit()
        }
    }
}
