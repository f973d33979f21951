package com.pelmevex.app85648.entity.gift;

/** A gift as shown after it was given: its name and how many. */
public class GiftDisplayEntity {
    private String giftName;
    private int giftCount;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
