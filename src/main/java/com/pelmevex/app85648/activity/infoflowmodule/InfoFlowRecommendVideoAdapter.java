/*
 * Module adapter that shows a recommended-video block as a single row holding a nested two-column
 * grid of pay-content videos. The outer adapter holds the entity and a LinearLayoutHelper.
 * bindData passes entity.items to RecommendVideoItemAdapter, which fills each cell and places it
 * in a column by looking the item up again through getEntity. Tapping a cell goes through
 * VideoItemClickListener, which opens the video detail screen with the inner adapter's context,
 * fetched through contextOf.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app85648.fragment.video.PayContentVideoDetailActivity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import lib.base.core.widget.listener.NoDoubleClickListener;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.util.common.DensityUtils;

import java.util.List;

public class InfoFlowRecommendVideoAdapter extends QfModuleAdapter<InfoFlowRecomendVideoEntity, InfoFlowRecommendVideoAdapter.RecommendVideoViewHolder> {

    public int currentPosition;
    private LayoutInflater inflater;

    private LayoutHelper layoutHelper;
    private Context context;
    private InfoFlowRecomendVideoEntity recommendEntity;


    public InfoFlowRecommendVideoAdapter(Context context, InfoFlowRecomendVideoEntity recommendEntity) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.recommendEntity = recommendEntity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InfoFlowRecomendVideoEntity getModuleData() {
        return recommendEntity;
    }

    public void onVideoSelected(InfoFlowVideoEntity video){

    }

    @Override
    public RecommendVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendVideoViewHolder(inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false), context);
    }

    @Override
    public void bindData(@NonNull RecommendVideoViewHolder holder, int position, int offsetTotal) {
        // A new two-column grid manager and a new item adapter are created on every bind, so each
        // rebind shows the entity's current items.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        holder.recyclerView.setAdapter(new RecommendVideoItemAdapter(this, R.layout.infoflow_video_list_item_small, recommendEntity.items));
    }

    @Override
    public int getItemViewType(int position) {
        // Every instance reports the same fixed view type, so the outer list can reuse these
        // holders among themselves.
        return 220;
    }

    @Override
    public int getItemCount() {
        // The whole block is one row; the individual videos live in the nested grid.
        return 1;
    }


    private static class RecommendVideoItemAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {

        private final InfoFlowRecommendVideoAdapter adapter;

        public RecommendVideoItemAdapter(InfoFlowRecommendVideoAdapter adapter, int layoutResId, @Nullable List<ContentPayVideoInfo> data) {
            super(layoutResId, data);
            this.adapter = adapter;
        }

        @Override
        public void convert(BaseViewHolder helper, ContentPayVideoInfo item) {
            // The cover loads from the attachment's origin URL and uses the same grey color as
            // both placeholder and error image.
            ImageLoader.INSTANCE.loadImage((ImageView) helper.getView(R.id.video_cover),
                    item.getAttach().getOrigin_url(),
                    ImageOptions.Companion.builder()
                            .placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3)
                            .build());
            // Concatenating with an empty string turns the numeric view count into text.
            helper.setText(R.id.tv_look_number, item.getView_num()+"");
            helper.setText(R.id.tv_time, item.getTime_out());
            // The tag icon shows only when tag type is 1. Any other value hides it explicitly,
            // which also resets a recycled cell.
            if (item.getTag_type() == 1){
                helper.setVisible(R.id.iv_tag, true);
            }else {
                helper.setVisible(R.id.iv_tag, false);
            }

            helper.setText(R.id.tv_title, item.getTitle());
            helper.getConvertView().setOnClickListener(new VideoItemClickListener(this, item));

            View view = helper.itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The index comes from indexOf on the entity's items, not from the adapter position,
            // so equal items all get the first match's index. An item missing from the list gives
            // -1, and -1 % 2 is -1 in Java, so that item is treated as left.
            int idx = InfoFlowRecommendVideoAdapter.getEntity(adapter).getItems().indexOf(item);
            // Odd indexes form the right column and get a 4dp left margin; even indexes form the
            // left column and get a 4dp right margin, which makes an 8dp gap. For example, index 3
            // lands on the right and index 4 on the left.
            if (idx % 2 == 1) {  // right
                params.leftMargin = DensityUtils.dp2px(mContext, 4.0F);
            } else {  // left
                params.rightMargin = DensityUtils.dp2px(mContext, 4.0F);
            }
            view.setLayoutParams(params);
        }

        private static class VideoItemClickListener extends NoDoubleClickListener {

            private final RecommendVideoItemAdapter itemAdapter;
            private final ContentPayVideoInfo info;

            public VideoItemClickListener(RecommendVideoItemAdapter itemAdapter, ContentPayVideoInfo info) {
                this.itemAdapter = itemAdapter;
                this.info = info;
            }

            @Override
            public void onNoDoubleClick(View v) {
                // The numeric id becomes a string post id for the detail screen's entry point.
                String post_id = info.getId()+"";
                PayContentVideoDetailActivity.naveToActivity(RecommendVideoItemAdapter.contextOf(itemAdapter), post_id);

            }
        }

        /**
         * Lets the static click listener reach the inner adapter's context.
         */
        public static Context contextOf(RecommendVideoItemAdapter itemAdapter) {
            return itemAdapter.mContext;
        }
    }

    public static class RecommendVideoViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;

        public RecommendVideoViewHolder(View itemView, Context context) {
            super(itemView);
            // Both views are looked up once, in the inflated block layout.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_video_list);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Lets the nested item adapter read the outer adapter's entity, which it needs to place items
     * in columns.
     */
    public static InfoFlowRecomendVideoEntity getEntity(InfoFlowRecommendVideoAdapter adapter) {
        return adapter.recommendEntity;
    }
}
