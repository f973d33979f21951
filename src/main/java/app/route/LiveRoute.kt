/*
 * Routes "live" links to LookLiveActivity, taking the room id from "id" and the live id from
 * "live_id". While FloatViewService reports a floating player already showing, no intent is built:
 * a toast appears and null is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app85648.activity.live.LookLiveActivity
import com.pelmevex.app85648.service.FloatViewService
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.UserStateUtil
import scheme.BaseSchemeHandler

/**
 * 链接到直播间
 */
class LiveRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "live" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")

        if (!FloatViewService.isShowing) {
            val intent = context?.run {
                val intent = Intent(context, LookLiveActivity::class.java)
                intent.putExtra("roomId", roomId)
                // A link without live_id passes "-1" instead.
                intent.putExtra("liveId", liveId ?: "-1")
                // Only a SystemWebviewActivity on top is checked. Any other top activity, or a
                // different url, leaves isFromLiveList unset.
                if (UserStateUtil.topActivity() is SystemWebviewActivity) {
                    val topActivity = UserStateUtil.topActivity() as SystemWebviewActivity
                    val url: String = topActivity.getUrl()
                    if (url.endsWith("store-view/live/list")) { //如果是直播的Webview的话 特殊处理
                        intent.putExtra("isFromLiveList", true)
                    }
                }
                intent
            }
            return intent
        } else {
            context?.run {
                Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
                // This return exits getIntent itself, not just the run block.
                return null
            }
            return null
        }
    }
}
