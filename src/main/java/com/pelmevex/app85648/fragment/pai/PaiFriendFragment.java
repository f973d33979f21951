/*
 * Runs the make-friends home: loadData and both refresh hooks start at page 1, and loadPage
 * fetches the dating home with the current filters. Page 1 fills both the head modules and the
 * people grid; later pages append to the grid. Later pages are triggered by the adapter's listener
 * and by the NestedScrollView reaching its bottom. generation drops answers to a page-1 request
 * that a newer page-1 request has replaced, and loading keeps later pages from overlapping. The
 * filter panel fetches its options the first time it is opened. A picked option goes into filters
 * and reloads page 1.
 */
package com.pelmevex.app85648.fragment.pai;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.databinding.FragmentJiaoyouBinding;
import com.pelmevex.app85648.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app85648.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app85648.wedgit.adapter.MeetFilterAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.DatingApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 交友: the make-friends home tab. The server's dating home: its head modules (the pinned notice) through
 * JiaoyouFragmentTopAdapter, its people page by page through JiaoyouFragmentAdapter; the filter button shows the
 * filter fields (MeetFilterAdapter), and a picked option reloads the people.
 */
public class PaiFriendFragment extends BaseHomeFragment {
    private FragmentJiaoyouBinding binding;
    private JiaoyouFragmentTopAdapter topAdapter;
    private JiaoyouFragmentAdapter adapter;
    private MeetFilterAdapter filterAdapter;
    /**
     * Request filters, keyed by the option's name, or by "habitation" for an address. A new pick
     * for the same key overwrites the old value, and no code here removes entries.
     */
    private final Map<String, String> filters = new HashMap<>();
    /**
     * Next page loadPage asks for; it advances only after a page with a non-empty feed.
     */
    private int page = 1;
    private boolean loading;
    /**
     * Incremented by every page-1 request. For example, a refresh takes generation 5, then a
     * filter pick takes 6 before the refresh answers; the generation-5 callbacks see 5 != 6 and
     * return, so only the filtered result is shown.
     */
    private int generation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiaoyou;
    }

    @Override
    public void init() {
        // A home tab is added when first shown: its people load then (no pager tells it it is visible).
        setLazyLoad(false);
        // The binding is built on rootView's first child, not on rootView itself.
        binding = FragmentJiaoyouBinding.bind(((android.view.ViewGroup) rootView).getChildAt(0));
        VirtualLayoutManager topManager = new VirtualLayoutManager(mContext);
        // The top adapter shares the top list's recycled view pool and the VirtualLayoutManager
        // that lays it out.
        topAdapter = new JiaoyouFragmentTopAdapter(mContext, binding.rvTopJiaoyou.getRoot().getRecycledViewPool(), topManager);
        binding.rvTopJiaoyou.getRoot().setLayoutManager(topManager);
        binding.rvTopJiaoyou.getRoot().setAdapter(topAdapter);
        adapter = new JiaoyouFragmentAdapter(mContext);
        binding.rvConJiaoyou.setLayoutManager(new GridLayoutManager(mContext, 2));
        // With nested scrolling off, the grid scrolls together with the NestedScrollView, and that
        // scroll view's listener detects the bottom.
        binding.rvConJiaoyou.setNestedScrollingEnabled(false);
        binding.rvConJiaoyou.setAdapter(adapter);
        adapter.setListener(this::loadPage);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            loadPage();
        });
        binding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // canScrollVertically(1) is false at the bottom. Only footer state 1104 auto-loads
            // here. The listener fires on every scroll change at the bottom, so loading is what
            // stops repeat requests.
            if (!v.canScrollVertically(1) && adapter.getFooterState() == 1104) {
                loadPage();
            }
        });
        filterAdapter = new MeetFilterAdapter(mContext, "", "", new MeetFilterAdapter.OnFilterActionListener() {
            @Override
            public void onAddressPicked(String addr) {
                filters.put("habitation", addr);
                reload();
            }

            @Override
            public void onEditRequested(TextView tv) {
            }

            @Override
            public void onOptionPicked(MakeFriendsData.OptionsEntity bean) {
                if (bean != null) {
                    filters.put(bean.getName(), bean.getVal());
                    reload();
                }
            }
        });
        binding.rvChooseJiaoyou.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvChooseJiaoyou.setAdapter(filterAdapter);
        binding.rvChooseJiaoyou.setVisibility(android.view.View.GONE);
        binding.ivChooseJiaoyou.setOnClickListener(v -> toggleFilters());
    }

    private void toggleFilters() {
        boolean show = binding.rvChooseJiaoyou.getVisibility() != android.view.View.VISIBLE;
        binding.rvChooseJiaoyou.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        // Options are fetched only when the panel opens with no items. A failed fetch leaves it
        // empty, so the next opening tries again.
        if (show && filterAdapter.getItemCount() == 0) {
            ApiClient.getInstance().create(DatingApi.class).getFilterOptions()
                    .enqueue(new HttpCallback<BaseEntity<List<MakeFriendsData.ListOptionsEntity>>>() {
                        @Override
                        public void onSuc(BaseEntity<List<MakeFriendsData.ListOptionsEntity>> response) {
                            filterAdapter.setData(response.getData());
                        }

                        @Override
                        public void onOtherRet(BaseEntity<List<MakeFriendsData.ListOptionsEntity>> response, int ret) {
                        }

                        @Override
                        public void onFail(Call<BaseEntity<List<MakeFriendsData.ListOptionsEntity>>> call, Throwable t, int httpCode) {
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        }
    }

    private void reload() {
        page = 1;
        loadPage();
    }

    @Override
    public void loadData() {
        mLoadingView.showLoading(false);
        page = 1;
        loadPage();
    }

    private void loadPage() {
        // Only later pages are blocked while a request is out. A page-1 request always goes
        // through, and generation then sorts out which answer counts.
        if (loading && page > 1) {
            return;
        }
        loading = true;
        final int requested = page;
        // Only page 1 starts a new generation. For example, with generation 2, a refresh makes it
        // 3, and a following page-2 request is tagged 3.
        final int gen = requested == 1 ? ++generation : generation;
        if (requested > 1) {
            // Page 1 leaves the footer alone, because the loading view or the refresh spinner
            // covers it.
            adapter.setFooterState(1103);
        }
        ApiClient.getInstance().create(DatingApi.class).getDatingHome(requested, filters)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        if (gen != generation) {
                            return;
                        }
                        mLoadingView.dismissLoadingView();
                        ModuleDataEntity.DataEntity data = response.getData();
                        if (requested == 1) {
                            // Page 1 replaces both the head modules and the people.
                            topAdapter.setModuleItems(data.getHead());
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // A null or empty feed sets footer state 1105 and leaves page unchanged,
                        // so the scroll trigger stops.
                        boolean more = data.getFeed() != null && !data.getFeed().isEmpty();
                        adapter.setFooterState(more ? 1104 : 1105);
                        if (more) {
                            page = requested + 1;
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        if (gen != generation) {
                            return;
                        }
                        failed(requested, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        if (gen != generation) {
                            return;
                        }
                        failed(requested, httpCode);
                    }

                    @Override
                    public void onAfter() {
                        if (gen != generation) {
                            return;
                        }
                        // Stale callbacks return before this, so they cannot clear loading, or the
                        // spinner, for a newer request.
                        loading = false;
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void failed(int requested, int code) {
        if (requested == 1) {
            mLoadingView.showFailed(false, code);
            // Retrying from the failed view goes through loadData, which shows loading and starts
            // again at page 1.
            mLoadingView.setOnFailedClickListener(v -> loadData());
        } else {
            adapter.setFooterState(1106);
        }
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void refreshData() {
        // Both refresh hooks reload page 1 with the current filters, without showing the loading
        // view.
        reload();
    }

    @Override
    public void refreshModuleData() {
        reload();
    }

    @Override
    public void onThemeChanged() {
    }
}
