package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.StringUtil;

import java.util.ArrayList;
import java.util.List;

import config.AppSettings;

/**
 * A thread being published (what the publish call sends and a draft stores): its forum (target_fid) and type
 * (target_sid), title, items (index 0 the rich text), attachments, and who may reply or like it.
 */
public class PublishForumPageData {
    public int target_type;
    public int target_fid;
    public int target_sid;
    public int target_id;
    public int publish_id;
    public int sid;
    public String ext;
    public String title;
    public String forum_name;
    /**
     * A String type code matched against ShowRangeBean.type. It starts at "0".
     */
    public String show_range = "0";
    public String error;
    public int allow_reply = 1;
    public int allow_like = 1;
    /**
     * The publish check reads only index 0, so the rich text item must stay first.
     */
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public List<CommonAttachEntity> attach_files;
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public ThemeTypeEntity themeTypeEntity;
    /** The place shown with the thread, and where it is. */
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    /** The cover style (CoverStyle), -1 none picked, with the pictures it shows. */
    public int show_type = -1;
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public String summary = "";
    public Music music = new Music();

    /** The music played with the thread. */
    public static class Music implements java.io.Serializable {
        public String url;
    }

    /** The name of who may see the thread (show_range), as the forum's publish settings call it. */
    public String getShow_range_Name() {
        // Reads the shared publish config. If that is not loaded yet, the fallback names below are
        // used.
        PublishInitConfig config = com.pelmevex.app85648.newforum.utils.ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null) {
            // The first matching type wins, so a duplicate type in the config shows the earlier
            // name.
            for (ShowRangeBean range : config.show_range) {
                if (range.type.equals(show_range)) {
                    return range.name;
                }
            }
        }
        // Fallback when nothing matches: "3" gets the anonymous name, and any other value gets the
        // public one.
        return "3".equals(show_range) ? "匿名" : "公开";
    }

    /** Whether the thread may go out: a title where the site requires one, and text of at least minLength characters or a picture or video. */
    public boolean judgeIsPublishEnable(int minLength) {
        // With no items the thread can never go out, even with a title.
        if (titleMissing() || items_data.isEmpty()) {
            return false;
        }
        ForumItemEntity text = items_data.get(0);
        // The text is trimmed, so whitespace-only text counts as empty. Example: with minLength 5,
        // "  hi  " has length 2 and fails unless the html holds a picture or video.
        String plain = text.contentWithOutHtml == null ? "" : text.contentWithOutHtml.trim();
        // Math.max keeps at least one character required, so a minLength of 0 or less still
        // rejects empty text.
        return plain.length() >= Math.max(1, minLength) || hasMedia(text);
    }

    /** Why the thread can't go out yet (from: where it was asked, 0 the publish button). */
    public String unablePublishTip(int from) {
        // A missing title is reported ahead of missing content.
        return titleMissing() ? "请输入标题" : "请输入内容";
    }

    private boolean titleMissing() {
        // The title is checked only when the setting is 1. A title of spaces counts as missing.
        return AppSettings.getInstance().getTitleRequired() == 1 && StringUtil.isEmpty(title == null ? null : title.trim());
    }

    private static boolean hasMedia(ForumItemEntity item) {
        // Only "<img" or "<video" in the html counts. The attaches list is not looked at.
        return item.content != null && (item.content.contains("<img") || item.content.contains("<video"));
    }
}
