package com.qianfan.qfim.qiniu.uploadtoken;

/** Where an uploaded file is used. */
public class Position {
    /**
     * Code for a file used in the forum.
     */
    public static final int FORUM = 1;
}
