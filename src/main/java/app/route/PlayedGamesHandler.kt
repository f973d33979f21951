/*
 * Maps "played_games" to the cloud game screen in history mode, returning the Intent without
 * starting it.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.pangolin.CloudGameActivity
import scheme.BaseSchemeHandler

class PlayedGamesHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "played_games"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        // The extra history=1 selects the played-games history view of CloudGameActivity.
        intent.putExtra("history", 1)
        return intent
    }
}
