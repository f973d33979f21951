package event;

/** Asks the meet list of the given type to load again (a record of it changed). */
public class MeetRefreshEvent {
    /**
     * Public and final: read directly, and it cannot change after the event is posted.
     */
    public final int type;

    public MeetRefreshEvent(int type) {
        this.type = type;
    }
}
