package router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Route for links that no handler takes: a VIEW intent for the link, kept inside this app, when one of the
 * app's activities declares the link in the manifest; otherwise null.
 */
class RouterFallback {
    fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        // setPackage keeps resolution inside this app, so no other app's activity is chosen.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        bundle?.let { intent.putExtras(it) }
        // Null when no activity here declares the link, so the caller can fall back.
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }

    companion object {
        @JvmStatic
        val instance = RouterFallback()
    }
}
