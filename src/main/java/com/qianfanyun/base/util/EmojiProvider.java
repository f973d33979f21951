/*
 * Holds one process-wide delegate set by the app, and base code reads it through getDelegate.
 */
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;
import java.util.Map;

/**
 * The emoji table the app installs for base-library views.
 */
public class EmojiProvider {
    /**
     * Null until setDelegate runs, so a caller that reads it earlier gets null.
     */
    private static Delegate sDelegate;

    public static void setDelegate(Delegate delegate) {
        sDelegate = delegate;
    }

    public static Delegate getDelegate() {
        return sDelegate;
    }

    public interface Delegate {
        List<Emojicon> getAllByType(int type);

        String getLocalSmilePath(String content);

        Emojicon getEmojiFromName(String emotionName);

        Map<String, Integer> getMapAll();
    }
}
