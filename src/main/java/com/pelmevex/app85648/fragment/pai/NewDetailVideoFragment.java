package com.pelmevex.app85648.fragment.pai;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.DragOutLayout;
import com.pelmevex.app85648.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.ArrayList;
import java.util.List;

import api.SmallVideoApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** The small video detail page: the opened video and the ones after it, one a screen, each playing while in view. */
public class NewDetailVideoFragment extends BaseFragment {
    /** State of the playing video, read by the list's taps: 3 playing, 0 none. */
    public static int playerState;

    RecyclerView recyclerView;
    FrameLayout flBack;
    FrameLayout flShare;
    LinearLayout llTop;
    FrameLayout flContent;
    ProgressBar progressBar;
    DragOutLayout dragOutLayout;
    RelativeLayout titleLayout;
    CircleTaskProgress circle_task_progress;

    private final List<PaiNewDetailEntity> mData = new ArrayList<>();

    /**
     * mode, relateId, position, the two flags, the videos at hand and the bounds of the tapped cover (for an opening
     * animation) are what the list screens pass; this page asks the server from the target id and cursor only.
     */
    public static NewDetailVideoFragment newInstance(int mode, int targetType, String targetId, int relateId, String cursor,
                                                     int position, boolean fromMine, boolean showComment,
                                                     List<PaiNewDetailEntity> data, int x, int y, int width, int height,
                                                     String scenario) {
        Bundle args = new Bundle();
        args.putString("target_id", targetId);
        args.putString("cursor", cursor);
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_detail_video;
    }

    @Override
    public void init() {
        flBack.setOnClickListener(v -> requireActivity().onBackPressed());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new VideoAdapter());
        mLoadingView.setOnFailedClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(SmallVideoApi.class)
                .getDetailList(requireArguments().getString("target_id"), requireArguments().getString("cursor"))
                .enqueue(new HttpCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> entity) {
                        if (entity.getData() == null || entity.getData().isEmpty()) {
                            mLoadingView.showEmpty(true);
                            return;
                        }
                        mData.clear();
                        mData.addAll(entity.getData());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> entity, int ret) {
                        mLoadingView.showFailed(true, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(true, httpCode);
                    }

                    @Override
                    public void onAfter() {
                        if (onLoadFinishListener != null) {
                            onLoadFinishListener.onLoadFinish();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Takes the items off the list, so each releases its player.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        final SurfaceView surface;
        final TextView content;
        AliPlayer player;

        VideoHolder(FrameLayout item) {
            super(item);
            surface = new SurfaceView(item.getContext());
            item.addView(surface, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            content = new TextView(item.getContext());
            content.setTextColor(Color.WHITE);
            content.setPadding(40, 40, 40, 120);
            item.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout item = new FrameLayout(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new VideoHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            holder.content.setText(mData.get(position).getContent());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /** The video in view plays; one leaving the screen stops. */
        @Override
        public void onViewAttachedToWindow(@NonNull VideoHolder holder) {
            List<CommonAttachEntity> attaches = mData.get(holder.getBindingAdapterPosition()).getAttaches();
            if (attaches != null && !attaches.isEmpty()) {
                UrlSource source = new UrlSource();
                source.setUri(attaches.get(0).getPlay_url());
                holder.player = new AliPlayer();
                holder.player.setDataSource(source);
                holder.player.setDisplay(holder.surface.getHolder());
                holder.player.setAutoPlay(true);
                holder.player.prepare();
                playerState = 3;
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
            if (holder.player != null) {
                holder.player.release();
                holder.player = null;
                playerState = 0;
            }
        }
    }
}
