package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

/** The page-side part of a share: the page's address and title. */
public class LocalShareEntity implements Serializable {
    private String url;
    private String title;
    private String tTitle;
    private int from;
    private int fid;
    private int floor;
    private int imageHeight;
    private String forumName;
    private int replyNum;
    private int authorId;
    private boolean firstPage;
    private boolean defaultOrder;
    private String direct;
    private String uid;
    private boolean inBlacklist;
    private String remarkName;
    private String userName;
    private int reportBelongId;
    private int reportType;
    private int reportUid;

    public LocalShareEntity(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /** A post's side of a share: its forum, floor, counts and author, and whether the first page in the default order is shown. */
    public LocalShareEntity(String url, String title, int from, int fid, int floor, int imageHeight, String forumName, int replyNum,
                            int authorId, boolean firstPage, boolean defaultOrder, String direct) {
        this(url, title);
        this.from = from;
        this.fid = fid;
        this.floor = floor;
        this.imageHeight = imageHeight;
        this.forumName = forumName;
        this.replyNum = replyNum;
        this.authorId = authorId;
        this.firstPage = firstPage;
        this.defaultOrder = defaultOrder;
        this.direct = direct;
    }

    /** The thread's own title, beside the share title. */
    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    /** A forum plate's share: its address and the forum's name as title. */
    public LocalShareEntity(String fid, String url, int from, int isFavor, boolean fromAllPlat, int childPlatIndex, InfoFlowForumExtEntity forum) {
        this(url, forum == null ? null : forum.getName());
    }

    /** A user's home page share: the user, whether they are on one's black list, one's remark and their name. */
    public LocalShareEntity(String url, int from, String uid, boolean inBlacklist, String remarkName, String userName, String title) {
        this(url, title);
        this.from = from;
        this.uid = uid;
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.userName = userName;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    /** What a report from the share sheet is about: its id, its type (1 a user, 2 a company) and its user. */
    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }
}
