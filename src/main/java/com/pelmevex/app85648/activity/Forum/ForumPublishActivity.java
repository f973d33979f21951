/*
 * Collects a forum thread's title, content blocks, thread type and visibility, then saves it as a
 * draft and hands it to ForumUploadTask with any pictures picked before the screen opened. All
 * choices live in pageData, which init fills from the extras, loadConfig completes from the
 * server, onEvent rewrites when the forum changes, and publish serialises; showForum redraws the
 * forum name and type row from pageData after each of these. The screen registers on the app bus
 * in init and leaves it in onDestroy, which lets it receive ForumSelectEvent from the forum
 * picker.
 */
package com.pelmevex.app85648.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.SelectContactsActivity;
import com.pelmevex.app85648.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app85648.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app85648.wedgit.MyScrollView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.RxIoScheduler;
import com.qianfanyun.base.retrofit.rx.RxMainScheduler;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import api.ForumApi;
import config.AppSettings;
import draft.DraftUtil;
import event.ForumSelectEvent;
import network.ApiClient;
import upload.ForumUploadTask;

/**
 * The classic thread editor: opened with the forum ("fid", "fname", its thread types "ftheme" and the type to start
 * with "type_id") and, from the publish entries, the pictures already picked ("beforeselectlist"). The thread (title,
 * text with its mentions, type, anonymity) goes out through the same publish task as the new editor, after which the
 * forum opens.
 */
public class ForumPublishActivity extends BaseActivity {
    /**
     * Package-private so ButterKnife.bind in init can assign them; they are null until then.
     */
    Toolbar toolbar;
    TextView publish_forum_title;
    LinearLayout linBottom;
    LinearLayout linFace;
    EditText edit_forumPublishTitle;
    ImageView imgPhoto;
    ImageView imgFace;
    ChatExpressionView emojiViewpager;
    TextView tv_forum_publish;
    LinearLayout ll_sort;
    RecyclerView rv_themes;
    LinearLayout ll_classify_info;
    CustomRecyclerView rv_add_content;
    MyScrollView sv_root;
    TextView tv_select_theme;
    LinearLayout ll_select_theme;
    View v_divider;
    View v_classify_divider;
    ImageView iv_fun_splash;
    ImageView img_at;
    MyScrollView sv_input_content;
    LinearLayout activity_publish;
    RelativeLayout rl_tips;
    TextView tv_tips;
    ImageView iv_arrow;
    RTextView tv_niming;

