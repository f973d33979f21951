package draft;

import com.wangjing.dbhelper.model.NewDraftEntity;

/** The classic editor's drafts: kept in the same store as DraftUtil's, the page data as JSON. */
public class DraftDbUtil {

    /**
     * Drafts are removed by id alone, so only the id is set.
     */
    public static void deleteDraft(Long draftId) {
        NewDraftEntity draft = new NewDraftEntity();
        draft.setDraftId(draftId);
        DraftUtil.deleteDraft(draft);
    }

    /** Saves (draftId -1: a new draft) the page data; the other fields are what the draft list shows of it. Returns its id. */
    public static long insertDraft(Long draftId, int targetId, String uid, String title, String content, int state, String fid,
                                   String forumName, int imageType, String imageUrl, String publishJson, int type) {
        // A draftId of -1, 0 or null takes DraftUtil's next free id.
        return DraftUtil.saveDraft(draftId, type, publishJson, state).getDraftId();
    }
}
