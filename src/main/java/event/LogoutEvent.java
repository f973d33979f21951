package event;

/** Posted on the event bus when an account is signed out or removed from this device. */
public class LogoutEvent {
    /**
     * uid stays 0 until setUid is called.
     */
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
