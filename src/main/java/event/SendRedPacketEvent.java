package event;

import redpacket.RedPacketSentEvent;

/** Posted when a red packet to a target has been paid and sent: the RedPacketSentEvent the post page receives. */
public class SendRedPacketEvent extends RedPacketSentEvent {
    /**
     * Adds no state of its own; the target type and id live in the parent.
     */
    public SendRedPacketEvent(int targetType, int targetId) {
        super(targetType, targetId);
    }
}
