/*
 * Gates chat links on login: a logged-out user is sent to the login flow and gets null, while a
 * logged-in user's url and bundle pass unchanged to RouterFallback, whose Intent is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.util.AgreementHelper
import com.pelmevex.app85648.util.UserManager
import scheme.BaseSchemeHandler
import router.RouterFallback

class ChatLinkHandler : BaseSchemeHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementHelper.toLogin(context)
        } else {
            return RouterFallback.instance.route(context, url, bundle)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "chat" == host
}
