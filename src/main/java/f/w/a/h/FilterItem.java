package f.w.a.h;

import java.util.List;

/**
 * An item of a filter list: a group with child choices or a single choice, shown by its name and
 * sorted by its key. A group allows one choice unless it says otherwise.
 */
public abstract class FilterItem {

    /**
     * Raw List, so each caller casts the children to its own type.
     */
    public abstract List getChildList();

    public abstract void setSelecteStatus(int status);

    public abstract int getSelecteStatus();

    public abstract int getId();

    public abstract String getItemName();

    public abstract String getSortKey();

    public abstract String getSortTitle();

    /**
     * Single choice by default; a subclass returns true to allow several.
     */
    public boolean isCanMulSelect() {
        return false;
    }
}
