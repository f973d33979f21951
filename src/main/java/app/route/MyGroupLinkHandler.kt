/*
 * For the chatgrouplist host, opens MyGroupActivity when the user is logged in and otherwise
 * starts the login flow; the screen is started here, so handle returns null on both paths.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.Chat.MyGroupActivity
import com.pelmevex.app85648.util.AgreementHelper
import com.pelmevex.app85648.util.UserManager
import scheme.BaseSchemeHandler

/**
 * 功能描述：我的创建群routeproc
 */
class MyGroupLinkHandler : BaseSchemeHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementHelper.toLogin(context)
        } else {
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "chatgrouplist" == host
}
