/*
 * Stores each draft image as a JSON row whose key is the image's id, with the PID column holding
 * the id of its draft; getKey and getRef give JsonRefDao these two values.
 */
package com.greendao;

import com.wangjing.dbhelper.model.ImageEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The images of drafts, by the draft they belong to. */
public class ImageEntityDao extends JsonRefDao<ImageEntity> {
    public static final String TABLENAME = "IMAGE_ENTITY";
    public static final String REF_COLUMN = "PID";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
        /**
         * Third column, after the key and the JSON, holding the draft reference named by
         * REF_COLUMN.
         */
        public static final Property Pid = new Property(2, Long.class, "pid", false, REF_COLUMN);
    }

    public ImageEntityDao(DaoConfig config) {
        super(config, ImageEntity.class);
    }

    @Override
    protected Long getKey(ImageEntity entity) {
        return entity.id;
    }

    @Override
    protected Long getRef(ImageEntity entity) {
        return entity.pid;
    }
}
