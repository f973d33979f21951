package com.pelmevex.app85648.util

import com.alibaba.fastjson.JSONObject
import com.pelmevex.app85648.MyApplication

/**
 * The extra parameter the home columns and the weather pages send with their requests: the platform and the app's
 * version, as JSON.
 */
class ValueUtils {
    fun getExtraParam(): String {
        val json = JSONObject()
        json["platform"] = "android"
        // Without a context the JSON holds the platform only, as {"platform":"android"}.
        val context = MyApplication.mContext
        if (context != null) {
            json["version"] = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }
        return json.toJSONString()
    }

    fun getValue(): String = getExtraParam()

    companion object {
        @JvmField
        val INSTANCE = ValueUtils()

        // Lets Java callers use ValueUtils.getExtraParam() statically; it goes through the one
        // shared instance.
        fun getExtraParam(): String = INSTANCE.getExtraParam()
    }
}
