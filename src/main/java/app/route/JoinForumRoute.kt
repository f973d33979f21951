/*
 * For the "joinForum" host, starts JoinBoardActivity with the url's "uid" query parameter. It
 * returns null, so the caller launches nothing itself.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app85648.activity.My.JoinBoardActivity
import scheme.BaseSchemeHandler

/**
 * 加入版块
 */
class JoinForumRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "joinForum" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or empty uid means nothing is started; "joinForum?uid=7" starts the screen
        // with uid "7".
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context?.startActivity(intent)
        }
        return null
    }
}
