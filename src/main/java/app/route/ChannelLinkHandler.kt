/*
 * Turns the forum, localhome and usercenter hosts into a channel cid and reopens the app's own
 * channel link through ChannelUtils, so handle starts the navigation itself and returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.R
import com.pelmevex.app85648.util.ChannelUtils
import scheme.BaseSchemeHandler

/**
 * 功能描述：頻道頁跳轉
 */
class ChannelLinkHandler : BaseSchemeHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val host = Uri.parse(url).host
        // forum gives "?cid=5", localhome "?cid=1" and usercenter "?cid=4"; any other host yields
        // 0, but canHandle admits only those three.
        var cid = "?cid=" + when (host) {
            "forum" -> 5
            "localhome" -> 1
            "usercenter" -> 4
            else -> 0
        }
        ChannelUtils.openUrl(context, context.getString(R.string.app_name_pinyin) + "://channel" + cid, false)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "forum" == host || "localhome" == host || "usercenter" == host
}
