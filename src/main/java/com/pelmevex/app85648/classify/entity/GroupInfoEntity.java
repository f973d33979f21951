/*
 * Describes one group: its id and name, its id and name within a category, and a direct string.
 * The ids are ints, so an id that was never set reads as 0 rather than null, while the string
 * fields stay null until they are set. The getters and setters add no logic.
 */
package com.pelmevex.app85648.classify.entity;

public class GroupInfoEntity {

    public String direct;
    public int group_id;
    public String group_name;
    public int id_in_category;
    public String name_in_category;

    public String getDirect() {
        return direct;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getId_in_category() {
        return id_in_category;
    }

    public String getName_in_category() {
        return name_in_category;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId_in_category(int id_in_category) {
        this.id_in_category = id_in_category;
    }

    public void setName_in_category(String name_in_category) {
        this.name_in_category = name_in_category;
    }
}
