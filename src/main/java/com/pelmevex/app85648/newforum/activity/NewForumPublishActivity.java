/*
 * Builds and edits a forum post before it is published, keeping all of the post's state in one
 * PublishForumPageData object. Callers enter through the three static navTo methods, which put a
 * ForumPublishPageParmer extra whose forumPublishEnterFrom is 2 (draft), 3 (tid) or 4 (fid). init
 * picks the branch from that value, loads the page data and the forum's PublishInitConfig, stores
 * the config in the ForumPublishDataManager singleton, points forumItemEntities at the page data's
 * items_data and then calls updataUi. The title watcher, type selector and every picker started
 * from onViewClicked write back into that same page data, and a ForumSelectEvent on the
 * application bus switches the forum and reloads the config. Back and cancel both go through
 * checkInputPublishContent, which either closes at once or offers to save the page data as a JSON
 * draft.
 */
package com.pelmevex.app85648.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app85648.activity.My.SelectContactsActivity;
import com.pelmevex.app85648.activity.Pai.MapAddressPicker;
import com.pelmevex.app85648.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app85648.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app85648.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app85648.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app85648.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app85648.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app85648.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.retrofit.rx.RxIoScheduler;
import com.qianfanyun.base.retrofit.rx.RxMainScheduler;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UserStateUtil;

import api.ForumApi;

import app.upload.DataCallback;

import config.AppSettings;

import com.pelmevex.app85648.common.AppConstants;

import draft.DraftDbUtil;

import event.ForumSelectEvent;

import java.util.ArrayList;
import java.util.List;

import keyboard.SoftKeyboardUtil;

import network.ApiClient;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import com.pelmevex.app85648.util.UserManager;

/**
 * Registered on the application bus from init until onDestroy so that onEvent can receive
 * ForumSelectEvent; mContext and mLoadingView are inherited from BaseActivity, and the loading
 * view stays up until updataUi dismisses it or a failure callback replaces it.
 */
