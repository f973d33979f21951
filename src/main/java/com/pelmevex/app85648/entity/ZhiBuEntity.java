package com.pelmevex.app85648.entity;

/**
 * One list item with index, name, badge, direct, cover, score and unit; score is kept as a string.
 */
public class ZhiBuEntity {

    public int index;
    public String name;
    public String badge;
    public String direct;
    public String cover;
    public String score;
    public String unit;
}
