/*
 * Fetches a list of video categories and shows one pager page per category, each a plain text list
 * of its videos with prices, with a tab strip tied to the pager. init binds the views that match
 * the layout chosen by getLayoutId, sets an adapter with no pages and then loads. Each successful
 * load replaces the shared category list and rebuilds every page. Failures and other return codes
 * leave the current pages unchanged.
 */
package com.pelmevex.app85648.fragment.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.databinding.FragmentHomeVideoList2Binding;
import com.pelmevex.app85648.databinding.FragmentHomeVideoListBinding;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;
import api.VideoApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 首页-视频: the paid videos, one page of the pager per category, named in the tab strip. As a main tab (with its module) it
 * has the module's tab bar on top (fragment_home_video_list2); in its own screen it has none (fragment_home_video_list).
 */
public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
    private QFSlidingTabLayout mTabLayout;
    private ViewPager mPager;
    private final List<InfoFlowVideoEntity> mCategories = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // A non-null module selects the layout with the module's tab bar; init tests the same
        // condition so it binds the matching generated class.
        return module != null ? R.layout.fragment_home_video_list2 : R.layout.fragment_home_video_list;
    }

    @Override
    public void init() {
        if (module != null) {
            // The generated binding is applied to the first child of rootView, so the inflated
            // layout sits one level below the root the base class provides.
            FragmentHomeVideoList2Binding binding = FragmentHomeVideoList2Binding.bind(((ViewGroup) rootView).getChildAt(0));
            binding.mainTabBar.setConfig(module);
            mTabLayout = binding.tabLayout;
            mPager = binding.vpContent;
        } else {
            FragmentHomeVideoListBinding binding = FragmentHomeVideoListBinding.bind(((ViewGroup) rootView).getChildAt(0));
            mTabLayout = binding.tabLayout;
            mPager = binding.vpContent;
        }
        // The adapter is set before loading so the pager has one; it reports zero pages until
        // categories arrive.
        mPager.setAdapter(new CategoryAdapter());
        loadData();
    }

    @Override
    public void loadData() {
        ApiClient.getInstance().create(VideoApi.class).getList().enqueue(new HttpCallback<BaseEntity<List<InfoFlowVideoEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<InfoFlowVideoEntity>> response) {
                // Clearing first means a response with null data empties the pager instead of
                // keeping the older categories.
                mCategories.clear();
                if (response.getData() != null) {
                    mCategories.addAll(response.getData());
                }
                // notifyDataSetChanged, together with getItemPosition returning POSITION_NONE,
                // makes the pager destroy and recreate every page, so each page shows its
                // category's new videos.
                mPager.getAdapter().notifyDataSetChanged();
                // Called after the adapter change, so the tab strip receives the pager when its
                // page count and titles are already the new ones.
                mTabLayout.setViewPager(mPager);
            }

            @Override
            public void onOtherRet(BaseEntity<List<InfoFlowVideoEntity>> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<InfoFlowVideoEntity>>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public void refreshModuleData() {
    }

    @Override
    public void onThemeChanged() {
    }

    /** One page a category: its videos, each opening its detail page. */
    private class CategoryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mCategories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCategories.get(position).name;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The video list is captured once when the page is created; a later load replaces the
            // whole page through POSITION_NONE instead of changing this list.
            List<ContentPayVideoInfo> videos = mCategories.get(position).getItems();
            RecyclerView list = new RecyclerView(container.getContext());
            list.setLayoutManager(new LinearLayoutManager(container.getContext()));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    TextView item = new TextView(parent.getContext());
                    // The padding is in raw pixels, so its visible size varies with screen
                    // density.
                    item.setPadding(32, 24, 32, 24);
                    return new RecyclerView.ViewHolder(item) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
                    ContentPayVideoInfo video = videos.get(index);
                    ((TextView) holder.itemView).setText(video.getTitle() + "  ¥" + video.getPrice());
                    // Each bind sets a fresh listener, so a recycled row opens the video it now
                    // shows, passing that video's id as a string.
                    holder.itemView.setOnClickListener(v -> PayContentVideoDetailActivity.naveToActivity(v.getContext(),
                            String.valueOf(video.id)));
                }

                @Override
                public int getItemCount() {
                    return videos.size();
                }
            });
            // The page view is added to the container by hand and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(list);
            return list;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE tells the pager that no old page keeps its place, so every data change
            // rebuilds all pages.
            return POSITION_NONE;
        }
    }
}
