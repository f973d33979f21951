/*
 * Shows recommended user profiles in a RecyclerView, followed by exactly one trailing footer row
 * that reflects the paging state. Data rows use view type 1 and the footer uses type 3.
 * onCreateViewHolder and onBindViewHolder switch on those types. Paging and greeting actions are
 * not handled here. They are sent as Messages to the Handler supplied by the owner, which is
 * expected to load more data and then call addData and setFooterState. The backing list is the
 * caller's own list, which addData and clear change in place.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.entity.pai.PaiFriendRecommendEntity;
import com.wangjing.utilslibrary.LogUtils;

import e8.DisplayOptions;
import e8.ImageLoader;

import java.util.List;

import com.pelmevex.app85648.util.UserManager;

public class PaiFriendGoddessAdapter extends RecyclerView.Adapter {
    private static final String TAG = PaiFriendGoddessAdapter.class.getSimpleName();

    private final List<PaiFriendRecommendEntity.PaiFriendRecommendData> goddessList;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Footer codes follow the case comments in bindFooter: 1103 loading, 1104 load more, 1105 no
     * more, 1106 failed with retry. The adapter starts in the loading state.
     */
    private int footerState = 1103;

    /**
     * Receives what=0 greeting messages from data rows and what=1103 retry messages from the
     * footer.
     */
    private Handler handler;

    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendEntity.PaiFriendRecommendData> goddessList,
                                   Handler handler) {
        this.context = context;
        this.goddessList = goddessList;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 添加数据
     *
     * @param dataList
     */
    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        goddessList.addAll(dataList);
        notifyDataSetChanged();
    }

    //清空
    public void clear() {
        goddessList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer. With 3 profiles the count is 4, and with an empty list the
        // count is 1, so only the footer shows.
        return goddessList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last one is a profile row. With 3 profiles, positions 0 to 2
        // return 1 and position 3 returns 3.
        if (position < getItemCount() - 1) {
            return 1;
        } else {
            return 3;
        }
    }

    //绑定footer
    private void bindFooter(final RecyclerView.ViewHolder holder) {
        FooterViewHolder vh = (FooterViewHolder) holder;

        switch (footerState) {

            //加载中
            case 1103:
                vh.proFooter.setVisibility(View.VISIBLE);
                vh.tvFooterLoadmore.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;

            //加载更多
            case 1104:
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterLoadmore.setVisibility(View.VISIBLE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;

            //没有更多
            case 1105:
                vh.tvFooterLoadmore.setVisibility(View.GONE);
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.VISIBLE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;

            //加载失败，点击重试
            case 1106:
                vh.tvFooterLoadmore.setVisibility(View.GONE);
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.VISIBLE);


                // The retry listener is attached only in the failed state. A click asks the
                // handler to load again with what set to 1103, the loading code. The footer itself
                // only changes once setFooterState is called.
                vh.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });

                break;
        }
    }

    /**
     * Does the same as clear(). The footer row stays, because getItemCount never drops below 1.
     */
    public void clearData() {
        goddessList.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置当前的footer状态
     *
     * @param state
     */
    public void setFooterState(int state) {
        // Only the footer row, always the last position, is rebound. Profile rows are not redrawn.
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than on position. This relies on
        // onCreateViewHolder having built the matching holder for each view type.
        if (holder instanceof GoddessViewHolder) {
            final GoddessViewHolder viewHolder = (GoddessViewHolder) holder;
            final PaiFriendRecommendEntity.PaiFriendRecommendData recommendData = goddessList.get(position);
            ImageLoader.ImageLoaderHolder.loadImage(viewHolder.avatarImage,
                    "" + recommendData.getAvatar(),
                    DisplayOptions.ImageOptionsBuilder.newBuilder().placeholder(R.color.color_f2f2f2)
                            .error(R.mipmap.icon_pai_friend_failure).build());

            //如果有语音，显示语音图标
            if (recommendData.getHave_audio() == 1) {
                viewHolder.voiceImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.voiceImage.setVisibility(View.GONE);
            }

            //显示竖线
            if (TextUtils.isEmpty(recommendData.getHeight())) {
                viewHolder.lineView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }

            if (recommendData.getAvatar_type() == 2) {
                viewHolder.playImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playImage.setVisibility(View.GONE);
            }

            viewHolder.nameText.setText(recommendData.getUser_name());
            viewHolder.locationText.setText(recommendData.getDistance());
            // An age of "0岁" hides both the age and the divider. Any other value shows them and
            // sets the age text.
            if ("0岁".equals(recommendData.getAge())) {
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.lineView.setVisibility(View.VISIBLE);
                viewHolder.ageText.setText(recommendData.getAge());
            }
            viewHolder.heightText.setText(recommendData.getHeight());
            viewHolder.likeNumText.setText(recommendData.getLike_times_total());

            // A click on the greeting icon either refuses with a toast when the profile belongs to
            // the signed-in user, or hands the greeting to the handler as what 0. The message
            // carries the target user id in arg1 and the full record in obj.
            viewHolder.helloImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().getUid() == recommendData.getUser_id()) {
                        Toast.makeText(context, "不能向自己打招呼哦", Toast.LENGTH_SHORT).show();
                    } else {
                        Message message = new Message();
                        message.arg1 = recommendData.getUser_id();
                        message.what = 0;
                        message.obj = recommendData;
                        handler.sendMessage(message);
                    }
                }
            });

            // Opens the profile page with the user id as a string and a fixed enter_type value.
            // Any exception from starting the activity is printed and swallowed, so the click then
            // does nothing.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(recommendData.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For any view type other than 1 or 3, an error is logged and null is returned.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_pai_friend_recommend, parent, false);
                holder = new GoddessViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
        }
        return holder;
    }


    /**
     * Caches one profile row's views. rankText is looked up but never set by onBindViewHolder.
     */
    class GoddessViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        //头像
        ImageView avatarImage;

        //打招呼
        ImageView helloImage;

        //语音
        ImageView voiceImage;

        //排名名
        TextView rankText;
        //总点赞数
        TextView likeNumText;

        //用户名
        TextView nameText;

        //活动位置
        TextView locationText;

        //分割线
        View lineView;

        //年龄
        TextView ageText;
        //身高
        TextView heightText;

        ImageView playImage;

        GoddessViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_image);
            helloImage = (ImageView) itemView.findViewById(R.id.smv_hi);
            voiceImage = (ImageView) itemView.findViewById(R.id.iv_voice);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
            likeNumText = (TextView) itemView.findViewById(R.id.tv_pai_like_num);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            ageText = (TextView) itemView.findViewById(R.id.tv_age);
            heightText = (TextView) itemView.findViewById(R.id.tv_height);
            lineView = itemView.findViewById(R.id.line);
            playImage = (ImageView) itemView.findViewById(R.id.imv_play);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching _ViewBinding class, using the
     * ids named in the annotations.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
