/*
 * Holds one page of channel content: three lists of module items (head, top and feed), a cursor in
 * both int and string form, and an ExtBean. The ExtBean carries the channel's title, share
 * settings, floating button, tabs and tab layout values. hasModuleData counts the page as empty
 * only when all three lists are null or empty. ExtBean is Serializable while the outer class is
 * not, so only the ext part can be serialized on its own.
 */
package com.pelmevex.app85648.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {

    /**
     * cursor and cursors are stored separately, and nothing here keeps them in step with each
     * other.
     */
    private int cursor;
    private String cursors;
    private ExtBean ext;
    /**
     * head, top and feed may each be null. hasModuleData allows for that, but callers that use the
     * getters directly must check for null themselves.
     */
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> feed;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Extra channel settings. content_type starts at 1 when no value is set; the other ints start
     * at 0 and the object fields start at null.
     */
    public static class ExtBean implements Serializable {

        private ForumPlateShareEntity share;
        private ForumPlateShareEntity share_model;
        private String title;
        private FloatBtnEntity float_btn;
        private List<ColumnEditEntity> tabs;
        // 频道预留样式
        private int tab_align_style;
        // 靠左为0，1为居中
        private int tab_align;
        // 0：icon+文字，1：纯文字，2：纯icon
        private int tab_position;
        // 1为跳转频道1，2为打开相应频道内容
        private int content_type = 1;
        private HomeColumnsEntity channel_tabs;
        // 分享皮肤使用
        private String share_title;
        /**
         * Set separately from share_title, so either one may be null while the other is present.
         */
        private String share_url;

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public int getContent_type() {
            return content_type;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public String getTitle() {
            return title;
        }


        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        /**
         * There is no range check, so values other than 1 and 2 are stored exactly as given.
         */
        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Returns true as soon as any one of top, head or feed holds at least one item. Example: top
     * null, head empty and feed with 2 items gives true. All three null or empty gives false.
     */
    public boolean hasModuleData() {
        if (top == null || top.size() == 0) {
            if (head == null || head.size() == 0) {
                if (feed == null || feed.size() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * May return null. Unlike the other lists, feed's accessors are placed after ExtBean.
     */
    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }


}
