package com.greendao;

import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** The reading history, one row per item type and id. */
public class ViewHistoryItemEntityDao extends JsonDao<ViewHistoryItemEntity> {
    public static final String TABLENAME = "VIEW_HISTORY_ITEM_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public ViewHistoryItemEntityDao(DaoConfig config) {
        super(config, ViewHistoryItemEntity.class);
    }

    @Override
    protected Long getKey(ViewHistoryItemEntity entity) {
        // The type goes in the high 32 bits and side_id in the low bits. With type 2 and side_id
        // 15, the key is 8589934607. Without the cast, an int shift by 32 would leave type
        // unshifted.
        return ((long) entity.type << 32) | entity.side_id;
    }

    /** Adds the row or replaces the one with the same key. */
    @Override
    public void save(ViewHistoryItemEntity entity) {
        // Opening an item again replaces its row instead of failing on the key.
        insertOrReplace(entity);
    }
}
