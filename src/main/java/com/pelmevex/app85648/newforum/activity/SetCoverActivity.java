/*
 * Lets the user pick cover attachments from a list passed in as a Serializable extra.
 * navToActivity stores the callback in a static field and starts the page; init fills a
 * SetCoverRecycleView in three-image mode with a local picked list. Confirming reports the picks
 * and a show type derived from their count, then clears the callback and finishes.
 */
package com.pelmevex.app85648.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app85648.newforum.entity.CoverStyle;
import com.pelmevex.app85648.newforum.widget.SetCoverRecycleView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the cover of a thread among its pictures and videos (up to three); confirming hands the picks and their style
 * (CoverStyle: one or three pictures, -1 none) to the editor.
 */
public class SetCoverActivity extends BaseActivity {
    /**
     * Holds the callback between navToActivity and confirm; cleared once used.
     */
    private static CoverCallback sCallback;

    public interface CoverCallback {
        void onCover(List<CommonAttachEntity> attaches, int showType);
    }

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, CoverCallback callback) {
        sCallback = callback;
        // Wrapping the caller's list in an ArrayList lets it go in as a Serializable extra
        // whatever list type was passed.
        context.startActivity(new Intent(context, SetCoverActivity.class).putExtra("attaches", new ArrayList<>(attaches)).putExtra("title", title));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        Serializable extra = getIntent().getSerializableExtra("attaches");
        // With no extra the page shows an empty list.
        List<CommonAttachEntity> attaches = extra == null ? new ArrayList<>() : (List<CommonAttachEntity>) extra;
        List<CommonAttachEntity> picked = new ArrayList<>();
        SetCoverRecycleView covers = new SetCoverRecycleView(this);
        // Confirm reads picked directly, so the change callback given here does nothing.
        covers.dealWithData(attaches, CoverStyle.THREEIMAGE, picked, selected -> {
        });
        setContentView(FormLayout.of(this, covers, v -> {
            if (sCallback != null) {
                // Show type from the pick count: 0 gives -1, 1 or 2 give ONEIMAGE, 3 gives
                // THREEIMAGE.
                sCallback.onCover(picked, picked.isEmpty() ? -1 : picked.size() < 3 ? CoverStyle.ONEIMAGE : CoverStyle.THREEIMAGE);
                sCallback = null;
            }
            finish();
        }));
    }
}
