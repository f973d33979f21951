package com.pelmevex.app85648.entity.forum;

import android.graphics.Bitmap;

import com.qianfanyun.base.entity.webview.ShareEntity;

/** A post as its share sheet offers it: the share data, whether the reader may delete it and has collected it, its forum and author. */
public class ForumShareEntity extends ShareEntity {
    /**
     * canDelete and fid are fixed at construction; bitmap, isCollect and authorId stay null or 0
     * until their setters run.
     */
    private final int canDelete;
    private final int fid;
    private Bitmap bitmap;
    private int isCollect;
    private int authorId;

    public ForumShareEntity(String tid, String title, String link, String content, String image, int from, int canDelete, int fid) {
        // The two super arguments after from are always 0 and null for a forum share.
        super(tid, title, link, content, image, from, 0, null);
        this.canDelete = canDelete;
        this.fid = fid;
    }

    public int getCanDelete() {
        return canDelete;
    }

    public int getFid() {
        return fid;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }
}
