/*
 * Maps "read_novels" to the novel reading record screen, returning a bare Intent with no extras
 * for the caller to use.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.pangolin.NovelReadRecordActivity
import scheme.BaseSchemeHandler

class ReadNovelRecordHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "read_novels"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }
}
