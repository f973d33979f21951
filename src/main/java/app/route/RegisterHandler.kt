/*
 * Handles "register" links by delegating to AgreementHelper.toRegister and returning null, because
 * that helper does the navigation itself.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.util.AgreementHelper
import scheme.BaseSchemeHandler

class RegisterHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "register"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        AgreementHelper.toRegister(context)
        return null
    }
}
