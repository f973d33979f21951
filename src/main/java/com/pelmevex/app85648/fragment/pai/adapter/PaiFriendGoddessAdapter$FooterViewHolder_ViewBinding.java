/*
 * Connects the footer row's progress bar, text views and container to the fields of a
 * PaiFriendGoddessAdapter.FooterViewHolder, and releases them again on unbind. The constructor
 * fills all five fields from the given root view. unbind nulls them and may run only once per
 * binding.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class PaiFriendGoddessAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private PaiFriendGoddessAdapter.FooterViewHolder target;

    @UiThread
    public PaiFriendGoddessAdapter$FooterViewHolder_ViewBinding(PaiFriendGoddessAdapter.FooterViewHolder footerViewHolder, View view) {
        this.target = footerViewHolder;
        // findRequiredViewAsType fails with an exception naming the field if the view id is
        // missing from the layout or has the wrong type. A footer layout without these ids
        // therefore fails at bind time.
        footerViewHolder.proFooter = Utils.findRequiredViewAsType(view, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        footerViewHolder.tvFooterNomore = Utils.findRequiredViewAsType(view, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        footerViewHolder.tvFooterAgain = Utils.findRequiredViewAsType(view, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        footerViewHolder.llFooter = Utils.findRequiredViewAsType(view, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        footerViewHolder.tvFooterLoadmore = Utils.findRequiredViewAsType(view, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second unbind call finds it null and throws instead of
        // silently passing.
        PaiFriendGoddessAdapter.FooterViewHolder footerViewHolder = this.target;
        if (footerViewHolder != null) {
            this.target = null;
            footerViewHolder.proFooter = null;
            footerViewHolder.tvFooterNomore = null;
            footerViewHolder.tvFooterAgain = null;
            footerViewHolder.llFooter = null;
            footerViewHolder.tvFooterLoadmore = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
