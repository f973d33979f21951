/*
 * Filters the "encounter", "friend" and "myencounter" hosts: in enterprise mode the link is
 * refused with a toast, and otherwise it goes unchanged to the general scheme dispatcher.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app85648.R
import config.AppSettings
import dispatch.SchemeDispatcher
import scheme.BaseSchemeHandler

class EncounterHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "encounter" || host == "friend" ||
            host == "myencounter"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Only the value 1 blocks the link. Any other enterprise mode value falls through to
        // dispatch with the original url and bundle.
        if (AppSettings.getInstance().getEnterpriseMode() == 1) {
            Toast.makeText(context, context.resources.getString(R.string.is_enterprise_message), Toast.LENGTH_LONG)
                .show()
            return null
        }
        return SchemeDispatcher.dispatch(context, url, bundle)
    }
}
