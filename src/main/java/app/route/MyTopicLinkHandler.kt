/*
 * Starts PaiMyTopicActivity for the paimytopic host, but only when a uid query value is present.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app85648.activity.Pai.PaiMyTopicActivity
import scheme.BaseSchemeHandler

class MyTopicLinkHandler : BaseSchemeHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            context.startActivity(Intent(context, PaiMyTopicActivity::class.java).apply {
                // Unlike ContentWorksLinkHandler, this handler sends uid as an Int, so it must be
                // numeric: "42" becomes 42, while toInt throws on text such as "abc".
                putExtra("uid", uri.getQueryParameter("uid")?.toInt())
            })
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "paimytopic" == host
}
