package com.pelmevex.app85648.chat.emoji;

/** An emoji with its picture (Emojicon, from the built-in table of DisplayRules). */
public abstract class EmojiInfo {
    /** The drawable of its picture. */
    public abstract int getResId();
}
