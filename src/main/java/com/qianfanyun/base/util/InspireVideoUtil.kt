package com.qianfanyun.base.util

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallbackUtil
import webview.IWebview

/** Reward (inspire) videos a page asks for. The ad SDK is not part of this build: nothing is preloaded, and results come from RewardVideoActivity. */
class InspireVideoUtil {
    companion object {
        /** Would load a reward video of the given type ahead for the page tagged tag. */
        fun preload(context: Context, type: Int, tag: String) {
            // Only logs; the type and tag are not kept, so later playback has nothing preloaded.
            Log.d("InspireVideoUtil", "no reward video to preload (type $type) for $tag")
        }

        /** Tells the page's callbackName how the video ended: callbackName(state, {"result": result}). */
        fun callbackResult(webview: IWebview, state: Int, result: String?, callbackName: String?) {
            // The page receives the state as the first argument and this object, holding result
            // under "result", as the second.
            val data = JSONObject()
            data["result"] = result
            JsCallbackUtil.callback(webview, state, data.toJSONString(), callbackName)
        }
    }
}
