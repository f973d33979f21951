package messagedb;

import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** The chat messages kept on the device: deleting one removes it from the IM client's store. */
public class MessageStore {
    public static final MessageStore INSTANCE = new MessageStore();

    public void delete(QfMessage message) {
        ImManager.INSTANCE.deleteMessage(message);
    }

    /**
     * Same as delete; both names remove the message through ImManager.
     */
    public void deleteMessage(QfMessage message) {
        delete(message);
    }
}
