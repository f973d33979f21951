/*
 * Handles the "create_live" host by handing the context to RouteLauncher.startCreateLive and
 * returning null, because that call does the navigation itself.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import route.RouteLauncher
import scheme.BaseSchemeHandler

class CreateLiveHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "create_live"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        RouteLauncher.startCreateLive(context)
        return null
    }
}
