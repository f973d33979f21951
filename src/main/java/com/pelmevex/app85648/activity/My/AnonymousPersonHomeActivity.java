/*
 * Shows a user home page built from a JSON response held in the code. getData parses it into a
 * CompanyActivityEntity and sends it either to the header RecyclerView adapter, the tab ViewPager
 * and the title bar, or to a web fragment. init() must run before getData(), because it builds
 * headerAdapter and registers the activity on the application bus. Until onDestroy unregisters it,
 * that bus delivers profile, nickname, remark, greeting, gift and header events to the onEvent
 * handlers. Fields such as userType, tabs, share and remarkName are filled by bindExtInfo and read
 * later by the scroll listener, the share dialog and the blacklist requests.
 */
package com.pelmevex.app85648.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app85648.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app85648.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app85648.fragment.person.AlbumFragment;
import com.pelmevex.app85648.fragment.person.BlendFragment;
import com.pelmevex.app85648.fragment.person.DataListFragment;
import com.pelmevex.app85648.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app85648.wedgit.dialog.ShareDialog;
import com.pelmevex.app85648.wedgit.dialog.HiSendDialog;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.UploadTaskHolder;
import com.pelmevex.app85648.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorAlphaUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;

import com.pelmevex.app85648.wedgit.ConfirmDialog;
import dialog.ProgressDialogFactory;

import com.pelmevex.app85648.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import k0.PaiChatRequest;

import l8.BlacklistRequest;

import com.qianfan.qfim.core.MessageSender;

import q0.HeaderRefreshEvent;
import q0.NicknameChangeEvent;
import userevent.ProfileRefreshEvent;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import callback.HttpCallback;

import network.ApiClient;

import com.pelmevex.app85648.util.UserManager;

import w0.RemarkChangeEvent;

/**
 * The layout switches on userType. A value of 1 gives the personal layout, with a fading title bar
 * and a black root; any other value gives the enterprise layout, with a white bar. The scroll
 * listener, updateTitleBar and bindExtInfo all branch on this same value.
 */
