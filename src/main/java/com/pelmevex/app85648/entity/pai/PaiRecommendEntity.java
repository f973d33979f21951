package com.pelmevex.app85648.entity.pai;

import java.util.List;

/** The first page of the pai page (pai/recommend): its ad pictures, recommended topics and hot bars; ret 0 when it loaded. */
public class PaiRecommendEntity {
    /**
     * 0 means the page loaded; check it before reading data.
     */
    public int ret;
    public String text;
    public DataEntity data;

    public int getRet() {
        return ret;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Each list has no starting value, so it may be null; nothing here makes it empty.
         */
        public List<TopAdEntity> top_ad;
        public List<TopicsEntity> topics;
        public List<BarEntity> bar;
        /**
         * false unless the answer sets it.
         */
        public boolean close_topics_cover;

        public List<TopAdEntity> getTop_ad() {
            return top_ad;
        }

        public List<TopicsEntity> getTopics() {
            return topics;
        }

        public List<BarEntity> getBar() {
            return bar;
        }

        public boolean isClose_topics_cover() {
            return close_topics_cover;
        }

        /** An ad picture and the link it opens. */
        public static class TopAdEntity {
            public String image;
            public String direct;
        }

        /** A recommended topic: its name, cover and link. */
        public static class TopicsEntity {
            public int id;
            public String name;
            public String icon;
            public String direct;
        }

        /** A hot bar: its title and link. */
        public static class BarEntity {
            public String name;
            public String direct;
        }
    }
}
