package q0;

/** Result of a scan started from a page; content "qianfan##1024" means cancelled. */
public class CaptureEvent {
    private final String tag;
    /**
     * Compare this with the cancel marker before treating it as a scan result.
     */
    private final String content;
    private final String functionName;

    public CaptureEvent(String tag, String content, String functionName) {
        this.tag = tag;
        this.content = content;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public String getFunctionName() {
        return functionName;
    }
}
