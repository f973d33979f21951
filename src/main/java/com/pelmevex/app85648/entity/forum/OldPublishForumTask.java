package com.pelmevex.app85648.entity.forum;

import com.pelmevex.app85648.newforum.entity.OldPublishForumPageData;

import o1.UploadTask;

/** A background publish of the older thread editor. */
public class OldPublishForumTask extends UploadTask {
    /**
     * null until set.
     */
    public OldPublishForumPageData pageData;
}
