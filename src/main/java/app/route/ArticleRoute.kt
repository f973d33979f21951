/*
 * Maps the scheme host "tabs_yun_info" to an intent for ArticleActivity. The caller receives that
 * intent and starts it.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.pangolin.ArticleActivity
import scheme.BaseSchemeHandler

/**
 * 资讯广场
 */
class ArticleRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "tabs_yun_info" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        // The "type" extra opens the screen in its MULTI_TAB mode.
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }
}
