/*
 * Shows a paged, searchable list of entries fetched from ZhiBuApi, and colors its header from a
 * skin config module. initViews wires a quick adapter into the pull-refresh list, and that list's
 * page counter is the state everything shares: loadData requests recyclerView's current page with
 * the current keyword and a size of 30, while the list advances or resets the counter. Search
 * edits and the cancel button reset the page and call reloadList, which only reruns loadData. The
 * fromMainActivity argument set by newInstance decides whether the back button shows and whether
 * it finishes the host activity.
 */
package com.pelmevex.app85648.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.ZhiBuEntity;
import com.pelmevex.app85648.entity.ZhiBuResponseEntity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtils;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import api.ZhiBuApi;

import network.ApiClient;

import retrofit2.Call;

public class ZhiBuListFragment extends BaseHomeFragment {

    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    PullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.edit_contacts_name)
    EditText editContactsName;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Search text sent with every request; it starts empty, follows the edit field, and is set
     * back to empty by cancel.
     */
    public String keyword = "";

    /**
     * The flag goes into the arguments bundle, so it survives fragment recreation; initViews reads
     * it back under the same key.
     */
    public static ZhiBuListFragment newInstance(boolean fromMainActivity) {
        ZhiBuListFragment mydangzhibuFragment = new ZhiBuListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromMainActivity", fromMainActivity);
        mydangzhibuFragment.setArguments(bundle);
        return mydangzhibuFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_list;
    }

    @Override
    public void applyModule(Module module) {
        // With no module passed in, the config module of type tribe is used; if that is missing
        // too, the header keeps its current look.
        if (module == null) {
            module = ConfigProvider.getInstance(getActivity()).getModuleByType("tribe");
        }
        if (module == null) {
            return;
        }
        mainTabBar.setConfig(module);

        // Blank color strings are dropped before parsing, and Color.parseColor throws
        // IllegalArgumentException on any remaining string it cannot read. Example: {"#FF0000",
        // "", "#00FF00"} leaves two colors, so a left-to-right gradient is used; one color gives a
        // solid fill, and none falls back to the app's main color.
        String[] bar_colors = module.getBar_color();
        List<String> colors = new ArrayList<>();
        for (int i = 0; i < bar_colors.length; i++) {
            if (!TextUtils.isEmpty(bar_colors[i]))
                colors.add(bar_colors[i]);
        }
        int[] colorINT = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorINT[i] = (Color.parseColor(colors.get(i)));
        }

        // The same drawable goes on both the tab bar and the root view so the two match.
        if (colorINT.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorINT);
            mainTabBar.setBackground(gradientDrawable);
            rootView.setBackground(gradientDrawable);

        } else if (colorINT.length == 1) {
            ColorDrawable colorDrawable = new ColorDrawable(colorINT[0]);
            mainTabBar.setBackground(colorDrawable);
            rootView.setBackground(colorDrawable);
        } else {
            ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
            mainTabBar.setBackground(colorDrawable);
            rootView.setBackground(colorDrawable);
        }
    }


    @Override
    public void initViews() {
        // Keep this equal to the 30 passed in loadData, since the list is told one size and the
        // server is asked for the other.
        recyclerView.setmPageSize(30);
        // The loading view stays up until the first request ends in onFail, onOtherRet or onSuc,
        // each of which dismisses it.
        this.mLoadingView.showLoading(false);
        // The page callback ignores its arguments: onPageRequest calls loadData, which reads the
        // page from recyclerView itself.
        recyclerView.setUp(new BaseQuickAdapter<ZhiBuEntity, BaseView>(R.layout.item_zhibu) {

            @Override
            public void convert(@NonNull BaseView helper, ZhiBuEntity item) {
                ImageView ivCircle = helper.getView(R.id.image);
                // Each row shows the cover image and name, and a tap passes item.direct to
                // ChannelUtils.openDirect with the fragment's context.
                ImageLoader.INSTANCE.load(ivCircle, item.cover);
                helper.setText(R.id.tv_name, item.name);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChannelUtils.openDirect(ZhiBuListFragment.this.mContext, item.direct, false);
                    }
                });
            }
        }, (page, pageSize) -> onPageRequest(page, pageSize));
        rlSearchBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the placeholder bar only swaps it for the real search row; it neither
                // focuses the field nor fetches.
                rlSearchBar.setVisibility(View.GONE);
                rlRealSearch.setVisibility(View.VISIBLE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing keyword and resetting the page before reloadList makes the next request
                // ask for the first page of the unfiltered list.
                keyword = "";
                rlSearchBar.setVisibility(View.VISIBLE);
                rlRealSearch.setVisibility(View.GONE);
                recyclerView.resetPage();
                reloadList(ZhiBuListFragment.this);
            }
        });
        editContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after every change, so each keystroke resets the page and sends a new
                // request with the full current text.
                keyword = editable.toString();
                recyclerView.resetPage();
                reloadList(ZhiBuListFragment.this);
            }
        });
        // Initial fetch, with the keyword still empty.
        loadData();

        // This unboxes the flag written by newInstance; if the fragment is built without that key,
        // the value is null and unboxing throws NullPointerException.
        boolean fromMainActivity = (Boolean) getArguments().get("fromMainActivity");
        if (fromMainActivity) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is finished only when the fragment is opened outside the main activity,
                // matching the visibility set above.
                if (!fromMainActivity) {
                    getActivity().finish();
                }
            }

        });
    }

    private void onPageRequest(int page, int pageSize) {
        loadData();
    }

    public final void loadData() {
        // Parameters are the current keyword, the list's current page and a fixed size of 30;
        // results reach the list through addData in onSuc.
        ApiClient.getInstance().create(ZhiBuApi.class).getZhiBuList(keyword, recyclerView.getmPage(), 30).enqueue(new HttpCallback<BaseEntity<ZhiBuResponseEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int code) {
                ZhiBuListFragment.this.mLoadingView.dismissLoadingView();
                // A failure on the first page replaces the screen with the failed state; on later
                // pages only the load-more footer shows it, and rows already loaded stay.
                if (recyclerView.getmPage() == 1) {
                    ZhiBuListFragment.this.mLoadingView.showFailed(0);
                } else {
                    recyclerView.showLoadMoreFailed();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ZhiBuResponseEntity> response, int ret) {
                // A non-success ret code only hides the loading view; no rows are added and no
                // failure is shown.
                ZhiBuListFragment.this.mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ZhiBuResponseEntity> response) {
                ZhiBuListFragment.this.mLoadingView.dismissLoadingView();
                // Every page is passed on, an empty or null one as an empty list, so the list can
                // clear old rows and end the load-more state.
                if (response.getData() != null) {
                    recyclerView.addData(response.getData().list);
                } else {
                    recyclerView.addData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * The visibility hooks, scrollToTopAndRefresh and the login event handler do nothing here, so
     * returning to the fragment or logging in does not refresh the list.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onFirstUserVisible() {
        LogUtils.d("dangzhibu=================onFirstUserVisible");
    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void onUserInvisible() {

    }

    public void onEventMainThread(LoginEvent loginEvent) {

    }

    /**
     * A static helper that the search listeners call with this fragment; it does nothing beyond
     * loadData, so callers reset the page first.
     */
    public static void reloadList(ZhiBuListFragment myAttentionHotFragment) {
        myAttentionHotFragment.loadData();
    }

    // Returns null when data is not a JSONObject
    public static <T> T parseJsonObject(Object data, Class tClass) {
        // The conversion round-trips through a JSON string: data is serialized, parsed into
        // tClass, and returned through an unchecked cast to T. A null data passes the cast and
        // then throws NullPointerException, which is not caught.
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), tClass);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
