// Stand-in for the IM SDK's message record: sender, receiver, chat type, message type, direction, send state, time, content
// object and the extension fields that commands carry. Kept in memory by the SDK stand-in (ConversationManager).
package com.qianfan.qfim.db.dbhelper.model.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class QfMessage {
    public interface MessageSendStatusListener {
        void onError(int code, String error);

        void onProgress(int progress);

        void onSuccess();
    }

    private String id = UUID.randomUUID().toString();
    private String from = "";
    private String to = "";
    private String content = "";
    private int chat_type;
    /** 1 text, 2 image, 3 voice, 4 video, 5 location or file, 0 command, -1 recalled. */
    private int type = 1;
    /** 1 sent by this device's user, 0 received. */
    private int direct = 1;
    /** 1 sending, 2 sent, 3 failed. */
    private int send_status;
    private long send_time = System.currentTimeMillis();
    /** 2 once read. */
    private int status;
    private int imagePosition = -1;
    private Object contentObject;
    private JSONObject ext = new JSONObject();
    private MessageSendStatusListener listener;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    /** The message body (text, picture, voice, video or location content); not part of the message's JSON form. */
    @SuppressWarnings("unchecked")
    @JSONField(serialize = false, deserialize = false)
    public <T> T getContentObject() {
        return (T) contentObject;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setContentObject(Object contentObject) {
        this.contentObject = contentObject;
    }

    @JSONField(serialize = false)
    public MessageSendStatusListener getMessageSendStatusListener() {
        return listener;
    }

    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        this.listener = listener;
    }

    /** The extension fields as JSON text: how a message travels as JSON (a quoted message is kept so). */
    public String getExtJson() {
        return ext.toString();
    }

    public void setExtJson(String json) throws JSONException {
        ext = new JSONObject(json);
    }

    public void setExt(JSONObject ext) {
        this.ext = ext == null ? new JSONObject() : ext;
    }

    public void putExt(String key, Object value) {
        try {
            ext.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean containsKey(String key) {
        return ext.has(key);
    }

    public String getStringExt(String key) {
        return ext.optString(key, "");
    }

    public int getIntExt(String key) {
        return ext.optInt(key, 0);
    }

    /** The extension field as a JSON object; null when it is missing or no JSON object. */
    public JSONObject getJsonObjectExt(String key) {
        Object value = ext.opt(key);
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(value.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /** The extension field as a JSON array; null when it is missing or no JSON array. */
    public JSONArray getJsonArrayExt(String key) {
        Object value = ext.opt(key);
        if (value == null || value instanceof JSONArray) {
            return (JSONArray) value;
        }
        try {
            return new JSONArray(value.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        Object value = ext.opt(key);
        return value == null ? null : JSON.parseObject(value.toString());
    }
}
