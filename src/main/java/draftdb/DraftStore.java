package draftdb;

import com.wangjing.dbhelper.model.MyDraftEntity;

import database.UserInfoStore;

/** The drafts of the older publish screens: the MyDraftEntity rows of the user database. */
public class DraftStore {
    /**
     * Reads and deletes go straight to the MyDraftEntity rows by key; nothing is cached here.
     */
    public static MyDraftEntity getDraftById(Long id) {
        return UserInfoStore.getMyDraftDb().load(id);
    }

    public static void deleteDraftById(Long id) {
        UserInfoStore.getMyDraftDb().deleteByKey(id);
    }
}
