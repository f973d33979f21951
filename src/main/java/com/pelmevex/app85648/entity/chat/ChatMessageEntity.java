/*
 * Holds a list of ChatMessageData rows, each a plain set of fields with one getter and one setter
 * apiece; nothing is computed or checked.
 */
package com.pelmevex.app85648.entity.chat;

import java.util.List;

/** One page of the messages that mention the user (@): who wrote, when, what, and the link each opens. */
public class ChatMessageEntity {
    /**
     * data has no default and stays null until setData is called.
     */
    private List<ChatMessageData> data;

    public List<ChatMessageData> getData() {
        return data;
    }

    public void setData(List<ChatMessageData> data) {
        this.data = data;
    }

    public static class ChatMessageData {
        /**
         * id and user_id are 0 when not set.
         */
        private int id;
        private int user_id;
        /**
         * String fields start as empty strings, so a row whose strings are never set returns ""
         * rather than null; a setter can still store null.
         */
        private String user_name = "";
        private String user_icon = "";
        /**
         * user_badges has no default and stays null until set; setUser_badges keeps the very list
         * it is given.
         */
        private List<String> user_badges;
        private String created_at = "";
        private String content = "";
        private String img = "";
        private String img_text = "";
        private String direct = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this row.
         */
        public List<String> getUser_badges() {
            return user_badges;
        }

        public void setUser_badges(List<String> user_badges) {
            this.user_badges = user_badges;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_text() {
            return img_text;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
