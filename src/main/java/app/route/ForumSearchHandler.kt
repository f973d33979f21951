/*
 * Chooses a search screen for "forumsearch" links from the configured search type. Type 2 opens
 * the powerful search with the link's keyword, type 3 opens the configured custom search URL, and
 * every other type falls back to SchemeDispatcher.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app85648.util.ChannelUtils
import config.AppSettings
import dispatch.SchemeDispatcher
import scheme.BaseSchemeHandler

class ForumSearchHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "forumsearch"

    /**
     * 搜索
     */
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (AppSettings.getInstance().getSearchType() == 2) {
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            // keyword may be null when the link carries none. It is passed through unchanged.
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
            return null
        }
        if (AppSettings.getInstance().getSearchType() == 3) {
            // The custom search uses the stored search URL, not anything from this link, and the
            // boolean argument is passed as false.
            ChannelUtils.openCustomSearch(context, AppSettings.getInstance().getSearchUrl(), false)
            return null
        }
        return SchemeDispatcher.dispatch(context, url, bundle)
    }
}
