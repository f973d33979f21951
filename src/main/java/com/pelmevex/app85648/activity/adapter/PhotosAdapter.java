/*
 * Binds album tiles from the caller's list. The entry whose url equals CONST_ADD is drawn as the
 * add icon without a delete button, and every other entry loads its url or local path. A delete
 * tap removes the entry from that shared list and announces it on the app bus. getPhotoList gives
 * the entries other than the add tile.
 */
package com.pelmevex.app85648.activity.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.EditPersonInfoActivity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import event.ListSelectEvent;

/**
 * The dating album being edited: square tiles a quarter of the screen wide, the add tile (url "ADD") first. Removing a
 * photo takes it out of the list and posts a type 11 ListSelectEvent with its id and local file.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.Holder> {
    private final int mLayout;
    private final int mSize;
    private final List<PhotoInfoEntity> mItems;

    public PhotosAdapter(int layout, int screenWidth, List<PhotoInfoEntity> items, Handler handler) {
        mLayout = layout;
        // A quarter of the screen width, for example 1080 / 4 = 270 px per side.
        mSize = screenWidth / 4;
        // This is the caller's own list, so deletions here are visible to the caller too.
        mItems = items;
    }

    /** The photos, without the add tile. */
    public List<PhotoInfoEntity> getPhotoList() {
        List<PhotoInfoEntity> photos = new ArrayList<>();
        for (PhotoInfoEntity item : mItems) {
            if (!EditPersonInfoActivity.CONST_ADD.equals(item.getUrl())) {
                photos.add(item);
            }
        }
        return photos;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
        // The inflated layout's size is overridden, so every tile is square whatever the XML says.
        view.getLayoutParams().width = mSize;
        view.getLayoutParams().height = mSize;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PhotoInfoEntity item = mItems.get(position);
        boolean add = EditPersonInfoActivity.CONST_ADD.equals(item.getUrl());
        // Visibility is set on every bind, so a recycled view does not keep a delete button on the
        // add tile.
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.photo.setImageResource(R.mipmap.icon_photo_add);
        } else {
            // The server url wins, and the local file path is used only when url is null.
            ImageLoader.INSTANCE.loadImage(holder.photo, item.getUrl() != null ? item.getUrl() : item.getLoaclUrl());
        }
        holder.delete.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            // A negative index means the tile is no longer bound, for example during its own
            // removal animation, so a second quick tap does nothing.
            if (index < 0) {
                return;
            }
            // The removed entry is kept so its id and local path can go into the event.
            PhotoInfoEntity removed = mItems.remove(index);
            notifyItemRemoved(index);
            ListSelectEvent event = new ListSelectEvent();
            // Listeners pick the event out by type 11. The id is sent as text, and the file path
            // lets them drop a local upload.
            event.setType(11);
            event.setText(String.valueOf(removed.getId()));
            event.setFilePath(removed.getLoaclUrl());
            MyApplication.getBus().post(event);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Caches the photo and delete views once per tile, so each bind skips the lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final ImageView delete;

        Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_photo);
            delete = view.findViewById(R.id.iv_delete);
        }
    }
}
