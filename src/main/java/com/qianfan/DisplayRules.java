package com.qianfan;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-in emoji table: code text to picture, by code and by emoji type. The table holds the emoji pictures the app's
 * resources ship (none in this build), so every lookup answers from that table.
 */
public class DisplayRules {
    private static final Map<String, Integer> MAP_ALL = new LinkedHashMap<>();
    private static final Map<String, Emojicon> BY_NAME = new HashMap<>();
    private static final Map<Integer, List<Emojicon>> BY_TYPE = new HashMap<>();

    /**
     * Returns a copy that callers may change without touching the table. An unknown type gives an
     * empty list, never null.
     */
    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = BY_TYPE.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Null for a name that is not in the table.
     */
    public static Emojicon getEmojiFromName(String name) {
        return BY_NAME.get(name);
    }

    /**
     * A read-only view, in the order the codes went in.
     */
    public static Map<String, Integer> getMapAll() {
        return Collections.unmodifiableMap(MAP_ALL);
    }
}
