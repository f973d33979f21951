package com.qianfanyun.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/** The right of a module's title bar: its entrances (an icon and the link it opens). */
public class Right implements Cloneable {
    private List<Entrance> flat_entrances;

    public List<Entrance> getFlat_entrances() {
        return flat_entrances;
    }

    public Right setFlat_entrances(List<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
        return this;
    }

    @Override
    public Right clone() {
        try {
            Right copy = (Right) super.clone();
            // The list is new, so adding or removing entrances on the copy leaves the original's
            // list alone. The Entrance objects themselves are still shared.
            copy.flat_entrances = flat_entrances == null ? null : new ArrayList<>(flat_entrances);
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
