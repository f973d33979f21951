package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

/**
 * The page-side part of a share, which the share sheet's action grid (ShareManagerAdapter) reads: what is shared (tid: a
 * post, a forum's fid or a user's uid), where from (0 a post, 1 an article, 2 a user or an info flow, 6 a forum) and
 * the states the grid's actions show and flip.
 */
public class LocalShareEntity implements Serializable {
    private String url;
    private String title;
    private String tid;
    /**
     * Stays -1 unless the forum plate constructor or setIsCollect sets it, so post and user shares
     * start as not known.
     */
    private int isCollect = -1;
    private boolean viewMaster;
    private boolean orderDesc;
    private boolean fromSourceByAllPlat;
    private int childPlatIndex;
    private InfoFlowForumExtEntity headForumInfo;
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

    /**
     * Leaves tid null, from 0 (a post) and isCollect -1; the other constructors build on this one.
     */
    public LocalShareEntity(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /** A post's side of a share: its forum, floor, counts and author, and whether the first page in the default order is shown. */
    public LocalShareEntity(String url, String title, int from, int fid, int floor, int imageHeight, String forumName, int replyNum,
                            int authorId, boolean firstPage, boolean defaultOrder, String direct) {
        // Here the url argument is the post's tid, not a link: it goes to tid and the link stays
        // null, so getLink() returns null for a post share.
        this(null, title);
        this.tid = url;
        this.from = from;
        this.fid = fid;
        this.floor = floor;
        this.imageHeight = imageHeight;
        this.forumName = forumName;
        this.replyNum = replyNum;
        this.authorId = authorId;
        this.firstPage = firstPage;
        this.defaultOrder = defaultOrder;
        // Starts as the opposite of defaultOrder; setOrderDesc can flip it later while
        // defaultOrder keeps its first value.
        this.orderDesc = !defaultOrder;
        this.direct = direct;
    }

    /** The thread's own title, beside the share title. */
    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    /** A forum plate's share: its address and the forum's name as title. */
    public LocalShareEntity(String fid, String url, int from, int isFavor, boolean fromAllPlat, int childPlatIndex, InfoFlowForumExtEntity forum) {
        // A null forum gives a null title and a null headForumInfo.
        this(url, forum == null ? null : forum.getName());
        // The forum's id travels as tid, a string; getFid() still returns 0 here, since only the
        // post constructor sets the int fid.
        this.tid = fid;
        this.from = from;
        this.isCollect = isFavor;
        this.fromSourceByAllPlat = fromAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = forum;
    }

    /** A user's home page share: the user, whether they are on one's black list, one's remark and their name. */
    public LocalShareEntity(String url, int from, String uid, boolean inBlacklist, String remarkName, String userName, String title) {
        this(url, title);
        // The uid is kept both as tid and as uid, so code reading tid handles the user like any
        // other shared item.
        this.tid = uid;
        this.from = from;
        this.uid = uid;
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.userName = userName;
    }

    public boolean isIntoBlackList() {
        return inBlacklist;
    }

    public void setIntoBlackList(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
    }

    public String getTid() {
        return tid;
    }

    public String getLink() {
        return url;
    }

    public String gettTitle() {
        return tTitle;
    }

    public int getFrom() {
        return from;
    }

    public int getFid() {
        return fid;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getOtherName() {
        return userName;
    }

    /** 1 collected, 0 not, -1 not known (the grid then leaves the cell as it is). */
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /** Whether only the author's floors show. */
    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    /**
     * The three report values stay 0 until their setters run.
     */
    public int getReportBelongId() {
        return reportBelongId;
    }

    public int getReportType() {
        return reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    /** None of the app's shares carries a share word, a red packet, a video or an edit page: the grid's defaults. */
    public String getShareWord() {
        return null;
    }

    public int getPid() {
        return 0;
    }

    public int getRedPacketStatus() {
        return 0;
    }

    public String getVideoUrl() {
        return null;
    }

    /**
     * Fixed at 1 for every share, while getVideoUrl is always null.
     */
    public int getVideoAllow() {
        return 1;
    }

    public String getAllowEditUrl() {
        return null;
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
