package event;

/** Posted when a red packet to a target has been paid and sent. */
public class SendRedPacketEvent {
    public final int targetType;
    public final int targetId;

    public SendRedPacketEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }
}
