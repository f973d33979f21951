/*
 * Shows a dating list as a RecyclerView of profile cards followed by one footer row that reports
 * the paging state. setData replaces the cards and addData appends them, each converting module
 * feed items into header entities; the footer always sits after every card. setFooterState stores
 * a state code and rebinds only the footer with a payload, which the three-argument
 * onBindViewHolder handles without touching any card. Tapping a card's hi button copies that
 * card's avatar, name and VIP flag into adapter fields and then calls requestPaiHi, whose callback
 * reads those fields when it opens the hi dialog.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.DatingHomeActivity;
import com.pelmevex.app85648.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app85648.entity.pai.PaiHiEntity;
import com.pelmevex.app85648.util.DatingHiUtil;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.wedgit.dialog.HiSendDialog;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtils;

import com.pelmevex.app85648.util.UserManager;
import e8.DisplayOptions;
import com.qianfanyun.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * Both codes are returned by getItemViewType, and TYPE_FOOTER is also the payload flag that
     * setFooterState sends and the payload bind checks for.
     */
    public static final int TYPE_ITEM = 1;//正常item布局
    public static final int TYPE_FOOTER = 2;//foot布局
    /**
     * Read by FooterHolder.setState on every footer bind; it starts at 1107, the case that hides
     * every footer child, so the footer stays empty until a caller sets another state.
     */
    public int footerState = 1107;
    /**
     * Holds cards only, with no entry for the footer, so for every card the adapter position
     * equals the list index.
     */
    public List<DatingHomeHeaderEntity> dataList = new ArrayList<>();
    public Context context;

    /**
     * These three fields are filled from the tapped card just before requestPaiHi and read by its
     * callback, so they always describe the most recent tap.
     */
    public String avatarUrl;
    public boolean isVip;
    public String username;

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * 增加数据
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // The old size is where the first new card lands, which is also the footer's old position;
        // e.g. 10 cards plus a feed of 5 insert positions 10 to 14 and push the footer to 15.
        int positionStart = dataList.size();
        for (ModuleItemEntity itemEntity : dataEntity.getFeed()) {
            // Exactly one entry is added per feed item, which keeps the inserted count equal to
            // the feed size passed to notifyItemRangeInserted.
            DatingHomeHeaderEntity infoFlowEntity = BaseQfDelegateAdapter.getInfoFlowEntity(
                    itemEntity.getData(),
                    DatingHomeHeaderEntity.class
            );
            dataList.add(infoFlowEntity);
        }
        notifyItemRangeInserted(positionStart, dataEntity.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 1, so only the footer is shown.
        return dataList != null ? dataList.size() + 1 : 1;//添加Footer占位
    }

    /**
     * The last position is always the footer: with 3 cards the count is 4, position 3 is
     * TYPE_FOOTER and positions 0 to 2 are TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        //判断是属于普通item布局还是foot布局
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // In a grid the footer takes the full span count so it fills a whole row below the
            // cards, while each card takes one cell.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (TYPE_FOOTER == getItemViewType(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }

            });
        }
    }

    /**
     * 设置上拉加载更多监听
     * */
    public OnLoadMoreListener listener;

    /**
     * The listener is called from the footer's retry text in both bind paths; while it is null, a
     * retry tap does nothing.
     */
    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * 发送HI请求
     */
    public final void requestPaiHi(int user_id) {
        // DatingHiUtil loads the hi list for user_id; the callback shows a toast with the response
        // text when the list is null or empty, and otherwise opens HiSendDialog with the list and
        // the stored avatarUrl, username and isVip.
        DatingHiUtil.INSTANCE.loadHiList(user_id, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> response, Integer integer) {
                // Only a status of 0 leads to a toast or dialog; any other value ends the callback
                // with nothing shown.
                if (integer == 0) {
                    if (response.getData() == null || response.getData().size() <= 0) {
                        Toast.makeText(context, response.getText() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        // 提示框
                        new HiSendDialog(context, "TopJiaoYouFragment").showDialog(user_id, response.getData(), avatarUrl, username, isVip);
                    }
                }
                return null;
            }
        });
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets a footer holder.
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        } else {
            return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            ItemHolder itemHolder = (ItemHolder) holder;

            // The position is used directly as the list index, which works because cards fill
            // positions 0 to size minus 1.
            DatingHomeHeaderEntity item = dataList.get(position);

            // 头像
            ImageLoader.INSTANCE.loadImage(itemHolder.ivAvatar,
                    item.getAvatar(),
                    DisplayOptions.cornerRadius(8)
                            .placeholder(R.drawable.bg_corner_8_dddddd)
                            .error(R.drawable.bg_corner_8_dddddd)
                            .centerCrop()
                            .build()
            );

            // 用户名
            itemHolder.tvName.setText(item.getUsername());

            // 信息
            StringBuilder sb = new StringBuilder(item.getAge());
            // Age, height and job are joined with a middle dot, skipping empty parts and never
            // starting with a dot: age 25, empty height and job teacher give 25·teacher, while
            // empty age, height 170 and empty job give just 170.
            boolean isShowDot = false;

            if (!item.getAge().isEmpty()) {
                isShowDot = true;
            }
            if (!item.getHeight().isEmpty()) {
                if (isShowDot) {
                    sb.append("·");
                }
                sb.append(item.getHeight());
                // Set here as well so that a following job gets a dot even when age was empty.
                isShowDot = true;
            }
            if (!item.getJob().isEmpty()) {
                if (isShowDot) {
                    sb.append("·");
                }
                sb.append(item.getJob());
            }
            itemHolder.tvInfo.setText(sb);


            // 右上角角标
            if (item.is_vip() == 1) {
                itemHolder.ivPayVip.setVisibility(View.VISIBLE);
                itemHolder.ivPayVip.setImageResource(R.mipmap.ic_pay_memb);
                itemHolder.ivVip.setVisibility(View.VISIBLE);
            } else {
                // hot标识:
                if (item.getHot_tag() == 1) {
                    //boy
                    itemHolder.ivPayVip.setVisibility(View.VISIBLE);
                    itemHolder.ivPayVip.setImageResource(R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag() == 2) {
                    //girl
                    itemHolder.ivPayVip.setVisibility(View.VISIBLE);
                    itemHolder.ivPayVip.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    itemHolder.ivPayVip.setVisibility(View.GONE);
                }

                // vip标识:
                itemHolder.ivVip.setVisibility(View.GONE);
            }


            // 是否在线
            if (item.is_online() == 1) {
                // Both branches set visibility so a recycled holder does not keep the online row
                // of an earlier card.
                itemHolder.llLine.setVisibility(View.VISIBLE);
            } else {
                itemHolder.llLine.setVisibility(View.GONE);
            }

            // 点击hi
            itemHolder.ivHi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickUtils.isFastClick reports as too quick are dropped.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (!UserManager.getInstance().isLogin()) {
                        // A logged-out user is sent to login and no request is made.
                        AgreementHelper.toLogin();
                    } else {
                        final int user_id = Integer.valueOf(item.getUser_id());
                        // These must be set before requestPaiHi because its callback reads the
                        // fields rather than taking them as arguments; a later tap on another card
                        // overwrites them.
                        avatarUrl = item.getAvatar();
                        username = item.getUsername();
                        isVip = item.is_vip() == 1;
                        requestPaiHi(user_id);
                    }
                }
            });

            // item点击
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    // The empty-string concatenation sends the id as a String extra, so the
                    // receiving screen must read it as a String.
                    intent.putExtra("user_id", "" + item.getUser_id());
                    context.startActivity(intent);
                }
            });


        } else if (getItemViewType(position) == TYPE_FOOTER) {
            FooterHolder footerHolder = (FooterHolder) holder;
            // The retry listener is attached again on every bind because holders are reused.
            footerHolder.setState(footerState);
            // 重试
            footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // Without a payload a full bind runs; otherwise only the first payload is read, and it
        // must be an Integer because it is unboxed by a cast.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {// 局部刷新
            int flag = (int) payloads.get(0);
            // Only the footer flag sent by setFooterState is handled, and only on a real footer
            // holder; other flags leave the view unchanged.
            if (flag == TYPE_FOOTER && holder instanceof FooterHolder) {
                FooterHolder footerHolder = (FooterHolder) holder;
                // 状态
                footerHolder.setState(footerState);
                // 重试
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (listener != null) {
                            listener.onLoadMore();
                        }
                    }
                });
            }
        }
    }

    // 交友_item
    public class ItemHolder extends BaseView {
        public ImageView ivAvatar;
        public ImageView ivPayVip;
        public LinearLayout llLine;
        public ImageView ivHi;
        public TextView tvName;
        public ImageView ivVip;
        public TextView tvInfo;

        public ItemHolder(View view) {
            super(view);

            // The views are looked up once here through getView from the item_jiaoyoucon layout,
            // so each bind only sets content.
            ivAvatar = (ImageView) getView(R.id.iv_item_jiaoyou);
            ivPayVip = (ImageView) getView(R.id.iv_payvip_item_jiaoyou);
            llLine = (LinearLayout) getView(R.id.ll_line_item_jiaoyou);
            ivHi = (ImageView) getView(R.id.iv_hi_item_jiaoyou);
            tvName = (TextView) getView(R.id.tv_name_item_jiaoyou);
            ivVip = (ImageView) getView(R.id.iv_vip_item_jiaoyou);
            tvInfo = (TextView) getView(R.id.tv_info_item_jiaoyou);
        }
    }

    // Footer
    public class FooterHolder extends BaseView {
        public TextView tvFooterNoMore;
        public TextView tvFooterAgain;
        public ProgressBar progressFooter;
        public LinearLayout llFooter;
        public TextView tvFooterLoadMore;

        public FooterHolder(View view) {
            super(view);

            tvFooterNoMore = (TextView) getView(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) getView(R.id.tv_footer_again);
            progressFooter = (ProgressBar) getView(R.id.pro_footer);
            llFooter = (LinearLayout) getView(R.id.ll_footer);
            tvFooterLoadMore = (TextView) getView(R.id.tv_footer_loadmore);
        }

        public void setState(int state) {
            // Each known code sets all four children, so nothing is left over from the previous
            // state; a code outside 1103 to 1107 changes nothing and keeps the last visibility.
            switch (state) {
                //加载中
                case 1103:
                    progressFooter.setVisibility(View.VISIBLE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvFooterLoadMore.setVisibility(View.GONE);
                    break;
                //上拉加载更多
                case 1104:
                    progressFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvFooterLoadMore.setVisibility(View.VISIBLE);
                    break;
                //没有更多数据
                case 1105:
                    progressFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.VISIBLE);
                    tvFooterLoadMore.setVisibility(View.GONE);
                    break;
                //下拉到底部，上拉加载失败时展示
                case 1106:
                    progressFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.VISIBLE);//重新加载
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvFooterLoadMore.setVisibility(View.GONE);
                    break;
                //隐藏footer
                case 1107:
                    progressFooter.setVisibility(View.GONE);
                    tvFooterAgain.setVisibility(View.GONE);
                    tvFooterNoMore.setVisibility(View.GONE);
                    tvFooterLoadMore.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Stores the state, then rebinds only the last position with TYPE_FOOTER as payload, which
        // takes the partial footer path instead of a full bind.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    /**
     * 更新首部数据
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        // Replaces all cards and refreshes everything, including the footer, which rebinds with
        // the current footerState.
        dataList.clear();
        for (ModuleItemEntity itemEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity infoFlowEntity = BaseQfDelegateAdapter.getInfoFlowEntity(
                    itemEntity.getData(), DatingHomeHeaderEntity.class);
            dataList.add(infoFlowEntity);
        }
        notifyDataSetChanged();
    }
}
