package com.pelmevex.app85648.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list that lays out all its rows inside a scrolling parent (it does not scroll itself). */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Refusing vertical scroll leaves all scrolling to the parent that holds the list.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
