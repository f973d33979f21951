package chat;

import com.qianfan.qfim.core.QfImClient;

/**
 * Logs the signed-in user in to the chat server when the client is not logged in yet.
 */
public class ImLoginHelper {
    public static final ImLoginHelper INSTANCE = new ImLoginHelper();

    /**
     * Check this before login() so a logged-in client isn't logged in again.
     */
    public boolean shouldLogin() {
        return !QfImClient.INSTANCE.isLoggedIn();
    }

    public void login() {
        QfImClient.INSTANCE.login();
    }
}
