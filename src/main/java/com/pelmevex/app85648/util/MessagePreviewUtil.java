package com.pelmevex.app85648.util;

import com.pelmevex.app85648.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.wangjing.utilslibrary.UserStateUtil;

/** One line that stands for a chat message (a quote, a list entry): its text, or what kind of message it is. */
public class MessagePreviewUtil {
    public static String getMessagePreview(QfMessage message) {
        // Types 2 to 5 show only the localised name of their media kind. Text and all other types
        // show their content.
        switch (message.getType()) {
            case 2:
                return UserStateUtil.getContext().getString(R.string.chat_picture);
            case 3:
                return UserStateUtil.getContext().getString(R.string.chat_voice);
            case 4:
                return UserStateUtil.getContext().getString(R.string.chat_video);
            case 5:
                return UserStateUtil.getContext().getString(R.string.chat_map);
            default:
                // Text content gives the message text itself. Any other content falls back to the
                // raw content string.
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    return ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
                return message.getContent();
        }
    }
}
