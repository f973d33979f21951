package com.pelmevex.app85648.fragment.pai.adapter;

import java.util.HashMap;
import java.util.Map;

/** The 24-hour activity list's state: its footer load state and the posts' changed values by key. */
public class Pai24hActiveAdapter {
    private int mLoadState;
    private final Map<String, Object> mChanged = new HashMap<>();

    public void setLoadState(int state) {
        mLoadState = state;
    }

    public int getLoadState() {
        return mLoadState;
    }

    /**
     * A later value for the same key replaces the earlier one.
     */
    public void updateItem(String key, Object value) {
        mChanged.put(key, value);
    }
}
