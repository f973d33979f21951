/*
 * Opens one SQLite file, user_info.db, the first time any accessor is called. It then serves a
 * greenDAO DAO per table, through static getters and through the login methods of the shared
 * instance. Each accessor calls open first, and open builds the database once and fills every DAO
 * field. Three tables come from the helper's onCreate; the rest are created on each open, and all
 * DAOs are bound to the same database. save replaces the signed-in user row and then clears
 * UserManager.
 */
package database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.ForumViewStateEntityDao;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.JsonDao;
import com.greendao.JsonRefDao;
import com.greendao.LegacyUserDataEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.UserDataEntityDao;
import com.greendao.UserLoginEntityDao;
import com.greendao.ViewHistoryItemEntityDao;
import com.pelmevex.app85648.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The app's user database (greenDAO): the signed-in user and the saved sign-ins.
 */
public class UserInfoStore {
    /**
     * Shared instance for the login and save methods; the DAO fields are static, so every caller
     * works on the same DAOs.
     */
    private static final UserInfoStore INSTANCE = new UserInfoStore();
    /**
     * Set during open before the other DAOs; once it is non-null, open treats the database and
     * every DAO below as already set up and returns at once.
     */
    private static UserDataEntityDao userDao;
    private static UserLoginEntityDao userLoginDao;
    private static LegacyUserDataEntityDao legacyUserDao;
    private static ForumViewStateEntityDao forumViewStateDao;
    private static ViewHistoryItemEntityDao viewHistoryDao;
    private static MyDraftEntityDao myDraftDao;
    private static Pai_PublishEntityDao paiPublishDao;
    private static PublishVideoEntityDao publishVideoDao;
    private static ImagePathEntityDao imagePathDao;
    private static ImageEntityDao imageDao;

    public static UserInfoStore getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so two threads opening at once do not both build a helper; the second waits
     * for the lock, then returns at the null check.
     */
    private static synchronized void open() {
        if (userDao != null) {
            return;
        }
        // The helper has version 1, so onCreate runs only when the file does not exist yet.
        // getWritableDatabase runs onCreate before the DAOs below are built, so their tables exist
        // when they are bound.
        Database db = new StandardDatabase(new SQLiteOpenHelper(UserStateUtil.getContext(), "user_info.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {
                JsonDao.createTable(new StandardDatabase(sqLiteDatabase), UserDataEntityDao.TABLENAME);
                JsonDao.createTable(new StandardDatabase(sqLiteDatabase), UserLoginEntityDao.TABLENAME);
                JsonDao.createTable(new StandardDatabase(sqLiteDatabase), LegacyUserDataEntityDao.TABLENAME);
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase());
        userDao = new UserDataEntityDao(new DaoConfig(db, UserDataEntityDao.class));
        userLoginDao = new UserLoginEntityDao(new DaoConfig(db, UserLoginEntityDao.class));
        legacyUserDao = new LegacyUserDataEntityDao(new DaoConfig(db, LegacyUserDataEntityDao.class));
        // These create calls run on every open rather than in onCreate, so they are not limited to
        // a newly made file; each table is created before its DAO is constructed.
        JsonDao.createTable(db, ForumViewStateEntityDao.TABLENAME);
        JsonDao.createTable(db, ViewHistoryItemEntityDao.TABLENAME);
        forumViewStateDao = new ForumViewStateEntityDao(new DaoConfig(db, ForumViewStateEntityDao.class));
        viewHistoryDao = new ViewHistoryItemEntityDao(new DaoConfig(db, ViewHistoryItemEntityDao.class));
        JsonDao.createTable(db, MyDraftEntityDao.TABLENAME);
        // The Pai_Publish, ImagePath and Image tables go through JsonRefDao, which is also given
        // the DAO's REF_COLUMN.
        JsonRefDao.createTable(db, Pai_PublishEntityDao.TABLENAME, Pai_PublishEntityDao.REF_COLUMN);
        JsonDao.createTable(db, PublishVideoEntityDao.TABLENAME);
        JsonRefDao.createTable(db, ImagePathEntityDao.TABLENAME, ImagePathEntityDao.REF_COLUMN);
        JsonRefDao.createTable(db, ImageEntityDao.TABLENAME, ImageEntityDao.REF_COLUMN);
        myDraftDao = new MyDraftEntityDao(new DaoConfig(db, MyDraftEntityDao.class));
        paiPublishDao = new Pai_PublishEntityDao(new DaoConfig(db, Pai_PublishEntityDao.class));
        publishVideoDao = new PublishVideoEntityDao(new DaoConfig(db, PublishVideoEntityDao.class));
        imagePathDao = new ImagePathEntityDao(new DaoConfig(db, ImagePathEntityDao.class));
        imageDao = new ImageEntityDao(new DaoConfig(db, ImageEntityDao.class));
    }

    public static MyDraftEntityDao getMyDraftDb() {
        open();
        return myDraftDao;
    }

    public static Pai_PublishEntityDao getPaiPublishDb() {
        open();
        return paiPublishDao;
    }

    public static PublishVideoEntityDao getPublishVideoDb() {
        open();
        return publishVideoDao;
    }

    public static ImagePathEntityDao getImagePathDb() {
        open();
        return imagePathDao;
    }

    public static ImageEntityDao getImageDb() {
        open();
        return imageDao;
    }

    public static UserDataEntityDao getUserDao() {
        open();
        return userDao;
    }

    public static ForumViewStateEntityDao getForumViewStateDao() {
        open();
        return forumViewStateDao;
    }

    public static ViewHistoryItemEntityDao getViewHistoryDao() {
        open();
        return viewHistoryDao;
    }

    public static LegacyUserDataEntityDao getLegacyUserDao() {
        open();
        return legacyUserDao;
    }

    /** A query over the sign-ins saved on this device. */
    public QueryBuilder<UserLoginEntity> queryUserLogin() {
        // Returns a new builder on each call; the query runs only when the caller lists or counts
        // its results.
        open();
        return userLoginDao.queryBuilder();
    }

    public void updateUserLogin(UserLoginEntity login) {
        open();
        // greenDAO update writes over the row with the entity's key and never inserts a missing
        // row; saveUserLogin below inserts or overwrites instead.
        userLoginDao.update(login);
    }

    public void saveUserLogin(UserLoginEntity login) {
        open();
        userLoginDao.insertOrReplace(login);
    }

    public void deleteUserLogin(int uid) {
        open();
        // The int uid is widened to the DAO's long key, e.g. uid 42 deletes the row with key 42L.
        userLoginDao.deleteByKey((long) uid);
    }

    /** Stores the user as the one signed-in user. */
    public void save(UserDataEntity user) {
        // Every row is deleted before the insert, so the new user is the only row; deleting after
        // the insert would remove it too.
        getUserDao().deleteAll();
        getUserDao().insert(user);
        // UserManager is cleared only after the new row has been written.
        UserManager.getInstance().clear();
    }
}
