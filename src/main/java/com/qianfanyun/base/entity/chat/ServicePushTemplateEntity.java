/*
 * Getters and setters over the push's text fields and a list of nested Setting rows, where each
 * row is its own key and value pair.
 */
package com.qianfanyun.base.entity.chat;

import java.util.List;

/** A service account's template push (showType 101): title, date, content, link and the setting rows. */
public class ServicePushTemplateEntity {
    private String title;
    /**
     * date is a plain string as set, not a parsed date.
     */
    private String date;
    private String content;
    private String url;
    /**
     * setting is null until it is set, and getSetting returns that same list, so a change made
     * through the returned list changes this object.
     */
    private List<Setting> setting;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Setting> getSetting() {
        return setting;
    }

    public void setSetting(List<Setting> setting) {
        this.setting = setting;
    }

    /** One row of a template: a label and its value. */
    public static class Setting {
        /**
         * key and value are both strings, nothing stops two rows from sharing a key, and the rows
         * keep the list's order.
         */
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
