package com.wangjing.utilslibrary

import android.net.Uri

/** Builds an in-app link scheme://host?key=value&... with the values encoded. */
object SearchUrlHelper {
    fun buildUrl(scheme: String, host: String, params: Map<String, String>): String {
        val builder = Uri.Builder().scheme(scheme).authority(host)
        // Keys and values are percent-encoded, and the entries keep the map's iteration order.
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
