/*
 * Opens the short video detail screen for "smallvideos" links. It first finishes any
 * VideoDetailActivity already open, then fills the starting mode, target and relate id from the
 * query, using defaults for missing values.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app85648.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.UserStateUtil
import scheme.BaseSchemeHandler

class SmallVideoHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "smallvideos"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Every step is inside one try. A non-numeric mode, target_type or relate_id is caught, so
        // no activity starts, but the earlier finishActivity call has already closed the existing
        // screen.
        try {
            // The existing detail screen is closed first, so the new one replaces it instead of
            // stacking on top.
            UserStateUtil.finishActivity(VideoDetailActivity::class.java)
            val intent = Intent(context, VideoDetailActivity::class.java)
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                intent.putExtra("mode", uri.getQueryParameter("mode")?.toInt())
            } else {
                // A missing mode defaults to 3. For example, smallvideos?target_id=55 gives mode
                // 3, first_target_type 0, first_target_id "55" and first_relate_id 0.
                intent.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra("first_target_type", uri.getQueryParameter("target_type")?.toInt())
            } else {
                intent.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // target_id is stored as the raw String when present, but as the Int 0 when
                // absent.
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra("first_relate_id", uri.getQueryParameter("relate_id")?.toInt())
            } else {
                intent.putExtra("first_relate_id", 0)
            }
            // The cursor starts as the string "0", and SCENARIO may be null when the link has
            // none.
            intent.putExtra("mCursor", "0")
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
