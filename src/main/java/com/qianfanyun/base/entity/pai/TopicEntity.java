package com.qianfanyun.base.entity.pai;

/** Topics (tags) of a post. */
public class TopicEntity {
    /**
     * The outer class is only a scope for the topic item.
     */
    public static class DataEntity {
        public String name;
        /** The topic page's link. */
        public String direct;

        public String getName() {
            return name;
        }

        public String getDirect() {
            return direct;
        }
    }
}
