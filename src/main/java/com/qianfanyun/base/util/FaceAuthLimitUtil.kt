package com.qianfanyun.base.util

import android.content.Intent
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app85648.util.UserManager
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.UserStateUtil
import config.AppSettings

/**
 * Whether the site asks for real-name verification before an action (type 0 publish a thread, 1 reply, 2 publish to
 * pai) and the signed-in user has not passed it; then offers the verification screen.
 */
object FaceAuthLimitUtil {
    /** Java callers reach the same object as FaceAuthLimitUtil.Companion. */
    @JvmField
    val Companion = this

    fun isLimited(type: Int): Boolean {
        // Not limited when the type is not in the site's list or face_auth is 1. A signed-out user
        // (null userData) counts as not verified.
        if (!AppSettings.getInstance().faceAuthLimitTypes.contains(type) || UserManager.getInstance().userData?.face_auth == 1) {
            return false
        }
        // With no current activity the action is still blocked, only without the dialog.
        val activity = UserStateUtil.getCurrentActivity() ?: return true
        val dialog = Custom2btnDialog(activity)
        dialog.showInfo(activity.getString(R.string.face_auth_limit_tip), activity.getString(R.string.face_auth_go), activity.getString(R.string.cancel))
        dialog.confirmButton.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(Intent(activity, IdentificationInfoActivity::class.java))
        }
        // true means limited: the caller must not go on, even while the dialog shows.
        return true
    }
}
