/*
 * Builds a QfMessage through textMessage, which fills in the recipient and the sender's uid and
 * nickname, then adds per-kind extras and hands it to ImManager. Text and share messages go out
 * through send, images through ImManager's image call; both pass 2 for a group chat and 1 for any
 * other chat type.
 */
package com.pelmevex.app85648.easemob.utils;

import com.hyphenate.chat.EMMessage;
import com.pelmevex.app85648.util.UserManager;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;

import org.json.JSONArray;
import org.json.JSONObject;

/** Sends the app's own chat messages (notices such as "red packet opened") to a user or a group. */
public class ChatMessageSender {
    /**
     * Sends the text; customInfo makes it a system notice (type, text) and redirect carries its links. width, height and
     * isAnonymous describe a picture message, which this one is not.
     */
    public static void sendMessage(String content, EMMessage.ChatType chatType, String toChatId, String toChatName, String toChatAvatar,
                                   int width, int height, boolean isAnonymous, JSONObject customInfo, JSONArray redirect) {
        QfMessage message = textMessage(content, chatType, toChatId, toChatName, toChatAvatar);
        // sys_msg is added only for a non-null customInfo; without one the message carries no such
        // key.
        if (customInfo != null) {
            message.putExt("sys_msg", customInfo);
        }
        if (redirect != null) {
            // Receivers find the links under the key redirct.
            message.putExt("redirct", redirect);
        }
        send(message, chatType);
    }

    public static void sendTextMessage(String content, EMMessage.ChatType chatType, String toChatId, String toChatName, String toChatAvatar,
                                       int width, int height, boolean isAnonymous, JSONObject customInfo) {
        // Same as sendMessage with no links.
        sendMessage(content, chatType, toChatId, toChatName, toChatAvatar, width, height, isAnonymous, customInfo, null);
    }

    /** Sends a shared thing (title, content, picture, in-app link, web link; from: what kind) as a card. */
    public static void sendShareMessage(String content, EMMessage.ChatType chatType, String toChatId, String toChatName, String toChatAvatar,
                                        int width, int height, boolean isAnonymous, String title, String shareContent, String imageUrl,
                                        String direct, String link, int from) {
        QfMessage message = textMessage(content, chatType, toChatId, toChatName, toChatAvatar);
        // Unlike sys_msg, which goes in as a JSONObject, shareInfo is serialized to a JSON string
        // before it is stored.
        com.alibaba.fastjson.JSONObject shareInfo = new com.alibaba.fastjson.JSONObject();
        shareInfo.put("shareTitle", title);
        shareInfo.put("shareContent", shareContent);
        shareInfo.put("shareImageURL", imageUrl);
        shareInfo.put("shareDirect", direct);
        shareInfo.put("shareURL", link);
        // from is stored as a number under shareType.
        shareInfo.put("shareType", from);
        message.putExt("shareInfo", shareInfo.toJSONString());
        send(message, chatType);
    }

    /** Sends a picture (a link, or a file on the device). */
    public static void sendImageMessage(EMMessage.ChatType chatType, String toChatId, String toChatName, String toChatAvatar, int width, int height,
                                        boolean isAnonymous, String imageUrl, JSONObject customInfo) {
        // Starts from a text message with empty content; type 2 and the image content then replace
        // the text content that textMessage set.
        QfMessage message = textMessage("", chatType, toChatId, toChatName, toChatAvatar);
        message.setType(2);
        // A value beginning with http, which includes https, fills the first slot and leaves the
        // second empty; any other value, such as a file path, goes in the second slot. A null
        // imageUrl throws NullPointerException.
        boolean remote = imageUrl.startsWith("http");
        message.setContentObject(new QfImageMessageContent(remote ? imageUrl : "", remote ? "" : imageUrl, width, height));
        ImManager.INSTANCE.sendImageMessage(chatType == EMMessage.ChatType.GroupChat ? 2 : 1, message, null);
    }

    private static QfMessage textMessage(String content, EMMessage.ChatType chatType, String toChatId, String toChatName, String toChatAvatar) {
        QfMessage message = new QfMessage();
        message.setTo(toChatId);
        message.setContent(content);
        message.setContentObject(new QfTextMessageContent(content));
        boolean group = chatType == EMMessage.ChatType.GroupChat;
        // The sender's uid and nickname are read from UserManager each time a message is built.
        message.putExt("from_uid", String.valueOf(UserManager.getInstance().getUid()));
        message.putExt("from_nickname", UserManager.getInstance().getUserName());
        // For GroupChat the name and avatar go under group_name and group_avatar; for any other
        // type, under to_nickname and to_avatar.
        message.putExt(group ? "group_name" : "to_nickname", toChatName);
        message.putExt(group ? "group_avatar" : "to_avatar", toChatAvatar);
        return message;
    }

    private static void send(QfMessage message, EMMessage.ChatType chatType) {
        ImManager.INSTANCE.sendTextMessage(chatType == EMMessage.ChatType.GroupChat ? 2 : 1, message, null);
    }
}
