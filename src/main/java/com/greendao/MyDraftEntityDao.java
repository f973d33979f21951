/*
 * Keeps MyDraftEntity rows as JSON through JsonDao, with the entity's public id field as the "_id"
 * key.
 */
package com.greendao;

import com.wangjing.dbhelper.model.MyDraftEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The drafts of the older publish screens, keyed by draft id. */
public class MyDraftEntityDao extends JsonDao<MyDraftEntity> {
    public static final String TABLENAME = "MY_DRAFT_ENTITY";

    public static class Properties {
        /**
         * Property 0 is the primary key and maps to "_id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public MyDraftEntityDao(DaoConfig config) {
        super(config, MyDraftEntity.class);
    }

    @Override
    protected Long getKey(MyDraftEntity entity) {
        // Must be non-null, since JsonDao unboxes it when binding.
        return entity.id;
    }
}
