package com.greendao;

import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The signed-in user's row, keyed by user id. */
public class UserDataEntityDao extends JsonDao<UserDataEntity> {
    /**
     * This table has the same entity and key as LegacyUserDataEntityDao, so moved rows keep their
     * user ids.
     */
    public static final String TABLENAME = "USER_DATA_ENTITY";

    public static class Properties {
        public static final Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public UserDataEntityDao(DaoConfig config) {
        super(config, UserDataEntity.class);
    }

    @Override
    protected Long getKey(UserDataEntity entity) {
        return (long) entity.getUser_id();
    }

    /** Stores the rows in one transaction (used when moving users over from the legacy table). */
    public void insertAll(List<UserDataEntity> users) {
        // Keys come from getKey. Two users with the same id, or an id already in the table,
        // conflict on the "_id" primary key.
        insertInTx(users);
    }
}
