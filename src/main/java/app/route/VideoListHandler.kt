/*
 * Handles "videoList" links by calling PayVideoListActivity.naveToActivity, which navigates by
 * itself, and returning null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.PayVideoListActivity
import scheme.BaseSchemeHandler

class VideoListHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "videoList"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
