/*
 * Shows a list of local image file paths as square, center-cropped thumbnails in a RecyclerView.
 * setData replaces the whole list with the given entries, and clear() empties it. Both redraw
 * every cell with notifyDataSetChanged. Each cell is a bare ImageView made in code.
 */
package com.pelmevex.app85648.activity.Forum.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The pictures picked for a reply, one square each. */
public class PostAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Owned by the adapter. setData copies the entries in, so later changes to the caller's list
     * are not seen.
     */
    private final List<String> paths = new ArrayList<>();

    public PostAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<String> data) {
        paths.clear();
        paths.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        paths.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // Measured when each holder is created. For example, a 1080 px wide parent gives 270×270
        // cells, four per row in a grid.
        int size = parent.getWidth() / 4;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The empty body is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(Uri.fromFile(new File(paths.get(position))));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
