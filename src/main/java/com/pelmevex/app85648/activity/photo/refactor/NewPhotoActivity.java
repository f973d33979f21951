/*
 * Reads its settings from the shared PhotoEditSession singleton and writes the pick into its
 * selectedFiles before moving on. Loading waits on read permission: on API 33 and above two media
 * permissions are requested, but only the first is checked. mMedia is then filled from two
 * MediaStore queries, and the grid maps its positions onto mMedia, shifted by one when the camera
 * cell leads. mPicked holds picked images in tap order, which the grid shows as numbers; the
 * preview can only remove from it.
 */
package com.pelmevex.app85648.activity.photo.refactor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app85648.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import e8.DisplayOptions;
import e8.ImageLoader;
import photo.PhotoEditSession;

/**
 * The picker of the photo edit session: the device's images (unless the session leaves them out) and videos from the
 * media store, newest first, photos or videos first as the session says; the camera first where the session allows it
 * (cameraType -1). Up to maxCount images are picked and handed to the edit list; a video goes alone to the video editor.
 * The edit chain's finishEdit closes this screen; going back hands nothing on.
 */
public class NewPhotoActivity extends BaseActivity {
    /**
     * The request code that marks results coming back from the selected-photo preview.
     */
    private static final int REQUEST_PREVIEW = 1;
    /**
     * mMedia is everything listed; mPicked is the images picked, in pick order, matched by indexOf
     * and remove.
     */
    private final List<FileEntity> mMedia = new ArrayList<>();
    private final List<FileEntity> mPicked = new ArrayList<>();
    private PhotoEditSession mSession;
    /**
     * Computed once in init; it shifts every grid position by one.
     */
    private boolean mCamera;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private Button mCommit;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_photo);
        mSession = PhotoEditSession.getInstance();
        // The camera cell needs both cameraType -1 and showTakePhoto.
        mCamera = mSession.cameraType == -1 && mSession.showTakePhoto;
        ((TextView) findViewById(R.id.tv_title)).setText(mSession.photoTitle != null ? mSession.photoTitle : getString(R.string.photo_album));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_preview).setOnClickListener(v -> {
            if (!mPicked.isEmpty()) {
                // The preview receives the picked paths, and its result can only trim mPicked.
                startActivityForResult(new Intent(this, NewFilePhotoSeeSelectedActivity.class).putExtra("paths", paths(mPicked)), REQUEST_PREVIEW);
            }
        });
        mCommit = findViewById(R.id.btn_commit);
        mCommit.setOnClickListener(v -> {
            if (!mPicked.isEmpty()) {
                // The session list keeps its identity; its contents are replaced by the current
                // pick.
                mSession.selectedFiles.clear();
                mSession.selectedFiles.addAll(mPicked);
                NewEditPicListActivity.naveToActivity(this);
            }
        });
        RecyclerView grid = findViewById(R.id.rv_photo);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(mAdapter = new GridAdapter());
        updateCommit();
        // From API 33 on, reading storage is split into separate image and video permissions.
        String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // Only the first permission's grant is checked before loading.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            requestPermissions(permissions, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads only if the first permission was granted; on denial the grid stays empty apart
        // from any camera cell.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        }
    }

    private void load() {
        // Clearing first keeps a second load from listing files twice.
        mMedia.clear();
        // With includeImages false the image list is empty; videos are always queried.
        List<FileEntity> images = mSession.includeImages ? query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0) : new ArrayList<>();
        List<FileEntity> videos = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
        // photoFirst puts all images before all videos, otherwise videos come first; each half
        // stays newest first.
        mMedia.addAll(mSession.photoFirst ? images : videos);
        mMedia.addAll(mSession.photoFirst ? videos : images);
        mAdapter.notifyDataSetChanged();
    }

    /** The media store's files at uri, newest first, as files of the type given (0 image, 2 video). */
    private List<FileEntity> query(Uri uri, int type) {
        List<FileEntity> files = new ArrayList<>();
        // For images the fifth column repeats DATA and is never read, so the projection keeps one
        // fixed length.
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE, type == 2 ? MediaStore.Video.VideoColumns.DURATION : MediaStore.MediaColumns.DATA};
        // The cursor is closed by try-with-resources; a null cursor yields an empty list.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                FileEntity file = new FileEntity();
                file.setPath(cursor.getString(cursor.getColumnIndexOrThrow(columns[0])));
                file.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(columns[1])));
                file.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(columns[2])));
                file.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(columns[3])));
                // The duration is in milliseconds for videos and 0 for images.
                file.setDuration(type == 2 ? cursor.getLong(cursor.getColumnIndexOrThrow(columns[4])) : 0);
                file.setType(type);
                files.add(file);
            }
        }
        return files;
    }

    private static ArrayList<String> paths(List<FileEntity> files) {
        ArrayList<String> paths = new ArrayList<>();
        for (FileEntity file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }

    private void updateCommit() {
        // Shows the picked count against the limit, for example 3 of 9.
        mCommit.setText(getString(R.string.photo_commit, mPicked.size(), mSession.maxCount));
        mCommit.setEnabled(!mPicked.isEmpty());
    }

    private void toggle(FileEntity file) {
        // Videos are never picked; a tap sends that one video to the editor.
        if (file.getType() == 2) {
            startActivity(new Intent(this, NewPublishEditVideoActivity.class).putExtra("video_origin_path", file.getPath()));
        } else if (mPicked.remove(file) || mPicked.size() < mSession.maxCount && mPicked.add(file)) {
            // The whole grid is redrawn because removing one pick renumbers every later one.
            mAdapter.notifyDataSetChanged();
            updateCommit();
        } else {
            showToast(getString(R.string.photo_max, mSession.maxCount));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths missing from the returned list are dropped from mPicked; none are added.
        if (requestCode == REQUEST_PREVIEW && data != null) {
            List<String> chosen = data.getStringArrayListExtra("paths");
            // Iterates over a copy so entries can be removed from mPicked during the loop.
            for (FileEntity file : new ArrayList<>(mPicked)) {
                if (!chosen.contains(file.getPath())) {
                    mPicked.remove(file);
                }
            }
            mAdapter.notifyDataSetChanged();
            updateCommit();
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // One extra position for the camera cell when it is shown.
            return mMedia.size() + (mCamera ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_photo, parent, false);
            // Square cells: a quarter of the grid's width, matching the four columns.
            view.getLayoutParams().height = parent.getWidth() / 4;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View item = holder.itemView;
            ImageView image = item.findViewById(R.id.iv_photo);
            TextView label = item.findViewById(R.id.tv_label);
            TextView check = item.findViewById(R.id.tv_check);
            // The camera cell returns early, with its check hidden and its own click.
            if (mCamera && position == 0) {
                image.setImageResource(R.mipmap.pictures_no);
                label.setText(R.string.photo_take);
                check.setVisibility(View.GONE);
                item.setOnClickListener(v -> startActivity(new Intent(NewPhotoActivity.this, NewCameraActivity.class)));
                return;
            }
            // Steps back past the camera cell, so position 1 is mMedia[0] when it is shown.
            FileEntity file = mMedia.get(position - (mCamera ? 1 : 0));
            ImageLoader.INSTANCE.display(image, file.getPath(), DisplayOptions.Companion.showImageOnLoading(R.mipmap.pictures_no)
                    .showImageOnFail(R.mipmap.pictures_no).size(200, 200).build());
            // Whole seconds: 15400 ms shows "15s"; images get an empty label, which clears
            // recycled text.
            label.setText(file.getType() == 2 ? file.getDuration() / 1000 + "s" : "");
            int index = mPicked.indexOf(file);
            check.setVisibility(file.getType() == 2 ? View.GONE : View.VISIBLE);
            // The one-based pick order, or blank when the file is not picked.
            check.setText(index < 0 ? "" : String.valueOf(index + 1));
            check.setOnClickListener(v -> toggle(file));
            // Tapping an image opens the viewer over all listed images, with videos removed, at
            // that image's index; tapping a video goes through toggle to the editor.
            item.setOnClickListener(file.getType() == 2 ? v -> toggle(file) : v -> {
                List<FileEntity> images = new ArrayList<>(mMedia);
                images.removeIf(f -> f.getType() == 2);
                startActivity(new Intent(NewPhotoActivity.this, SeeSelectedPhotoActivity.class)
                        .putExtra("paths", paths(images)).putExtra("position", images.indexOf(file)));
            });
        }
    }
}
