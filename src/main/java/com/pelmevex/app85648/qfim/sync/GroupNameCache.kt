/*
 * A process-wide map used by toQfMessage to find group receiver ids; an unset map or a missing key
 * yields an empty string.
 */
package com.pelmevex.app85648.qfim.sync

/**
 * 群聊 ID 映射缓存
 */
object GroupNameCache {
    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {
        return if (groupNames?.containsKey(emGroupId) == true) groupNames!![emGroupId]!! else ""
    }
}
