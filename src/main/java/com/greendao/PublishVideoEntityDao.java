/*
 * Keeps PublishVideoEntity rows as JSON through JsonDao, keyed by the entity's public id field.
 */
package com.greendao;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The videos of stored Pai publishes, keyed by id. */
public class PublishVideoEntityDao extends JsonDao<PublishVideoEntity> {
    public static final String TABLENAME = "PUBLISH_VIDEO_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public PublishVideoEntityDao(DaoConfig config) {
        super(config, PublishVideoEntity.class);
    }

    @Override
    protected Long getKey(PublishVideoEntity entity) {
        // Must be non-null, since JsonDao unboxes it when binding.
        return entity.id;
    }
}
