/*
 * Stores Pai_PublishEntity as JSON through JsonRefDao. Its public id is the key, and its uid goes
 * into a third column so that rows can be filtered by user.
 */
package com.greendao;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The Pai publishes stored with drafts, keyed by id, with the uid of the user who made each. */
public class Pai_PublishEntityDao extends JsonRefDao<Pai_PublishEntity> {
    public static final String TABLENAME = "PAI_PUBLISH_ENTITY";
    /**
     * Name of the third column; Properties.Uid refers to it, so renaming it changes both.
     */
    public static final String REF_COLUMN = "UID";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
        public static final Property Uid = new Property(2, Long.class, "uid", false, REF_COLUMN);
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config, Pai_PublishEntity.class);
    }

    @Override
    protected Long getKey(Pai_PublishEntity entity) {
        return entity.id;
    }

    @Override
    protected Long getRef(Pai_PublishEntity entity) {
        // A null uid leaves column 3 unbound after clearBindings, so the row stores NULL there.
        return entity.uid;
    }
}
