/*
 * Returns an Intent for NovelActivity whenever the host is novel; the url and bundle are ignored,
 * and starting the activity is left to the caller.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.pangolin.NovelActivity
import scheme.BaseSchemeHandler

class NovelLinkHandler : BaseSchemeHandler(){
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, NovelActivity::class.java)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "novel" == host
}
