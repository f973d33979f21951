/*
 * Handles the "hot_games" host by building a CloudGameActivity intent. Its display mode comes from
 * the url's "type" query parameter.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app85648.activity.pangolin.CloudGameActivity
import scheme.BaseSchemeHandler

/**
 * 跳转云游戏
 */
class CloudGameRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "hot_games" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, CloudGameActivity::class.java)
        // This route always sets "history" to 0.
        intent.putExtra("history", 0)
        //处理showType
        var showType = "0"
        try {
            // A missing "type" makes !! throw. The catch logs it, and showType keeps its default
            // "0".
            showType = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty "type" maps to 1. Otherwise the text is parsed, so "type=3" gives show_type 3.
        intent.putExtra("show_type", if (TextUtils.isEmpty(showType)) 1 else showType.toInt())
        return intent
    }
}
