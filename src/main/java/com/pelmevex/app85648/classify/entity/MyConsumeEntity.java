/*
 * Reply listing consumption records: a ret code, a text message and a DataBean that holds an int
 * cursor and a feed of FeedBean entries. Each entry has an int info_id and strings for cost,
 * direct, time and title. Cost and time therefore arrive as text, and the caller must parse them
 * to calculate with them. The cursor reads as 0 when never set.
 */
package com.pelmevex.app85648.classify.entity;

import java.util.List;

public class MyConsumeEntity {

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {

        public int cursor;
        /**
         * feed is returned as stored, so callers must handle both an empty list and a null feed.
         */
        public List<FeedBean> feed;

        public int getCursor() {
            return cursor;
        }

        public List<FeedBean> getFeed() {
            return feed;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public void setFeed(List<FeedBean> feed) {
            this.feed = feed;
        }

        /**
         * One feed entry. No field is checked, so an entry whose members were never set has null
         * strings and an info_id of 0.
         */
        public static class FeedBean {

            public String cost;
            public String direct;
            public int info_id;
            public String time;
            public String title;

            public String getCost() {
                return cost;
            }

            public String getDirect() {
                return direct;
            }

            public int getInfo_id() {
                return info_id;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
