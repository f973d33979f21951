package com.greendao;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** Where readers left posts, keyed by thread id. */
public class ForumViewStateEntityDao extends JsonDao<ForumViewStateEntity> {
    public static final String TABLENAME = "FORUM_VIEW_STATE_ENTITY";

    public static class Properties {
        /**
         * The key column, holding the thread id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public ForumViewStateEntityDao(DaoConfig config) {
        super(config, ForumViewStateEntity.class);
    }

    @Override
    protected Long getKey(ForumViewStateEntity entity) {
        // Keyed by thread id, so each thread has one row.
        return (long) (entity.tid);
    }

    /** Adds the row or replaces the one with the same key. */
    @Override
    public void save(ForumViewStateEntity entity) {
        // Saving a thread again overwrites the earlier reading position instead of adding a row.
        insertOrReplace(entity);
    }
}
