package helper;

import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

/** What a like earned: where liking advanced the post's reward task, its text is shown. */
public class ThumbsUpUtil {
    public static void showResult(ThumbsUpEntity entity) {
        // The toast needs all of these: an entity, its task info, ping_open equal to 1 and
        // non-empty text.
        if (entity != null && entity.task_info != null && entity.task_info.ping_open == 1 && !TextUtils.isEmpty(entity.task_info.text)) {
            // Uses the application context, so no screen is needed.
            Toast.makeText(MyApplication.mContext, entity.task_info.text, Toast.LENGTH_SHORT).show();
        }
    }
}
