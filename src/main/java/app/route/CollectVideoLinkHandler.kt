/*
 * Handles the collect_video host by returning an Intent for UserCollectVideoActivity without
 * starting it; the url and bundle are ignored, and starting the activity is left to the caller of
 * handle.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.pangolin.UserCollectVideoActivity
import scheme.BaseSchemeHandler

/**
* @Description 视频收藏页面的分发processor
*/

class CollectVideoLinkHandler : BaseSchemeHandler(){
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, UserCollectVideoActivity::class.java)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "collect_video" == host
    }
}
