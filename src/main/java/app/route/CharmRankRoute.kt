/*
 * Opens the charm ranking screen when the scheme host is "meetcharmrank". A logged-out user is
 * sent to login instead, and no intent is returned, so nothing else is launched.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.DatingGiftPopularityActivity
import com.pelmevex.app85648.util.AgreementHelper
import com.pelmevex.app85648.util.UserManager
import scheme.BaseSchemeHandler

/**
 * 魅力值榜单
 */
class CharmRankRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "meetcharmrank" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if (!UserManager.getInstance().isLogin) {
            context?.run { AgreementHelper.gotoLogin(context) }
            null
        } else {
            val intent = context?.run { Intent(context, DatingGiftPopularityActivity::class.java) }
            // The current user's uid is passed to the ranking screen under the "uid" extra.
            intent?.putExtra("uid", UserManager.getInstance().uid)
            intent
        }
    }
}
