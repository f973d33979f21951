/*
 * Shows one forum board: it works out a board id, requests the board page from ForumService, and
 * fills a header RecyclerView, an ad frame, a tabbed ViewPager of post lists, a sort filter popup
 * and a post-type selector popup. onLazyLoad drives setup. It registers on the application event
 * bus and reads fid from fragment arguments, from a VIEW deep link's query, or from intent extras.
 * Only when fid is non-empty does it run initViews, bindListeners and loadData. It then always
 * runs initTypeSelector and initFilter. The success callback of loadData builds the pager once,
 * guarded by pagerReady, and on every response refreshes the header, filter, type list, share data
 * and board detail. Type choice, visibility of the publish button and pull-to-refresh are
 * coordinated with other screens through bus events handled by the onEvent methods.
 */
package com.pelmevex.app85648.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPublishActivity;
import com.pelmevex.app85648.activity.Forum.SelectTypeActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app85648.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.wedgit.AlphaMaskLayout;
import com.pelmevex.app85648.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app85648.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app85648.wedgit.dialog.ShareDialog;
import com.pelmevex.app85648.wedgit.FilterPopup;
import com.pelmevex.app85648.wedgit.ForumTypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.AdUtils;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.VipPermissionChecker;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.PlatformConfigUtil;
import com.wangjing.utilslibrary.SearchUrlHelper;
import com.wangjing.utilslibrary.StringUtil;

import com.pelmevex.app85648.util.UserManager;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ForumService;

import network.ApiClient;

import config.AppSettings;

import retrofit2.Call;

import event.PublishVisibilityEvent;
import event.RefreshEvent;
import event.RefreshStopEvent;
import event.TypeSelectEvent;

import listener.OnDoubleClickListener;

/**
 * 帖子版块
 */
public class ForumPlateFragment extends BaseHomeFragment {
    public final static String TAG = "ForumPlateActivity";
    /**
     * Key for the board id, used both in newInstance arguments and in the launching activity's
     * intent extras, and passed on to the publish screens.
     */
    public final static String FID_KEY = "fid";
    /**
     * Intent extra read in the non-deep-link branch of onLazyLoad as the initial board name.
     */
    public final static String FNAME_KEY = "FNAME";

    /**
     * Both extras below are read from the activity intent in onLazyLoad whatever the launch path,
     * and are only used when building the LocalShareEntity in share.
     */
    public static final String FROM_SOURCE_KEY = "from_source_by_allplat";
    public static final String CHILD_PLAT_INDEX_KEY = "f_child_plat_index";
    public boolean fromAllPlat = false;
    public int childPlatIndex = -1;

    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;        //标题栏
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;                    //AppBar
    @BindView(R.id.rv_content)
    RecyclerView rv_content;  //RecyclerView
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;                        //自定义选项卡
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;        //发布按钮
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;        //销毁
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;                //版块名称
    @BindView(R.id.imv_search)
    ImageView imvSearch;                    //搜索
    @BindView(R.id.imv_filter)
    ImageView imv_filter;                    //筛选
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;    //刷新控件
    @BindView(R.id.icon_share)
    LinearLayout icon_share;                //分享图标
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;                    //类型选择箭头
    @BindView(R.id.fl_ad)
    FrameLayout flAd;                       //广告横幅

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;

