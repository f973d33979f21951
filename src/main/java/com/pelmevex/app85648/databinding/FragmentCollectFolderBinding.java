/*
 * Holds the fragment_collect_folder root, a SwipeRefreshLayout, and the RecyclerView inside it;
 * inflate can also attach the root to a parent.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for fragment_collect_folder: the folder list under pull-to-refresh. */
public final class FragmentCollectFolderBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCollectFolderBinding(@NonNull SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // The root is itself the refresh container, so swipeRefreshLayout and rootView hold the
        // same object.
        swipeRefreshLayout = rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent build the root's LayoutParams
        // from its layout_ attributes. The root is then added by hand only when asked and parent
        // is non-null, so a null parent with attachToParent true gives a detached root.
        SwipeRefreshLayout root = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_collect_folder, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentCollectFolderBinding(root);
    }
}
