/*
 * Stores entities of type T as fastjson text in a two-column SQLite table. The bindValues
 * overloads write the subclass's getKey into column 1 and the JSON into column 2. readEntity
 * parses column offset+1 back into `type`. Refreshing an existing instance parses a fresh copy and
 * copies its public instance fields across.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A greenDAO DAO whose table holds each entity's key (column "_id") and the entity as JSON (column "JSON").
 */
public abstract class JsonDao<T> extends AbstractDao<T, Long> {
    /**
     * Class that fastjson parses into and whose public fields the in-place readEntity copies.
     */
    private final Class<T> type;

    protected JsonDao(DaoConfig config, Class<T> type) {
        super(config);
        this.type = type;
    }

    public static void createTable(Database db, String table) {
        // IF NOT EXISTS makes repeated calls harmless, and an INTEGER PRIMARY KEY "_id" is
        // SQLite's rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (\"_id\" INTEGER PRIMARY KEY, \"JSON\" TEXT)");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Cleared first so nothing bound for an earlier entity survives; getKey must not return
        // null, as the Long is unboxed for bindLong.
        stmt.clearBindings();
        stmt.bindLong(1, getKey(entity));
        stmt.bindString(2, JSON.toJSONString(entity));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        stmt.bindLong(1, getKey(entity));
        stmt.bindString(2, JSON.toJSONString(entity));
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Column offset is "_id".
        return cursor.getLong(offset);
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        // The JSON column sits right after "_id", hence offset + 1.
        return JSON.parseObject(cursor.getString(offset + 1), type);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        T read = readEntity(cursor, offset);
        try {
            // getFields yields public fields only, inherited ones included; non-public fields keep
            // their old values.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.set(entity, field.get(read));
                }
            }
        } catch (IllegalAccessException e) {
            // Wrapped unchecked because the overridden method cannot declare
            // IllegalAccessException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // With "_id" as INTEGER PRIMARY KEY the new rowid equals the key.
        return rowId;
    }

    @Override
    protected boolean hasKey(T entity) {
        return true;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
