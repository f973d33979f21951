package com.pelmevex.app85648.fragment.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.entity.ChannelModuleEntity;
import com.pelmevex.app85648.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app85648.fragment.discover.DiscoveryFragment;
import com.pelmevex.app85648.fragment.home.HomeForumFragment;
import com.pelmevex.app85648.fragment.home.HomeForumHotFragment;
import com.pelmevex.app85648.fragment.home.HomeTopicFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import event.ChannelRefreshEvent;
import event.RefreshHeadLineFragmentEvent;
import event.TagEvent;
import network.ApiClient;
import retrofit2.Call;
import service.ChannelService;

/**
 * A channel page: a configured channel by its id, or one of the built-in pages chosen by "cid"
 * (0 dynamic, 1 circle, 2 find, 4 my, 5 community). It loads the channel's modules from the server page by page
 * (top and head modules, then the feed) and shows them through its module adapter (ChannelChildDelegateAdapter: the
 * info-flow modules, and post and search modules); pulling down reloads
 * them. A channel with columns (ext.tabs) shows them below its modules, one tab each (forum, hot forum or topic
 * pages); they leave their refresh to the channel, which asks them to reload with its own. The built-in "find" page
 * (cid 2) is the discovery page.
 */
public class ChannelFragment extends BaseHomeFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView titleView;
    public ChannelChildDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * page counts from 1, and cursor is what the server sent with the last page, passed back when
     * asking for the next one. Page 1 always sends "0" in its place, so a reload never continues
     * an old cursor.
     */
    public int page = 1;
    public String cursor = "0";
    /**
     * Set from the moment a request goes out until its onAfter. While it is set, the scroll
     * listener asks for no further page.
     */
    public boolean loading;
    public ViewPager columnPager;
    /** The channel's columns, as the pager shows them; tag names the channel's refresh events. */
    public final List<Fragment> columns = new ArrayList<>();
    public String tag;

    /**
     * "lazy" is written into the given bundle itself, so the caller's bundle carries it too.
     */
    public static ChannelFragment newInstance(Bundle args, boolean lazy) {
        ChannelFragment fragment = new ChannelFragment();
        args.putBoolean("lazy", lazy);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The title goes under "pagettitle", spelled as init and ForumCustomFragment read it.
     */
    public static ChannelFragment newChannelInstance(int channelId, boolean fromModule, String pageTitle, boolean lazy) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putBoolean("isFromModule", fromModule);
        args.putString("pagettitle", pageTitle);
        return newInstance(args, lazy);
    }

    public static ChannelFragment newInstance(String cid, boolean fromModule, String pageTitle, boolean lazy) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putBoolean("isFromModule", fromModule);
        args.putString("pagettitle", pageTitle);
        return newInstance(args, lazy);
    }

    /** Whether a column page sits in a channel page, which then owns the pull-to-refresh. */
    public static boolean hasChannelRefresh(Fragment page) {
        return page.getParentFragment() instanceof ChannelFragment;
    }

    /**
     * Gives the same answer as hasChannelRefresh, as does isFlatModule: both hold exactly when the
     * page's parent fragment is a ChannelFragment.
     */
    public static boolean isRefreshHandledByChannel(Fragment page) {
        return hasChannelRefresh(page);
    }

    /** Whether a column page is laid out flat in a channel page (whose refresh then reloads it). */
    public static boolean isFlatModule(Fragment page) {
        return hasChannelRefresh(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    /** The built-in "find" channel (cid 2): the discovery page takes the whole page. */
    private boolean isDiscovery() {
        return getArguments() != null && "2".equals(getArguments().getString("cid"));
    }

    @Override
    public void init() {
        setLazyLoad(getArguments() != null && getArguments().getBoolean("lazy", false));
        // For the discovery page the rest of init never runs, so the list fields stay null. That
        // is why loadData and refreshData return early for it.
        if (isDiscovery()) {
            rootView.findViewById(R.id.tv_channel_title).setVisibility(android.view.View.GONE);
            rootView.findViewById(R.id.swiperefreshlayout).setVisibility(android.view.View.GONE);
            // The discovery page gets a copy of these arguments. getArguments() is known to be
            // non-null here because isDiscovery checked it.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.channel_content, DiscoveryFragment.newInstance(new Bundle(getArguments()))).commit();
            return;
        }
        titleView = rootView.findViewById(R.id.tv_channel_title);
        titleView.setText(getArguments() == null ? "" : getArguments().getString("pagettitle", ""));
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        columnPager = rootView.findViewById(R.id.channel_columns);
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelChildDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // The next page is asked for only once scrolling stops with the last item in view,
                // no request running and the load-more footer shown. page goes up before the
                // request, and failed() takes it back down if that page fails.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && adapter.isLoadMoreShown()
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        mLoadingView.showLoading(false);
        // A retry after a failed first page starts from page 1 again.
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading(false);
            refreshData();
        });
    }

    /** The page asked for (page 1 replaces the modules, later pages add feed modules). */
    @Override
    public void loadData() {
        if (isDiscovery()) {
            return;
        }
        loading = true;
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        int channelId = args.getInt("channel_id", 0);
        String cid = args.getString("cid", "");
        // A channel opened by link (ChannelActivity) is the one its link names.
        android.net.Uri link = getActivity() == null ? null : getActivity().getIntent().getData();
        // The link is read only when the arguments named no channel. getQueryParameter throws on
        // an opaque URI (e.g. "mailto:x"), hence the isOpaque test. A link with no channel_id
        // parameter gives 0.
        if (channelId == 0 && TextUtils.isEmpty(cid) && link != null && !link.isOpaque()) {
            cid = link.getQueryParameter("cid");
            String id = link.getQueryParameter("channel_id");
            channelId = TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
        }
        // Kept final so the reply is handled as the page it asked for, even if page changes before
        // it arrives.
        final int askedPage = page;
        final int shownChannelId = channelId;
        // For example, channel 12 with no cid gives "channel_12_". The columns get this tag
        // through ChannelAuthEntity, and the refresh events carry it.
        tag = "channel_" + channelId + "_" + cid;
        ApiClient.getInstance().create(ChannelService.class)
                .getChannelData(channelId, cid, askedPage, askedPage == 1 ? "0" : cursor)
                .enqueue(new HttpCallback<BaseEntity<ChannelModuleEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> entity) {
                        ChannelModuleEntity data = entity.getData();
                        mLoadingView.dismissLoadingView();
                        // Page 1 replaces every module, top and head first; the feed of any page
                        // is then added below.
                        if (askedPage == 1) {
                            adapter.clearModules();
                            adapter.addModuleItems(data.getTop());
                            adapter.addModuleItems(data.getHead());
                            if (data.getExt() != null && !TextUtils.isEmpty(data.getExt().getTitle())) {
                                titleView.setText(data.getExt().getTitle());
                            }
                            // Columns are built only once. A later refresh keeps the pages already
                            // in the pager and reloads them by event instead.
                            if (data.getExt() != null && columns.isEmpty()) {
                                showColumns(data.getExt(), shownChannelId);
                            }
                        }
                        adapter.addModuleItems(data.getFeed());
                        cursor = data.getCursors();
                        adapter.setFooterState(data.getFeed() == null || data.getFeed().isEmpty() ? 1105 : 1104);
                        // The empty view is shown only when the first page had no modules and
                        // there are no columns to show instead.
                        if (askedPage == 1 && !data.hasModuleData() && columns.isEmpty()) {
                            mLoadingView.showEmpty(false);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChannelModuleEntity> entity, int ret) {
                        failed(askedPage, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int httpCode) {
                        failed(askedPage, httpCode);
                    }

                    @Override
                    public void onAfter() {
                        // loading is cleared here rather than in each outcome, so the scroll
                        // listener can ask again after success or failure.
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /** The channel's columns under its modules, one tab each; a column of a kind no page shows is left out. */
    private void showColumns(ChannelModuleEntity.ExtBean ext, int channelId) {
        if (ext.getTabs() == null) {
            return;
        }
        final List<String> titles = new ArrayList<>();
        // One ChannelAuthEntity is shared by every column page. tag was set by the loadData call
        // whose reply led here.
        ChannelAuthEntity auth = new ChannelAuthEntity(tag, ext.getShare());
        for (ColumnEditEntity tab : ext.getTabs()) {
            Fragment column = null;
            if ("forum".equals(tab.getType())) {
                column = HomeForumFragment.newInstance(tab.getTab_id(), channelId, true, auth);
            } else if ("forum_hot".equals(tab.getType())) {
                column = HomeForumHotFragment.newInstance(tab.getTab_id(), channelId, true, auth);
            } else if ("topic".equals(tab.getType())) {
                column = HomeTopicFragment.newInstance(tab.getTab_id(), channelId, true, auth);
            }
            // Page and title are added as a pair, so getPageTitle(position) always matches
            // getItem(position).
            if (column != null) {
                columns.add(column);
                titles.add(tab.getTab_name());
            }
        }
        // If no tab was of a shown kind, the pager gets no adapter and stays as the layout left
        // it.
        if (columns.isEmpty()) {
            return;
        }
        columnPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return columns.get(position);
            }

            @Override
            public int getCount() {
                return columns.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        columnPager.setVisibility(android.view.View.VISIBLE);
        TabLayout tabs = rootView.findViewById(R.id.channel_tabs);
        tabs.setupWithViewPager(columnPager);
        tabs.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * A failed first page puts the whole page in the failed view. A failed later page puts page
     * back, so the next scroll asks for the same page again, and sets footer state 1106.
     */
    private void failed(int askedPage, int code) {
        if (askedPage == 1) {
            mLoadingView.showFailed(false, code);
        } else {
            page--;
            adapter.setFooterState(1106);
        }
    }

    /** Whether this channel page is on screen: shown and the visible page of its pager. */
    public boolean isChannelShowing() {
        return isVisible() && getUserVisibleHint();
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    /** Reloads the channel from its first page. */
    @Override
    public void refreshData() {
        if (isDiscovery()) {
            // On the discovery page the refresh goes to the discovery child, which scrolls to the
            // top and reloads.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof DiscoveryFragment) {
                    ((DiscoveryFragment) child).scrollToTopAndRefresh();
                }
            }
            return;
        }
        // Back to page 1, which also makes the request send cursor "0".
        page = 1;
        loadData();
        if (!columns.isEmpty()) {
            // Each column page reloads on the refresh event (by its version's name) that carries the channel's tag.
            MyApplication.getBus().post(new ChannelRefreshEvent(tag));
            MyApplication.getBus().post(new RefreshHeadLineFragmentEvent(tag));
            MyApplication.getBus().post(new TagEvent(tag));
        }
    }

    @Override
    public void refreshModuleData() {
        refreshData();
    }

    @Override
    public void onThemeChanged() {
    }
}
