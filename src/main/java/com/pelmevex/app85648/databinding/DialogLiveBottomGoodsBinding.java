/*
 * Holds the dialog_live_bottom_goods root and six of its views, found once by id in the
 * constructor, which bind runs after inflate builds the tree without a parent.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for dialog_live_bottom_goods: the title, a header, the ranking list in a content box of limited height, and the bottom bar with avatar, name and button. */
public final class DialogLiveBottomGoodsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final TextView tvName;

    /**
     * Lookups use findViewById over the whole tree, so each field gets the first view with that id
     * under rootView.
     */
    private DialogLiveBottomGoodsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title_bottom_goods);
        layoutHeader = rootView.findViewById(R.id.layout_header_bottom_goods);
        layoutContent = rootView.findViewById(R.id.layout_content_bottom_goods);
        recyclerView = rootView.findViewById(R.id.rv_bottom_goods);
        layoutBottom = rootView.findViewById(R.id.layout_bottom_goods);
        // Of the bottom bar, only layoutBottom and tvName are kept as fields.
        tvName = rootView.findViewById(R.id.tv_name_bottom_goods);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes take effect only once it is
        // attached, for example to a dialog window.
        return bind(inflater.inflate(R.layout.dialog_live_bottom_goods, null, false));
    }

    @NonNull
    public static DialogLiveBottomGoodsBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new DialogLiveBottomGoodsBinding((LinearLayout) rootView);
    }
}
