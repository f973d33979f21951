package inspire;

/** A reward video was closed: state and result go back to the page. */
public class InspireVideoResultEvent {
    /**
     * wapTag names the page that opened the video. state and result are kept exactly as given,
     * with no checks.
     */
    private final String wapTag;
    private final int state;
    private final String result;

    public InspireVideoResultEvent(String wapTag, int state, String result) {
        this.wapTag = wapTag;
        this.state = state;
        this.result = result;
    }

    public String getWapTag() {
        return wapTag;
    }

    public int getState() {
        return state;
    }

    public String getResult() {
        return result;
    }
}
