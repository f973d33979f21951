package neterror;

/**
 * Hands server return codes that a callback does not treat as success to the handler the app registers.
 */
public final class NetErrorDispatcher {
    public static final NetErrorDispatcher INSTANCE = new NetErrorDispatcher();

    public interface Handler {
        void handleRet(int ret, String msg, String path);

        void reportEvent(String key, String val);
    }

    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * With no handler set, return codes are dropped silently; setHandler(null) brings that back.
     */
    public void handleRet(int ret, String msg, String path) {
        if (handler != null) {
            handler.handleRet(ret, msg, path);
        }
    }
}
