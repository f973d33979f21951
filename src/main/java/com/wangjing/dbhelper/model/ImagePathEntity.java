package com.wangjing.dbhelper.model;

/** An image path of a stored Pai publish (paiPublish is its Pai_PublishEntity id). */
public class ImagePathEntity {
    public Long id;
    /**
     * This holds Pai_PublishEntity.id. A null value ties the path to no publish.
     */
    public Long paiPublish;
}
