package draft;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.UserStateUtil;

/** The publish drafts kept on the device, one JSON row per draft id. */
public class DraftUtil {
    /**
     * The id counter shares these preferences with the drafts, which are stored under their
     * numeric ids as keys.
     */
    private static final String NEXT_ID = "next_id";

    /** Stores json as draft draftId (-1 a new one) of type and state, and returns it with its id. */
    public static NewDraftEntity saveDraft(Long draftId, int type, String json, int state) {
        SharedPreferences prefs = prefs();
        long next = prefs.getLong(NEXT_ID, 1);
        // Any id not above 0, or null, takes the counter; ids start at 1.
        long id = draftId != null && draftId > 0 ? draftId : next;
        NewDraftEntity draft = new NewDraftEntity();
        draft.setDraftId(id);
        draft.type = type;
        draft.state = state;
        draft.setPublishJson(json);
        // The counter moves past the id used: next 5 with id 9 becomes 10, next 5 with id 3 stays
        // 5. apply updates memory at once and writes to disk later.
        prefs.edit().putLong(NEXT_ID, Math.max(next, id + 1)).putString(String.valueOf(id), JSON.toJSONString(draft)).apply();
        return draft;
    }

    public static void deleteDraft(NewDraftEntity draft) {
        prefs().edit().remove(String.valueOf(draft.getDraftId())).apply();
    }

    private static SharedPreferences prefs() {
        return UserStateUtil.getContext().getSharedPreferences("new_drafts", Context.MODE_PRIVATE);
    }
}
