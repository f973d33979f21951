/*
 * Turns a "meetprofile" link into an intent for DatingHomeActivity. The link's uid query parameter
 * becomes the "user_id" extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.activity.DatingHomeActivity
import scheme.BaseSchemeHandler

/**
 * 跳转个人主页
 */
class DatingProfileRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "meetprofile" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val uid = uri.getQueryParameter("uid")
        val intent = context?.run { Intent(context, DatingHomeActivity::class.java) }
        // Concatenating with "" stores the uid as a String extra, so uid=42 gives "42".
        intent?.putExtra("user_id", "" + uid)
        return intent
    }
}
