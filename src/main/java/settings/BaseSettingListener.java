package settings;

/** Told when a request for the server's base settings has ended. */
public interface BaseSettingListener {
    /**
     * Called whether the request succeeded or failed; success tells which.
     */
    void onBaseSettingReceived(boolean success);
}
