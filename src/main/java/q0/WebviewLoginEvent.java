package q0;

/** A page asked for login; functionName is told when it failed. */
public class WebviewLoginEvent {
    /**
     * Marks which page asked for login, kept with functionName.
     */
    private final String tag;
    private final String functionName;

    public WebviewLoginEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
