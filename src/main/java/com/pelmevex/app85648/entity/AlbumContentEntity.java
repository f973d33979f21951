/*
 * Mutable value object holding a content string, an integer side id and a direct string, with
 * getters and setters for each.
 */
package com.pelmevex.app85648.entity;

public class AlbumContentEntity {

    /**
     * content : 蛐蛐
     * side_id : 0
     * direct : club_662
     */

    private String content;
    private int side_id;
    private String direct;

    /**
     * This is the only constructor, so every instance needs all three values up front. No value is
     * checked, so null strings are stored as given.
     */
    public AlbumContentEntity(String content, int side_id, String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public String getDirect() {
        return direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
