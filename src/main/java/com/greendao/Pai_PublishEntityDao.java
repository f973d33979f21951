package com.greendao;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The Pai publishes stored with drafts, keyed by id. */
public class Pai_PublishEntityDao extends JsonDao<Pai_PublishEntity> {
    public static final String TABLENAME = "PAI_PUBLISH_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config, Pai_PublishEntity.class);
    }

    @Override
    protected Long getKey(Pai_PublishEntity entity) {
        return entity.id;
    }
}
