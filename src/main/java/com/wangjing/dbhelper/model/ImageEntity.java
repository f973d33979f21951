package com.wangjing.dbhelper.model;

/** An image of a draft (pid is its MyDraftEntity id). */
public class ImageEntity {
    public Long id;
    /**
     * This holds MyDraftEntity.id. A null value ties the image to no draft.
     */
    public Long pid;
}