    /**
     * The thread being written, and what publish serialises into the draft and passes to the
     * upload task.
     */
    private final PublishForumPageData pageData = new PublishForumPageData();
    /**
     * Pictures passed in through beforeselectlist; each is added to the publish task as an upload.
     */
    private final List<FileEntity> pickedFiles = new ArrayList<>();
    private ForumPublishAdapter adapter;
    /**
     * Null until loadConfig succeeds; while it is null, publish skips the server's allow check.
     */
    private PublishInitConfig config;

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        // A missing extras bundle is treated as empty, so each lookup below falls back to its
        // default.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Callers put the forum id as a string or a number; with none the site's default forum takes the thread.
        Object fid = extras.get("fid");
        // For example "25" and 25 both become 25, and an empty string takes the default just like
        // a missing extra.
        pageData.target_fid = TextUtils.isEmpty(fid == null ? null : fid.toString()) ? AppSettings.getInstance().getDefaultFid() : Integer.parseInt(fid.toString());
        pageData.forum_name = extras.getString("fname");
        pageData.themeTypeEntity = (ThemeTypeEntity) extras.getSerializable("ftheme");
        // Defaults to 0; showForum marks only a type whose id equals this value.
        pageData.target_sid = extras.getInt("type_id", 0);
        Serializable picked = extras.getSerializable("beforeselectlist");
        // Anything other than a List is ignored; its elements are taken as FileEntity without a
        // check, as the unchecked annotation on init allows.
        if (picked instanceof List) {
            pickedFiles.addAll((List<FileEntity>) picked);
        }
        adapter = new ForumPublishAdapter(pageData.items_data, rv_add_content);
        // The editor starts with one text block.
        adapter.addTextItem();
        rv_add_content.setLayoutManager(new LinearLayoutManager(this));
        rv_add_content.setAdapter(adapter);
        tv_forum_publish.setOnClickListener(v -> publish());
        // The hint tells whether AppSettings requires a title (1) or leaves it optional.
        edit_forumPublishTitle.setHint(AppSettings.getInstance().getTitleRequired() == 1 ? "请输入标题" : "请输入标题(可不填)");
        // The tip row appears only when pictures were passed in, and shows their count.
        rl_tips.setVisibility(pickedFiles.isEmpty() ? View.GONE : View.VISIBLE);
        tv_tips.setText(getString(R.string.forum_publish_picked, pickedFiles.size()));
        // Shows the forum from the extras at once; loadConfig may redraw it when the server
        // answers.
        showForum();
        loadConfig();
    }

    /** What the server allows in this forum, and its name and types where the caller gave none. */
    private void loadConfig() {
        // Runs the request on the IO scheduler and delivers the answer on the main thread, so
        // onSuccess may touch views.
        ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(pageData.target_fid, 0, 0)
                .compose(RxIoScheduler.transformer()).compose(RxMainScheduler.transformer())
                .subscribe(new RxSubscriber<PublishInitConfig>() {
                    @Override
                    public void onSuccess(PublishInitConfig data) {
                        // Kept for publish's allow check; the server's name and types only fill
                        // what the extras left empty.
                        config = data;
                        if (TextUtils.isEmpty(pageData.forum_name)) {
                            pageData.forum_name = data.forum_name;
                        }
                        if (pageData.themeTypeEntity == null) {
                            pageData.themeTypeEntity = data.forum_type;
                        }
                        showForum();
                    }

                    @Override
                    public void onOtherRet(BaseEntity other, int ret) {
                        // Shows the server's text; config stays null, so publish will not block on
                        // allow_publish.
                        showToast(other.getText());
                    }

                    @Override
                    public void onFail(Throwable t, int errno) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showForum() {
        publish_forum_title.setText(pageData.forum_name);
        // No theme entity or an empty type list hides the type row and its divider and ends here.
        List<TypesBean> types = pageData.themeTypeEntity == null ? null : pageData.themeTypeEntity.getTypes();
        boolean hasTypes = types != null && !types.isEmpty();
        ll_select_theme.setVisibility(hasTypes ? View.VISIBLE : View.GONE);
        v_divider.setVisibility(hasTypes ? View.VISIBLE : View.GONE);
        // Reset first so a forum switch does not keep the old type's name; the loop below puts the
        // matching name back.
        tv_select_theme.setText(R.string.forum_publish_pick_type);
        if (!hasTypes) {
            return;
        }
        for (TypesBean type : types) {
            // Each type's selected flag is set from target_sid, clearing any earlier mark.
            type.setSelect(type.getTypeid() == pageData.target_sid);
            if (type.getTypeid() == pageData.target_sid) {
                tv_select_theme.setText(type.getTypename());
            }
        }
        // A new horizontal adapter is set on each call, built over the current type list.
        rv_themes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_themes.setAdapter(new TypesBeanAdapter(types, typeId -> {
            // The tapped type's id becomes the thread's type, and the label shows its name.
            pageData.target_sid = typeId;
            for (TypesBean type : types) {
                if (type.getTypeid() == typeId) {
                    tv_select_theme.setText(type.getTypename());
                }
            }
        }));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_finish) {
            onBackPressed();
        } else if (id == R.id.publish_forum_title) {
            // The forum picker marks the current fid and answers with ForumSelectEvent, which
            // onEvent handles.
            startActivity(new Intent(this, ForumPublishSelectActivity.class).putExtra("fid", pageData.target_fid));
        } else if (id == R.id.iv_fun_splash) {
            // Toggles the emoji panel.
            linFace.setVisibility(linFace.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.img_at) {
            // Both shared selection lists are cleared before the contact picker opens; each
            // contact it returns is then added to the content as a mention.
            AppSettings.selectedContacts.clear();
            AppSettings.selectedContactIds.clear();
            SelectContactsActivity.navToActivityFromForum(this, contacts -> {
                for (ContactsDetailEntity contact : contacts) {
                    adapter.addAtPerson(contact);
                }
            });
        } else if (id == R.id.tv_niming) {
            // Anonymous threads go out with the visibility range "3".
            boolean anonymous = !"3".equals(pageData.show_range);
            // Example: show_range "0" or null becomes "3" and selects the button; "3" goes back to
            // "0".
            pageData.show_range = anonymous ? "3" : "0";
            tv_niming.setSelected(anonymous);
        } else if (id == R.id.ll_add_imgtxt) {
            adapter.addTextItem();
        }
    }

    private void publish() {
        // A loaded config with allow_publish 0 stops here with the server's reason.
        if (config != null && config.allow_publish == 0) {
            showToast(config.allow_publish_err);
            return;
        }
        pageData.title = edit_forumPublishTitle.getText().toString();
        // The page data decides whether title and content are enough, and supplies the tip to show
        // when they are not.
        if (!pageData.judgeIsPublishEnable(1)) {
            showToast(pageData.unablePublishTip(0));
            return;
        }
        // The thread is saved as a draft first; the task then gets the draft's id along with
        // pageData.
        NewDraftEntity draft = DraftUtil.saveDraft(-1L, 1, JSON.toJSONString(pageData), 1);
        // The current time in the task id keeps each publish's id distinct.
        ForumUploadTask task = new ForumUploadTask("发帖任务Id" + System.currentTimeMillis());
        for (FileEntity file : pickedFiles) {
            task.addEveryUploadFileTask(file);
        }
        task.startPublish(true, draft.getDraftId(), pageData);
        // The forum plate opens with fid and name passed as strings, and the editor finishes.
        Intent intent = new Intent(this, ForumPlateActivity.class);
        intent.putExtra("fid", pageData.target_fid + "");
        intent.putExtra("FNAME", pageData.forum_name + "");
        hideSoftKeyboard();
        startActivity(intent);
        finish();
    }

    /** Another forum was picked for the thread: its name and types replace the old ones. */
    public void onEvent(ForumSelectEvent event) {
        pageData.target_fid = event.getFid();
        pageData.forum_name = event.getForumName();
        pageData.themeTypeEntity = event.getThemeType();
        // The old type id belonged to the previous forum, so the type pick starts over.
        pageData.target_sid = 0;
        showForum();
    }

    @Override
    public void onDestroy() {
        // Leaving the bus here pairs with the register in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
