package com.pelmevex.app85648.entity.home;

import java.io.Serializable;

/** A topic column's page as older versions cached it (before module data); the topic page drops such a cache. */
public class HomeTopicEntity {
    /**
     * Has no fields.
     */
    public static class DataEntity implements Serializable {
    }
}
