package com.wangjing.dbhelper.model;

/** The video of a stored Pai publish. */
public class PublishVideoEntity {
    public Long id;
}
