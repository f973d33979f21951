/*
 * navToActivity packs a copy of the picture list, the start position and a save flag into the
 * intent. init reads the list back and hands it to a PhotoSeeAndSaveChatAdapter together with a
 * PhotoActivityHandler. It keeps an "n/total" label in step with the page shown, and the handler
 * closes the activity on MSG_CLOSE.
 */
package com.pelmevex.app85648.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Chat pictures one a page, from the given position; a tap on a page closes it. */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    /** What a tap on a page sends. */
    public static final int MSG_CLOSE = 1203;

    /** Opens the pictures at the position; canSave says whether they may be saved. */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // Copying into an ArrayList makes the extra Serializable and detaches it from later
        // changes to the caller's list.
        intent.putExtra("photo_list", new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("can_save", canSave);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photo_list");
        // A missing extra shows an empty pager.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        int count = photos.size();
        ViewPager pager = findViewById(R.id.viewpager);
        TextView index = findViewById(R.id.tv_index);
        pager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos, new PhotoActivityHandler(this)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + count);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position, false);
        // Set here as well so the label is right before any page change: position 2 of 5 shows
        // 3/5, and an empty list shows a blank label.
        index.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }

    /**
     * Static, with a weak reference, so queued messages don't keep a closed activity alive;
     * messages are handled on the main thread.
     */
    public static class PhotoActivityHandler extends Handler {
        private final WeakReference<PhotoSeeAndSaveChatActivity> mActivity;

        public PhotoActivityHandler(PhotoSeeAndSaveChatActivity activity) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PhotoSeeAndSaveChatActivity activity = mActivity.get();
            // Other message codes are ignored, as is a message for an activity that has already
            // been collected.
            if (activity != null && msg.what == MSG_CLOSE) {
                activity.finish();
            }
        }
    }
}
