/*
 * Keeps UserLoginEntity rows as JSON through JsonDao. The key is getUid cast to long, so there is
 * one row per user.
 */
package com.greendao;

import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The sign-ins saved on this device, keyed by user id. */
public class UserLoginEntityDao extends JsonDao<UserLoginEntity> {
    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    public static class Properties {
        public static final Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public UserLoginEntityDao(DaoConfig config) {
        super(config, UserLoginEntity.class);
    }

    @Override
    protected Long getKey(UserLoginEntity entity) {
        // Cast to long so that the uid can serve as the Long row key.
        return (long) entity.getUid();
    }
}
