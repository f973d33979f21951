package redpacket;

/** A red packet was sent to the given target. */
public class RedPacketSentEvent {
    /**
     * targetType says what kind of thing targetId names; both are passed through as given.
     */
    private final int targetType;
    private final int targetId;

    public RedPacketSentEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
