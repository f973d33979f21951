/*
 * Wraps the inflated activity_edit_pic tree and keeps direct references to its buttons, the
 * IMGView canvas, the IMGColorGroup and the four panels, so the activity reaches them without
 * repeated lookups. inflate builds the tree with no parent and passes it to bind, which casts the
 * root and runs the constructor, where every lookup happens once.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.editpic.core.IMGColorGroup;
import com.pelmevex.app85648.activity.photo.editpic.core.IMGView;

/** Binding for activity_edit_pic: the image editor with its mode buttons and tool panels. */
public final class ActivityEditPicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView doodleButton;
    @NonNull
    public final TextView clipButton;
    @NonNull
    public final TextView mosaicButton;
    @NonNull
    public final ImageView undoButton;
    @NonNull
    public final TextView mosaicStyleOne;
    @NonNull
    public final TextView mosaicStyleTwo;
    @NonNull
    public final ImageView mosaicBackButton;
    @NonNull
    public final IMGView imgView;
    @NonNull
    public final IMGColorGroup colorGroup;
    @NonNull
    public final LinearLayout doodlePanel;
    @NonNull
    public final LinearLayout mosaicPanel;
    @NonNull
    public final LinearLayout clipPanel;
    @NonNull
    public final LinearLayout bottomPanel;

    /**
     * All thirteen lookups run here, once, each searching the whole tree under rootView by id; the
     * fields then stay fixed for the life of the binding.
     */
    private ActivityEditPicBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Field names do not match the layout ids, so when editing the layout search for the id
        // used here, such as tuya for doodleButton.
        doodleButton = rootView.findViewById(R.id.tuya);
        clipButton = rootView.findViewById(R.id.tv_club);
        mosaicButton = rootView.findViewById(R.id.tv_mask);
        undoButton = rootView.findViewById(R.id.btn_undo);
        mosaicStyleOne = rootView.findViewById(R.id.tv_msk_style_one);
        mosaicStyleTwo = rootView.findViewById(R.id.tv_msk_style_two);
        mosaicBackButton = rootView.findViewById(R.id.tv_msk_back);
        imgView = rootView.findViewById(R.id.img_view);
        colorGroup = rootView.findViewById(R.id.color_group);
        doodlePanel = rootView.findViewById(R.id.ll_doodle_panel);
        mosaicPanel = rootView.findViewById(R.id.ll_mosaic_panel);
        clipPanel = rootView.findViewById(R.id.ll_clip_panel);
        bottomPanel = rootView.findViewById(R.id.ll_bottom_panel);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_pic, null, false));
    }

    @NonNull
    public static ActivityEditPicBinding bind(@NonNull View rootView) {
        return new ActivityEditPicBinding((LinearLayout) rootView);
    }
}