    public ForumPlatePagerAdapter pagerAdapter;
    public String[] tabNames = new String[3];
    /**
     * Board id as a string; an empty value makes onLazyLoad show the empty state instead of
     * loading.
     */
    public String fid = null;
    public String forumName = null;
    /**
     * Tracks whether the filter popup is open; flipped by the filter icon and reset to false by
     * the popup's dismiss listener.
     */
    public boolean filterShowing;
    /**
     * Set only on the deep-link path, from Activity.isTaskRoot().
     */
    public boolean isTaskRoot = false;//是否是任务栈的根
    public ForumService forumService = ApiClient.getInstance().create(ForumService.class);
    public VirtualLayoutManager layoutManager;
    public ForumPlateHeadDelegateAdapter headAdapter;
    /**
     * Tabs from the latest response; onPageSelected indexes into it by pager position.
     */
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    public FilterPopup filterPopup;
    public List<ForumPlateFilterEntity> filterList;
    /**
     * Stays -1 until the pager is built, then holds the tab id of the visible page; it is sent in
     * the RefreshEvent on pull-to-refresh.
     */
    public int currentTabId = -1;
    /**
     * Set to true by pull-to-refresh; while it is true, a successful load does not push the sort
     * list into filterPopup again.
     */
    public boolean refreshing = false;
    /**
     * Guards one-time creation of the pager adapter in loadData; later loads leave the existing
     * pages in place.
     */
    public boolean pagerReady = false;
    /**
     * Post type filter, with 0 meaning all types; it decides whether the title shows the board
     * name or a type name.
     */
    public int typeId = 0;
    public int sortId = 0;//筛选排列id
    public InfoFlowForumExtEntity forumDetail;
    /**
     * True while a board request is in flight; share refuses to open while it is set.
     */
    public boolean loading;
    public ForumPlateShareEntity shareEntity;
    public InfoFlowForumExtEntity forumExt;
    public ShareDialog shareDialog;

    public List<TypesBean> typeList;
    public ThemeTypeEntity themeType;
    public ForumTypePopup typePopup;
    /**
     * Defaults to "1" and is replaced in initViews by the platform config value; only "1" allows
     * the publish button to be shown.
     */
    public String publishSwitch = "1";

    /**
     * A value of 1 sends the publish button to SelectTypeActivity instead of the editors.
     */
    public int isSort;
    /**
     * When true, the fragment is embedded as a module: intent parsing is skipped and the pager
     * uses the child fragment manager.
     */
    public boolean isFromModule = false;
    public String pageTitle = "";

