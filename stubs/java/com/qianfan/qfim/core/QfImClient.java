// Stand-in for the IM SDK's client: holds the account it logs in with and the listeners that get its messages and connection
// events; there is no chat server, so messages stay in memory (ImManager, ConversationManager).
package com.qianfan.qfim.core;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

/**
 * The IM client: holds the account it logs in with and the listeners that get its messages and connection events.
 */
public class QfImClient {
    public static final QfImClient INSTANCE = new QfImClient();

    private final List<MessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();
    private AccountProvider mAccountProvider;
    private boolean mLoggedIn;

    public interface AccountProvider {
        String getUid();

        String getUsername();

        String getImId();

        String getPassword();

        String getImToken();
    }

    public interface MessageListener {
        void onMessageRecalled(QfMessage qfMessage);

        void onMessageReceived(QfMessage qfMessage);

        void onCmdMessage(QfMessage qfMessage);

        void onConnected();

        void onMessageUpdated(QfMessage qfMessage);
    }

    public interface ConnectionListener {
        void onSendToken(String token);

        void onClosing(int code, String reason);

        void onTokenInvalid(int code, String reason);

        void onMessageStatusChanged(QfMessage qfMessage, String status);

        void onMessageSendFailure(int code, String reason);

        void onRawText(String text);

        void onConversationInitLocalEnd();

        void onMessageSent(QfMessage qfMessage);

        void onMessageParseFailure(String reason, String text);

        void onUnreadChanged();

        void onLoginSuccess();

        void onGetTokenFailure(String reason, String detail, String extra);

        void onMessage(String text);

        void onFailure(Throwable throwable, Response response);

        void onMessageSend(String text);

        void onOtherDeviceLogin(int code, String reason);

        void onOpen(Response response);

        void onClosed(int code, String reason);

        void onConversationInitLocalStart();
    }

    public void init(Context context, String api, String appName, AccountProvider accountProvider, boolean debug) {
        mAccountProvider = accountProvider;
    }

    public void addMessageListener(MessageListener listener) {
        mMessageListeners.add(listener);
    }

    public void addConnectionListener(ConnectionListener listener) {
        mConnectionListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        mMessageListeners.remove(listener);
    }

    /** The IM id of the account logged in, "" when none is. */
    public String getImId() {
        return mLoggedIn && mAccountProvider != null ? mAccountProvider.getImId() : "";
    }

    void dispatchReceived(QfMessage message) {
        for (MessageListener listener : mMessageListeners) {
            listener.onMessageReceived(message);
        }
    }

    void dispatchUpdated(QfMessage message) {
        for (MessageListener listener : mMessageListeners) {
            listener.onMessageUpdated(message);
        }
    }

    void dispatchRecalled(QfMessage message) {
        for (MessageListener listener : mMessageListeners) {
            listener.onMessageRecalled(message);
        }
    }

    /** Tells the connection listeners that the number of unread messages changed. */
    public void dispatchUnreadChanged() {
        for (ConnectionListener listener : mConnectionListeners) {
            listener.onUnreadChanged();
        }
    }

    public boolean isLoggedIn() {
        return mLoggedIn;
    }

    /**
     * Logs the provider's account in; without an initialised client, an IM id, or a password or token to log in with, it fails.
     */
    public boolean login() {
        if (mAccountProvider == null || isEmpty(mAccountProvider.getImId())
                || (isEmpty(mAccountProvider.getPassword()) && isEmpty(mAccountProvider.getImToken()))) {
            return false;
        }
        mLoggedIn = true;
        for (ConnectionListener listener : mConnectionListeners) {
            listener.onLoginSuccess();
        }
        return true;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
