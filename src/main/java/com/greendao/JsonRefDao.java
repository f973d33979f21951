package com.greendao;

import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A JsonDao whose table also holds, as its third column, the id of the row each entity belongs to, so rows can be
 * queried and deleted by it.
 */
public abstract class JsonRefDao<T> extends JsonDao<T> {
    protected JsonRefDao(DaoConfig config, Class<T> type) {
        super(config, type);
    }

    public static void createTable(Database db, String table, String refColumn) {
        // The third column is a nullable INTEGER whose name the subclass gives.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (\"_id\" INTEGER PRIMARY KEY, \"JSON\" TEXT, \"" + refColumn + "\" INTEGER)");
    }

    /**
     * Null is allowed; column 3 is then left unbound.
     */
    protected abstract Long getRef(T entity);

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // This must come first. The super call clears all bindings, so a null ref stores NULL
        // instead of the previous entity's value.
        super.bindValues(stmt, entity);
        Long ref = getRef(entity);
        if (ref != null) {
            stmt.bindLong(3, ref);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        super.bindValues(stmt, entity);
        Long ref = getRef(entity);
        if (ref != null) {
            stmt.bindLong(3, ref);
        }
    }
}
