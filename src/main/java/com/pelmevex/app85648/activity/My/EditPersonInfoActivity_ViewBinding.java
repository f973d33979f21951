/*
 * Fills the many view fields of the profile editor from one root view, and attaches a debouncing
 * click listener to each view in a fixed id table. All of those listeners call the same onClick.
 * Some click targets are also fields (img_head, rl_finish, ll_save and most rl_ rows). Others are
 * only clicked: ll_audio, rl_head and rl_nick. The click views are kept in clickViews, index for
 * index with the id table, so unbind() can detach every listener after nulling the fields.
 */
package com.pelmevex.app85648.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

/**
 * Binds EditPersonInfoActivity's views from a root view and sends clicks on its @OnClick views to onClick; unbind()
 * releases them and may be called only once.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); the null check there relies on it.
     */
    private EditPersonInfoActivity target;
    /**
     * One entry per id in clickIds, in the same order. For example, index 10 is the rl_finish
     * view.
     */
    private final View[] clickViews;

    @UiThread
    public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
        // The activity's layout must be set already, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException when its id is absent or the view is not of the
        // given class. The quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // rl_finish is both a field and, through the id table below, a click target, so one view
        // serves both.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        // Bound as a plain View, so any view class with this id is accepted.
        target.view_percent = Utils.findRequiredView(source, R.id.view_percent, "field 'view_percent'");
        target.tv_value_profile_percent = Utils.findRequiredViewAsType(source, R.id.tv_value_profile_percent, "field 'tv_value_profile_percent'", TextView.class);
        // Field and id names differ here, as with rootView (rl_root) and scrollView (sv_con)
        // below.
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview_ablum, "field 'tvPreview'", TextView.class);
        target.tv_check_text = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'tv_check_text'", TextView.class);
        target.rl_declaration = Utils.findRequiredViewAsType(source, R.id.rl_declaration, "field 'rl_declaration'", RelativeLayout.class);
        target.iv_dec_status = Utils.findRequiredViewAsType(source, R.id.iv_dec_status, "field 'iv_dec_status'", ImageView.class);
        target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
        target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        target.tv_description_content = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tv_description_content'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
        target.rl_settlements = Utils.findRequiredViewAsType(source, R.id.rl_settlements, "field 'rl_settlements'", RelativeLayout.class);
        target.rl_stature = Utils.findRequiredViewAsType(source, R.id.rl_stature, "field 'rl_stature'", RelativeLayout.class);
        target.rl_weight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
        target.rl_education = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
        target.rl_profession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rl_profession'", RelativeLayout.class);
        target.rl_income = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
        target.rl_addr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
        target.rl_car = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
        target.rl_feeling = Utils.findRequiredViewAsType(source, R.id.rl_feeling, "field 'rl_feeling'", RelativeLayout.class);
        target.tv_settlements = Utils.findRequiredViewAsType(source, R.id.tv_settlements, "field 'tv_settlements'", TextView.class);
        target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
        target.tv_feeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tv_feeling'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootView'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_con, "field 'scrollView'", ScrollView.class);
        // Bound as an EditText, so the lookup fails if the layout's tv_bakinfo is some other
        // TextView.
        target.tv_bakinfo = Utils.findRequiredViewAsType(source, R.id.tv_bakinfo, "field 'tv_bakinfo'", EditText.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tv_commit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tv_commit1'", TextView.class);
        target.rl_gender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
        target.fl_sync_avatar = Utils.findRequiredViewAsType(source, R.id.fl_sync_avatar, "field 'fl_sync_avatar'", FrameLayout.class);
        target.iv_sync_select = Utils.findRequiredViewAsType(source, R.id.iv_sync_select, "field 'iv_sync_select'", ImageView.class);
        target.iv_sync_unselect = Utils.findRequiredViewAsType(source, R.id.iv_sync_unselect, "field 'iv_sync_unselect'", ImageView.class);
        target.ll_set_header = Utils.findRequiredViewAsType(source, R.id.ll_set_header, "field 'll_set_header'", LinearLayout.class);
        // Bound as a FrameLayout even though the field name starts with rl_. The class check
        // follows the declared type.
        target.rl_photo_tips = Utils.findRequiredViewAsType(source, R.id.rl_photo_tips, "field 'rl_photo_tips'", FrameLayout.class);
        target.rl_hope = Utils.findRequiredViewAsType(source, R.id.rl_hope, "field 'rl_hope'", RelativeLayout.class);
        target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
        target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", RecyclerView.class);
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        target.rl_income_friends = Utils.findRequiredViewAsType(source, R.id.rl_income_friends, "field 'rl_income_friends'", RelativeLayout.class);
        target.rl_friends_height = Utils.findRequiredViewAsType(source, R.id.rl_friends_height, "field 'rl_friends_height'", RelativeLayout.class);
        target.rl_friends_age = Utils.findRequiredViewAsType(source, R.id.rl_friends_age, "field 'rl_friends_age'", RelativeLayout.class);
        target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        target.tv_fage = Utils.findRequiredViewAsType(source, R.id.tv_fage, "field 'tv_fage'", TextView.class);
        target.tv_fheight = Utils.findRequiredViewAsType(source, R.id.tv_fheight, "field 'tv_fheight'", TextView.class);
        target.tv_fincome = Utils.findRequiredViewAsType(source, R.id.tv_fincome, "field 'tv_fincome'", TextView.class);
        // 26 ids, each required. A missing one throws partway through the loop, after the earlier
        // views have already had their listeners set.
        int[] clickIds = {R.id.fl_sync_avatar, R.id.img_head, R.id.ll_audio, R.id.ll_save,
                R.id.rl_addr, R.id.rl_birthday, R.id.rl_car, R.id.rl_declaration, R.id.rl_education,
                R.id.rl_feeling, R.id.rl_finish, R.id.rl_friends_age, R.id.rl_friends_height, R.id.rl_gender,
                R.id.rl_head, R.id.rl_hope, R.id.rl_income, R.id.rl_income_friends, R.id.rl_nick,
                R.id.rl_profession, R.id.rl_settlements, R.id.rl_stature, R.id.rl_weight, R.id.tv_check_text,
                R.id.tv_label, R.id.tv_preview_ablum};
        // Sized from the table, so adding an id here is enough to bind and later unbind its
        // listener.
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            // The label text appears only in the error raised for a missing view.
            clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
            // A separate listener per view. Each one ignores repeat clicks until the main thread
            // runs its reset, so a double tap on one row reaches onClick once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Calls the captured constructor parameter. onClick must branch on the clicked
                    // view's id, because all 26 views arrive here.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPersonInfoActivity target = this.target;
        // A second unbind() fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call hits the guard.
        this.target = null;
        // Only the fields set in the constructor are nulled. Views that are only click targets are
        // handled in the loop below.
        target.tvTitle = null;
        target.rl_finish = null;
        target.img_head = null;
        target.tv_name = null;
        target.rv_content = null;
        target.view_percent = null;
        target.tv_value_profile_percent = null;
        target.tvPreview = null;
        target.tv_check_text = null;
        target.rl_declaration = null;
        target.iv_dec_status = null;
        target.iv_video_status = null;
        target.tv_audio = null;
        target.tv_description_content = null;
        target.tv_gender = null;
        target.tv_birthday = null;
        target.rl_birthday = null;
        target.rl_settlements = null;
        target.rl_stature = null;
        target.rl_weight = null;
        target.rl_education = null;
        target.rl_profession = null;
        target.rl_income = null;
        target.rl_addr = null;
        target.rl_car = null;
        target.rl_feeling = null;
        target.tv_settlements = null;
        target.tv_stature = null;
        target.tv_weight = null;
        target.tv_education = null;
        target.tv_profession = null;
        target.tv_constellation = null;
        target.tv_income = null;
        target.tv_addr = null;
        target.tv_car = null;
        target.tv_feeling = null;
        target.rootView = null;
        target.scrollView = null;
        target.tv_bakinfo = null;
        target.tv_commit = null;
        target.tv_commit1 = null;
        target.rl_gender = null;
        target.fl_sync_avatar = null;
        target.iv_sync_select = null;
        target.iv_sync_unselect = null;
        target.ll_set_header = null;
        target.rl_photo_tips = null;
        target.rl_hope = null;
        target.tv_hope = null;
        target.lab_tags = null;
        target.tv_label = null;
        target.rl_income_friends = null;
        target.rl_friends_height = null;
        target.rl_friends_age = null;
        target.ll_save = null;
        target.tv_fage = null;
        target.tv_fheight = null;
        target.tv_fincome = null;
        // Detaching the listeners drops their references to the activity. This includes the views
        // that also have fields, such as rl_finish and ll_save.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
