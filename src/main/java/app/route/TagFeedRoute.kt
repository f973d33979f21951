/*
 * For "tagFeed" links, starts TagDetailActivity with the url's tag_id and type, then returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.activity.TagDetailActivity
import scheme.BaseSchemeHandler

/**
 * 标签话题
 */
class TagFeedRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "tagFeed" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java)
        // Both extras are Strings prefixed with "0", so tag_id=12 becomes "012".
        intent.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "0" + uri.getQueryParameter("type"))
        context?.startActivity(intent)
        return null
    }
}
