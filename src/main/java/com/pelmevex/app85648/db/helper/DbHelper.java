/*
 * Gives callers the Pai_PublishEntityDao by forwarding to UserInfoStore.getPaiPublishDb.
 */
package com.pelmevex.app85648.db.helper;

import com.greendao.Pai_PublishEntityDao;

import database.UserInfoStore;

/** The app's stored tables. */
public class DbHelper {
    public static Pai_PublishEntityDao getPaiPublishDao() {
        return UserInfoStore.getPaiPublishDb();
    }
}
