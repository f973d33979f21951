package neterror;

/**
 * Sends the server's error codes and error reports from the network layer to the handler the application installs.
 */
public class NetErrorDispatcher {
    public static final NetErrorDispatcher INSTANCE = new NetErrorDispatcher();
    private Handler mHandler;

    public interface Handler {
        void handleRet(int ret, String msg, String not);

        void reportEvent(String key, String val);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void handleRet(int ret, String msg, String not) {
        if (mHandler != null) {
            mHandler.handleRet(ret, msg, not);
        }
    }

    public void reportEvent(String key, String val) {
        if (mHandler != null) {
            mHandler.reportEvent(key, val);
        }
    }
}
