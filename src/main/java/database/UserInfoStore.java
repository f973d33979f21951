package database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.ForumViewStateEntityDao;
import com.greendao.JsonDao;
import com.greendao.LegacyUserDataEntityDao;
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
    private static final UserInfoStore INSTANCE = new UserInfoStore();
    private static UserDataEntityDao userDao;
    private static UserLoginEntityDao userLoginDao;
    private static LegacyUserDataEntityDao legacyUserDao;
    private static ForumViewStateEntityDao forumViewStateDao;
    private static ViewHistoryItemEntityDao viewHistoryDao;

    public static UserInfoStore getInstance() {
        return INSTANCE;
    }

    private static synchronized void open() {
        if (userDao != null) {
            return;
        }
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
        JsonDao.createTable(db, ForumViewStateEntityDao.TABLENAME);
        JsonDao.createTable(db, ViewHistoryItemEntityDao.TABLENAME);
        forumViewStateDao = new ForumViewStateEntityDao(new DaoConfig(db, ForumViewStateEntityDao.class));
        viewHistoryDao = new ViewHistoryItemEntityDao(new DaoConfig(db, ViewHistoryItemEntityDao.class));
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
        open();
        return userLoginDao.queryBuilder();
    }

    public void updateUserLogin(UserLoginEntity login) {
        open();
        userLoginDao.update(login);
    }

    /** Stores the user as the one signed-in user. */
    public void save(UserDataEntity user) {
        getUserDao().deleteAll();
        getUserDao().insert(user);
        UserManager.getInstance().clear();
    }
}
