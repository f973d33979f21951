/*
 * Adapts one filter group to the FilterItem base type. Its choices become the child list, field_id
 * turned into a String becomes the sort key (for example, 12 gives "12" and an unset id gives
 * "0"), and search_name becomes the sort title. The item-level members are fixed: the status
 * getter always returns 0, the status setter does nothing, getId returns 0 and the item name is
 * null. Each child FilterSelectedEntity keeps its own selected flag.
 */
package com.pelmevex.app85648.classify.entity;

import f.w.a.h.FilterItem;

import java.util.List;

public class FilterMulSelectEntity extends FilterItem {

    public String search_name;
    public List<FilterSelectedEntity> choices;
    public int field_id;
    public String searchmode;
    public String type;

    public List<FilterSelectedEntity> getChoices() {
        return choices;
    }

    public int getField_id() {
        return field_id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public String getType() {
        return type;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChoices(List<FilterSelectedEntity> choices) {
        this.choices = choices;
    }

    public String getSearchmode() {
        return searchmode;
    }

    public void setSearchmode(String searchmode) {
        this.searchmode = searchmode;
    }

    @Override
    public List getChildList() {
        return choices;
    }

    @Override
    public void setSelecteStatus(int status) {

    }

    @Override
    public int getSelecteStatus() {
        return 0;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public String getSortKey() {
        return String.valueOf(field_id);
    }

    @Override
    public String getSortTitle() {
        return search_name;
    }

    @Override
    public boolean isCanMulSelect() {
        // searchmode decides whether several choices may be picked: "multiple" gives true and
        // "single" gives false. Any other value, null included, falls back to the FilterItem
        // default. equals is called on the literal, so a null searchmode cannot throw here.
        if("multiple".equals(searchmode)){
            return true;
        }else if("single".equals(searchmode)){
            return false;
        }else{
            return super.isCanMulSelect();
        }
    }
}
