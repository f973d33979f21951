/*
 * Groups two kinds of filter data. houseType is a flat list of selectable options, while mulSelect
 * is a list of filter groups that each carry their own choice list. Both lists are returned as
 * stored and may be null.
 */
package com.pelmevex.app85648.classify.entity;

import java.util.List;

public class FilterEntity {

    public List<FilterSelectedEntity> houseType;
    public List<FilterMulSelectEntity> mulSelect;

    public List<FilterSelectedEntity> getHouseType() {
        return houseType;
    }

    public List<FilterMulSelectEntity> getMulSelect() {
        return mulSelect;
    }

    public void setHouseType(List<FilterSelectedEntity> houseType) {
        this.houseType = houseType;
    }

    public void setMulSelect(List<FilterMulSelectEntity> mulSelect) {
        this.mulSelect = mulSelect;
    }
}
