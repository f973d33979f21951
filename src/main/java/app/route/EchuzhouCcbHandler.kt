/*
 * Handles the "echuzhou_ccb" host: a logged-in user gets the live service opened for their uid,
 * and anyone else is sent to the login request. No Intent is returned in either case.
 */
package app.route

import com.pelmevex.app85648.util.UserManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.MyApplication
import com.pelmevex.app85648.util.AgreementHelper
import scheme.BaseSchemeHandler
import service.LiveServiceHolder

class EchuzhouCcbHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "echuzhou_ccb"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            // The service is initialised with the application context before open is called, and
            // this happens on every visit rather than once.
            LiveServiceHolder.get().init(MyApplication.mContext as Application)
            LiveServiceHolder.get().open(context, UserManager.getInstance().getUid())
        } else {
            AgreementHelper.requestLogin()
        }
        return null
    }
}
