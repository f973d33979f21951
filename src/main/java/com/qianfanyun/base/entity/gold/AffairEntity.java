package com.qianfanyun.base.entity.gold;

/**
 * A small gold/level event the server pushes with a reply (the "affair" of a response).
 */
public class AffairEntity {
    public String title;
    public String desc;
    public String link;
    /**
     * level comes with its display name. exp and gold are the amounts the event carries.
     */
    public int level;
    public String levelname;
    public int exp;
    public int gold;
}
