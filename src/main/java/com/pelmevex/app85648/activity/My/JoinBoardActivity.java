/*
 * Lists the forum plates returned for the user id in the "uid" extra and opens a tapped plate in
 * ForumPlateActivity. init builds the list first, with an inline adapter that reads the plates
 * field, and then starts the request. The success handler refills that same list and tells the
 * adapter to redraw, so the field is the only data the adapter and the callback share. The loading
 * view covers the screen until the reply arrives, then gives way to the list, an empty state, or a
 * failure state carrying the server or HTTP code.
 */
package com.pelmevex.app85648.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity;

import java.util.ArrayList;
import java.util.List;

import api.ForumService;
import butterknife.BindView;
import butterknife.ButterKnife;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** The forum plates a user (extra "uid") has joined; a tap opens the plate. */
public class JoinBoardActivity extends BaseActivity {
    @BindView(R.id.iv_back_joinboard)
    ImageView backIv;
    @BindView(R.id.rv_joinboard)
    RecyclerView rv;

    /**
     * Backing list for the adapter. Only the success handler changes it, and it clears the list
     * before adding, so a repeated reply replaces the rows instead of appending duplicates.
     */
    private final List<SubforumEntity> plates = new ArrayList<>();

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        ButterKnife.bind(this);
        backIv.setOnClickListener(v -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are plain TextViews built in code, with 40 pixels of padding on every side.
                // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is
                // abstract.
                TextView row = new TextView(parent.getContext());
                row.setPadding(40, 40, 40, 40);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SubforumEntity plate = plates.get(position);
                ((TextView) holder.itemView).setText(plate.getName());
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    // The plate id is sent as a String (fid 12 becomes "12"), with the name under
                    // "FNAME".
                    intent.putExtra("fid", "" + plate.getFid());
                    intent.putExtra("FNAME", plate.getName());
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return plates.size();
            }
        });
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(ForumService.class).getJoinedPlates(getIntent().getStringExtra("uid"))
                .enqueue(new HttpCallback<BaseEntity<List<SubforumEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<SubforumEntity>> entity) {
                        plates.clear();
                        // A null data field is treated like an empty list, so the screen ends in
                        // the empty state rather than failing.
                        if (entity.getData() != null) {
                            plates.addAll(entity.getData());
                        }
                        rv.getAdapter().notifyDataSetChanged();
                        if (plates.isEmpty()) {
                            mLoadingView.showEmpty(true);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<SubforumEntity>> entity, int ret) {
                        mLoadingView.showFailed(true, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<SubforumEntity>>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(true, httpCode);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
