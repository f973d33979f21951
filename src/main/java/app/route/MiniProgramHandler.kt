/*
 * Opens a mini program for "gominiprogram" links, or defers the request when the app has not
 * finished starting. In the deferred case, the flag and full URL are stored in
 * MiniProgramPreferences for later reading. Otherwise openMiniProgram rebuilds a path string from
 * the query and passes it with the pid to MiniProgramLauncher.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.activity.MiPushActivity
import com.pelmevex.app85648.activity.StartActivity
import com.qianfanyun.base.util.MiniProgramLauncher
import com.wangjing.utilslibrary.LogUtils
import com.wangjing.utilslibrary.UserStateUtil
import preferences.MiniProgramPreferences
import scheme.BaseSchemeHandler

/**
 * 小程序方案
 */
class MiniProgramHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = host == "gominiprogram"
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val activity = UserStateUtil.getTopActivity()
        // MiPushActivity or StartActivity being on top is taken to mean the app is not running
        // normally yet. The mini program is not opened here, and the request is saved instead.
        if (activity is MiPushActivity || activity is StartActivity) {// 应用没启动起来
            MiniProgramPreferences.getInstance().putBoolean("gominiprogram", true)
            MiniProgramPreferences.getInstance().putString("miniprogram", url)
        } else {
            openMiniProgram(uri)
        }
        return null
    }

    /**
     * Builds the launch path by appending every query parameter except pid, path and appid to the
     * path value as "&key=value". For example, ?pid=P&path=pages/index&foo=1&appid=A gives
     * "pages/index&foo=1". Values are appended in decoded form without re-encoding. A repeated key
     * appears once, using its first value.
     */
    fun openMiniProgram(uri: Uri) {
        val names = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        // A missing path starts the builder from an empty string.
        val builder = StringBuilder(uri.getQueryParameter("path") ?: "")
        LogUtils.log("parseMiniProgram", "path before-->$builder")
        for (key in names) {
            LogUtils.log("parseMiniProgram", "params name:$key")
            if ("pid" == key || "path" == key || "appid" == key) {
                continue
            }
            builder.append("&").append(key).append("=").append(uri.getQueryParameter(key))
        }
        LogUtils.log("parseMiniProgram", "pid-->$pid")
        LogUtils.log("parseMiniProgram", "path-->$builder")
        MiniProgramLauncher.launch(pid, builder.toString())
    }
}
