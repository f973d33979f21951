/*
 * Builds a feed screen in which a scrollable header sits above a two-page feed pager, all inside a
 * ScrollableLayout wrapped by a SwipeRefreshLayout. The header holds an auto-cycling ad banner, a
 * row of shortcut blocks, and horizontal topic and hot-bar strips. init binds views, wires
 * listeners and header sections, creates the pager, and then asks loadRecommend for page 1. A
 * successful page-1 response fills the header, recomputes its height from the visible sections,
 * and posts the entity on the app bus. Pull-to-refresh, double taps on the title and two bus
 * events all lead back to refreshListener, and each resume recounts pending video uploads from the
 * local database.
 */
package com.pelmevex.app85648.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.PaiRecommendRequest;
import com.pelmevex.app85648.activity.Chat.RadarActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.Pai.PaiFriendActivity;
import com.pelmevex.app85648.activity.Pai.PaiFriendMeetActivity;
import com.pelmevex.app85648.activity.Pai.PaiNearActivity;
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity;
import com.pelmevex.app85648.activity.Pai.PaiSubscribeActivity;
import com.pelmevex.app85648.activity.Pai.PaiTopicActivity;
import com.pelmevex.app85648.activity.Pai.Pai_WeekorMonthHotWithChooseActivity;
import com.pelmevex.app85648.activity.Pai.UploadVideoActivity;
import com.pelmevex.app85648.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.base.BaseFragment2;
import com.pelmevex.app85648.db.helper.DbHelper;
import com.pelmevex.app85648.event.upload.PaiPublishEvent;
import com.pelmevex.app85648.event.upload.PaiPublishStateEvent;
import com.pelmevex.app85648.event.PaiRefreshEvent;
import com.pelmevex.app85648.event.PaiIconEvent;
import com.pelmevex.app85648.event.PaiTabRefreshEvent;
import com.pelmevex.app85648.entity.pai.PaiRecommendEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.pelmevex.app85648.fragment.adapter.TopAdAdapter;
import com.pelmevex.app85648.fragment.adapter.HotBarAdapter;
import com.pelmevex.app85648.fragment.adapter.TopicAdapter;
import com.pelmevex.app85648.fragment.pai.adapter.PaiPagerAdapter;
import com.pelmevex.app85648.service.UpLoadService;
import com.pelmevex.app85648.util.AvatarLoader;
import com.pelmevex.app85648.util.IntentUtil;
import com.pelmevex.app85648.util.LogUtil;
import com.pelmevex.app85648.util.AppPreferences;
import com.pelmevex.app85648.util.StrUtil;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.util.DisplayUtil;
import com.pelmevex.app85648.util.AccountManager;
import com.pelmevex.app85648.util.FileUtil;
import com.pelmevex.app85648.wedgit.CircleIndicator;
import com.pelmevex.app85648.wedgit.CyclePaiViewPager;
import com.pelmevex.app85648.wedgit.DoubleTapTextView;
import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app85648.wedgit.PaiViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.greendao.Pai_PublishEntityDao;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.myscrolllayout.CanScrollVerticallyDelegate;

/**
 * The context and statusView fields used throughout come from BaseFragment2; this class overrides
 * its layout, init and back-to-top hooks.
 */
public class PaiFragment extends BaseFragment2 {
    /**
     * ButterKnife fills these annotated view fields when bind runs in init. Most setup methods use
     * them without null checks, so they must run after binding.
     */
    @BindView(R.id.paifragment_tool_bar)
    Toolbar paifragment_tool_bar;
    @BindView(R.id.publish_pai)
    SimpleDraweeView imv_pai;
    @BindView(R.id.tv_pai)
    DoubleTapTextView tvPai;
    @BindView(R.id.sdv_icon_pai)
    SimpleDraweeView sdv_icon_pai;
    @BindView(R.id.sl_root)
    ScrollableLayout slRoot;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the two feed pages. Its current index, 0 or 1, picks the page that answers the scroll
     * delegate and receives back-to-top calls.
     */
    @BindView(R.id.vp_pai)
    PaiViewPager viewPager;
    /**
     * showHotBar shows and hides this view together with the hot-bar strip, and calcHeaderHeight
     * counts its height when it is visible.
     */
    @BindView(R.id.block_68)
    View tabHold;
    @BindView(R.id.tab_pager_strip)
    PagerSlidingTabStrip tabLayout;

