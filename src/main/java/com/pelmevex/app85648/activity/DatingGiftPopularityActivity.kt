/*
 * Shows a popularity ranking screen with two paged tabs, each a DatingGiftPopularityFragment for
 * the same user id, above a bottom bar that describes one sender. Each fragment reports a UserSend
 * through its callback, and setCon fills the bottom bar from it, so the tab that calls last
 * decides what the bar shows. The bottom button sends logged-out users to login and otherwise
 * closes the screen.
 */
package com.pelmevex.app85648.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app85648.util.UserManager
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app85648.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app85648.entity.UserSend
import com.pelmevex.app85648.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity
import e8.DisplayOptions
import com.qianfanyun.base.util.ImageLoader

class DatingGiftPopularityActivity : BaseActivity() {

    /**
     * Inflated on first access, which also runs initExtraViews and sets the content view, so the
     * first read of binding in init attaches the layout.
     */
    val binding: ActivityDatinggiftpopuBinding by lazy {
        ActivityDatinggiftpopuBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    @JvmField
    var userId: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        intent?.let {
            userId = it.getStringExtra("uid") ?: "0"
        }
        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        binding.tabLayout.setTextBold(Typeface.BOLD.toInt())
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val ss = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments = mutableListOf<Fragment>()
        val bundle1 = Bundle()
        // Type 0 goes to the first fragment and type 1 to the second, in the same order as the
        // titles in ss.
        bundle1.putInt("type", 0)
        bundle1.putString("uid", userId)
        val gift0 = DatingGiftPopularityFragment()
        gift0.arguments = bundle1
        gift0.setUserSendCallback { setCon(it) }
        fragments.add(gift0)
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("uid", userId)
        val gift1 = DatingGiftPopularityFragment()
        gift1.arguments = bundle2
        gift1.setUserSendCallback { setCon(it) }
        fragments.add(gift1)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, ss)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.ivBack.setOnClickListener { finish() }
        binding.bottomButton.setOnClickListener {
            if (!UserManager.getInstance().isLogin) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            } else {
                finish()
            }
        }
    }

    override fun setAppTheme() {

    }

    fun setCon(user_send: UserSend?) {
        // A null sender gives rank "0", an empty avatar URL (so the default avatar placeholder and
        // error image apply) and a null name.
        binding.tvRankBottom.text = user_send?.getRank() ?: "0"
        ImageLoader.loadImage(
            binding.ivavatarBottomDatingpopu,
            user_send?.getAvatar() ?: "",
            DisplayOptions.ImageOptionsBuilder.builder().placeholder(R.mipmap.icon_default_avatar).errorImage(R.mipmap.icon_default_avatar).build()
        )
        binding.tvNameBottom.text = user_send?.getUsername()
    }
}
