// Stand-in for the IM SDK's text message body.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfTextMessageContent {
    private final String messageText;

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}
