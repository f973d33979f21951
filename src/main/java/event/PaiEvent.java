package event;

/** A short post changed (key names what, value its new state); success says whether the server took it. */
public class PaiEvent {
    private final boolean success;
    private final String key;
    /**
     * Of any type; its meaning depends on key, so a receiver checks key before casting it.
     */
    private final Object value;

    public PaiEvent(boolean success, String key, Object value) {
        this.success = success;
        this.key = key;
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
