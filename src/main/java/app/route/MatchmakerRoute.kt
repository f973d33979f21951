/*
 * Chooses the matchmaker screen by AppSettings.matchmakerType. Type 1 opens MatchmakerActivity
 * without a login check. Any other value requires login and opens ChatActivity filled with the
 * uid, nickname and head image name stored in AppSettings.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.Chat.ChatActivity
import com.pelmevex.app85648.activity.MatchmakerActivity
import com.pelmevex.app85648.util.AgreementHelper
import com.pelmevex.app85648.util.UserManager
import config.AppSettings
import scheme.BaseSchemeHandler

/**
 * 媒婆
 */
class MatchmakerRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if (AppSettings.getInstance().matchmakerType == 1) {
            context?.run {
                val intent = Intent(context, MatchmakerActivity::class.java)
                // This return leaves getIntent with the intent, not just the run block.
                return intent
            }
            null
        } else {
            // The login check applies only to the chat branch; a logged-out user is sent to login
            // and gets null.
            if (!UserManager.getInstance().isLogin) {
                context?.run { AgreementHelper.gotoLogin(context) }
                null
            } else {
                val intent = context?.run { Intent(context, ChatActivity::class.java) }
                // A stored uid of 5 becomes the String extra "5".
                intent?.putExtra("uid", "" + AppSettings.getInstance().uid)
                intent?.putExtra("nickname", AppSettings.getInstance().nickname)
                intent?.putExtra(
                    "headimagename",
                    AppSettings.getInstance().headImageName
                )
                intent
            }
        }
    }
}
