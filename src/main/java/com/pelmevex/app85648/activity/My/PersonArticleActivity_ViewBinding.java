/*
 * Binds the eight annotated view fields of PersonArticleActivity to the views with their matching
 * ids, and clears them on unbind. PersonArticleActivity.init triggers it through
 * ButterKnife.bind(this) right after setContentView, so the layout must already contain every id.
 * Once unbound, a binding cannot be reused.
 */
package com.pelmevex.app85648.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class PersonArticleActivity_ViewBinding implements Unbinder {

    public PersonArticleActivity target;

    @UiThread
    public PersonArticleActivity_ViewBinding(PersonArticleActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonArticleActivity_ViewBinding(PersonArticleActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field type; a missing id or wrong
        // type throws, and the quoted field name goes into that error.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_article, "field 'backIv'", ImageView.class);
        target.swipeRefreshLayout =
                Utils.findRequiredViewAsType(source, R.id.sw_article, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rv'", RecyclerView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title_article, "field 'rl_title'", RelativeLayout.class);
        target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout_article, "field 'titlelayout'", RelativeLayout.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info_article, "field 'll_info'", LinearLayout.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_article, "field 'avatarIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.username_article, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonArticleActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.swipeRefreshLayout = null;
        target.rv = null;
        target.rl_title = null;
        target.titlelayout = null;
        target.ll_info = null;
        target.avatarIv = null;
        target.nameTv = null;
    }
}
