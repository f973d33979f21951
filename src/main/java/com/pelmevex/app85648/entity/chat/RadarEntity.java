/*
 * A flat record of one user with an image URL string, an int level, a name, an int type_sex and an
 * int uid. It has no outer wrapper. Unset ints read as 0 and unset Strings as null, so a uid of 0
 * cannot be told apart from a missing one.
 */
package com.pelmevex.app85648.entity.chat;

public class RadarEntity {

    private String img_url;
    private int lv;
    private String name;
    private int type_sex;
    private int uid;

    public String getImg_url() {
        return img_url;
    }

    public int getLv() {
        return lv;
    }

    public String getName() {
        return name;
    }

    public int getType_sex() {
        return type_sex;
    }

    public int getUid() {
        return uid;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType_sex(int type_sex) {
        this.type_sex = type_sex;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
