package msgtype;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Sorts chat messages by what they show. */
public class MessageTypeUtil {
    private static final String[] CARD_KEYS = {"sensitive_hint", "red_packet", "card", "sayHi", "encounter", "sys_msg", "showType",
            "classify_temp", "classify_info", "shareInfo", "group_notice", "meet_tips"};

    /** A text message with none of the extension keys that give it a card of its own (and, in a group, with its sender). */
    public static boolean isPlainTextMessage(QfMessage message) {
        // Only type 1 can be plain text; every other type returns false at once.
        if (message.getType() != 1) {
            return false;
        }
        for (String key : CARD_KEYS) {
            if (message.containsKey(key)) {
                return false;
            }
        }
        // With chat type 2, a message also needs a non-empty from_uid. Other chat types skip this
        // check.
        return message.getChat_type() != 2 || !message.getStringExt("from_uid").isEmpty();
    }
}
