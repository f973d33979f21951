/*
 * Mutable holder for one given gift as it is shown: the giver's avatar and name, the gift's name
 * and cover, and a count. Fields start null or 0 and are filled only through the setters; nothing
 * checks or derives them.
 */
package com.pelmevex.app85648.entity.gift;

/** A gift as shown after it was given: who gave it, which gift and how many. */
public class GiftDisplayEntity {
    private String avatar;
    private String userName;
    private String giftName;
    private String giftCover;
    /**
     * A plain int with no lower bound enforced; 0 until set.
     */
    private int giftCount;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
