/*
 * Converts a "side" link into the Intent built by AgreementHelper.createSideIntent, passing the
 * sid, reply_id, scenario, pagettitle and toComment query values through unparsed.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.util.AgreementHelper
import com.wangjing.utilslibrary.LogUtils
import scheme.BaseSchemeHandler

class SideHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "side"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtils.e("UtilsUtils", "执行了thread")
        val siteId = uri.getQueryParameter("sid")
        val replyMessageId = uri.getQueryParameter("reply_id")
        val names = uri.queryParameterNames
        // isForm is true whenever the key scenario is present, even with an empty value such as
        // scenario=. The size check adds nothing beyond contains.
        val isForm = names.size > 0 && names.contains("scenario")
        return AgreementHelper.createSideIntent(
            siteId, replyMessageId, uri.getQueryParameter("scenario"),
            isForm, uri.getQueryParameter("pagettitle"), uri.getQueryParameter("toComment")
        )
    }
}
