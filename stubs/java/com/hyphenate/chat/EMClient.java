// Stand-in for the Easemob IM SDK's client: its chat manager finds messages in the device's conversations, which the qfim
// stand-in keeps in memory (the app's chats carry the same ids under both SDK names).
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager mChatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }
}
