/*
 * Stores each image path of a Pai publish as a JSON row keyed by the path entry's id, with the
 * PAI_PUBLISH column holding the publish it belongs to; getKey and getRef give JsonRefDao these
 * two values.
 */
package com.greendao;

import com.wangjing.dbhelper.model.ImagePathEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The image paths of stored Pai publishes, by the publish they belong to. */
public class ImagePathEntityDao extends JsonRefDao<ImagePathEntity> {
    public static final String TABLENAME = "IMAGE_PATH_ENTITY";
    public static final String REF_COLUMN = "PAI_PUBLISH";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
        /**
         * Third column, after the key and the JSON, mapping paiPublish to REF_COLUMN.
         */
        public static final Property PaiPublish = new Property(2, Long.class, "paiPublish", false, REF_COLUMN);
    }

    public ImagePathEntityDao(DaoConfig config) {
        super(config, ImagePathEntity.class);
    }

    @Override
    protected Long getKey(ImagePathEntity entity) {
        return entity.id;
    }

    @Override
    protected Long getRef(ImagePathEntity entity) {
        return entity.paiPublish;
    }
}
