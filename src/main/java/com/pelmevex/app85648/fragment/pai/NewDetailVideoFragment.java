/*
 * Plays small videos in a vertical list where each fling settles on a single item. newInstance
 * keeps only the target id and cursor, and loadData sends those two to fetch the list. Playback
 * goes through the shared PlaybackUtil.INSTANCE. The first video item that attaches starts
 * playing, guarded by firstPlayed. After that, each time scrolling stops, the item the snap helper
 * settled on plays. onDestroyView releases the player.
 */
package com.pelmevex.app85648.fragment.pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app85648.wedgit.DragOutLayout;
import com.pelmevex.app85648.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.List;

import api.SmallVideoApi;
import callback.HttpCallback;
import network.ApiClient;
import player.PlaybackUtil;
import retrofit2.Call;

/** The small video detail page: the opened video and the ones after it, one a screen, each playing while in view. */
public class NewDetailVideoFragment extends BaseFragment {
    /** State of the playing video, read by the list's taps: 3 playing, 4 paused, 0 none. */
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

    /**
     * mode, relateId, position, the two flags, the videos at hand and the bounds of the tapped cover (for an opening
     * animation) are what the list screens pass; this page asks the server from the target id and cursor only.
     */
    public static NewDetailVideoFragment newInstance(int mode, int targetType, String targetId, int relateId, String cursor,
                                                     int position, boolean fromMine, boolean showComment,
                                                     List<PaiNewDetailEntity> data, int x, int y, int width, int height,
                                                     String scenario) {
        // Only target_id and cursor go into the arguments; the other parameters are not stored.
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

    private NewDetailVideoAdapter adapter;
    private PagerSnapHelper snapHelper;
    /**
     * Set once play() succeeds on an attached child; after that, attach events are ignored and
     * playInView takes over.
     */
    private boolean firstPlayed;

    @Override
    public void init() {
        flBack.setOnClickListener(v -> requireActivity().onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        // The snap helper makes each fling settle on one item, and findSnapView later returns that
        // item.
        snapHelper.attachToRecyclerView(recyclerView);
        // An ad slot whose ad fails to load leaves the list.
        adapter = new NewDetailVideoAdapter(mContext, recyclerView, circle_task_progress, requireActivity(), getChildFragmentManager(),
                position -> adapter.removeItem(position));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Playback starts only at rest, not while the list is dragged or settling.
                    playInView();
                }
            }
        });
        // The first video of the list plays as soon as it is on screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (!firstPlayed) {
                    // A non-video item, or one with an empty URL, returns false, so the next child
                    // to attach is tried.
                    firstPlayed = play(view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        mLoadingView.setOnFailedClickListener(v -> loadData());
        loadData();
    }

    /** The video in view plays (the one before stops). */
    private void playInView() {
        // findSnapView returns null when there is no child to snap to; nothing plays then.
        View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (view != null) {
            play(view);
        }
    }

    /** Plays the video of this item; false for an item with none. */
    private boolean play(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // The position is negative for a holder that is not bound to an adapter position, and such
        // a holder is skipped below.
        int position = holder.getBindingAdapterPosition();
        // Both conditions are needed: the holder must be a VideoViewHolder, and the URL at that
        // position must be non-empty.
        if (holder instanceof NewDetailVideoAdapter.VideoViewHolder && position >= 0 && !TextUtils.isEmpty(adapter.getPlayUrl(position))) {
            PlaybackUtil.INSTANCE.play(((NewDetailVideoAdapter.VideoViewHolder) holder).videoView, adapter.getPlayUrl(position));
            return true;
        }
        return false;
    }

    public void loadData() {
        // Every call shows loading first, including a retry from the failed view.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(SmallVideoApi.class)
                .getDetailList(requireArguments().getString("target_id"), requireArguments().getString("cursor"))
                .enqueue(new HttpCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> entity) {
                        // Null or empty data shows the empty view and returns before setData, so
                        // the adapter keeps its earlier items.
                        if (entity.getData() == null || entity.getData().isEmpty()) {
                            mLoadingView.showEmpty(true);
                            return;
                        }
                        adapter.setData(entity.getData());
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> entity, int ret) {
                        // A non-success ret shows the server's text, while a transport failure
                        // shows the HTTP code.
                        mLoadingView.showFailed(true, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(true, httpCode);
                    }

                    @Override
                    public void onAfter() {
                        // The listener set by the host is told each time a request finishes.
                        if (onLoadFinishListener != null) {
                            onLoadFinishListener.onLoadFinish();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The shared player is released before the view goes.
        PlaybackUtil.INSTANCE.release();
        super.onDestroyView();
    }
}
