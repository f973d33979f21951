package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/** What a red packet is sent to: a target type and that target's id. */
public class SendPacketEntity implements Serializable {
    /**
     * Final: a target is fixed once made, so sending elsewhere needs a new entity.
     */
    private final int targetType;
    /**
     * An id within the kind that targetType names.
     */
    private final int targetId;

    public SendPacketEntity(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    /**
     * The values for targetType.
     */
    public interface RedPacketTargetType {
        int RED_PACKET_TARGET_TYPE_CHAT = 1;
        int RED_PACKET_TARGET_TYPE_GROUP = 2;
        int RED_PACKET_TARGET_TYPE_POST = 3;
        int RED_PACKET_TARGET_TYPE_PAI = 4;
    }
}
