package db;

import android.content.Context;

import database.UserInfoStore;

/**
 * Opens the app's databases at start, so the first screen does not open them on its thread.
 */
public class DbManager {
    public static void init(Context context) {
        // getUserDao opens the file and every DAO at once, so later getters skip the disk work.
        UserInfoStore.getUserDao();
    }
}