public class NewForumPublishActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Stays null until the first updataUi call, which only follows a successful config load, so
     * the emoji, @ and topic callbacks check it for null before inserting anything.
     */
    private ForumPublishAdapter adapter;

    private boolean isShowExpression = false;
    /**
     * The single post model: replaced in init by the tid response, a fresh object or the parsed
     * draft JSON, then changed in place by the header, the pickers and onEvent, and serialized
     * whole by insertIntoMyDraft.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Read from the "pageParmer" serializable extra in init; init dereferences it without a null
     * check, so each launch must go through one of the navTo methods or supply the extra itself.
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * Holds the same list as publishForumPageData.items_data rather than a copy, so the adapter,
     * the drag callback and the cover collection all see and change the items that are saved and
     * published.
     */
    private List<ForumItemEntity> forumItemEntities;

    /**
     * Header views are found once in initHeardView, which runs only when the adapter is first
     * built; updataUi uses them right after that step, so they must not be touched before the
     * first load succeeds.
     */
    private View heardView;
    private RelativeLayout topTip;
    private RecyclerView typeRecycleView;
    private TextView zhifu_tip_message;
    private EditText et_title;
    private View line;
    TypesBeanAdapter typesBeanAdapter;
    /**
     * Stays -1 unless the page was opened from a draft; there it takes the draft's id and is
     * passed to DraftDbUtil.insertDraft as the first argument.
     */
    Long draftId = -1L;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    private boolean isGoToMain = false; //是否跳转至首页
    /**
     * Kept as a field so that finishForumPublishActivity can dismiss the save prompt if it is
     * still showing when the page closes.
     */
    private Custom2btnDialog dialog;

    /**
     * Decides how leaving the page behaves. Only items of type 7 are checked, and only their
     * content: if none has any text, the page closes at once; otherwise a two-button prompt
     * appears. For example, items with contents "" and "hi" turn isFinish false and show the
     * prompt, while a post whose only text is the title closes without asking.
     */
    private void checkInputPublishContent() {
        try {
            boolean isFinish = true;
            for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
                if (forumItemEntity.getItemType() == 7) {
                    if (!StringUtil.isEmpty(forumItemEntity.content)) {
                        isFinish = false;
                    }

                    if (forumItemEntity.getItemType() != 7) {
                        isFinish = false;
                    }

                }
            }

            if (isFinish) {
                finishForumPublishActivity();
            } else {

                // In the prompt, OK saves a draft and closes while Cancel discards and closes.
                // When the page came from a draft (enter-from 2), both buttons first delete the
                // stored draft by its id, and OK then inserts it again with draftId, which holds
                // that same id.
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft),
                        mContext.getString(R.string.ok),
                        mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftDbUtil.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraftFromActivity(NewForumPublishActivity.this);
                        finishFromActivity(NewForumPublishActivity.this);
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();

                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftDbUtil.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishFromActivity(NewForumPublishActivity.this);
                    }
                });
            }
        } catch (Exception e) {
            finish();
        }

    }

    /**
     * The shared way to close the page: it dismisses the prompt so its window is not left
     * attached, opens MainTabActivity in a new task only when isGoToMain is set and UserStateUtil
     * reports state 1, releases the soft-input references and then finishes.
     */
    private void finishForumPublishActivity() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isGoToMain && UserStateUtil.getState() == 1) {
            Intent goToMain = new Intent(mContext, MainTabActivity.class);
            goToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMain);
        }
        SoftKeyboardUtil.fixSoftInputLeaks(this);
        finish();
    }

    /**
     * Inflates the list header with no parent and caches its child views. The header holds the
     * payment tip, the title field, the divider line and the horizontal type list.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs on every edit, including the setText that updataUi performs, which only
                // writes the same title back into the page data.
                getPublishForumPageData(NewForumPublishActivity.this).title = editable.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });
        return heardView;
    }

    /**
     * Prepares the emoji panel and the keyboard listener before any data is loaded. The forum name
     * stays hidden until updataUi has a name to show.
     */
    private void initView() {

        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                LogUtils.d(data.getEmojiStr() + "");
                if (getAdapter(NewForumPublishActivity.this) != null) {
                    // An emoji picked before the list exists is dropped, because the adapter is
                    // still null until the first load finishes.
                    getAdapter(NewForumPublishActivity.this).addEmojicon(data);
                }
            }
        });

        SoftKeyboardUtil.registerSoftInputChangedListener(this, new SoftKeyboardUtil.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Any positive keyboard height hides the emoji panel, and the emoji button hides
                // the keyboard when it opens the panel, so the two are not shown together.
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the draft preview from the first type-7 item only: its plain text, plus the URL and
     * type of its first attachment when it has one. With no type-7 item the preview is an empty
     * text, an empty URL and type 0. The whole page data is stored as JSON, which the draft branch
     * of init parses back with JSON.parseObject. The item's attaches list must be non-null,
     * because size() is called on it directly.
     */
    private void insertIntoMyDraft() {

        String image_url = "";
        int image_type = 0;
        String text_content = "";
        //只取第一个文本条目
        for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
            if (forumItemEntity.getItemType() == 7) {
                text_content = forumItemEntity.contentWithOutHtml;
                if (forumItemEntity.attaches.size() > 0) {
                    image_url = forumItemEntity.attaches.get(0).getUrl();
                    image_type = forumItemEntity.attaches.get(0).getType();
                }
                break;
            }
        }
        // The forum id is stored as text, built by concatenating the int with an empty string, and
        // the user id is converted with String.valueOf.
        String fidString = publishForumPageData.target_fid + "";
        long res = DraftDbUtil.insertDraft(draftId,
                publishForumPageData.target_id,
                String.valueOf(UserManager.getInstance().getUid()),
                publishForumPageData.title,
                text_content,
                0,
                fidString,
                publishForumPageData.forum_name,
                image_type,
                image_url,
                JSON.toJSONString(publishForumPageData),
                2);
        LogUtils.d("插入返回的resultId" + res);
    }

    /**
     * Opens the page on an existing draft, or returns without doing anything when
     * FaceAuthLimitUtil reports a limit. The draft entity travels inside the serializable
     * parameter and is read back in init.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity draftEntity) {

        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumPublishEnterFrom = 2;
        parmer.myDraftEntity = draftEntity;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Enter-from 3 carries a tid in parmer.forumId; init first fetches the page data for that id,
     * and learns the forum id from the response.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumId = tid;
        parmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Enter-from 4 carries only a forum id, so init starts an empty post for that forum.
     */
    public static void navToActivityWithFid(Context context, int fId) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = fId;
        parmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * These static pass-throughs expose private fields and methods. The anonymous callbacks in
     * this class call them with NewForumPublishActivity.this, and the getters return null until
     * init or a load has set the field.
     */
    public static ForumPublishAdapter getAdapter(NewForumPublishActivity newForumPublishActivity) {
        return newForumPublishActivity.adapter;
    }

    public static PublishForumPageData getPublishForumPageData(NewForumPublishActivity newForumPublishActivity) {
        return newForumPublishActivity.publishForumPageData;
    }

    private void hideKeyboard() {
        // Uses the list's window token, because the focused field may be any item inside the
        // RecyclerView or the header.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    /**
     * Stores the given reference without copying it. In the fid branch, for example, the
     * placeholder added through forumItemEntities lands in items_data.
     */
    public static void setForumItemEntities(NewForumPublishActivity newForumPublishActivity, List<ForumItemEntity> forumItemEntities) {
        newForumPublishActivity.forumItemEntities = forumItemEntities;
    }

    public static void setPublishForumPageData(NewForumPublishActivity newForumPublishActivity, PublishForumPageData publishForumPageData) {
        newForumPublishActivity.publishForumPageData = publishForumPageData;
    }

    public static void finishFromActivity(NewForumPublishActivity newForumPublishActivity) {
        newForumPublishActivity.finishForumPublishActivity();
    }

    public static void insertIntoMyDraftFromActivity(NewForumPublishActivity newForumPublishActivity) {
        newForumPublishActivity.insertIntoMyDraft();
    }

    public static ForumPublishPageParmer getPageParmer(NewForumPublishActivity newForumPublishActivity) {
        return newForumPublishActivity.pageParmer;
    }

    /**
     * Refreshes every control from publishForumPageData. It runs after each config load and after
     * every picker returns. Only the first call builds the adapter with its header, the
     * ItemTouchHelper and the layout manager; later calls just notify the existing adapter.
     */
    private void updataUi() {
        //后台设置名称
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {

            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            //添加heardView
            adapter.addHeaderView(initHeardView());
            // The drag callback gets the same list as the adapter, so reordering by touch changes
            // items_data directly.
            PostItemTouchCallback itemTouchCallback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Show range "3" makes the payment tip visible, then walks the config's show_range
        // entries, calling ConfigHelper.getAnonymous for a type "3" entry whose need_cash is set;
        // the config must already be in ForumPublishDataManager.
        String show_range = publishForumPageData.show_range;
        if (show_range.equals("3")) {
            //需要根据需要结合初始化数据计算当前的show_range为要显示的，是否为匿名
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean showRangBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangBean.type.equals("3")) {
                    if (!StringUtil.isEmpty(showRangBean.need_cash)) {
                        ConfigHelper.getAnonymous(mContext);
                    }
                }
            }
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the placeholder label, which is the same text the address
        // callback treats as "no address".
        if (StringUtil.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of -1 means no cover has been chosen; any other value, as set by the cover
        // picker, shows the selected icon.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }

        if (StringUtil.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        // The music icon reflects only whether music.url is empty, so music itself must be
        // non-null in every page data this page uses.
        if (StringUtil.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        et_title.setText(publishForumPageData.title);
        // When the forum has theme types, the type whose id equals target_sid is marked selected.
        // A new horizontal adapter is built on each call, and its callback writes the tapped type
        // id into target_sid.
        if (publishForumPageData.themeTypeEntity == null || publishForumPageData.themeTypeEntity.getTypes() == null) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    getPublishForumPageData(NewForumPublishActivity.this).target_sid = data;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        }
        // A getForumTitleRequired value of 1 selects the "required" title hint; any other value
        // selects the optional hint.
        if (AppSettings.getInstance().getForumTitleRequired() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    public static void updataUiFromActivity(NewForumPublishActivity newForumPublishActivity) {
        newForumPublishActivity.updataUi();
    }

    /**
     * setContentView must come before ButterKnife.bind, and initView needs the bound expression
     * view and the fragment manager. The loading view is shown before the branch so that each
     * async path ends by dismissing it or by showing a failure page.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);

        ButterKnife.bind(this);
        MyApplication.getBus().register(this);

        setSlideBack();
        initView();

        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        // The tid branch chains two requests with flatMap: the tid response is stored as the page
        // data first, because its target_fid is the forum id passed to getPublishInitConfig with
        // arguments 0 and 1.
        if (3 == pageParmer.forumPublishEnterFrom) {
            //处理类型
            //先根据帖子id获取版块信息，再根据版块id获取初始化数据
            ApiClient.getInstance().create(ForumApi.class).getPublishDataByTid(0, pageParmer.forumId).compose(RxMainScheduler.transformer()).flatMap(new Function<PublishForumPageData, ObservableSource<PublishInitConfig>>() {
                @Override
                public ObservableSource<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                    setPublishForumPageData(NewForumPublishActivity.this, publishForumPageData);//获取到得publishPageData带有Fid,可获取初始化数据
                    LogUtils.d("currentthread" + Thread.currentThread());
                    return ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(RxMainScheduler.transformer());
                }
            }).compose(RxIoScheduler.transformer())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        // The same success steps appear in every branch: store the config for the
                        // adapter and updataUi, alias items_data, copy the forum name and type
                        // list from the config, then rebuild the UI.
                        @Override
                        public void onSuccess(PublishInitConfig data) {

                            //设置adpter所需要的
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                            getPublishForumPageData(NewForumPublishActivity.this).forum_name = data.forum_name;
                            getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = data.forum_type;
                            updataUiFromActivity(NewForumPublishActivity.this);
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int page) {
                            // A failure in either request shows the failure page; if only the
                            // second one failed, the page data from the tid response is already
                            // set.
                            mLoadingView.showFailed(page);
                        }

                        @Override
                        public void onFail(Throwable e, int page) {
                            mLoadingView.showFailed(page);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            //处理类型
            //传Fid，有版块id，可直接获取版块信息
            PublishForumPageData publishForumPageData2 = new PublishForumPageData();
            setPublishForumPageData(NewForumPublishActivity.this, publishForumPageData2);
            //设置集合
            setForumItemEntities(this, getPublishForumPageData(this).items_data);
            getPublishForumPageData(this).target_type = 0;
            //设置FID
            getPublishForumPageData(this).target_fid = pageParmer.fid;
            //设置占位ItemType
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList();
            forumItemEntities.add(forumItemEntity);
            ApiClient.getInstance().create(ForumApi.class)
                    .getPublishInitConfig(getPublishForumPageData(this).target_fid, 0, 1)
                    .compose(RxIoScheduler.transformer())
                    .compose(RxMainScheduler.transformer())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            //设置adpter所需要的
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                            getPublishForumPageData(NewForumPublishActivity.this).forum_name = data.forum_name;
                            getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = data.forum_type;
                            updataUiFromActivity(NewForumPublishActivity.this);
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int page) {
                            mLoadingView.showFailed(page);
                        }

                        @Override
                        public void onFail(Throwable e, int page) {
                            mLoadingView.showFailed(page);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            //来自草稿, 已经获取版块信息了，直接获取ForumPublishPageData即可

            setPublishForumPageData(NewForumPublishActivity.this, JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class));
            // Keeping the draft's id makes saving again pass the same id to insertDraft after the
            // prompt has deleted the old entry.
            draftId = pageParmer.myDraftEntity.getDraftId();
            // The forum id comes from the parsed draft JSON, so a draft reloads the current config
            // for the forum it was written in.
            ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(getPublishForumPageData(NewForumPublishActivity.this).target_fid, 0, 1).compose(RxIoScheduler.transformer()).compose(RxMainScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig data) {
                    //设置adpter所需要的
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = data.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = data.forum_type;
                    updataUiFromActivity(NewForumPublishActivity.this);
                }

                // The failure callbacks in this draft branch replace the loading view with a
                // failure page.
                @Override
                public void onOtherRet(BaseEntity data, int page) {
                    mLoadingView.showFailed(page);
                }

                @Override
                public void onFail(Throwable e, int page) {
                    mLoadingView.showFailed(page);
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // The superclass is not called: every exit goes through the content check, which finishes
        // the activity itself or leaves the prompt open.
        checkInputPublishContent();
    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the bus stops delivering events to a destroyed
        // page.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Switches the post to another forum: the id, name and type list come from the event, and
     * show_range is reset to "0" because the ranges depend on the forum. The config is then
     * reloaded, and on success its forum_type and forum_name replace the event's values.
     */
    public void onEvent(ForumSelectEvent event) {
        try {

            publishForumPageData.target_fid = event.getFid();
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            publishForumPageData.show_range = "0";

            ApiClient.getInstance().create(ForumApi.class)
                    .getPublishInitConfig(publishForumPageData.target_fid, 0, 1)
                    .compose(RxIoScheduler.transformer()).compose(RxMainScheduler.transformer())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            //设置adpter所需要的
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                            getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                            getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                            updataUiFromActivity(NewForumPublishActivity.this);
                        }

                        // Failures here are ignored, so the page keeps the event's forum values
                        // with the previous config in ForumPublishDataManager.
                        @Override
                        public void onOtherRet(BaseEntity data, int page) {

                        }

                        @Override
                        public void onFail(Throwable e, int page) {

                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setAppTheme() {

    }

    /**
     * One click handler for the title bar, the toolbar icons and the address and range rows,
     * dispatched by view id.
     */
    @OnClick({R.id.tv_forum_preview, R.id.publish_forum_title, R.id.tv_cancel, R.id.iv_yingyue, R.id.iv_emoje, R.id.iv_at, R.id.iv_huati, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_dashang, R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.iv_delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_forum_title:
                // Opens the forum picker with the current forum id and has_classify 0; the forum
                // itself changes here only when a ForumSelectEvent reaches onEvent.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);

                break;
            case R.id.tv_cancel:
                // Cancel reuses the back path, so it brings the same save-or-discard prompt.
                onBackPressed();
                break;
            case R.id.iv_yingyue:
                //判断是选择还是试听，取决于是否有歌曲选中
                boolean isListen = false;
                // An already chosen song opens the picker in listening mode; the callback stores
                // only the new file URL and refreshes the icon through updataUi.
                if (!StringUtil.isEmpty(publishForumPageData.music.url)) {
                    isListen = true;
                }
                //进入选择音乐界面，选择后返回此界面进行刷新
                ChooseMusicActivity.Instance.navToActivity(mContext, isListen, publishForumPageData.music, Position.FORUM, entity -> {
                    publishForumPageData.music.url = entity.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.iv_emoje:
                // The flag simply flips: showing the panel also hides the keyboard, while hiding
                // the panel does not reopen it.
                isShowExpression = isShowExpression ? false : true;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_at:
                hideKeyboard();
                // The shared contact selections in AppSettings are cleared first so that earlier
                // picks do not carry into this picker; a null result is ignored and each returned
                // contact is inserted as an @ mention.
                AppSettings.selectedContacts.clear();
                AppSettings.selectedContactIds.clear();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> data) {
                        if (data == null) {
                            return;
                        }
                        for (ContactsDetailEntity item : data) {
                            if (getAdapter(NewForumPublishActivity.this) != null) {
                                getAdapter(NewForumPublishActivity.this).addAtPerson(item);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_huati:
                //启动选择话题activity
                Pai_Publish_ChooseTopicActivity.navToActivity(NewForumPublishActivity.this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        if (getAdapter(NewForumPublishActivity.this) != null) {
                            getAdapter(NewForumPublishActivity.this).addTopic(data);
                        }
                    }
                });
                break;
            case R.id.iv_fengmian:
                //封面
                List<CommonAttachEntity> attaches = new ArrayList<>();
                for (ForumItemEntity itemEntity : forumItemEntities) {
                    if (itemEntity.attaches != null && itemEntity.attaches.size() != 0) {
                        attaches.addAll(itemEntity.attaches);
                    }
                }
                //跳转至设置封面页面
                //此处的封面设置是通过用帖子列表中存在所有图片与视频类型的附件来进行判断来进行选择的
                SetCoverActivity.navToActivity(mContext, attaches, publishForumPageData.title, (data, data2) -> {
                    publishForumPageData.attaches = data;
                    publishForumPageData.show_type = data2;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                //摘要 插入

                SummaryActivity.Instance.navToActivity(mContext, !StringUtil.isEmpty(publishForumPageData.summary), publishForumPageData.summary, str -> {
                    publishForumPageData.summary = str;
                    updataUi();
                });
                break;
            case R.id.tv_choose_address:
                //进入选择地址界面
                MapAddressPicker.pickAddress(NewForumPublishActivity.this, publishForumPageData.latitude, publishForumPageData.longitude, AppConstants.Location.From.FORUM_PUBLISH, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        getPublishForumPageData(NewForumPublishActivity.this).latitude = data.latitude;
                        getPublishForumPageData(NewForumPublishActivity.this).longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);
                        if ("显示位置".equals(data.poi_name)) {
                            getPublishForumPageData(NewForumPublishActivity.this).address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            getPublishForumPageData(NewForumPublishActivity.this).address = data.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtils.e("latitude:======" + getPublishForumPageData(NewForumPublishActivity.this).latitude,
                                "lontitude:======" + getPublishForumPageData(NewForumPublishActivity.this).longitude
                                        + "address" + getPublishForumPageData(NewForumPublishActivity.this).address);
                    }
                });
                break;
            case R.id.iv_delete_address:
                //清空位置信息
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_watch_limit:
                //选择可见范围，此时需要按照type来配置可见范围
                ChooseWatchLimitsActivity.navToActivity(NewForumPublishActivity.this, publishForumPageData.show_range, data -> {
                    publishForumPageData.show_range = data;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.tv_forum_preview:
                //用于检测publishForumPageData中是否可发布
                if (publishForumPageData.judgeIsPublishEnable(2))//2预览
                {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }

                break;
        }
    }
}