public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code runs getData
     * again with isReloading set.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final String USER_ID = "uid";
    public static final String BLACK_LIST = "BLACK_LIST";
    /**
     * Holds PersonHomeActivity's simple name. The PaiGreetEvent handler sends a greeting only when
     * the event tag equals this value.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();

    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.icon_more)
    ImageView icon_more;

    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;

    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;

    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;

    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.divider_bottom)
    View divider_bottom;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    /**
     * The last parsed response body. getData sets it and reads it there for header data, ext
     * fields and the logoff flag.
     */
    public CompanyActivityEntity.DataEntity companyActivityData;

    public PopupWindow popupWindow;
    public View contentView;
    public ShareDialog shareDialog;
    public BlacklistRequest blacklistRequest;
    public UploadTaskHolder<ResultUserCheckRelationEntity> relationHolder;

    public String userName;
    public String avatarUrl;
    public String avatar = "";
    public int gender;


    /**
     * Tab descriptors from ext. bindExtInfo replaces the list, renderBody picks between the pager
     * and the empty panel by its size, and initViewPager maps each entry's type to a fragment.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();

    public int isFollow;//是否关注
    public int isBeFollowed;//是否被关注
    public int isServiceAccount;
    public CompanyActivityPagerAdapter pagerAdapter;
    public int loginUid;
    public int userId;
    /**
     * Copied from ext is_user in bindExtInfo and 0 until then; 1 selects the personal layout in
     * every branch that reads it.
     */
    public int userType;
    public ProgressDialog loadingProgressDialog;
    public String hxId;
    public ProgressDialog tempDialog;
    public int isJoinMeet;
    public CompanyActivityEntity.ExtItemEntity.ShareBean share;
    public String remarkName;
    public String enterSource;
    public ConfirmDialog blackListDialog;
    public int inBlacklist;
    /**
     * Set only by onActivityResult. Once it is true, renderBody skips the tab and empty-panel
     * setup, so a reload refreshes the header data without rebuilding the pager.
     */
    public boolean isReloading = false;
    public static final int REQUEST_CODE_LIST = 0x123;


    public HiSendDialog popupDialog;

    /**
     * Privacy values taken from home_page_privacy and passed to AlbumFragment; both are -1 until
     * bindExtInfo runs.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;
    public int inHerBlacklist = 0;

    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;
    public boolean hasLoadedHeader = false;
    public boolean isDataReady = false;

    public boolean enterFrom24Active = false;//是否从24小时动态进来
    public boolean enterFromTotalActive = false;//是否从总动态进来
    public boolean enterFromZanActive = false;//是否从赞过 进来
    public int activePosition = -1;
    /**
     * Position of the type 3 tab, set while the fragments are built; used to open that tab when
     * enterSource is "enter_jiayou".
     */
    public int jiayouTabIndex = -1;
    public String pendingValue = "";
    public String blacklistActionText = "";
    /**
     * Written by the blacklist request callbacks and shown as a toast in onAfter.
     */
    public String toastMessage = "";
    public ProgressDialog loadingDialog;
    public GiftDialog giftDialog;

    @Override
    public void setAppTheme() {

    }

    /**
     * Order matters. Views are bound after setContentView. init() then reads the intent and
     * creates headerAdapter, which getData needs, and only after that is data loaded and the
     * scroll listener attached.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();

        // The share area is hidden after loading, whichever layout getData chose.
        rl_share.setVisibility(View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request REQUEST_ALBUM_CODE reloads; isReloading then stays
        // true, so later renders skip rebuilding the tabs.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                isReloading = true;
                getData();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }

    /**
     * Click handler bound by ButterKnife. The back area goes through onBackPressed, so normal back
     * handling applies.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the bus registration made in init().
        MyApplication.getBus().unregister(this);
    }

    /**
     * Rebuilds the pager from the current tabs on every gift result, and reloads data only when
     * getIsSuccess() is 1.
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        initViewPager();
        if (giftResultEvent.getIsSuccess() == 1) {
            getData();
        }
    }

    public final void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {

            @Override
            public void onScroll(int i, int i1) {
                // Personal layout: progress is i / i1. For example, i = 100 and i1 = 200 give 0.5:
                // a half-opaque white bar, half-opaque title text, white icons and no divider.
                // Only when progress is exactly 1 does the divider appear and the icons turn grey.
                if (userType == 1) {//普通用户
                    float progress = (float) i / i1;
                    //设置渐变
                    rl_title.setBackgroundColor(ColorAlphaUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), progress));
                    setTitleAlpha(progress);//设置标题栏透明度
                    //判断progress是否等于1 设置分割线显示和隐藏
                    if (progress == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        // Passing 0 picks the grey 666666 tint in updateIconColors, which stands
                        // out on the now fully white bar; the else branch passes 1 and restores
                        // the white tint.
                        updateIconColors(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateIconColors(1);
                    }
                } else {//企业
                    // Enterprise layout: title alpha follows i over the first 200 units, so i = 50
                    // gives 0.25. Past 200 the alpha keeps its last value.
                    if (i <= 200) {
                        setTitleAlpha(i / 200f);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the pager and reloads data when the profile is refreshed elsewhere.
     */
    public void onEvent(ProfileRefreshEvent profileRefreshEvent) {
        initViewPager();
        getData();
    }

    /**
     * Pushes the new nickname to both the title bar and the header adapter.
     */
    public void onEvent(NicknameChangeEvent nicknameChangeEvent) {
        tv_title_username.setText(nicknameChangeEvent.getNickname());
        headerAdapter.setUserName(nicknameChangeEvent.getNickname());
    }

    /**
     * A non-empty remark is shown in full-width parentheses, and its visibility in that case is
     * set by setTitleAlpha. An empty remark hides the view at once.
     */
    public void onEvent(RemarkChangeEvent remarkChangeEvent) {
        remarkName = remarkChangeEvent.getRemark();
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }

        headerAdapter.setRemarkName(remarkName);
    }

    /**
     * The greeting dialog is closed for every PaiGreetEvent, but the request is sent only for
     * events whose tag matches TAG.
     */
    public void onEvent(PaiGreetEvent paiChatEvent) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        LogUtils.e(TAG, "PaiGreetEvent");

        if (paiChatEvent.getTag().equals(TAG)) {
            sendGreeting(paiChatEvent.getUid(), paiChatEvent.getNotifytext_id());
        }
    }

    /**
     * Forwards header refresh events to the header adapter.
     */
    public void onEvent(HeaderRefreshEvent headerRefreshEvent) {
        headerAdapter.onHeaderRefresh();
    }


    /**
     * Opens the chat with the target uid as a string (userId 0 becomes "0"), the nickname and the
     * avatar URL. Logged-out users go to login instead.
     */
    public final void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            openLogin();
        }
    }

    /**
     * Gift source type 4, with both the recipient and the target set to userId. The field is
     * cleared after showing, so each call shows a new GiftDialog.
     */
    public final void showGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showDialog(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            openLogin();
        }
    }

    /**
     * Starts LoginActivity with PERSON_HOME set to 1 in the extras.
     */
    public final void openLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Builds one fragment per known tab type and installs a new CompanyActivityPagerAdapter. For
     * example, tabs of types 1 and 3 give BlendFragment(userId, 1) and a DataListFragment, and set
     * jiayouTabIndex to 1.
     */
    public final void initViewPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        // Each fragment is later cast to ScrollableHelper.ScrollableContainer, so every tab
        // fragment must implement it or the cast throws.
        List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {

                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2://相册
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3://加油
                    fragments.add(DataListFragment.newInstance(userId));
                    jiayouTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6://自定义h5
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The first fragment becomes ScrollableLayout's scroll container. The page listener below
        // moves that container to whichever page is selected.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setCurrentItem(0), so this selection wins when the entry source asks for the
        // type 3 tab.
        if ("enter_jiayou".equals(enterSource)) {
            if (jiayouTabIndex != -1) {
                mViewPager.setCurrentItem(jiayouTabIndex);
            }
        }
    }

    /**
     * Posts sayHi(uid, notifytext_id, 0). On success, a returned message that is neither null nor
     * empty goes to MessageSender, and the success toast is shown whether or not a message was
     * sent.
     */
    public final void sendGreeting(int uid, int notifytext_id) {
        ApiClient.getInstance().create(PaiChatRequest.class).sayHi(uid, notifytext_id, 0).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> loginEntity) {
                PaiChatEntity.PaiChatData data = loginEntity.getData();
                if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                    MessageSender.INSTANCE.send(data, new ImClient.SendCallback() {
                        @Override
                        public void onSuccess(@NotNull QfMessage qfMessage) {

                        }

                        @Override
                        public void onFailure(@NotNull QfMessage qfMessage, int i, @NotNull String error) {

                        }
                    });
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> loginEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public final void onTabsLoaded() {
    }


    /**
     * Copies ext fields into the activity. User-specific fields change only when ext.user is
     * non-null; with a null user, userName and avatarUrl keep their intent or earlier values.
     */
    public final void bindExtInfo(CompanyActivityEntity.ExtItemEntity extEntity) {
        if (extEntity != null) {

            inHerBlacklist = extEntity.getIn_her_blacklist();
            share = extEntity.getShare();
            inBlacklist = extEntity.getIn_blacklist();
            tabs = extEntity.getTabs();
            isFollow = extEntity.getIs_follow();
            isBeFollowed = extEntity.getIs_be_followed();
            isServiceAccount = extEntity.getIs_service_account();
            userType = extEntity.getIs_user();
            if (extEntity.getUser() != null) {
                userName = extEntity.getUser().getUsername();
                avatarUrl = extEntity.getUser().getAvatar();
                remarkName = extEntity.getRemark_name();
                tv_title_username.setText(userName);

                setTitleAlpha(0);//设置默认值
            }
            isJoinMeet = extEntity.getIs_join_meet();
            //隐私设置
            PrivacyEntity privacyEntity = extEntity.getHome_page_privacy();
            // home_page_privacy is read without a null check, so ext must carry it.
            userListHowLong = privacyEntity.getUser_list_how_long();
            userListWho = privacyEntity.getUser_list_who();
            // Personal pages get a black root with a light status bar; any other userType gets a
            // white root with a dark one.
            if (userType == 1) {//如果是用户
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setStatusBarLight(this);
            } else {//企业
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setStatusBarDark(this);
            }
        }
    }

    /**
     * 根据透明度设置状态
     */
    public final void setTitleAlpha(float alpha) {
        // Alpha scales the 333333 title colour: 0 makes both texts transparent, 0.5 half-opaque
        // and 1 fully opaque. The remark view is shown in parentheses only when remarkName is
        // non-empty.
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }

        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorAlphaUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorAlphaUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * @param userType 用户类型
     */
    public final void updateTitleBar(int userType) {
        // Personal pages start with a transparent bar, no divider and white icons. The toolbar
        // height given to ScrollableLayout is the status bar height plus 43dp. Any other type gets
        // a white bar with the divider, and updateIconColors tints the icons grey because the
        // value is not 1.
        if (userType == 1) {//用户
            //更新图标颜色
            updateIconColors(userType);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(StatusBarUtil.getStatusBarHeight(this) + DensityUtil.dp2px(this, 43));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconColors(userType);
        }
    }

    /**
     * A value of 1 tints the back and more icons white; any other value tints them grey 666666.
     * Both branches tint the same two drawables.
     */
    public final void updateIconColors(int isUser) {
        if (isUser == 1) {
            //用户主页
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else { //企业主页
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Finds the first head module of type 140 and converts its data to a NoDataEntity; any later
     * type 140 modules are ignored.
     */
    public final void renderBody(CompanyActivityEntity.DataEntity data) {
        List<ModuleItemEntity> head = data.getHead();
        NoDataEntity infoFlowEntity = null;
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity moduleItemEntity = head.get(i);
                if (moduleItemEntity.getType() == 140) { //没数据
                    infoFlowEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // With the JSON in getData, tabs is empty and head holds a type 140 entry whose own type
        // is 404. The pager is hidden, and the panel shows NoDataEntity.getImg(404) and that
        // entry's text.
        if (!isReloading) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                initViewPager();
                onTabsLoaded();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (infoFlowEntity != null) {
                    onTabsLoaded();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(infoFlowEntity.getType()));
                    tv_black_msg.setText(infoFlowEntity.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                // Pages without tabs leave scrolling off; init(Bundle) had turned it on before
                // getData ran.
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Parses the embedded JSON and routes it. If is_user is 1, it fills the header and runs
     * bindExtInfo, renderBody and updateTitleBar in that order, because renderBody needs the tabs
     * and updateTitleBar needs the userType that bindExtInfo sets. Any other value loads the share
     * URL into a web fragment.
     */
    public final void getData() {
        // 匿名主页使用固定的占位数据
        String jsonData = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        CompanyActivityEntity entity = JSON.parseObject(jsonData, CompanyActivityEntity.class);
        companyActivityData = entity.getData();
        CompanyActivityEntity.ExtItemEntity extItemEntity = companyActivityData.getExt();
        // ext.user is null in this JSON, so userId and hxId keep their earlier values: 0 and null
        // on the first load.
        try {
            if (extItemEntity.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extItemEntity.getUser();
                userId = userInfo.getUser_id();
                hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (companyActivityData.getExt().getIs_user() == 1) {//普通用户
            headerAdapter.setData(companyActivityData);
            bindExtInfo(extItemEntity);
            renderBody(companyActivityData);//加载列表数据
            updateTitleBar(userType);// 更新 titlebar 显隐
        } else {//企业或组织主页
            flShopContainer.setVisibility(View.VISIBLE);
            // This branch needs ext.share to be non-null, because its URL is the page loaded into
            // fl_shop_container.
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(companyActivityData.getExt().getShare().getUrl(), "", true));
        }

        //已注销的用户隐藏打招呼按钮
        try {
            // Logged-off accounts have the greeting entry hidden.
            if (companyActivityData.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header name and avatar come from userName and avatar. These hold intent values
        // unless bindExtInfo replaced userName.
        headerAdapter.setUserName(userName);
        headerAdapter.setAvatar(avatar);
        headerAdapter.notifyHeaderChanged();

    }

    /**
     * Turns the JSONObject back into text and parses it as cls. Input that is not a JSONObject
     * fails the cast and gives null, but parse errors are not caught. T is fixed by the caller's
     * assignment, unchecked.
     */
    public final <T> T getInfoFlowEntity(Object data, Class cls) {
        try {
            T t = (T) JSON.parseObject(((JSONObject) data).toJSONString(), cls);
            return t;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Registers on the bus only when not already registered, so repeated calls do not register
     * twice.
     */
    public final void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        userName = getIntent().getStringExtra("username");
        // Concatenation turns a missing avatar extra into the text "null" rather than a null
        // reference.
        avatar = "" + getIntent().getStringExtra("avatar");
        // Gender is read under the key "genear", so senders must use that exact key.
        gender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        loginUid = UserManager.getInstance().getUid();
        String value = null;
        if (StringUtil.isEmpty(value)) {
            value = "0";
        }
        // topSpace gets the status bar height so the title row sits below the status bar; the cast
        // requires topSpace's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);

        // value is "0" at this point, so pendingValue becomes "0".
        pendingValue = value;
        layoutManager = new VirtualLayoutManager(this);
        // headerAdapter must exist before getData runs, since getData calls setData and the
        // setters on it.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, true);

        // A zero change duration makes notifyHeaderChanged redraw the header items without the
        // default change animation.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        ll_sayhi.setVisibility(View.GONE);

        // Spinner shared by the blacklist requests. Outside touches do not close it;
        // requestBlacklist dismisses it in onAfter.
        loadingProgressDialog = ProgressDialogFactory.create(mContext);
        loadingProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingProgressDialog.setCanceledOnTouchOutside(false);

        setUniversalTitle(tv_title_username);
    }

    /**
     * Needs share from ext. With getData's JSON, share is null, so this method shows the loading
     * toast and returns.
     */
    public final void showShareDialog() {
        if (share == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = share.getTitle();
        // A missing title falls back to the user name plus a personal or enterprise suffix, chosen
        // by userType. Missing content uses share_default_content.
        if (com.wangjing.utilslibrary.StringUtil.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String content = share.getContent();
        if (com.wangjing.utilslibrary.StringUtil.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String cover = share.getUrl();
        String icon = share.getPic();

        // The dialog is built only once, so its report, unfollow and blacklist options reflect
        // userId, loginUid and isFollow as they were on the first call.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowReport(UserManager.getInstance().getUid() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowBlacklist(userId != loginUid)
                    .build();
        }

        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, cover, content, icon, 2, 0, 0, 1, share.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(userType);

        LocalShareEntity localShareEntity = new LocalShareEntity(cover, 2, String.valueOf(userId), inBlacklist == 1, remarkName, userName, null);
        localShareEntity.setReportBelongId(userId);
        // Report type is 1 for personal pages and 2 for any other userType; the report uid and
        // belong id are both userId.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        shareDialog.showShare(shareEntity, localShareEntity, null);
        // The listener is replaced on each show. Adding to the blacklist asks for confirmation
        // first, while removing sends the request directly. Both send logged-out users to login.
        shareDialog.setOnShareActionListener(new ShareActionListener() {
            @Override
            public void onBlacklistAdd() {
                super.onBlacklistAdd();
                if (!UserManager.getInstance().isLogin()) {
                    openLogin();
                    return;
                }
                if (blackListDialog == null) {
                    blackListDialog = new ConfirmDialog(mContext);
                }
                blackListDialog.showInfo(userName, "确定", "取消");
                blackListDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestBlacklist(0, String.valueOf(userId));
                        blackListDialog.dismiss();
                    }
                });
                blackListDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blackListDialog.dismiss();
                    }
                });
            }

            @Override
            public void onBlacklistRemove() {
                super.onBlacklistRemove();
                if (!UserManager.getInstance().isLogin()) {
                    openLogin();
                    return;
                }
                requestBlacklist(1, String.valueOf(userId));
            }
        });
    }

    /**
     * Action 1 removes and action 0 adds; other values set no message or label. The share area is
     * made unclickable and the spinner shown until onAfter restores both and toasts toastMessage.
     */
    public final void requestBlacklist(int action, String id) {
        if (blacklistRequest == null) {
            blacklistRequest = new BlacklistRequest();
        }
        if (action == 1) {
            blacklistActionText = "移出黑名单";
            loadingProgressDialog.setMessage("正在移出黑名单...");
        } else if (action == 0) {
            blacklistActionText = "拉进黑名单";
            loadingProgressDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        loadingProgressDialog.show();
        blacklistRequest.setBlacklist(String.valueOf(action), id, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (action == 1) {

                    } else if (action == 0) {
                        // After a successful add, the dialog's blacklist option is set to false.
                        if (shareDialog != null) {
                            shareDialog.updateBlacklistOption(false);
                        }
                    }
                    // For example, action 0 succeeding gives "拉进黑名单成功".
                    toastMessage = (blacklistActionText + "成功");
                } catch (Exception e) {
                    toastMessage = (blacklistActionText + "失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                // For a non-success return code, the toast shows the response text; the + "" turns
                // a null text into "null".
                toastMessage = (entity.getText() + "");
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                toastMessage = mContext.getString(R.string.http_request_failed) + "";
            }

            @Override
            public void onAfter() {
                if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
                    loadingProgressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logged-in users with isJoinMeet 1 open EditPersonInfoActivity with type 3, and other
     * logged-in users open PersonDetailActivity. Logged-out users go to login.
     */
    public final void openPersonPage() {
        if (UserManager.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intent);
            }
        } else {
            openLogin();
        }
    }

    /**
     * Reads say_hi from the skin config's chat icon setting. A null global icon or chat gives 0,
     * and any exception along the config chain is logged and also gives 0.
     */
    public int getSayHi(Context context) {
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    return chat.getSay_hi();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


}