    /**
     * resizeHeader gives this container an explicit height equal to the sum of the visible header
     * sections.
     */
    @BindView(R.id.ll_header_container)
    LinearLayout llHeaderContainer;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;
    @BindView(R.id.cycle_pai)
    CyclePaiViewPager cycleViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Row of shortcut blocks. setupBlocks hides the whole row when the account's block-hide flag
     * equals 1.
     */
    @BindView(R.id.ll_block)
    LinearLayout llBlock;
    @BindView(R.id.block_14)
    View dividerBlock;
    @BindView(R.id.rl_block_friend)
    RelativeLayout rlBlockFriend;
    @BindView(R.id.rl_block_topic)
    RelativeLayout rlBlockTopic;
    @BindView(R.id.rl_block_nearby)
    RelativeLayout rlBlockNearby;
    @BindView(R.id.rl_block_talent)
    RelativeLayout rlBlockTalent;
    @BindView(R.id.ll_recommend_top)
    LinearLayout llRecommendTopic;
    @BindView(R.id.block_1)
    View dividerRecommend;

    @BindView(R.id.ll_recommend_hot)
    LinearLayout llRecommendHot;
    @BindView(R.id.rl_recommend_hot_top)
    RelativeLayout rlDayHotTop;
    @BindView(R.id.rv_recommend_hot)
    RecyclerView rvHot;
    @BindView(R.id.block_2)
    View dividerTab;

