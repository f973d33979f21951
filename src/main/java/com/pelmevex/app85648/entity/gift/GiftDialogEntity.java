package com.pelmevex.app85648.entity.gift;

/** One gift on offer: its id, name, picture and price in gold. */
public class GiftDialogEntity {
    public int gid;
    public String name;
    public String cover;
    /**
     * An int price in gold, 0 when absent.
     */
    public int gold;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getGold() {
        return gold;
    }
}
