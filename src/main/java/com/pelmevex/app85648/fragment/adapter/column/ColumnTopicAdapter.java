/*
 * Turns feed modules into posts and shows each with a cover, content and nickname, followed by one
 * footer row spanning both columns. setData starts over and addData appends one page; each rebinds
 * every row. setFooterState rebinds only the footer, which stays hidden while the state is 1107.
 * Posts whose module data does not convert are dropped, so adapter positions count only converted
 * posts.
 */
package com.pelmevex.app85648.fragment.adapter.column;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

import e8.DisplayOptions;
import e8.ImageLoader;

/**
 * A topic column's posts in two staggered columns: each feed module's post (cover, text, author); a tap opens the
 * post's link. The last row, across both columns, tells the load state (1103 loading, 1104 more, 1105 no more,
 * 1106 failed).
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 9999;
    private final Context context;
    private final List<InfoFlowPaiEntity> posts = new ArrayList<>();
    /**
     * 1107 hides the footer, so a new list shows no footer text until loading reports a state.
     */
    private int footerState = 1107;

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    /** A first page: its posts replace those shown. */
    public void setData(ModuleDataEntity.DataEntity data) {
        posts.clear();
        // Clearing first and then appending gives a single rebind for the new page.
        addData(data);
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        // data must not be null; a null feed only rebinds.
        List<ModuleItemEntity> feed = data.getFeed();
        if (feed != null) {
            for (ModuleItemEntity item : feed) {
                // A module whose data does not convert to a post yields null and is skipped.
                InfoFlowPaiEntity post = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), InfoFlowPaiEntity.class);
                if (post != null) {
                    posts.add(post);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, so only that row rebinds.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The footer is counted even while hidden, so it always sits at posts.size().
        return posts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Posts use type 0; the footer's own type keeps footer and post views apart in the view
        // pool.
        return position == posts.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(context);
            footer.setPadding(0, 24, 0, 24);
            footer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span makes the footer cross both columns instead of taking one cell.
            params.setFullSpan(true);
            footer.setLayoutParams(params);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new PostHolder(LayoutInflater.from(context).inflate(R.layout.item_column_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a PostHolder is the footer.
        if (!(holder instanceof PostHolder)) {
            TextView footer = (TextView) holder.itemView;
            // With GONE the footer keeps its position but takes no space.
            footer.setVisibility(footerState == 1107 ? View.GONE : View.VISIBLE);
            switch (footerState) {
                case 1103:
                    footer.setText(R.string.column_footer_loading);
                    break;
                case 1104:
                    footer.setText(R.string.infoflow_footer_loadmore);
                    break;
                case 1106:
                    footer.setText(R.string.infoflow_footer_again);
                    break;
                // 1105, and any other visible state, shows the no-more text.
                default:
                    footer.setText(R.string.infoflow_footer_nomore);
                    break;
            }
            return;
        }
        PostHolder postHolder = (PostHolder) holder;
        final InfoFlowPaiEntity post = posts.get(position);
        postHolder.content.setText(post.getContent());
        postHolder.user.setText(post.getNickname());
        ImageLoader.INSTANCE.loadImage(postHolder.cover, post.getCover(),
                DisplayOptions.ImageOptionsBuilder.placeholder(R.color.color_c3c3c3).error(R.color.color_f2f2f2).build());
        postHolder.itemView.setOnClickListener(v -> {
            // A post without a link ignores the tap.
            if (!TextUtils.isEmpty(post.getDirect())) {
                ChannelUtils.openUrl(context, post.getDirect(), false);
            }
        });
    }

    /**
     * Looks up its three views once, when created, so binding does no view search.
     */
    static class PostHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView content;
        final TextView user;

        PostHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_topic_cover);
            content = itemView.findViewById(R.id.tv_topic_item_content);
            user = itemView.findViewById(R.id.tv_topic_item_user);
        }
    }
}