    /**
     * Upload badge. refreshUploadState shows it, with the count in tvUploadSize, only while the
     * upload service runs and at least one qualifying video record exists.
     */
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.tv_upload_size)
    TextView tvUploadSize;
    @BindView(R.id.rl_block_topic_top)
    RelativeLayout rlRecommendTopicTop;
    @BindView(R.id.rv_block_topic)
    RecyclerView rvTopic;
    @BindView(R.id.imv_red_point)
    ImageView imvRedPoint;
    @BindView(R.id.rl_block_meet)
    RelativeLayout rl_block_meet;
    /**
     * Each adapter is created on its first use and then reused across refreshes, so later
     * responses only replace its data.
     */
    private TopicAdapter topicAdapter;
    private HotBarAdapter hotAdapter;
    TopAdAdapter topAdAdapter;
    private PaiPagerAdapter pagerAdapter;

    /**
     * Single entry point for a full reload. Pull-to-refresh, both back-to-top paths and both
     * onEventMainThread handlers invoke it, and the handlers check for null because it exists only
     * after setupRefresh.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Paging state for loadRecommend. Every path in this class keeps these at 1 and 0, and only
     * page-1 responses update the header.
     */
    private int page = 1;
    private int offset = 0;

    /**
     * Titles for the two pager tabs. fillTabTitles appends them without clearing first, so running
     * init a second time would append duplicates.
     */
    private List<String> tabTitles = new ArrayList<>();
    private PaiRecommendRequest<PaiRecommendEntity> recommendRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai;
    }

    /**
     * Does nothing; the first request is issued from init instead.
     */
    @Override
    public void lazyLoad() {
    }

    /**
     * Order matters. recommendRequest must exist before loadRecommend runs. The scroll delegate
     * from setupScroll reads pagerAdapter only when scrolling, after setupViewPager has created
     * it. The initial load is therefore issued last.
     */
    @Override
    protected void init() {
        ButterKnife.bind(getActivity());

        setListeners();
        updateIcon();

        recommendRequest = new PaiRecommendRequest<>();

        // Moves the loading view 50dp down, converted to pixels for the screen density. The view
        // stays in loading state until a page-1 success dismisses it.
        if (statusView != null) {
            statusView.setPaddingTop(DisplayUtil.dp2px(context, 50.0F));
            statusView.showLoading(false);
        }

        setupScroll();
        setupRefresh();
        setupAd();
        setupBlocks();
        setupTopicBlock();
        setupHotBlock();
        fillTabTitles();
        setupViewPager();

        loadRecommend(page, offset);
    }

    @Override
    public void cleanUp() {
    }

    /**
     * Also registers this fragment on the app bus so that the onEvent and onEventMainThread
     * handlers below receive posts; onDestroy unregisters it.
     */
    private void setListeners() {
        MyApplication.getBus().register(this);
        // Clears the toolbar's start and end content insets so its custom views sit flush with the
        // edges.
        paifragment_tool_bar.setContentInsetsAbsolute(0, 0);
        imv_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openPublish(getActivity());
            }
        });
        tvPai.setText(R.string.pai_name);
        // A double tap on the title scrolls the header back and, when it reaches the top, starts a
        // refresh.
        tvPai.setOnDoubleTapListener(new DoubleTapTextView.DoubleTapCallback() {
            @Override
            public void onDoubleTap4() {
                backToTopAndRefresh();
            }
        });
        // A logged-in user goes straight to the text publish screen with photo selection turned
        // off, but only if checkPublishAllowed with argument 2 passes; otherwise false leaves the
        // press unconsumed. A logged-out user is sent to login, and the press is consumed.
        imv_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    if (!DisplayUtil.checkPublishAllowed(context, 2)) {
                        return false;
                    }
                    Intent intent = new Intent(context, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text",true);
                    intent.putExtra("need_start_photo_select_activity",false);
                    LogUtil.d("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });
        // The cast requires the host activity to be a MainTabActivity; any other host makes this
        // click throw ClassCastException.
        sdv_icon_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainTabActivity)getActivity()).showshawdon();

            }
        });
        // Opens account management only for a logged-in user, but returns true either way, so the
        // long press is always consumed.
        sdv_icon_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, ManagerAccountActivity.class);
                    context.startActivity(intent);
                }
                return true;
            }
        });
        rlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UploadVideoActivity.class));
            }
        });
    }

    /**
     * When logged in, shows the user's avatar with any tint removed. When logged out, shows a
     * bundled resource image tinted with color_top_icon_tint. It runs from init and on every
     * resume, so a login change made elsewhere appears on return.
     */
    private void updateIcon() {
        if(UserManager.getInstance().isLogin()){
            if (sdv_icon_pai == null) {
                LogUtil.d("PaiFragment_setIcon", "setIcon is null");
            } else {
                LogUtil.d("PaiFragment_setIcon", "setIcon not null");
                try {
                    // Any exception while parsing the avatar value or loading it is printed and
                    // swallowed, so a bad avatar cannot crash resume.
                    AvatarLoader.load(sdv_icon_pai, Uri.parse("" + UserManager.getInstance().getAvatar()));
                    // Clears the tint that the logged-out branch applies.
                    sdv_icon_pai.setColorFilter(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            if (sdv_icon_pai != null) {
                AvatarLoader.load(sdv_icon_pai, Uri.parse("res:///2131558792"));
                sdv_icon_pai.setColorFilter(ContextCompat.getColor(context, R.color.color_top_icon_tint));
            }
        }
    }

    /**
     * The outer layout calls the delegate with a scroll direction, and the answer is whatever
     * pagerAdapter reports for the page at the pager's current index.
     */
    private void setupScroll() {
        // Sizes the header from the sections' initial visibilities, before any response arrives.
        resizeHeader();
        slRoot.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                boolean b = pagerAdapter.canScrollVertically(viewPager.getCurrentItem());
                return b;
            }
        });
    }

    private void setupRefresh() {
        if (swipeRefreshLayout == null && statusView != null) {
            statusView.showLoading(false);
        }
        // The refresh spinner cycles through these four colors.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Resets paging to the first page, reloads, and posts a type 2 PaiRefreshEvent. A type 1
        // event follows later with the entity, but only if the page-1 response succeeds.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                offset = 0;
                loadRecommend(page, offset);

                PaiRefreshEvent paiRefreshEvent = new PaiRefreshEvent();
                paiRefreshEvent.setType(2);
                MyApplication.getBus().post(paiRefreshEvent);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * The banner height is screen width divided by 3.3023. On a 1080 px wide screen that is about
     * 327.04, truncated to 327. Both the container and the pager get that value, and
     * calcHeaderHeight reads it back from rlAd.
     */
    private void setupAd() {
        rlAd.getLayoutParams().height = (int) (AppConstants.screenWidth / 3.3023);
        cycleViewPager.getLayoutParams().height = (int) (AppConstants.screenWidth / 3.3023);
        // Swiping across the banner must not start a pull-to-refresh.
        disableRefreshOnTouch(cycleViewPager);
    }

    private void setupBlocks() {


        // A value of 1 hides the whole shortcut row; any other value shows it.
        if (AccountManager.getInstance().getPaiBlockHideFlag() == 1) {
            llBlock.setVisibility(View.GONE);
        } else {
            llBlock.setVisibility(View.VISIBLE);
        }
        // Read once and captured as final. The click handlers test this snapshot rather than
        // re-reading the preference, then store the read state and hide the dot.
        final boolean isRedPointRead = AppPreferences.getInstance().isFriendRedPointRead();

        if (!isRedPointRead) {
            imvRedPoint.setVisibility(View.VISIBLE);
        } else {
            imvRedPoint.setVisibility(View.GONE);
        }
        // Friend type 0 shows both the friend block, which opens the native friend screen, and the
        // meet block. Any other type depends on the configured friend URL.
        if (AccountManager.getInstance().getPaiFriendType() == 0) {
            rlBlockFriend.setVisibility(View.VISIBLE);
            rlBlockFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isRedPointRead) {
                        AppPreferences.getInstance().setFriendRedPointRead(true);
                        imvRedPoint.setVisibility(View.GONE);
                    }
                    Intent intent = new Intent(context, PaiFriendActivity.class);
                    intent.putExtra("IsFromPaiFragment",true);
                    startActivity(intent);
                }
            });

            rl_block_meet.setVisibility(View.VISIBLE);
            rl_block_meet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PaiFriendMeetActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            // With a non-zero friend type, an empty friend URL hides both blocks. Otherwise the
            // friend block opens that URL and the meet block stays hidden, although it still gets
            // a click listener.
            if (StrUtil.isEmpty(AccountManager.getInstance().getPaiFriendUrl())) {
                rlBlockFriend.setVisibility(View.GONE);
                rl_block_meet.setVisibility(View.GONE);
            } else {
                rl_block_meet.setVisibility(View.GONE);
                rlBlockFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isRedPointRead) {
                            AppPreferences.getInstance().setFriendRedPointRead(true);
                            imvRedPoint.setVisibility(View.GONE);
                        }

                        // The URL is read again when tapped, so a value changed after setup is the
                        // one opened.
                        IntentUtil.openUrl(context, AccountManager.getInstance().getPaiFriendUrl(), null);
                    }
                });
                rl_block_meet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PaiFriendMeetActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }

        rlBlockTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaiTopicActivity.class);
                startActivity(intent);
            }
        });
        // A logged-in user opens the radar screen when radar is enabled, or the nearby list
        // otherwise. A logged-out user is sent to login.
        rlBlockNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    if (AccountManager.getInstance().isRadarEnabled()) {
                        Intent intent = new Intent(context, RadarActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PaiNearActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        rlBlockTalent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaiSubscribeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The strip header opens the same topic list as the topic block. Touches on the horizontal
     * list suspend pull-to-refresh.
     */
    private void setupTopicBlock() {
        rlRecommendTopicTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaiTopicActivity.class);
                startActivity(intent);
            }
        });

        disableRefreshOnTouch(rvTopic);
    }

    /**
     * The header opens the weekly or monthly hot list. The horizontal list is guarded against
     * pull-to-refresh like the other strips.
     */
    private void setupHotBlock() {
        rlDayHotTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Pai_WeekorMonthHotWithChooseActivity.class);
                startActivity(intent);
            }
        });
        disableRefreshOnTouch(rvHot);
    }

    /**
     * Adds the labels "latest updates" and "friends' updates" in pager order, index 0 then 1.
     */
    private void fillTabTitles() {
        tabTitles.add("最新动态");
        tabTitles.add("好友动态");
    }

    /**
     * The child fragment manager keeps the pages nested inside this fragment. The tab strip is
     * bound only after the pager has its adapter.
     */
    private void setupViewPager() {
        pagerAdapter = new PaiPagerAdapter(getChildFragmentManager(), tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Replaces the container's layout params with FrameLayout params, which requires the
     * container's parent to be a FrameLayout.
     */
    private void resizeHeader() {
        llHeaderContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, calcHeaderHeight()));
    }

    /**
     * The page and offset parameters shadow the fields. The retry handlers read the fields through
     * PaiFragment.this, so a retry uses whatever they hold at tap time.
     */
    private void loadRecommend(final int page, final int offset) {
        recommendRequest.getRecommend(page, offset, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback's object is cast directly, so the request must deliver a
                // PaiRecommendEntity.
                handleSuccess((PaiRecommendEntity) o);
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // On a transport failure, the failed view shows the error code, and tapping it
                // retries.
                statusView.showFailed(code);
                statusView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRecommend(PaiFragment.this.page, PaiFragment.this.offset);
                    }
                });
            }

            // Stops the spinner for every response. If ret is 0 and this is page 1, it broadcasts
            // the entity, fills each header section whose list is non-null, resizes the header and
            // dismisses loading. If ret is 0 on any other page, nothing changes here. A non-zero
            // ret shows the failed view with that ret as its code.
            public void handleSuccess(PaiRecommendEntity entity) {
                super.onSuccess(entity);
                swipeRefreshLayout.setRefreshing(false);
                if (entity.getRet() == 0) {
                    if (page == 1) {
                        PaiRefreshEvent paiRefreshEvent = new PaiRefreshEvent();
                        paiRefreshEvent.setType(1);
                        paiRefreshEvent.setEntity(entity);
                        // Bus subscribers receive the full entity tagged type 1, which separates
                        // it from the type 2 post made when a refresh starts.
                        MyApplication.getBus().post(paiRefreshEvent);
                        List<PaiRecommendEntity.DataEntity.TopAdEntity> ads =
                                entity.getData().getTop_ad();
                        if (ads != null) {
                            showTopAd(ads);
                        }

                        List<PaiRecommendEntity.DataEntity.TopicsEntity> topics =
                                entity.getData().getTopics();
                        if (topics != null) {
                            showTopics(topics, entity.getData().isClose_topics_cover());
                        }

                        List<PaiRecommendEntity.DataEntity.BarEntity> bars = entity.getData().getBar();
                        if (bars != null) {
                            showHotBar(bars);
                        }

                        // Must follow the show methods, because they change the visibilities that
                        // calcHeaderHeight sums.
                        resizeHeader();

                        statusView.dismissLoadingView();
                    }
                } else {
                    statusView.showFailed(entity.getRet());
                    statusView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecommend(PaiFragment.this.page, PaiFragment.this.offset);
                        }
                    });
                }
            }
        });
    }

    /**
     * An empty list hides the banner and returns without touching the adapter. More than one ad
     * uses pager type 1 with a visible indicator; for example, 3 ads give type 1 and a shown
     * indicator, while 1 ad gives type 0 with the indicator hidden. Auto scroll starts in both
     * cases.
     */
    private void showTopAd(List<PaiRecommendEntity.DataEntity.TopAdEntity> ads) {
        if (ads.size() == 0) {
            rlAd.setVisibility(View.GONE);
            return;
        } else {
            rlAd.setVisibility(View.VISIBLE);
        }

        if (topAdAdapter == null) {
            topAdAdapter = new TopAdAdapter(context);
        }
        topAdAdapter.setData(ads);
        // The adapter is set on the pager on every call, even when it is reused, and the item
        // count is passed separately.
        cycleViewPager.setAdapter(topAdAdapter);
        cycleViewPager.setItemCount(ads.size());
        indicator.setViewPager(cycleViewPager);
        if (ads.size() > 1) {
            cycleViewPager.setPagerType(1);
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager1(cycleViewPager);
        } else {
            cycleViewPager.setPagerType(0);
            indicator.setVisibility(View.GONE);
        }

        cycleViewPager.startAutoScroll();
    }

    /**
     * An empty list hides the topic section and its divider. A non-empty list shows the section
     * but leaves the divider's visibility as it was.
     */
    private void showTopics(List<PaiRecommendEntity.DataEntity.TopicsEntity> topics,
                            boolean isCloseTopicsCover) {
        if (topics.size() == 0) {
            llRecommendTopic.setVisibility(View.GONE);
            dividerRecommend.setVisibility(View.GONE);
            return;
        } else {
            llRecommendTopic.setVisibility(View.VISIBLE);
        }

        // The horizontal layout manager and the adapter are attached only once, when the adapter
        // is first created.
        if(topicAdapter==null){
            topicAdapter = new TopicAdapter(context);
            rvTopic.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            rvTopic.setAdapter(topicAdapter);
        }
        topicAdapter.setData(topics);
        topicAdapter.setCloseTopicsCover(isCloseTopicsCover);
    }

    /**
     * An empty list hides the strip and tabHold, but unlike the other show methods it does not
     * return early. The adapter is still created if needed and given the empty list.
     */
    private void showHotBar(List<PaiRecommendEntity.DataEntity.BarEntity> bars) {
        if (bars.size() == 0) {
            llRecommendHot.setVisibility(View.GONE);
            tabHold.setVisibility(View.GONE);
        } else {
            llRecommendHot.setVisibility(View.VISIBLE);
            tabHold.setVisibility(View.VISIBLE);
        }
        if (hotAdapter == null) {
            hotAdapter = new HotBarAdapter(context);
            rvHot.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            rvHot.setAdapter(hotAdapter);
        }
        hotAdapter.setData(bars);
    }

    /**
     * While a finger moves across the strip, pull-to-refresh is switched off so a drag does not
     * start a refresh; lifting the finger or a cancel switches it back on. Returning false leaves
     * each event unconsumed, so the strip still scrolls.
     */
    private void disableRefreshOnTouch(ViewGroup view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (swipeRefreshLayout.isEnabled()) {
                            swipeRefreshLayout.setEnabled(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Adds the layout-param heights, in pixels, of sections that are VISIBLE; GONE and INVISIBLE
     * sections are skipped. Example: banner 327, blocks 200 and divider 20 visible, everything
     * else hidden, gives 547. Each summed view needs a fixed height, because MATCH_PARENT (-1) or
     * WRAP_CONTENT (-2) would add a negative number.
     */
    private int calcHeaderHeight() {
        int height = 0;
        if (rlAd.getVisibility() == View.VISIBLE) {
            height += rlAd.getLayoutParams().height;
        }
        if (llBlock.getVisibility() == View.VISIBLE) {
            height += llBlock.getLayoutParams().height;
        }
        if (dividerBlock.getVisibility() == View.VISIBLE) {
            height += dividerBlock.getLayoutParams().height;
        }
        if (llRecommendTopic.getVisibility() == View.VISIBLE) {
            height += llRecommendTopic.getLayoutParams().height;
        }
        if (dividerRecommend.getVisibility() == View.VISIBLE) {
            height += dividerRecommend.getLayoutParams().height;
        }
        if (llRecommendHot.getVisibility() == View.VISIBLE) {
            height += llRecommendHot.getLayoutParams().height;
        }
        if (tabLayout.getVisibility() == View.VISIBLE) {
            height += tabLayout.getLayoutParams().height;
        }
        if (tabHold.getVisibility() == View.VISIBLE) {
            height += tabHold.getLayoutParams().height;
        }
        if (dividerTab.getVisibility() == View.VISIBLE) {
            height += dividerTab.getLayoutParams().height;
        }
        return height;
    }

    /**
     * Recounts uploads, restarts the banner and refreshes the icon each time the fragment returns
     * to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUploadState();
        startAd();
        updateIcon();
    }


    /**
     * A publish event or a publish-state change triggers a recount of the upload badge.
     */
    public void onEvent(PaiPublishEvent event) {
        refreshUploadState();
    }

    public void onEvent(PaiPublishStateEvent event) {
        refreshUploadState();
    }

    /**
     * While the upload service runs, counts this user's records that have a video, are in state 1
     * or 2, and whose local video file still exists. It shows the badge with that count, or hides
     * it at zero. Example: records in states 1, 2 and 3, all with files present, show 2.
     */
    private void refreshUploadState() {
        if (DisplayUtil.isServiceRunning(context, UpLoadService.class.getName())) {
            int count = 0;
            // Limited to the current user's uid and ordered by id. The order does not affect the
            // count.
            List<Pai_PublishEntity> list = DbHelper.getPaiPublishDao().queryBuilder()
                    .where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()))
                    .orderAsc(Pai_PublishEntityDao.Properties.Id)
                    .list();
            if (list != null) {
                for (Pai_PublishEntity item : list) {
                    if (item.getVideo() != null && (
                            item.getState() == 1 || item.getState() == 2)) {
                        // A record whose local file is gone is left out of the count, but the
                        // record itself is not changed.
                        if (FileUtil.exists(item.getPublishVideoEntity().getUrl())) {
                            count++;
                        }
                    }
                }
            }
            if (count <= 0) {
                if (rlUpload != null) {
                    rlUpload.setVisibility(View.GONE);
                }
            } else {
                if (rlUpload != null) {
                    rlUpload.setVisibility(View.VISIBLE);
                }
                if (tvUploadSize != null) {
                    tvUploadSize.setText(String.valueOf(count));
                }
            }
        } else { // 上传服务未运行, 将状态为1或2的记录改为4
            if (rlUpload != null) {
                rlUpload.setVisibility(View.GONE);
            }
            List<Pai_PublishEntity> list = DbHelper.getPaiPublishDao().queryBuilder()
                    .where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()))
                    .orderAsc(Pai_PublishEntityDao.Properties.Id)
                    .list();
            if (list != null) {
                for (Pai_PublishEntity item : list) {
                    // Each matching record is saved back as state 4, so later calls no longer
                    // treat it as an upload in progress.
                    if (item.getState() == 1 || item.getState() == 2) {
                        item.setState(4);
                        DbHelper.getPaiPublishDao().update(item);
                    }
                }
            }
        }
    }

    /**
     * Swaps the icon for the bundled resource, addressed with this package's name as the host.
     * Only the image changes; the color filter keeps whatever updateIcon last set. It then runs a
     * full refresh.
     */
    public void onEventMainThread(PaiIconEvent event) {
        String path = "res://" + getActivity().getPackageName() + "/2131558792";
        AvatarLoader.load(sdv_icon_pai, Uri.parse(path));
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * An external request to refresh this tab runs the same path as pull-to-refresh.
     */
    public void onEventMainThread(PaiTabRefreshEvent event) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * If the outer layout is not at its maximum scroll, it is jumped to 0. From there it shows the
     * spinner and refreshes 300 ms later. Otherwise the current page scrolls its own list up.
     * Examples: scrollY 200 of max 500 becomes 0 and refreshes. scrollY 500 of 500 stays, so the
     * current page scrolls.
     */
    @Override
    public void backToTop() {
        if (slRoot == null || swipeRefreshLayout == null) {
            return;
        }
        if (slRoot.getScrollY() < slRoot.getMaxScrollY()) {
            slRoot.stopScroll();
            slRoot.setScrollY(0);
        }
        LogUtil.log("sl root scrollY===>" + slRoot.getScrollY());
        if (slRoot.getScrollY() == 0) {
            swipeRefreshLayout.setRefreshing(true);
            // The refresh runs 300 ms after the spinner is switched on, posted to the layout's UI
            // thread.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onRefresh();
                }
            }, 300);
        } else {
            if (viewPager == null) {
                return;
            }
            // Index 0 maps to page 0; any other index maps to page 1.
            if (viewPager.getCurrentItem() == 0) {
                pagerAdapter.backToTop(0);
            } else {
                pagerAdapter.backToTop(1);
            }
        }
    }

    @Override
    public void backToTopAndRefresh() {
        if (slRoot.getScrollY() < slRoot.getMaxScrollY()) {
            slRoot.stopScroll();
            slRoot.setScrollY(0);
        }
        LogUtil.log("sl root scrollY===>" + slRoot.getScrollY());
        if (slRoot.getScrollY() == 0) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onRefresh();
                }
            }, 300);
        } else {
            if (viewPager == null) {
                return;
            }
            if (viewPager.getCurrentItem() == 0) {
                pagerAdapter.backToTopAndRefresh(0);
            } else {
                pagerAdapter.backToTopAndRefresh(1);
            }
        }
    }

    /**
     * Only a visible banner is started. It runs on resume and whenever the fragment is shown
     * again.
     */
    private void startAd() {
        if (cycleViewPager != null && cycleViewPager.getVisibility() == View.VISIBLE) {
            cycleViewPager.startAutoScroll();
        }
    }

    private void stopAd() {
        if (cycleViewPager != null && cycleViewPager.getVisibility() == View.VISIBLE) {
            cycleViewPager.stopAutoScroll();
        }
    }

    /**
     * Stops banner auto scroll while the fragment is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAd();
    }

    /**
     * Runs when the fragment is hidden or shown by a fragment transaction, so the banner scrolls
     * only while the fragment can be seen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopAd();
        } else {
            startAd();
        }
    }
}
