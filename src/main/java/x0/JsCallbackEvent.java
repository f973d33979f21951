package x0;

/** The page asked to like the post; jsCallbackName is called afterwards. */
public class JsCallbackEvent {
    private final String tag;
    private final String jsCallbackName;

    public JsCallbackEvent(String tag, String jsCallbackName) {
        this.tag = tag;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
