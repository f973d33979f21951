/*
 * Opens an anonymous user's home page for "privacyuser" links, copying username, avatar and gender
 * from the query into String extras and starting the activity itself.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.activity.My.AnonymousPersonHomeActivity
import scheme.BaseSchemeHandler

/**
 * 隐私 anonymous/person
 */
class PrivacyUserHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "privacyuser"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        // Concatenating with a string literal always yields a non-null String. A missing username
        // therefore becomes the text "null", not a null extra.
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        // gender is prefixed with "0", so gender=1 is stored as "01".
        intent.putExtra("gender", "0" + uri.getQueryParameter("gender"))
        context.startActivity(intent)
        return null
    }
}
