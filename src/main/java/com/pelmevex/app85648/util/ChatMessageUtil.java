package com.pelmevex.app85648.util;

import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;

/** Changes to chat messages the device holds. */
public class ChatMessageUtil {
    /** Writes an opened red packet's state (and why it can't be opened) into the message that carries it. */
    public static void updateRedPacket(ChatRedPacketEntity packet) {
        QfMessage message = ConversationManager.INSTANCE.findMessage(packet.getEmMessageId());
        // Nothing is written when the message is not held on this device or carries no red packet.
        if (message == null || !message.containsKey("red_packet")) {
            return;
        }
        JSONObject redPacket = message.getFastJsonObjectExt("red_packet");
        redPacket.put("red_packet_status", packet.getStatus());
        redPacket.put("red_packet_failure_msg", packet.getFailureMsg());
        // The ext holds the packet as JSON text, so the edited object is written back whole under
        // the same key.
        message.putExt("red_packet", redPacket.toJSONString());
    }
}
