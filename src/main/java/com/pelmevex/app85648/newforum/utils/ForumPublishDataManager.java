package com.pelmevex.app85648.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/** The publish settings of the forum the thread editor is publishing in, as last loaded. */
public class ForumPublishDataManager {
    private static final ForumPublishDataManager INSTANCE = new ForumPublishDataManager();
    /**
     * Null until something sets it; one value is shared by every screen that reads it.
     */
    public PublishInitConfig publishInitConfig;

    public static ForumPublishDataManager getInstance() {
        return INSTANCE;
    }
}
