/*
 * Chooses a search screen for "powerfulsearch" links from the configured search type. Type 1 opens
 * the forum search screen, type 3 opens the stored custom search URL, and every other type falls
 * back to SchemeDispatcher.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.Forum.ForumSearchActivity
import com.pelmevex.app85648.util.ChannelUtils
import config.AppSettings
import dispatch.SchemeDispatcher
import scheme.BaseSchemeHandler

class PowerfulSearchHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "powerfulsearch"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AppSettings.getInstance().getSearchType() == 1) {
            // Unlike ForumSearchHandler, no keyword is forwarded, so the forum search opens empty.
            context.startActivity(Intent(context, ForumSearchActivity::class.java))
            return null
        }
        if (AppSettings.getInstance().getSearchType() == 3) {
            ChannelUtils.openCustomSearch(context, AppSettings.getInstance().getSearchUrl(), false)
            return null
        }
        return SchemeDispatcher.dispatch(context, url, bundle)
    }
}
