package messagecheck;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Messages the server marks as not to be shown as sent (they carry the notice to show instead). */
public class MessageLimitChecker {
    public static boolean isLimited(QfMessage message) {
        // Only the key's presence counts; even an empty limitedStr value marks the message.
        return message.containsKey("limitedStr");
    }
}
