package x0;

import com.pelmevex.app85648.event.forum.LikeEvent;

/** The page asked to like the post; jsCallbackName is called afterwards (the X5 post page reads it as a LikeEvent). */
public class JsCallbackEvent extends LikeEvent {
    public JsCallbackEvent(String tag, String jsCallbackName) {
        super(tag, jsCallbackName);
    }

    /**
     * The callback name is stored as LikeEvent's function name and is read back from there.
     */
    public String getJsCallbackName() {
        return getFunctionName();
    }
}
