package com.qianfanyun.base.entity.emoji;

/**
 * One emoji of the built-in table (see DisplayRules).
 */
public class Emojicon extends com.pelmevex.app85648.chat.emoji.EmojiInfo {
    private final String emojiStr;

    public Emojicon(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    /** Its picture in the built-in table, 0 for none. */
    @Override
    public int getResId() {
        // Looked up on each call. The null check returns 0 for a string missing from the table
        // instead of failing on unboxing.
        Integer id = com.qianfan.DisplayRules.getMapAll().get(emojiStr);
        return id == null ? 0 : id;
    }
}
