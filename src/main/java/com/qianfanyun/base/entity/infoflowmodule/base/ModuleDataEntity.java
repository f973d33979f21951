package com.qianfanyun.base.entity.infoflowmodule.base;

import java.util.List;

/** A page of info-flow modules as the server sends it: pinned, header and feed modules. */
public class ModuleDataEntity {

    public static class DataEntity {
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;
        /** Where the next page starts; sent back to load more. */
        public String cursors;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /** True when the page holds any module, i.e. a further page may follow. */
        public boolean hasModuleData() {
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }
    }
}
