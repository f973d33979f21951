package com.pelmevex.app85648.entity.pai;

import com.qianfanyun.base.entity.pai.PaiPublishPageData;

import o1.UploadTask;

/** A background publish of a Pai post. */
public class PaiPublishTask extends UploadTask {
    /**
     * The post to publish, kept beside what UploadTask holds.
     */
    public PaiPublishPageData uploadData;
}
