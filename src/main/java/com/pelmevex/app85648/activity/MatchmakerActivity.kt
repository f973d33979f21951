/*
 * Shows the wx_account label joined with AppSettings.wxAccount, and loads AppSettings.qrCodeUrl
 * into the code image. The same color is used as the placeholder while loading and on error. A
 * long press on the image opens qrDialog with that URL, and the back row finishes the activity.
 */
package com.pelmevex.app85648.activity

import android.os.Bundle
import android.view.View
import com.pelmevex.app85648.R
import com.pelmevex.app85648.databinding.ActivityMatchmakerBinding
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog
import com.qianfanyun.base.base.BaseActivity
import e8.DisplayOptions
import image.ImageLoader
import config.AppSettings

/**
 * 媒婆
 */
class MatchmakerActivity : BaseActivity() {

    val binding by binding<ActivityMatchmakerBinding>()
    private var qrDialog: ForumMenuDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        binding.tvWxAccount.text = resources.getString(R.string.wx_account) + "：" + AppSettings.getInstance().wxAccount
        val url = AppSettings.getInstance().qrCodeUrl
        ImageLoader.display(
            binding.ivCodeMatchmaker,
            url,
            DisplayOptions.builder().placeholder(R.color.color_e3e3e3).error(R.color.color_e3e3e3).build()
        )
        // Created once in init and reused by every long press, so the dialog must exist before the
        // listener below can fire.
        qrDialog = ForumMenuDialog(mContext)
        val activity = this
        binding.rlFinish.setOnClickListener { onBackClick(activity, it) }
        // The URL is read once during init, so the dialog shows the URL as it was when the screen
        // opened.
        binding.ivCodeMatchmaker.setOnLongClickListener { onQrLongClick(activity, url, it) }
    }


    override fun setAppTheme() {
    }

    companion object {
        /**
         * Static helpers receive the activity explicitly instead of using an implicit outer
         * reference.
         */
        @JvmStatic
        private fun onBackClick(activity: MatchmakerActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        private fun onQrLongClick(activity: MatchmakerActivity, url: String, view: View): Boolean {
            //喊出媒婆号二维码
            activity.qrDialog?.showQrCode(url)
            // Returning true consumes the long press, so no ordinary click is also dispatched for
            // it.
            return true
        }
    }
}
