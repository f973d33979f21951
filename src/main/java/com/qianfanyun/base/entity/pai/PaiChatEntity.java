package com.qianfanyun.base.entity.pai;

/**
 * Only scopes PaiChatData; the outer class holds nothing.
 */
public class PaiChatEntity {
    /** The answer to a greeting: the greeted user, the chat text to send them, and a prompt to show (empty for none). */
    public static class PaiChatData {
        private int uid;
        private String message;
        /**
         * Null as well as empty when the answer omits it; both mean no prompt.
         */
        private String say_hi_alert;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }
    }
}
