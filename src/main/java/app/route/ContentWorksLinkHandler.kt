/*
 * Opens PersonArticleActivity for the contentWorks host, passing the uid query value through as a
 * String extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app85648.activity.My.PersonArticleActivity
import scheme.BaseSchemeHandler

class ContentWorksLinkHandler : BaseSchemeHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or empty uid opens nothing; null is returned either way, because any start
        // happens here.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            context.startActivity(Intent(context, PersonArticleActivity::class.java).apply {
                putExtra("uid", uri.getQueryParameter("uid"))
            })
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "contentWorks" == host
}
