/*
 * Fetches the received envelopes once in init and shows each one as a TextView row built in an
 * inline adapter. mItems is that adapter's backing list: every successful response replaces its
 * contents whole, followed by notifyDataSetChanged. getEnvelopeList takes no arguments, so there
 * is no paging. A failure shows the failed view, whose tap shows loading and calls loadData again.
 */
package com.pelmevex.app85648.fragment.packet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.redpacket.RewardRedPackDetailActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import java.util.ArrayList;
import java.util.List;

import api.RedPacketApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** The activity red packets the user received; a tap opens the packet's detail. */
public class RedPacketActivitiesFragment extends BaseFragment {
    /**
     * Shared by the inline adapter and loadData; the list object stays the same and only its
     * contents are cleared and refilled.
     */
    private final List<EnvelopeDetail> mItems = new ArrayList<>();
    private RecyclerView mRecyclerView;

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(mContext);
                // Rows are built in code with no layout; setPadding takes pixels.
                view.setPadding(36, 24, 36, 24);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                EnvelopeDetail detail = mItems.get(position);
                ((TextView) holder.itemView).setText(detail.getPacketName() + "  " + (detail.getAward_name() == null ? "" : detail.getAward_name()));
                // The tapped row's EnvelopeDetail is passed to the detail screen, with null as the
                // third argument.
                holder.itemView.setOnClickListener(v -> RewardRedPackDetailActivity.navToActivity(mContext, detail, null));
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    public void loadData() {
        ApiClient.getInstance().create(RedPacketApi.class).getEnvelopeList().enqueue(new HttpCallback<BaseEntity<List<EnvelopeDetail>>>() {
            @Override
            public void onSuc(BaseEntity<List<EnvelopeDetail>> entity) {
                mLoadingView.dismissLoadingView();
                // Clearing first keeps a repeated load from doubling the rows. Null data leaves
                // the list empty, and no empty view is shown.
                mItems.clear();
                if (entity.getData() != null) {
                    mItems.addAll(entity.getData());
                }
                // The whole list was replaced, so the adapter redraws every row.
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<List<EnvelopeDetail>> entity, int ret) {
                showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<EnvelopeDetail>>> call, Throwable t, int httpCode) {
                showFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFailed(int code) {
        mLoadingView.showFailed(code);
        mLoadingView.setOnFailedClickListener(v -> {
            // Loading is shown again before the request, because the failed view is what is on
            // screen at this point.
            mLoadingView.showLoading(false);
            loadData();
        });
    }
}
