/*
 * Collects the parameters of one content-detail statistics event in public fields named after the
 * event's keys. The class has only setters, so values go in through them or through the fields,
 * and are read straight from the fields.
 */
package com.qianfanyun.base.entity.umeng.event;

/** One content-detail view for statistics: content, user, type, forum and how long it was read. */
public class UmengContentDetailEntity {
    public String UM_Key_Content_id;
    /**
     * The user id is an int, while the content id, level, type and forum are strings.
     */
    public int UM_Key_User_ID;
    public String UM_Key_User_Level;
    public String UM_Key_Content_Type;
    public String UM_Key_Content_forum;
    /**
     * Both durations are longs that stay 0 when their setters are never called, so an unset
     * duration cannot be told apart from a real zero.
     */
    public long UM_Key_Content_Video_Watch_Length;
    public long UM_Key_Hold_Duration;

    public void setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
    }

    public void setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
    }

    public void setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
    }

    public void setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
    }

    public void setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
    }

    public void setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }
}
