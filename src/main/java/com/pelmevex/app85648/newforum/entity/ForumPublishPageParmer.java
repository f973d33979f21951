/*
 * Serializable bundle of the parameters for opening the publish page: entry source, files, ids,
 * tags and an optional draft.
 */
package com.pelmevex.app85648.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    /**
     * Plain int with no IntDef annotation, so any value is accepted; it starts at 0.
     */
    public int forumPublishEnterFrom;
    public List<FileEntity> list;
    /**
     * publishId and sid default to 0 and ext to an empty string; the other fields stay null or
     * false until set.
     */
    public int publishId = 0;
    public String ext = "";
    public String functionName;
    public String tag;
    public int sid = 0;
    public int fid;
    public boolean isGoToMain;
    public NewDraftEntity myDraftEntity;
    public int forumId;
}
