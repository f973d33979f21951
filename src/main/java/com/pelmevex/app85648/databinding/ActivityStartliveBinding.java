/*
 * Binds activity_startlive in layers: the top level finds its own views, while LiveInfo, HotLayout
 * and StartPanel each search only under the root they are given. All lookups go through required,
 * so a missing view throws at once and no binding is returned. inflate builds the tree without a
 * parent, and bind casts it to FrameLayout and runs the constructor, which builds the nested parts
 * in field order.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

/**
 * Binds the start-live layout: the camera preview, the live info bar (duration, hot, viewers), the music bar and the two
 * start panels, each with its own start and option button.
 */
public final class ActivityStartliveBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View preview;
    @NonNull
    public final LiveInfo liveInfo;
    @NonNull
    public final View musicPanel;
    @NonNull
    public final TextView musicInfo;
    @NonNull
    public final StartPanel startPanel;
    @NonNull
    public final StartPanel startPanelSecondary;
    @NonNull
    public final View closeButton;

    /**
     * Both StartPanel instances look for the same child ids; each finds its own views because the
     * search starts at its own panel root, not at rootView.
     */
    private ActivityStartliveBinding(FrameLayout rootView) {
        this.rootView = rootView;
        preview = required(rootView, R.id.live_preview);
        liveInfo = new LiveInfo(required(rootView, R.id.live_info));
        musicPanel = required(rootView, R.id.live_music_panel);
        musicInfo = required(rootView, R.id.live_music_info);
        startPanel = new StartPanel(required(rootView, R.id.live_start_panel));
        startPanelSecondary = new StartPanel(required(rootView, R.id.live_start_panel_secondary));
        closeButton = required(rootView, R.id.live_close);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_startlive, null, false));
    }

    @NonNull
    public static ActivityStartliveBinding bind(@NonNull View rootView) {
        // rootView must be a FrameLayout; other roots throw ClassCastException.
        return new ActivityStartliveBinding((FrameLayout) rootView);
    }

    /**
     * findChildViewById looks below parent, not at parent itself; a null result becomes a
     * NullPointerException naming the missing view's resource, such as the entry tv_hot when
     * hot_layout lacks it.
     */
    static <T extends View> T required(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // T is inferred from the field being assigned, so a view of the wrong class fails with
            // ClassCastException at that assignment, not here.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The bar shown while live. */
    public static final class LiveInfo {
        @NonNull
        public final View root;
        @NonNull
        public final TextView tvDuration;
        @NonNull
        public final HotLayout hotLayout;
        @NonNull
        public final TextView tvLook;

        LiveInfo(View root) {
            this.root = root;
            tvDuration = required(root, R.id.tv_live_duration);
            // HotLayout is built from the hot_layout found under this bar, and looks for tv_hot
            // only inside that view.
            hotLayout = new HotLayout(required(root, R.id.hot_layout));
            tvLook = required(root, R.id.tv_look);
        }
    }

    public static final class HotLayout {
        @NonNull
        public final View root;
        @NonNull
        public final TextView tvHot;

        HotLayout(View root) {
            this.root = root;
            tvHot = required(root, R.id.tv_hot);
        }
    }

    /** A panel that starts the live. */
    public static final class StartPanel {
        @NonNull
        public final View root;
        @NonNull
        public final EditText etTitle;
        @NonNull
        public final Button startButton;
        @NonNull
        public final Button optionButton;

        StartPanel(View root) {
            this.root = root;
            etTitle = required(root, R.id.et_live_title);
            startButton = required(root, R.id.btn_start_live);
            optionButton = required(root, R.id.btn_live_option);
        }
    }
}
