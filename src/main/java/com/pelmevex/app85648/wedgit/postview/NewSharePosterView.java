/*
 * A dialog fragment whose web view shows the URL given to bindData, above a share button that
 * shares the bound ShareEntity and closes the dialog. bindData must run before show, because
 * onCreateDialog reads the fields when the dialog is built.
 */
package com.pelmevex.app85648.wedgit.postview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ShareUtils;

/** The share poster of a post: the post's share page shown in a web view, with a button that shares the post. */
public class NewSharePosterView extends DialogFragment {
    private String mUrl;
    private ShareEntity mShareEntity;
    private boolean mLongPoster;

    /** longPoster: the poster fills the screen height instead of a card. */
    public void bindData(String url, ShareEntity shareEntity, boolean longPoster) {
        mUrl = url;
        mShareEntity = shareEntity;
        mLongPoster = longPoster;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "NewSharePosterView");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        WebView web = new WebView(requireContext());
        // A long poster takes the full height; otherwise the card is 480 dp, for example 1440 px
        // at a density of 3.
        int height = mLongPoster ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (480 * getResources().getDisplayMetrics().density);
        // Height 0 with weight 1 lets the web view take whatever height the button leaves.
        root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button share = new Button(requireContext());
        share.setText("分享");
        share.setOnClickListener(v -> {
            // With no share entity bound, the tap only closes the dialog.
            if (mShareEntity != null) {
                ShareUtils.share(requireContext(), mShareEntity);
            }
            dismiss();
        });
        root.addView(share);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        web.loadUrl(mUrl);
        return dialog;
    }
}
