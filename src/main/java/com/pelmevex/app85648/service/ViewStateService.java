package com.pelmevex.app85648.service;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import database.UserInfoStore;

/** Where the reader left each post (scroll position and page), kept in the app's database. */
public class ViewStateService {
    public static ForumViewStateEntity getViewState(int tid) {
        // The tid is the row key; a post never saved loads as null.
        return UserInfoStore.getForumViewStateDao().load((long) tid);
    }

    public static void saveViewState(int tid, int scrollY, int page) {
        ForumViewStateEntity entity = new ForumViewStateEntity();
        entity.setTid(tid);
        entity.setScrollY(scrollY);
        entity.setPage(page);
        // One row per post, written with the latest scroll position and page.
        entity.save();
    }
}
