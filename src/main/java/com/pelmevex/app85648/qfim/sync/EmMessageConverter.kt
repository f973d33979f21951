/*
 * Converts an EmSyncMessage into a QfMessage. Concrete converters decide which messages they
 * support and how to convert them, while toQfMessage fills in the shared fields. It maps the
 * numeric chat, direction, read and delivery codes and picks a message type from the type string.
 * It then builds an ext JSON object from selected ext keys, group data and every remaining ext
 * entry, and stores that object as a JSON string.
 */
package com.pelmevex.app85648.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app85648.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.GroupAtParser
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

abstract class EmMessageConverter {
    abstract fun isSupported(emMessage: EmSyncMessage): Boolean

    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    /**
     * Writes nothing when the source key is absent or its value is empty.
     */
    fun putExtIfNotEmpty(ext: JSONObject, emMessage: EmSyncMessage, qfExtName: String, emMessageName: String) {
        val value = getExtString(emMessage, emMessageName)
        if (value.isNotEmpty()) {
            ext[qfExtName] = value
        }
    }

    fun toQfMessage(emMessage: EmSyncMessage): QfMessage {
        // 1: 单聊, 2: 群聊
        val chatType = if (emMessage.msgType == 0) 1 else 2
        // The type txt and any unlisted type map to 1.
        val msgType = when (emMessage.type) {
            "cmd" -> 0
            "img", "file" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            else -> 1
        }
        val direction = if (emMessage.msgDirection == 0) 1 else 0
        val readState = if (emMessage.isRead == 1) 2 else 1
        val time = emMessage.msgTime
        // Only txt messages carry text content; every other type gets an empty string.
        val content = if (emMessage.type == "txt") emMessage.body.getString("msg") else ""
        val userId = emMessage.from
        // Group receivers come from GroupNameCache, so an unknown group id gives an empty
        // receiverId and an empty to_uid.
        val receiverId = if (chatType == 2) GroupNameCache.getGroupName(emMessage.to) else emMessage.to
        val deliveryState = emMessage.status

        val exts = JSONObject()
        putExtIfNotEmpty(exts, emMessage, "from_uid", "fromid")
        putExtIfNotEmpty(exts, emMessage, "from_nickname", "from")
        putExtIfNotEmpty(exts, emMessage, "from_avatar", "fheadimg")
        exts.put("to_uid", receiverId)
        putExtIfNotEmpty(exts, emMessage, "to_avatar", "theadimg")

        if (chatType == 1) {
            putExtIfNotEmpty(exts, emMessage, "to_nickname", "to")
        } else {
            putExtIfNotEmpty(exts, emMessage, "group_name", "groupname")
            putExtIfNotEmpty(exts, emMessage, "group_avatar", "groupimage")
            // msgType 1 covers txt and also unknown types, and for unknown types the parsed
            // content is empty.
            if (msgType == 1) {
                val at = GroupAtParser.parse(content)
                exts["group_at"] = at
            }
        }
        // Runs last, so an ext entry whose key matches a field already set here, such as to_uid,
        // replaces that field.
        copyExtraFields(emMessage, exts)

        return QfMessage(
            msgId = emMessage.msgId,
            chatType = chatType,
            userId = userId,
            receiverId = receiverId,
            msgType = msgType,
            deliveryState = if (deliveryState == 2) 2 else 3,
            readState = readState,
            time = time,
            content = content,
            exts = exts.toJSONString(),
            direction = direction
        )
    }

    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        return if (emMessage.ext.containsKey(key)) emMessage.ext.getString(key) else ""
    }

    fun copyExtraFields(emMessage: EmSyncMessage, targetExt: JSONObject) {
        // groupimage is not in this list, so it is copied as-is as well as being mapped to
        // group_avatar.
        val excludedKeys = listOf("fromid", "from", "fheadimg", "theadimg", "to", "groupname")
        for ((key, value) in emMessage.ext) {
            if (!excludedKeys.contains(key)) {
                // A string that validates as JSON, such as {"a":1}, is stored as a parsed object;
                // any other value is copied unchanged.
                if (value is String && JSONValidator.from(value).validate()) {
                    targetExt[key] = JSON.parse(value.toString())
                } else {
                    targetExt[key] = value
                }
            }
        }
    }
}