    /**
     * The "isFromModule" and "pagettitle" keys must match the reads in onLazyLoad exactly, or the
     * values silently fall back to false and null.
     */
    public static ForumPlateFragment newInstance(String fid, boolean fromModule, String pageTitle) {
        Bundle args = new Bundle();
        args.putString(FID_KEY, fid);
        args.putBoolean("isFromModule", fromModule);
        args.putString("pagettitle", pageTitle);

        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The title shows the board name only when no type is chosen, since otherwise loadData or the
     * TypeSelectEvent handler has put a type name there. forumName is always updated, and the
     * concatenation turns a null name into the text "null".
     */
    public void updateForumName(InfoFlowForumExtEntity forum) {
        if (typeId == 0) {
            tv_forum_name.setText(forum.getName());
        }
        forumName = "" + forum.getName();
    }


    @Override
    public void onInvisible() {
    }

    public final void updateTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void applyModule(com.qianfanyun.skinlibrary.bean.config.Module module) {
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.setModule(module);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (getPagerAdapter(ForumPlateFragment.this) != null) {
                        getPagerAdapter(ForumPlateFragment.this).refreshPage(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flAd != null && flAd.getChildCount()>0) {
            AdUtils.removeAds(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.close();
            filterPopup = null;
        }
    }


    /**
     * Visibility 0 hides the publish button and 1 shows it, but only when publishSwitch allows
     * publishing; any other value is ignored.
     */
    public void onEvent(PublishVisibilityEvent event) {
        if (event.getVisibility() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (event.getVisibility() == 1) {
            if (iv_publish != null && "1".equals(publishSwitch)) {
                iv_publish.show();
            }
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        updateTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTabBar();
    }

    @Override
    public void onFirstShow() {
    }

    @Override
    public void onLazyLoad() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // Module arguments are read first; outside a module, the intent branch below then
        // overwrites fid.
        if(getArguments() != null){
            isFromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString(FID_KEY);
            pageTitle = getArguments().getString("pagettitle");
        }

        //获取传过来的fid
        if (!isFromModule) {
            try {
                // Deep-link path: fid, typeid and sortid come from the URI query. A missing fid
                // parameter becomes the text "null" through the concatenation. A non-numeric
                // typeid leaves typeId at its current value, while a non-numeric sortid resets
                // sortId to 0, so "?fid=12&typeid=abc&sortid=3" gives typeId 0 and sortId 3.
                if ("android.intent.action.VIEW".equals(getActivity().getIntent().getAction())) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        fid = uri.getQueryParameter("fid") + "";
                        String tidStr = uri.getQueryParameter("typeid");
                        String sidStr = uri.getQueryParameter("sortid");
                        try {
                            if (!TextUtils.isEmpty(tidStr)) {
                                typeId = Integer.parseInt(tidStr);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!TextUtils.isEmpty(sidStr)) {
                                sortId = Integer.parseInt(sidStr);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            sortId = 0;
                        }
                        forumName = "";

                        if (getActivity().isTaskRoot()) {
                            isTaskRoot = true;
                        } else {
                            isTaskRoot = false;
                        }
                    }
                } else {
                    // fid is assigned before the extras are read, so if getExtras() returns null
                    // the NullPointerException is caught below and fid survives with forumName
                    // unchanged.
                    fid = getActivity().getIntent().getStringExtra(FID_KEY);
                    forumName = getActivity().getIntent().getExtras().getString(FNAME_KEY, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 防止fid为空报错
        if (!StringUtil.isEmpty(fid)) {
            statusLayout.setLoading(true);
            initViews();
            bindListeners();
            loadData();
        } else {
            statusLayout.setEmpty(true);
        }

        fromAllPlat = getActivity().getIntent().getBooleanExtra(FROM_SOURCE_KEY, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(CHILD_PLAT_INDEX_KEY, -1);

        // These run even with an empty fid, so the filterPopup call below never sees a null popup.
        initTypeSelector();
        initFilter();

        // Syncs the popup with page 0; onPageSelected keeps it in step afterwards.
        filterPopup.setCurrentPage(0);
    }


    /**
     * The same literal type code 6 is given to the dialog builder and to both share entities.
     * forumDetail is read without a null check, so sharing relies on a successful load having set
     * it alongside shareEntity. Before any successful load shareEntity is null and a tap does
     * nothing.
     */
    public final void share() {
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareEntity != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog.Builder(context, 6).build();
            }
            ShareEntity shareInfoEntity = new ShareEntity(
                    fid,
                    shareEntity.getTitle(),
                    shareEntity.getUrl(),
                    shareEntity.getDesc(),
                    shareEntity.getImage(),
                    6,
                    0,
                    0,
                    1,
                    shareEntity.getDirect()
            );
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, shareEntity.getUrl(), 6, forumDetail.getIsfavor(), fromAllPlat, childPlatIndex, forumDetail);
            shareDialog.show(shareInfoEntity, localShareEntity, null);
        }
    }

    /**
     * Always requests page 1 with the current typeId and sortId. The fixed homeIndex of 0 is
     * passed as a request argument.
     */
    public final void loadData() {
        loading = true;
        int homeIndex = 0;

        forumService.getForumPlate(1, typeId, fid, homeIndex, sortId, null).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {
                // loading is cleared in onAfter, so share can run again after the request
                // finishes.
                loading = false;
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                statusLayout.showContent();
                if (entity.getData() != null) {
                    // The header is cleared before the new head modules are set, so a refresh
                    // replaces the content instead of appending to it.
                    headAdapter.cleanData();
                    headAdapter.setData(entity.getData().getHead());
                    // The response's top block goes into flAd only while ads are enabled globally.
                    if (AdUtils.isAdEnabled) {
                        AdUtils.showAd(getActivity(), entity.getData().getTop(), flAd, "8_3");
                    }
                    ModuleDataEntity.DataEntity.ExtEntity ext = entity.getData().getExt();
                    if (ext != null) {
                        int tab_id = ext.getTab_id();
                        new StringBuilder().append("getTab_id: ").append(tab_id);
                        tabs = ext.getTabs();

                        for (int i = 0; i < tabs.size(); i++) {
                            new StringBuilder().append("getTab_name: ").append(tabs.get(i).getTab_name());
                            new StringBuilder().append("getTab_id: ").append(tabs.get(i).getTab_id());
                        }
                        // The pager is built only on the first successful load, because its tabs
                        // and fragments are set up once. Later loads update the header, filter and
                        // type list but do not rebuild the pages.
                        if (!pagerReady) {
                            viewpager.removeAllViews();
                            FragmentManager fm;
                            // In a module the pages belong to this fragment's child manager.
                            // Otherwise they use this fragment's manager or, failing that, the
                            // activity's. If the activity is gone the callback returns early with
                            // pagerReady still false, so the next load tries again.
                            if (isFromModule){
                                fm = getChildFragmentManager();
                            }else{
                                fm = getFragmentManager();
                                if (fm == null) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    fm = getActivity().getSupportFragmentManager();
                                }
                            }
                            pagerAdapter = new ForumPlatePagerAdapter(fm, fid, typeId, tabs,sortId);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the current one alive, so
                            // switching tabs does not recreate their lists.
                            viewpager.setOffscreenPageLimit(3);
                            // Picks the last tab whose id equals ext.getTabid(), or index 0 if
                            // none match. For tab ids [5, 7, 9] and tabid 7, the index is 1 and
                            // currentTabId becomes 7.
                            int tabIndex = 0;
                            for (int i = 0; i < tabs.size(); i++) {
                                if (ext.getTabid() == tabs.get(i).getTab_id()) {
                                    tabIndex = i;
                                }
                            }
                            viewpager.setCurrentItem(tabIndex);
                            currentTabId = tabs.get(tabIndex).getTab_id();
                            pagerReady = true;
                        }

                        forumExt = ext.getForum();
                        if (forumExt != null) {
                            // The sort list both drives the filter icon's visibility here and is
                            // checked again in onPageSelected.
                            filterList = forumExt.getSort();
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!refreshing) {
                                    filterPopup.setData(filterList, sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }

                            themeType = forumExt.getType();
                            if (themeType != null) {
                                // The type list from the server is changed in place: a synthetic
                                // "全部" entry with typeid 0 is put first. With typeId 4 and types
                                // [3, 4 named B], entry 4 is marked, the title becomes B and the
                                // list becomes [0, 3, 4]. With typeId 9, which is absent, the "全部"
                                // entry is selected and the title falls back to the board name.
                                List<TypesBean> types = themeType.getTypes();
                                if (types != null && types.size() > 0) {
                                    if (typeId > 0) {
                                        boolean isHave = false;
                                        for (TypesBean listBean : types) {
                                            if (listBean.getTypeid() == typeId) {
                                                listBean.setSelect(true);
                                                tv_forum_name.setText("" + listBean.getTypename());
                                                isHave = true;
                                                break;
                                            }
                                        }
                                        TypesBean listBean2 = new TypesBean();
                                        listBean2.setTypeid(0);
                                        listBean2.setTypename("全部");
                                        listBean2.setSelect(!isHave);
                                        types.add(0, listBean2);
                                        if (!isHave) {
                                            tv_forum_name.setText("" + ext.getForum().getName());
                                        }
                                    } else {
                                        TypesBean listBean2 = new TypesBean();
                                        listBean2.setTypeid(0);
                                        listBean2.setTypename("全部");
                                        listBean2.setSelect(true);
                                        types.add(0, listBean2);
                                    }
                                    // typeList is a separate list that is refilled, not replaced,
                                    // so the popup and the TypeSelectEvent handler keep working on
                                    // the same object. themeType still holds the server list,
                                    // which the publish click later strips of the typeid 0 entry.
                                    typeList.clear();
                                    typeList.addAll(types);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.setData(typeList);
                                } else {
                                    // With no types the title is disabled, so neither the arrow
                                    // nor the title can open the type popup.
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            isSort = forumExt.getIs_sort();
                        }

                        shareEntity = ext.getShare();
                        // updateForumName runs after the type handling, so with a chosen type it
                        // keeps the type name in the title and only updates forumName.
                        if (forumExt != null) {
                            updateForumName(ext.getForum());
                        }
                        forumDetail = ext.getForum();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                statusLayout.showError(errorCode);
                // Tapping the error view simply repeats loadData with the same typeId and sortId.
                statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // Non-success server replies show the ret code from the response body.
                statusLayout.showError(data.getRet());
            }
        });
    }


    public final void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: login, then the VIP permission check, then isSort. Only when
                // isSort is not 1 does the publish mode from AppSettings pick an editor. A mode
                // other than 0 or 1 opens nothing.
                if (UserManager.getInstance().isLogin()) {
                    if(!VipPermissionChecker.check(context, 1)){
                        return;
                    }
                    if (getIsSort(ForumPlateFragment.this) == 1) {
                        Intent i = new Intent(context, SelectTypeActivity.class);
                        i.putExtra("fname", "" + getForumName(ForumPlateFragment.this));
                        i.putExtra(FID_KEY, "" + getFid(ForumPlateFragment.this));
                        context.startActivity(i);
                    } else {
                        if (AppSettings.getInstance().getPublishMode() == 0) {
                            // The face-auth limit check can abort before any screen is opened.
                            if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
                            if (getThemeType(ForumPlateFragment.this) != null) {
                                List<TypesBean> types = getThemeType(ForumPlateFragment.this).getTypes();
                                if (types != null && types.size() > 0) {
                                    // Removes the synthetic typeid 0 "全部" entry that loadData
                                    // added, so the publish screen receives only real types.
                                    // typeList is a separate copy, so the type popup keeps its
                                    // "全部" entry.
                                    TypesBean splitBean = null;
                                    for (int i = 0; i < types.size(); i++) {
                                        TypesBean bean = types.get(i);
                                        if (bean.getTypeid() == 0) {
                                            splitBean = bean;
                                            break;
                                        }
                                    }
                                    if (splitBean != null) {
                                        types.remove(splitBean);
                                    }
                                }
                            }
                            Intent i = new Intent(context, ForumPublishActivity.class);
                            i.putExtra("fname", "" + getForumName(ForumPlateFragment.this));
                            i.putExtra(FID_KEY, "" + getFid(ForumPlateFragment.this));
                            i.putExtra("ftheme", getThemeType(ForumPlateFragment.this));
                            i.putExtra("type_id", getTypeId(ForumPlateFragment.this));
                            context.startActivity(i);
                        } else if (AppSettings.getInstance().getPublishMode() == 1) {
                            // The new editor takes a numeric fid. If fid is not a number, the
                            // editor is not opened.
                            try {
                                NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(getFid(ForumPlateFragment.this)));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                } else {
                    Intent i = new Intent(context, LoginActivity.class);
                    context.startActivity(i);
                }
            }
        });

        // A double tap on the title bar reloads only the page currently shown in the pager, not
        // the header.
        rl_toolbar.setDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if (getPagerAdapter(ForumPlateFragment.this) != null) {
                    getPagerAdapter(ForumPlateFragment.this).refreshPage(viewpager.getCurrentItem());
                }
            }
        });

        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the header and posts a RefreshEvent carrying the current tab id so
                // subscribers can refresh that tab's list. The spinner stays on until a
                // RefreshStopEvent arrives.
                refreshing = true;
                loadData();
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.setCategoryId(getCurrentTabId(ForumPlateFragment.this));
                MyApplication.getBus().post(refreshEvent);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index 2 never shows the filter icon. Other pages show it only when the last
                // response had a sort list, and the popup is told which page is active.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (getFilterList(ForumPlateFragment.this) != null && getFilterList(ForumPlateFragment.this).size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (getFilterPopup(ForumPlateFragment.this) != null) {
                        getFilterPopup(ForumPlateFragment.this).setCurrentPage(position);
                    }
                }
                if (tabs != null) {
                    // Assumes tabs has at least position + 1 entries, which holds while the pager
                    // adapter was built from this same list.
                    currentTabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    public final void initFilter() {
        // The popup is created before any load result arrives; its data is filled in by loadData.
        filterPopup = new FilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening tints the icon in the main theme color and shows the popup under the
                // toolbar. Closing restores the grey icon. The mask over the content is toggled in
                // both cases.
                if (!filterShowing) {
                    imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterShowing = true;
                    filterPopup.showBelow(toolbar);
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));

                    if (filterPopup != null) {
                        filterPopup.close();
                    }
                }
                aml_layout.toggleMask();
            }
        });
        // Covers dismissals that do not go through the icon, such as tapping outside, by resetting
        // the mask, the flag and the icon.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    public final void initTypeSelector() {
        // typeList starts empty and is filled in place by loadData. Both the title and the arrow
        // open the same popup anchored at the title, and only when it is not already open.
        typeList = new ArrayList<>();
        typePopup = new ForumTypePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getTypePopup(ForumPlateFragment.this).isShowing()) {
                    getTypePopup(ForumPlateFragment.this).show(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getTypePopup(ForumPlateFragment.this).isShowing()) {
                    getTypePopup(ForumPlateFragment.this).show(tv_forum_name);
                }
            }
        });
    }

    public final void initViews() {
        updateTabBar();
        // The platform config decides whether the publish button appears at all;
        // PublishVisibilityEvent later respects the same switch.
        publishSwitch = PlatformConfigUtil.getString(R.string.bbs_publish);
        if ("1".equals(publishSwitch)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The title starts with the name from the intent, or the text "null" when there is none.
        // It stays disabled, with the filter icon hidden, until loadData reports types and sort
        // options.
        tv_forum_name.setText(forumName + "");
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);

        // Only search mode 2 shows the search icon. It opens a web search scoped to thread results
        // in this board, using fid as category_id.
        if (AppSettings.getInstance().getSearchMode() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "thread");
                    params.put("category_id", getFid(ForumPlateFragment.this));
                    String searchUrl = SearchUrlHelper.INSTANCE.buildUrl(PlatformConfigUtil.getString(R.string.app_name_pinyin), "powerfulsearch", params);
                    ChannelUtils.openWebUrl(context, searchUrl, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }

        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);

        // The head adapter shares the RecyclerView's recycled view pool and the virtual layout
        // manager, and ModuleDivider draws separators from the adapter's sub-adapters.
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        if (rv_content.getItemAnimator() != null) {
            // Setting the change duration to 0 makes header item updates redraw at once, without
            // the change animation.
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);

        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
                // This keeps a downward drag inside the collapsed bar from starting a reload.
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        // Runs last, passing pageTitle to the base class after the title text has been set from
        // forumName.
        setTitleText(tv_forum_name, pageTitle);
    }

    /**
     * These static accessors read or write the public fields directly, with no checks or side
     * effects. The list ones are untyped, so callers must cast the elements.
     */
    public static List getTabs(ForumPlateFragment fragment) {
        return fragment.tabs;
    }

    public static String getFid(ForumPlateFragment fragment) {
        return fragment.fid;
    }

    public static String getForumName(ForumPlateFragment fragment) {
        return fragment.forumName;
    }

    public static boolean isPagerReady(ForumPlateFragment fragment) {
        return fragment.pagerReady;
    }

    public static boolean isFilterShowing(ForumPlateFragment fragment) {
        return fragment.filterShowing;
    }

    public static boolean isFromModule(ForumPlateFragment fragment) {
        return fragment.isFromModule;
    }

    public static boolean isRefreshing(ForumPlateFragment fragment) {
        return fragment.refreshing;
    }

    public static int getCurrentTabId(ForumPlateFragment fragment) {
        return fragment.currentTabId;
    }

    public static ForumPlateHeadDelegateAdapter getHeadAdapter(ForumPlateFragment fragment) {
        return fragment.headAdapter;
    }

    public static InfoFlowForumExtEntity getForumExt(ForumPlateFragment fragment) {
        return fragment.forumExt;
    }

    public static int getIsSort(ForumPlateFragment fragment) {
        return fragment.isSort;
    }

    public static ForumPlatePagerAdapter getPagerAdapter(ForumPlateFragment fragment) {
        return fragment.pagerAdapter;
    }

    public static List getFilterList(ForumPlateFragment fragment) {
        return fragment.filterList;
    }

    public static List getTypeList(ForumPlateFragment fragment) {
        return fragment.typeList;
    }

    public static ThemeTypeEntity getThemeType(ForumPlateFragment fragment) {
        return fragment.themeType;
    }

    public static FilterPopup getFilterPopup(ForumPlateFragment fragment) {
        return fragment.filterPopup;
    }

    public static int getSortId(ForumPlateFragment fragment) {
        return fragment.sortId;
    }

    public static ForumTypePopup getTypePopup(ForumPlateFragment fragment) {
        return fragment.typePopup;
    }

    public static int getTypeId(ForumPlateFragment fragment) {
        return fragment.typeId;
    }

    public static void setTabs(ForumPlateFragment fragment, List value) {
        fragment.tabs = value;
    }

    public static void setPagerReady(ForumPlateFragment fragment, boolean value) {
        fragment.pagerReady = value;
    }

    public static void setForumDetail(ForumPlateFragment fragment, InfoFlowForumExtEntity value) {
        fragment.forumDetail = value;
    }

    public static void setFilterShowing(ForumPlateFragment fragment, boolean value) {
        fragment.filterShowing = value;
    }

    public static void setLoading(ForumPlateFragment fragment, boolean value) {
        fragment.loading = value;
    }

    public static void setRefreshing(ForumPlateFragment fragment, boolean value) {
        fragment.refreshing = value;
    }

    public static void setCurrentTabId(ForumPlateFragment fragment, int value) {
        fragment.currentTabId = value;
    }

    public static void setForumExt(ForumPlateFragment fragment, InfoFlowForumExtEntity value) {
        fragment.forumExt = value;
    }

    public static void setIsSort(ForumPlateFragment fragment, int value) {
        fragment.isSort = value;
    }

    public static void setPagerAdapter(ForumPlateFragment fragment, ForumPlatePagerAdapter value) {
        fragment.pagerAdapter = value;
    }

    public static void setShareEntity(ForumPlateFragment fragment, ForumPlateShareEntity value) {
        fragment.shareEntity = value;
    }

    public static void setFilterList(ForumPlateFragment fragment, List value) {
        fragment.filterList = value;
    }

    public static void setThemeType(ForumPlateFragment fragment, ThemeTypeEntity value) {
        fragment.themeType = value;
    }

    /**
     * Both wrappers simply call share and loadData on the given fragment.
     */
    public static void callShare(ForumPlateFragment fragment) {
        fragment.share();
    }

    public static void reloadData(ForumPlateFragment fragment) {
        fragment.loadData();
    }


    //类型切换的全局广播
    public void onEvent(TypeSelectEvent event) {
        // Only local state changes here: the selection flags in typeList, the title and typeId. No
        // request is sent. Choosing typeid 0 restores the board name in the title, so choosing 0
        // after 4 sets typeId to 0. An event whose id matches no entry unselects every entry and
        // leaves typeId as it was. Any exception in the loop is swallowed.
        typePopup.close();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                TypesBean listBean = typeList.get(i);
                if (listBean.getTypeid() == event.getTypeId()) {
                    listBean.setSelect(true);
                    if (listBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(listBean.getTypename());
                    }
                    typeId = event.getTypeId();
                } else {
                    listBean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A user info update and a logout both just redraw the tab bar.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        updateTabBar();
    }

    public void onEvent(RefreshStopEvent event) {
        // Ends the spinner that the pull-to-refresh listener started.
        srf_refresh.setRefreshing(false);
    }

}
