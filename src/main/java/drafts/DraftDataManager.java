package drafts;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import java.util.ArrayList;
import java.util.List;

import draft.DraftUtil;
import o1.UploadTask;
import upload.UploadTaskManager;

/** Reads the publish drafts that DraftUtil keeps (its "new_drafts" preferences, one JSON value per draft id). */
public class DraftDataManager {

    /** The drafts in the given state, newest first. */
    public static List<NewDraftEntity> getDrafts(int state) {
        List<NewDraftEntity> drafts = new ArrayList<>();
        // Only String values are drafts; the Long id counter kept in the same preferences is
        // skipped.
        for (Object value : UserStateUtil.getContext().getSharedPreferences("new_drafts", Context.MODE_PRIVATE).getAll().values()) {
            if (value instanceof String) {
                NewDraftEntity draft = JSON.parseObject((String) value, NewDraftEntity.class);
                if (draft.state == state) {
                    drafts.add(draft);
                }
            }
        }
        // New drafts take rising ids from the counter, so the highest id is the newest.
        drafts.sort((a, b) -> Long.compare(b.getDraftId(), a.getDraftId()));
        return drafts;
    }

    /** Drafts left "being published" (state 1) while no upload task runs were cut off: they are given state. */
    public static void updateDraftState(int state) {
        // While any task is in state 1, drafts in state 1 may still be publishing, so none is
        // changed.
        for (UploadTask task : UploadTaskManager.getInstance().tasks) {
            if (task.getTaskState() == 1) {
                return;
            }
        }
        for (NewDraftEntity draft : getDrafts(1)) {
            // Saving under the same id overwrites that draft, keeping its id and content and
            // changing only the state.
            DraftUtil.saveDraft(draft.getDraftId(), draft.type, draft.getPublishJson(), state);
        }
    }
}
