package com.wangjing.dbhelper.model;

/** A draft of the older publish screens; pid is the id of its Pai_PublishEntity, if it has one. */
public class MyDraftEntity {
    public Long id;
    /**
     * This is null when the draft has no Pai_PublishEntity, which the boxed Long allows.
     */
    public Long pid;

    public Long getId() {
        return id;
    }

    public Long getPid() {
        return pid;
    }
}
