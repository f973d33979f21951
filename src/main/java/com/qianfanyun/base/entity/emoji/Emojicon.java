package com.qianfanyun.base.entity.emoji;

/**
 * One emoji of the built-in table (see DisplayRules).
 */
public class Emojicon {
    private final String emojiStr;

    public Emojicon(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getEmojiStr() {
        return emojiStr;
    }
}
