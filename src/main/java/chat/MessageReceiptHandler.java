/*
 * Maps each chat message to the latest status string reported for it, in a concurrent map so that
 * reports and reads may come from different threads; a new report replaces the old one.
 */
package chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last delivery status the chat server reported for each message.
 */
public class MessageReceiptHandler {
    public static final MessageReceiptHandler INSTANCE = new MessageReceiptHandler();
    private final Map<QfMessage, String> mStatus = new ConcurrentHashMap<>();

    public void handle(QfMessage qfMessage, String status) {
        mStatus.put(qfMessage, status);
    }

    public String getStatus(QfMessage qfMessage) {
        return mStatus.get(qfMessage);
    }

    public void clear() {
        mStatus.clear();
    }
}
