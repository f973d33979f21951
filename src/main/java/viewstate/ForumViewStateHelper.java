package viewstate;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import database.UserInfoStore;

/** Where the reader left each post, kept in the user database. */
public class ForumViewStateHelper {

    /** The saved state of the thread, or null when none was saved. */
    public static ForumViewStateEntity getForumViewState(int tid) {
        // The key is tid widened to long, which is the key saveForumViewState writes.
        return UserInfoStore.getForumViewStateDao().load((long) tid);
    }

    /**
     * Same as getForumViewState.
     */
    public static ForumViewStateEntity getState(int tid) {
        return getForumViewState(tid);
    }

    /**
     * Builds a new entity on each call, with only tid, scrollY and page set.
     */
    public static void saveForumViewState(int tid, int scrollY, int page) {
        ForumViewStateEntity entity = new ForumViewStateEntity();
        entity.setTid(tid);
        entity.setScrollY(scrollY);
        entity.setPage(page);
        UserInfoStore.getForumViewStateDao().save(entity);
    }
}
