package event;

/** The identity check ended; the result screen closes with code 0. */
public class IdentificationResultEvent {
    private final int code;

    /**
     * Fixed when the event is made; 0 is the code that closes the result screen.
     */
    public IdentificationResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
