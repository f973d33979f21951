/*
 * For "thread" links, AppConfig.useBaseFunctionPost picks the post screen. When the flag is set,
 * BaseFunctionPostActivity gets the tid; otherwise AgreementHelper builds the intent from tid,
 * replyid and toComment. In both cases the intent is returned for the caller to start.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app85648.util.AgreementHelper
import com.wangjing.utilslibrary.LogUtils
import config.AppConfig
import scheme.BaseSchemeHandler

/**
 * 打开帖子
 */
class ThreadRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "thread" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        return if (AppConfig.useBaseFunctionPost) {
            val intent = Intent(context, BaseFunctionPostActivity::class.java)
            // The tid is passed as a String, so tid=100 gives "100".
            intent.putExtra("tid", "" + uri.getQueryParameter("tid"))
            intent
        } else {
            LogUtils.e(
                "UtilsUtils",
                "执行了thread"
            )
            AgreementHelper.buildCommentIntent(
                uri.getQueryParameter("tid"), uri.getQueryParameter("replyid"),
                uri.getQueryParameter("toComment")
            )
        }
    }
}
