/*
 * RecyclerView adapter for a vertically paged feed of short-video posts with ad items mixed in,
 * all held in the shared `data` list. Each entity's `getType()` picks the holder. Type 0x7f
 * inflates a `VideoViewHolder`, which `onBindViewHolder` fills through the bind* helpers. Type
 * 0x1f5 inflates a `GdtViewHolder`, whose ad is loaded only when it attaches to the window. Like,
 * follow, reward and comment actions change the bound entity first, then the views, and where
 * needed send a network request whose callback confirms or rolls back the change. The
 * `loginPending` and `loginCancelled` flags record login redirects; the host reads them through
 * the getters and clears them with `resetFlags`.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.RankListActivity;
import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.pelmevex.app85648.activity.GiftListActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.Pai.MapAddressPicker;
import com.pelmevex.app85648.activity.Pai.RewardActivity;
import com.pelmevex.app85648.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app85648.entity.live.userBean;
import com.pelmevex.app85648.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.webviewlibrary.WebAppHelper;
import com.pelmevex.app85648.wedgit.VideoLikeView;
import com.pelmevex.app85648.wedgit.VideoGestureListener;
import com.pelmevex.app85648.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app85648.wedgit.video.ExpandTextView;
import com.pelmevex.app85648.wedgit.video.JsCommentListView;
import com.pelmevex.app85648.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.pelmevex.app85648.entity.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.pelmevex.app85648.util.AvatarLoader;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.FullScreenUtil;
import com.qianfanyun.base.util.NumericStringUtil;
import com.qianfanyun.base.util.PaiStateUtil;
import com.pelmevex.app85648.wedgit.ScreenUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app85648.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.ColorHelper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UserStateUtil;

import ad.AdListener;
import ad.AdManager;

import arith.ImageSizeUtil;

import app.upload.DataCallback;

import network.ApiClient;

import dialog.ProgressDialogFactory;
import helper.ThumbsUpUtil;

import callback.HttpCallback;

import im.ImAccountManager;

import image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import listener.OnNoDoubleClickListener;

import player.PlaybackUtil;

import retrofit2.Call;

import service.ForumLikeApi;
import api.MeetFriendsApi;
import service.ThumbsUpApi;

import config.AppSettings;

import com.pelmevex.app85648.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情页小视频适配器
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    // region 成员变量
    public List<PaiNewDetailEntity> data;
    /**
     * Passed to `VideoCommentListView.show` as the page type whenever the native comment list is
     * opened from the reply icon.
     */
    public int pageType;// 本次请求的page_type
    /**
     * Passed to `JsCommentListView` when the post has a reply_url and comments open in the H5
     * list.
     */
    public String pageSource;
    public Context context;
    public LayoutInflater inflater;
    /**
     * One params object shared by the spacer view of every VideoViewHolder, so all spacers get the
     * same height set in the constructor.
     */
    public LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Created lazily by `showProgress` and reused for every later follow or unfollow request;
     * `dismissProgress` hides it but keeps the instance.
     */
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public GestureDetector gestureDetector;
    /**
     * Read at bind time by `bindShareButton`. Set it before items are bound, because holders bound
     * earlier keep whatever listener was current then, possibly null.
     */
    public View.OnClickListener clickListener;
    /**
     * Only its visibility is read, once per holder in the VideoViewHolder constructor, to choose
     * the left margin of the pile layout.
     */
    public CircleTaskProgress circleTaskProgress;
    /**
     * Rebuilt from scratch on every H5 reply in `showReplyDialog`, so no settings carry over
     * between replies.
     */
    public ReplyConfig replyConfig;
    // 评论回复（跳H5）
    public JsReplyView replyView;
    // 评论回复（原生）
    public VideoCommentView commentView;
    /**
     * Supplies screen size for cover scaling, is checked for `isDestroyed` before image loads, and
     * starts the gift list for a result.
     */
    public Activity activity;
    /**
     * Hosts every dialog the adapter opens: gift, native comment list, H5 comment list and both
     * reply inputs.
     */
    public FragmentManager fragmentManager;
    /**
     * Replaced with a new adapter on every `bindRewardList` call, so it always refers to the list
     * of the holder bound most recently. `setRewardUsers` therefore fills that list.
     */
    public LeaderboardAdapter rewardAdapter;
    /**
     * Only ever set to true here, by `setPublishFailed`. Read when the pending-publish overlay is
     * tapped, to choose between the failed and still-publishing toasts.
     */
    public boolean publishFailed = false;
    /**
     * Set when a logged-out user taps follow and is sent to login, so the host can react when it
     * resumes; cleared by `resetFlags`.
     */
    public boolean loginPending = false;
    /**
     * Set when a logged-out user taps the like icon and LoginActivity is started; cleared by
     * `resetFlags` together with `loginPending`.
     */
    public boolean loginCancelled = false;
    /**
     * Cache of the tinted "liked" icon, built on the first bind of a liked item and shared by
     * later binds. `likeVideo` and the rollback paths build fresh tinted drawables instead of
     * using it.
     */
    public Drawable likeDrawable;
    // endregion

    public interface LoadFailCallback {
        public void onFail(int position);
    }

    /**
     * `loadAd` calls this without a null check, so pass a non-null callback whenever the data can
     * contain ad items.
     */
    public LoadFailCallback loadFailCallback;

    /**
     * Starts with an empty list that only the setter methods fill. The status bar height from
     * `activity` sizes the spacer params shared by all video holders.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress circleTaskProgress, Activity activity, FragmentManager fragmentManager, LoadFailCallback loadFailCallback) {
        this.data = new ArrayList<>();
        this.context = context;
        this.circleTaskProgress = circleTaskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.loadFailCallback = loadFailCallback;
        this.itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spacer height is twice the status bar height; for example, a 24 px status bar gives a 48
        // px spacer under each video item.
        itemLayoutParams.height = 2 * ScreenUtil.getStatusBarHeight(activity);
    }

    // region VideoViewHolder
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        // region 成员变量
        public TextView shareText;
        public RelativeLayout bottomLayout;
        public ConstraintLayout outerParent;
        public ConstraintLayout body;
        public LinearLayout speedLayout;
        public TextView speedText;
        public ImageView coverImage;
        public FrameLayout videoContainer;
        public ProgressBar loadingProgress;
        public AliyunRenderView videoView;
        public ConstraintLayout decorLayout;
        public ImageView likeImage;
        public TextView likeNumText;
        public ImageView replyImage;
        public TextView replyNumText;
        public RelativeLayout shareLayout;
        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftImage;
        public RecyclerView rewardList;
        public ImageView playImage;
        public VideoLikeView videoLikeView;
        public PaiNewDetailEntity entity;
        public ImageView redPacketImage;
        public ImageView fullLookImage;
        public ImageView tinyImage;
        public ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public LinearLayout pileLayout;
        public TextView ipText;
        public ViewStub likeHintStub;
        public LinearLayout infoLayout;
        public LinearLayout optionLayout;
        public AppCompatSeekBar seekBar;
        public TextView durationText;
        public TextView commentHintText;
        public View spaceView;
        public VideoCommentListView commentListView;
        // 视频外链
        public LinearLayout videoLinkLayout;
        public ImageView videoLinkIcon;
        public TextView videoLinkText;
        public RelativeLayout bottomContainer;
        // endregion

        public VideoViewHolder(View itemView) {
            super(itemView);
            shareText = itemView.findViewById(R.id.tv_share);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            outerParent = itemView.findViewById(R.id.out_parent);
            body = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingProgress = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen awake while the player view is shown in a window, so playback is
            // not interrupted by the screen timeout.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeImage = itemView.findViewById(R.id.imv_like);
            likeNumText = itemView.findViewById(R.id.tv_like_num);
            replyImage = itemView.findViewById(R.id.imv_reply);
            replyNumText = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.imv_share);
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.ca_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftImage = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playImage = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);
            redPacketImage = itemView.findViewById(R.id.imv_red_packet);
            fullLookImage = itemView.findViewById(R.id.iv_full_look);
            tinyImage = itemView.findViewById(R.id.iv_tiny);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            // Looks up the same id as `bottomLayout`, so both fields refer to one view.
            // `adjustVideoLayout` reads its height as the video's bottom margin.
            bottomContainer = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);
            commentHintText = itemView.findViewById(R.id.ll_say_something);
            // The configured comment hint takes precedence; the string resource is used only when
            // the setting is null or empty.
            if (TextUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                commentHintText.setText(R.string.video_comment_hint);
            } else {
                commentHintText.setText(AppSettings.getInstance().getCommentHint());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every spacer uses the shared params, so a later change to `itemLayoutParams` affects
            // all holders at their next layout.
            spaceView.setLayoutParams(itemLayoutParams);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // Margin is 44 dp when the task progress circle is gone and 105 dp otherwise. It is
            // decided once, when the holder is created, so later visibility changes do not move
            // existing holders.
            if (circleTaskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 44);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(layoutParams);
            videoLinkLayout = itemView.findViewById(R.id.ll_video_link);
            videoLinkIcon = itemView.findViewById(R.id.imv_video_link);
            videoLinkText = itemView.findViewById(R.id.tv_video_link);
        }

        // region 辅助方法
        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * Zero shows the "点赞" label instead of a number. A string that does not parse as an int,
         * such as "1.2w" or null, also falls back to the label. For example, "15" shows 15 and "0"
         * shows the label.
         */
        public void setLikeNum(String likeStr) {
            try {
                if (Integer.parseInt(likeStr) == 0) {
                    likeNumText.setText("点赞");
                } else {
                    likeNumText.setText("" + likeStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNumText.setText("点赞");
            }
        }

        /**
         * Same rule as `setLikeNum`: "0" or a non-integer string shows the "评论" label, and any
         * other integer is shown as given.
         */
        public void setReplyNum(String replyStr) {
            try {
                if (Integer.parseInt(replyStr) == 0) {
                    replyNumText.setText("评论");
                } else {
                    replyNumText.setText(replyStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNumText.setText("评论");
            }
        }

        /**
         * A `stateFlag` of 1 draws the followed look, with the button at 60% alpha of the theme
         * color and the background button shown; any other value draws the follow look. With
         * `isNeedClick` false the current click listener is left in place. Every shown caller
         * passes false with nulls, so the listener from `bindFollowButton` stays active.
         */
        public void setFollowState(int stateFlag, boolean isNeedClick, final PaiNewDetailEntity model, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (stateFlag == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorHelper.INSTANCE.applyAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (isNeedClick) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            followUser(model, holder);
                        } else {
                            AgreementHelper.goLogin(context);
                            // Records that login was requested, so the host can find out after
                            // returning from login and clear the flag with `resetFlags`.
                            loginPending = true;
                        }
                    }
                });
            }
        }
        // endregion
    }
    // endregion

    // region GdtViewHolder
    public class GdtViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;
        public FrameLayout adRoot;
        public GdtAdEntity adEntity;
        /**
         * Adapter position captured at bind time and passed to `loadFailCallback` on failure. It
         * is not updated if rows are later inserted or removed without a rebind.
         */
        public int position;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = itemView.findViewById(R.id.root_video_detail_ad);

        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }
    // endregion

    // region 暴露方法
    public List<PaiNewDetailEntity> getData() {
        // Returns the live list, not a copy. Changes made through it need a matching notify call
        // to reach the RecyclerView.
        return data;
    }

    /**
     * Copies the given items into the adapter's own list and redraws everything. Passing the list
     * returned by `getData` empties it before the copy, which leaves the adapter empty.
     */
    public void setData(List<PaiNewDetailEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<PaiNewDetailEntity> data) {
        // Inserted range starts at the old size; for example, 5 existing items plus 3 new ones
        // notify an insert at position 5 with a count of 3.
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(oldSize, data.size());
    }

    /**
     * Replaces the whole feed with one post and redraws everything.
     */
    public void setSingleEntity(PaiNewDetailEntity entity) {
        this.data.clear();
        this.data.add(entity);
        notifyDataSetChanged();
    }

    public void setPublishFailed() {
        this.publishFailed = true;
    }

    public void setClickListener(View.OnClickListener clickAction) {
        this.clickListener = clickAction;
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    public boolean isLoginCancelled() {
        return loginCancelled;
    }

    /**
     * Clears both login flags together, so the host should read the ones it needs first.
     */
    public void resetFlags() {
        this.loginPending = false;
        this.loginCancelled = false;
    }

    public void removeItem(int position) {
        // Negative positions are ignored. A position past the end makes `List.remove` throw
        // `IndexOutOfBoundsException`.
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    // 设置打赏用户数据
    public void setRewardUsers(List<CommonUserEntity> users, int reward_total) {
        // A null or empty list returns without touching `rewardAdapter`, so the previous avatars
        // stay. Otherwise at most the first three users are shown, followed by one all-null entry;
        // for example, 5 users give 3 avatars plus the empty entry, 4 entries in all.
        if (users != null && users.size() > 0) {
            int len = users.size();
            // 最多显示三名用户
            if (users.size() > 3) {
                len = 3;
            }
            List<userBean> userIds = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                CommonUserEntity taUserInfoEntity = users.get(i);
                // The author's user id fills both of the first two `userBean` fields, and the
                // avatar the third; the rest stay null.
                userIds.add(new userBean(taUserInfoEntity.getUser_id(), taUserInfoEntity.getUser_id(), taUserInfoEntity.getAvatar(), null,
                        null, null, null, null, null, null, null));
            }
            // 末尾加一个空的user
            userIds.add(new userBean(null, null, null, null, null, null,
                    null, null, null, null, null));
            rewardAdapter.setData(userIds, reward_total);
        }
    }

    public void deletePai(int target_id) {
        // Removes only the first post whose target_id matches. An id not found returns -1 and
        // nothing changes.
        int index = indexOfTarget(target_id);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setRedPacket(VideoViewHolder holder, int hasPackage) {
        // Any non-zero flag counts as having a red packet.
        if (hasPackage != 0) { // 有红包
            holder.redPacketImage.setVisibility(View.VISIBLE);
            holder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketImage.setVisibility(View.GONE);
        }
    }

    public String getPlayUrl(int index) {
        // Uses only the first attachment. A post with a null or empty attachment list gives "",
        // and an index outside `data` throws.
        String playUrl = "";
        List<CommonAttachEntity> attachList = data.get(index).getAttaches();
        if (attachList != null && attachList.size() != 0) {
            playUrl = attachList.get(0).getPlay_url();
        }
        return playUrl;
    }

    public PaiNewDetailEntity getItem(int index) {
        // No range check; an out-of-range index throws from the list.
        return data.get(index);
    }

    public int indexOfTarget(int target) {
        // Linear scan that returns the first match, or -1 when no post has that target_id.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTarget_id() == target) {
                return i;
            }
        }
        return -1;
    }

    public String getAuthorDirect(int index) {
        String direct = "";
        // Any exception, such as a null author, is caught and logged, and the method returns "".
        try {
            direct = data.get(index).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return direct;
    }

    public int getAttachWidth(int position) {
        // Width of the first attachment, or 0 when the post has none.
        int width = 0;
        List<CommonAttachEntity> attachList = data.get(position).getAttaches();
        if (attachList != null && attachList.size() != 0) {
            width = attachList.get(0).getWidth();
        }
        return width;
    }

    public int getAttachHeight(int position) {
        // Height of the first attachment, or 0 when the post has none.
        int height = 0;
        List<CommonAttachEntity> attachList = data.get(position).getAttaches();
        if (attachList != null && attachList.size() != 0) {
            height = attachList.get(0).getHeight();
        }
        return height;
    }

    public boolean isFullVideo(int position) {
        return data.get(position).isFullVideo();
    }

    // endregion

    // region 内部调用方法
    public final void bindVideoDetails(VideoViewHolder holder, PaiNewDetailEntity model) {
        // 发布位置处理
        bindLocation(holder, model);
        // 描述内容处理
        bindContent(holder, model);
        // 查看用户头像处理
        bindAvatar(holder, model);
        // 查看用户姓名处理
        bindAuthor(holder, model);
        // 显示用户IP地址
        bindIpLocation(holder, model);
        // 关注按钮处理
        bindFollowButton(holder, model);
        // 话题按钮处理
        bindTopic(holder, model);
    }

    /**
     * Reply binding runs before like binding, and `bindLikeButton` then sets the reply icon's
     * visibility too, so the `likeEnable` check decides whether both controls show.
     */
    public final void bindVideoActions(VideoViewHolder holder, PaiNewDetailEntity model) {
        // 点赞和评论按钮处理
        bindReplyButton(holder, model);
        bindLikeButton(holder, model);
        // 分享按钮处理
        bindShareButton(holder);
        setRedPacket(holder, model.getHas_package());
    }

    /**
     * A reward_mode of 1 shows the reward icon, 2 shows the gift icon, and any other value hides
     * the icon. Both icons refuse to act on the viewer's own post.
     */
    public final void bindRewardButton(VideoViewHolder holder, PaiNewDetailEntity model) {
        if (model.getReward_mode() == 1) {// 只显示打赏
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_reward);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        CommonUserEntity infoEntity = model.getAuthor();
                        // Compares the author id with the logged-in uid, so users cannot reward
                        // their own video.
                        if (infoEntity.getUser_id() == UserManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(infoEntity.getUser_id());
                            // A target_type of 1 maps to reward type 1; every other target_type
                            // maps to 2.
                            if (model.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(model.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);

                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        // In the reward branch a logged-out user gets LoginActivity directly,
                        // while the gift branch below goes through `AgreementHelper.goLogin`.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (model.getReward_mode() == 2) {// 只显示送礼
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_gift);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        CommonUserEntity infoEntity = model.getAuthor();
                        if (UserManager.getInstance().getUid() == infoEntity.getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity sourceEntity = new GiftSourceEntity();
                            sourceEntity.setTargetId(model.getTarget_id());
                            sourceEntity.setToUid(model.getAuthor().getUser_id());
                            // Gift source type follows the same rule: target_type 1 gives 1,
                            // anything else gives 2.
                            if (model.getTarget_type() == 1) {
                                sourceEntity.setType(1);
                            } else {
                                sourceEntity.setType(2);
                            }
                            giftDialog.show(fragmentManager, sourceEntity);
                        }
                    } else {
                        AgreementHelper.goLogin(context);
                    }
                }
            });
        } else {
            holder.giftImage.setVisibility(View.GONE);
        }
    }

    public final void bindRewardList(VideoViewHolder holder, final PaiNewDetailEntity model) {
        // Horizontal with `reverseLayout` set to true, so the first user is placed at the end
        // where layout begins and the rest run backwards from there.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(linearLayoutManager);
        // A fresh `LeaderboardAdapter` per bind means a recycled holder never shows the avatars of
        // the post it showed before.
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);
        int reward_num = 0;
        // The total comes from reward_str when it is not empty. A non-numeric string such as
        // "1.2w" throws and falls back to the size of reward_list, or 0 if the list is null. An
        // empty reward_str keeps 0.
        try {
            if (!TextUtils.isEmpty(model.getReward_str())) {
                reward_num = Integer.parseInt(model.getReward_str());
            }
        } catch (Exception e) {
            if (model.getReward_list() != null) {
                reward_num = model.getReward_list().size();
            } else {
                reward_num = 0;
            }
        }
        setRewardUsers(model.getReward_list(), reward_num);
        // The "more" action follows reward_mode: 1 opens the reward ranking, 2 opens the gift
        // list, and any other mode does nothing.
        rewardAdapter.setOnMoreClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (model.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", model.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(model.getAuthor().getUser_id());
                    if (model.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(model.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);
                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (model.getReward_mode() == 2) {
                    Intent giftIntent = new Intent(context, GiftListActivity.class);
                    giftIntent.putExtra("target_id", model.getTarget_id());
                    giftIntent.putExtra("author_id", model.getAuthor().getUser_id());
                    if (model.getTarget_type() == 1) {
                        giftIntent.putExtra("from_type", 1);
                    } else {
                        giftIntent.putExtra("from_type", 2);
                    }
                    // Started for a result, so the chosen outcome comes back to `activity`'s
                    // `onActivityResult` under request code 564.
                    activity.startActivityForResult(giftIntent, 564);
                }
                return null;
            }
        });
    }

    /**
     * The hint text always opens the reply input. The reply icon opens a comment list, native when
     * reply_url is empty and H5 otherwise.
     */
    public final void bindReplyButton(final VideoViewHolder holder, final PaiNewDetailEntity model) {
        // 点击输入提示进行评论
        holder.commentHintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog(holder, model, false);
            }
        });
        holder.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击评论图标打开评论列表
                if (TextUtils.isEmpty(model.getReply_url())) { // 走原生评论模块
                    // A new native list is built on every tap. The holder keeps the reference
                    // until it detaches, when `onViewDetachedFromWindow` clears it.
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setCommentCallback(new VideoCommentListView.CommentCallback() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity entity) {
                            // 回复成功，首页和详情页评论数+1
                            int num = model.getReply_num() + 1;
                            model.setReply_num(num);
                            holder.setReplyNum("" + num);
                        }
                    });
                    holder.commentListView.show(context, fragmentManager, model.getTarget_id(),
                            model.getReply_num(), pageType, model.getContent(), model.getReply_anonymous_type(),
                            model.getAuthor().getUsername() + "(楼主)", model.getAuthor());
                } else { // 走H5评论模块
                    // The fast-click guard covers only the H5 branch, so the native list opens on
                    // every tap.
                    if (!ClickUtils.isFastClick()) {
                        JsCommentListView commentView = new JsCommentListView(context,
                                fragmentManager, model.getReply_num(), model.getTarget_id(), pageSource, model.getReply_url());
                        commentView.setForumId(model.getForum_id());
                        LogUtils.d("小视频帖子实体" + JSON.toJSONString(model));
                        commentView.setOnReplySuccess(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // 回复成功，首页和详情页评论数+1
                                int num = model.getReply_num() + 1;
                                model.setReply_num(num);
                                holder.setReplyNum("" + num);
                                return null;
                            }
                        });
                        commentView.show();
                    }
                }
            }
        });
        // Sets the count shown on bind; a zero count shows the "评论" label.
        holder.setReplyNum("" + model.getReply_num());
    }

    public final void bindShareButton(VideoViewHolder holder) {
        // Uses whatever `clickListener` is set at this moment; null leaves the share area without
        // a listener.
        holder.shareLayout.setOnClickListener(clickListener);
    }

    public final void bindLikeButton(final VideoViewHolder holder, final PaiNewDetailEntity model) {
        // 这里需要没有赞之前点赞和取消点赞的图标
        if (model.getIs_liked() == 1) {
            if (likeDrawable == null) {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                likeDrawable = DrawableTintUtil.tint(drawable, ConfigHelper.getColorMainInt(context));
            }
            holder.likeImage.setImageDrawable(likeDrawable);
        } else {
            holder.likeImage.setImageResource(R.mipmap.video_zan_white);
        }
        holder.setLikeNum(model.getLike_num() + "");
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks further taps at once. It is made clickable again by the request's
                // `onAfter` in `sendThumbsUp`, or at once in the logged-out branch.
                holder.likeImage.setClickable(false);
                if (UserManager.getInstance().isLogin()) {
                    if (!ClickUtils.isFastClick()) {
                        likeVideo(model, holder, false);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeImage.setClickable(true);
                    // Flags the redirect so the host can tell that a like was attempted before
                    // login.
                    loginCancelled = true;
                }
            }
        });
        // 控制点赞、评论的可见性
        if (!model.likeEnable()) {
            holder.likeImage.setVisibility(View.INVISIBLE);
            holder.likeNumText.setVisibility(View.INVISIBLE);
        } else {
            holder.likeNumText.setVisibility(View.VISIBLE);
            holder.likeImage.setVisibility(View.VISIBLE);
        }
        if (!model.likeEnable()) {
            holder.replyImage.setVisibility(View.INVISIBLE);
            holder.replyNumText.setVisibility(View.INVISIBLE);
        } else {
            holder.replyImage.setVisibility(View.VISIBLE);
            holder.replyNumText.setVisibility(View.VISIBLE);
        }
    }

    public final void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity model) {
        final String ipLocation = model.getIp_location();
        // Null or empty IP text removes the label with GONE rather than leaving an empty gap.
        if (TextUtils.isEmpty(ipLocation)) {
            holder.ipText.setVisibility(View.GONE);
        } else {
            holder.ipText.setVisibility(View.VISIBLE);
            holder.ipText.setText(ipLocation);
        }
    }

    public final void bindFollowButton(final VideoViewHolder holder, final PaiNewDetailEntity model) {
        // The button is hidden for an is_followed of -1 or 1 and for the viewer's own post.
        // Because this also runs on every attach, an author followed from this or another item
        // loses the button the next time the item attaches.
        if (model.getAuthor().getIs_followed() == -1 || model.getAuthor().getIs_followed() == 1 || model.getAuthor().getUser_id() == UserManager.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            // Only styles the button as unfollowed; the listener installed next handles the tap.
            holder.setFollowState(0, false, null, null);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        followUser(model, holder);
                    } else {
                        AgreementHelper.goLogin(context);
                        loginPending = true;
                    }
                }
            });
        }
    }

    public final void bindTopic(final VideoViewHolder holder, PaiNewDetailEntity model) {
        // Only the first tag is shown and linked, even when a post has several.
        if (model.getTags() != null && model.getTags().size() > 0) {
            final TopicEntity.DataEntity topic = model.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText("" + topic.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.jump(context, topic.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }
    }

    public final void bindAuthor(VideoViewHolder holder, final PaiNewDetailEntity model) {
        // Username is shown with an "@" prefix; both the name and the avatar open the author's
        // direct link.
        holder.usernameText.setText("@" + model.getAuthor().getUsername());
        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelUtils.jump(context, model.getAuthor().getDirect(), false);
            }
        });
    }

    public final void bindAvatar(VideoViewHolder holder, final PaiNewDetailEntity model) {
        AvatarLoader.INSTANCE.load(holder.avatarImage, model.getAuthor().getAvatar());
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelUtils.jump(context, model.getAuthor().getDirect(), false);
            }
        });
    }

    public final void bindContent(VideoViewHolder holder, final PaiNewDetailEntity model) {
        // The collapsed text is measured against a fixed width of 290 dp. Expand state is stored
        // on the entity only for target_type 2, so it survives rebinding.
        if (StringUtil.isEmpty(model.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setContent(NumericStringUtil.buildContent(context, holder.contentText, "" + model.getContent(), true, model.getTags(), model.getFrom(),
                    1, model.getAuthor().getUser_id(), true, R.color.white_ffffff, false), DensityUtil.dp2px(context, 290),
                    model.isExpand(), model.getTarget_type() == 2);
            holder.contentText.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onCollapse(ExpandTextView view) {
                    if (model.getTarget_type() == 2) {
                        model.setExpand(false);
                    }
                }

                @Override
                public void onExpand(ExpandTextView view) {
                    if (model.getTarget_type() == 2) {
                        model.setExpand(true);
                    } else {
                        UserStateUtil.finishActivity(SystemPostActivity.class);
                        // Deep link is built from the app_name_pinyin string plus the thread path;
                        // for example, target 42 gives "<that string>://thread/?tid=42&replyid=0".
                        ChannelUtils.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + model.getTarget_id() + "&replyid=0", false);
                    }
                }
            });
            if (model.getTarget_type() == 1) {
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserStateUtil.finishActivity(SystemPostActivity.class);
                        ChannelUtils.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + model.getTarget_id() + "&replyid=0", false);
                    }
                });
            } else {
                // Clears a listener left by a target_type 1 post that the recycled holder showed
                // before.
                holder.contentText.setOnClickListener(null);
            }
        }
    }

    public final void bindLocation(VideoViewHolder holder, PaiNewDetailEntity model) {
        // A null location hides the label. Otherwise tapping it opens the map picker at the stored
        // coordinates, and its result callback does nothing with the returned data.
        if (model.getLocation() == null) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText("" + model.getLocation().getString());
            final PaiNewDetailEntity finalModel = model;
            holder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapAddressPicker.start(context, "" + finalModel.getLocation().getLat(), "" + finalModel.getLocation().getLng(),
                            finalModel.getLocation().getString(), true, "", new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData returnData) {
                                }
                            });
                }
            });
        }
    }

    /**
     * The inflate listener must be set before the stub is made VISIBLE, because that call inflates
     * the stub and fires `onInflate`. Once the stub is inflated, later calls only change
     * visibility, and the first click listener stays.
     */
    public final void bindPendingHint(VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    public final void hideInterceptor(VideoViewHolder holder) {
        // Making a stub that was never inflated GONE does not inflate it, so hiding costs nothing
        // for published posts.
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    public final void bindVideoLink(VideoViewHolder holder, PaiNewDetailEntity model) {
        final String linkUrl = model.getLink_url();
        String linkIcon = model.getLink_icon();
        String linkText = model.getLink_text();
        // With no link URL the whole link row is hidden. With one, the icon shows only when an
        // icon URL exists, and the text is set even when it is null.
        if (TextUtils.isEmpty(linkUrl)) {
            holder.videoLinkLayout.setVisibility(View.GONE);
        } else {
            holder.videoLinkLayout.setVisibility(View.VISIBLE);
            holder.videoLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgreementHelper.openLink(context, linkUrl);
                }
            });
            if (TextUtils.isEmpty(linkIcon)) {
                holder.videoLinkIcon.setVisibility(View.GONE);
            } else {
                holder.videoLinkIcon.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.load(holder.videoLinkIcon, linkIcon);
            }
            holder.videoLinkText.setText(linkText);
        }
    }

    public final void dismissProgress() {
        // Safe to call before any dialog exists; the instance is kept for reuse.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void bindDoubleTap(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The 2x speed badge starts hidden on every bind. Gestures are attached only to posts with
        // at least one attachment, so a holder recycled onto a post without attachments keeps its
        // previous touch listener.
        holder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            final GestureDetector gestureDetector = new GestureDetector(context, new VideoGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                    super.onShowPress(e);
                    PlaybackUtil.INSTANCE.setSpeed(2f);
                    holder.speedLayout.setVisibility(View.VISIBLE);
                    holder.speedText.setText("2.0X");
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // A double tap does nothing on posts where likes are disabled, and a
                    // logged-out user is sent to login instead.
                    if (entity.likeEnable()) {
                        if (holder.likeHintStub != null) {
                            holder.likeHintStub.setVisibility(View.GONE);
                        }
                        if (UserManager.getInstance().isLogin()) {
                            // Centers the heart on the touch point; for example, a tap at x=300
                            // with a 100 px wide view puts its left edge at 250.
                            holder.videoLikeView.setX(e.getX() - holder.videoLikeView.getWidth() / 2);
                            holder.videoLikeView.setY(e.getY() - holder.videoLikeView.getHeight() / 2);
                            holder.videoLikeView.playLikeAnimation();
                            // A double tap can only like, never unlike. It is ignored while
                            // `likeImage` is disabled by a like request already in flight.
                            if (entity.getIs_liked() == 0 && holder.likeImage.isEnabled()) {
                                likeVideo(entity, holder, false);
                            }
                        } else {
                            AgreementHelper.goLogin(context);
                        }
                    }
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Per the existing comments, playerState 3 means playing and 4 means paused.
                    // Any other state leaves playback and the play icon unchanged.
                    if (NewDetailVideoFragment.playerState == 3) { // 播放状态
                        PlaybackUtil.INSTANCE.pause(); // 暂停
                        holder.playImage.setVisibility(View.VISIBLE);
                    } else if (NewDetailVideoFragment.playerState == 4) { // 暂停状态
                        PlaybackUtil.INSTANCE.resume(); // 播放
                        holder.playImage.setVisibility(View.GONE);
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });
            holder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Lifting or cancelling the touch after a long press drops the speed back to
                    // 1x and hides the badge. While the badge is hidden, events only pass to the
                    // detector.
                    if (holder.speedLayout.getVisibility() == View.VISIBLE) {
                        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            PlaybackUtil.INSTANCE.setSpeed(1);
                            holder.speedLayout.setVisibility(View.GONE);
                        }
                    }
                    // `onDown` returns true, so the detector claims the whole touch sequence;
                    // without that it would never see the events that follow ACTION_DOWN.
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }
    }

    public final void postFullVideoLayout(final VideoViewHolder holder, final PaiNewDetailEntity model) {
        // Posting to the RecyclerView delays the work until after the current layout pass. That
        // matters because `adjustVideoLayout` reads the list size and the bottom bar height, which
        // are 0 before measuring.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adjustVideoLayout(holder, model);
            }
        });
    }

    public final void bindCover(VideoViewHolder holder, CommonAttachEntity attach, int parentWidth, int parentHeight) {
        // 横屏或视频宽不小于高时使用FIT_CENTER，否则按封面缩放后的高度选择FIT_CENTER或CENTER_CROP
        if (DensityUtil.isLandscape(context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (attach.getWidth() >= attach.getHeight()) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            int width = DensityUtil.getScreenWidth(activity);
            int maxHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85);
            // For example, a 1080 px screen and a 720x1280 video give a ratio of 1.5 and a
            // realHeight of 1920. With a 2340 px screen at density 3, maxHeight is 2340 - 255 =
            // 2085, and 1920 + 96 = 2016 is below it, so FIT_CENTER is used. A taller video tips
            // over into CENTER_CROP.
            Double realHeight = attach.getHeight() * ImageSizeUtil.INSTANCE.divide(width, attach.getWidth(), 1);
            if (realHeight + DensityUtil.dp2px(context, 32) < maxHeight) {
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        try {
            // Loading into a destroyed activity is skipped, and any exception from the loader is
            // logged rather than thrown.
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.load(holder.coverImage, attach.getThumb_url() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isTallVideo() {
        // 列表高宽比不小于2时视为长屏
        int realWidth = recyclerView.getWidth();
        int realHeight = recyclerView.getHeight();
        // For example, a 1080x2200 list gives about 2.04, which counts as tall. Before layout both
        // sizes are 0, and 0/0 in float is NaN, so the result is false.
        return (float) realHeight / realWidth >= 2f;
    }

    public final void adjustVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Full-screen videos drop the bottom margin so the player fills the parent.
        if (entity.isFullVideo()) {
            int screenWidth = DensityUtil.getScreenWidth(activity);
            int screenHeight = DensityUtil.getScreenHeight(activity);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.videoContainer.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            int margin = 0;
            // Only a tall list or a landscape device reserves the bottom bar's height under the
            // video; otherwise the margin is 0.
            if (isTallVideo() || DensityUtil.isLandscape(context)) {
                margin = holder.bottomContainer.getHeight();
            }
            // Params are only re-applied when the margin actually changes, which avoids asking for
            // a new layout on every attach.
            if (layoutParams.bottomMargin != margin) {
                layoutParams.bottomMargin = margin;
                holder.videoContainer.setLayoutParams(layoutParams);
            }
            int parentWidth = recyclerView.getWidth();
            int parentHeight = recyclerView.getHeight();
            // Uses the first attachment, so callers must only reach this for posts with at least
            // one attachment, as `onViewAttachedToWindow` and the full-screen button make sure.
            bindCover(holder, entity.getAttaches().get(0), parentWidth, parentHeight - margin);
        }
    }
    // endregion

    // region 业务逻辑
    public void likeVideo(final PaiNewDetailEntity model, final VideoViewHolder holder, final boolean isPage) {
        // Posts still being published have no target_id above 0, so they cannot be liked.
        if (model.getTarget_id() <= 0) return;

        // Captures the count before the tap. `sendThumbsUp` uses it to restore the count when the
        // server rejects the change.
        final String likeNum = model.getLike_num() + "";
        holder.likeImage.setEnabled(false);
        // State before the tap; 1 means the post was liked and this tap unlikes it.
        final int likeState = model.getIs_liked();
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animatorSet.setTarget(holder.likeImage);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The count and icon are updated before the request is sent, so the UI shows the
                // result at once and the callbacks confirm or reverse it.
                super.onAnimationEnd(animation);
                String likeNumStr = model.getLike_num() + "";
                try {
                    if (!likeNumStr.contains("w")) {
                        int num = model.getLike_num();
                        // A liked post loses one and an unliked post gains one, clamped at 0; for
                        // example, 10 liked becomes 9 and 10 unliked becomes 11.
                        if (likeState == 1) {
                            num -= 1;
                        } else if (likeState == 0) {
                            num += 1;
                        }
                        if (num < 0) {
                            num = 0;
                        }
                        model.setLike_num(num);
                        holder.setLikeNum(num + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (likeState == 1) {
                    holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    model.setIs_liked(0);
                } else if (likeState == 0) {
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                    holder.likeImage.setImageDrawable(DrawableTintUtil.tint(drawable, ConfigHelper.getColorMainInt(context)));
                    model.setIs_liked(1);
                }
                // The request starts only after the press animation ends, so the entity already
                // holds the flipped state when `sendThumbsUp` reads it.
                sendThumbsUp(model, holder, likeNum, isPage);
            }
        });
    }

    public final void sendThumbsUp(final PaiNewDetailEntity model, final VideoViewHolder holder, final String likeNum, final boolean isPage) {
        // Read after `likeVideo` flipped it, so this is the new state: 1 means the user has just
        // liked the post.
        final int likeState = model.getIs_liked();
        holder.likeImage.setEnabled(false);
        // A target_type of 1 goes through `ThumbsUpApi` with the new state; every other type goes
        // through `ForumLikeApi`, with `isPage` sent as 1 or 0.
        if (model.getTarget_type() == 1) {
            ApiClient.getInstance().create(ThumbsUpApi.class)
                    .thumbsUp(likeState, "" + model.getAuthor().getUser_id(), "" + model.getTarget_id(),
                            "" + model.getContent(), 3)
                    .enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> entity) {
                            if (model.getTarget_type() == 1) {
                                // Pushes the new like state to `PaiStateUtil` under this
                                // target_id.
                                PaiStateUtil.updateLike(model.getTarget_id(), likeState == 1);
                            } else {
                                if (isPage) {
                                    if (entity.getData() != null) {
                                        holder.setLikeNum(likeNum);
                                        int num = Integer.parseInt(likeNum);
                                        if (num < 0) {
                                            num = 0;
                                        }
                                        model.setLike_num(num);
                                    }
                                } else {
                                    PaiStateUtil.updateLike(model.getTarget_id(), likeState == 1);
                                }
                            }
                            // Action 1 reports a like and 2 an unlike, as in the
                            // ForumLikeApi branch below.
                            if (likeState == 0) {
                                ImAccountManager.getInstance().reportLike("" + UserManager.getInstance().getUid(), model.getTarget_id() + "", model.getContent(), 2, "6");
                            } else {
                                ImAccountManager.getInstance().reportLike("" + UserManager.getInstance().getUid(), model.getTarget_id() + "", model.getContent(), 1, "6");
                            }
                            // The thumbs-up result is shown only after a like, not after an
                            // unlike.
                            if (likeState == 1) {
                                ThumbsUpUtil.showResult(entity.getData());
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> result, int ret) {
                            // Restores the pre-tap count and flips is_liked and the icon back,
                            // which reverses the change `likeVideo` already showed.
                            holder.setLikeNum(likeNum);
                            int num = Integer.parseInt(likeNum);
                            if (num < 0) {
                                num = 0;
                            }
                            model.setLike_num(num);
                            if (model.getIs_liked() == 1) {
                                model.setIs_liked(0);
                                holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                model.setIs_liked(1);
                                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                                holder.likeImage.setImageDrawable(DrawableTintUtil.tint(drawable, ConfigHelper.getColorMainInt(context)));
                            }
                        }

                        @Override
                        public void onAfter() {
                            // Re-enables the icon that `likeVideo` disabled and makes it clickable
                            // again after the click listener turned clicking off.
                            holder.likeImage.setEnabled(true);
                            holder.likeImage.setClickable(true);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable throwable, int ret) {
                        }
                    });
        } else {
            ApiClient.getInstance().create(ForumLikeApi.class).like("" + model.getTarget_id(), isPage ? 1 : 0, 1)
                    .enqueue(new HttpCallback<BaseEntity<Void>>() {
                        @Override
                        public void onSuc(BaseEntity<Void> entity) {
                            if (model.getTarget_type() == 1) {
                                // Same bookkeeping as in the `ThumbsUpApi` branch: the like state
                                // goes to `PaiStateUtil` and the like is reported to
                                // `ImAccountManager`.
                                PaiStateUtil.updateLike(model.getTarget_id(), likeState == 1);
                            } else {
                                if (isPage) {
                                    if (entity.getData() != null) {
                                        holder.setLikeNum(likeNum);
                                        int num = Integer.parseInt(likeNum);
                                        if (num < 0) {
                                            num = 0;
                                        }
                                        model.setLike_num(num);
                                    }
                                } else {
                                    PaiStateUtil.updateLike(model.getTarget_id(), likeState == 1);
                                }
                            }
                            if (likeState == 0) {
                                ImAccountManager.getInstance().reportLike("" + UserManager.getInstance().getUid(), model.getTarget_id() + "", model.getContent(), 2, "6");
                            } else {
                                ImAccountManager.getInstance().reportLike("" + UserManager.getInstance().getUid(), model.getTarget_id() + "", model.getContent(), 1, "6");
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<Void> result, int ret) {
                            // Rollback mirrors the `ThumbsUpApi` branch: pre-tap count, previous
                            // like flag and matching icon.
                            holder.setLikeNum(likeNum);
                            int num = Integer.parseInt(likeNum);
                            if (num < 0) {
                                num = 0;
                            }
                            model.setLike_num(num);
                            if (model.getIs_liked() == 1) {
                                model.setIs_liked(0);
                                holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                model.setIs_liked(1);
                                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                                holder.likeImage.setImageDrawable(DrawableTintUtil.tint(drawable, ConfigHelper.getColorMainInt(context)));
                            }
                        }

                        @Override
                        public void onAfter() {
                            holder.likeImage.setEnabled(true);
                            holder.likeImage.setClickable(true);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ret) {
                        }
                    });
        }
    }

    public void followUser(final PaiNewDetailEntity model, final VideoViewHolder holder) {
        // The button stays disabled until `onAfter`, which stops a second request for the same
        // author while one is in flight.
        holder.followButton.setEnabled(false);
        int status = 0;
        // An is_followed of 0 sends status 1, a follow request; any other value sends status 0, an
        // unfollow request.
        if (model.getAuthor().getIs_followed() == 0) {
            showProgress("关注中...");
            status = 1;
        } else {
            showProgress("取关中...");
        }
        ApiClient.getInstance().create(MeetFriendsApi.class)
                .follow("" + model.getAuthor().getUser_id(), status)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // Only a ret of 0 counts as success. The entity's is_followed is unchanged
                        // until then, so it still tells which request was sent.
                        if (entity.getRet() == 0) {
                            if (model.getAuthor().getIs_followed() == 0) {
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                holder.setFollowState(1, false, null, null);
                                model.getAuthor().setIs_followed(1);
                            } else {
                                Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                                holder.setFollowState(0, false, null, null);
                                model.getAuthor().setIs_followed(0);
                            }

                            int user_id = model.getAuthor().getUser_id();
                            // Copies the new follow state to every loaded post by the same author.
                            // When those items next attach, `bindFollowButton` hides their
                            // buttons.
                            for (int i = 0; i < data.size(); i++) {
                                final PaiNewDetailEntity newDetailEntity = data.get(i);
                                if (newDetailEntity.getAuthor() != null) {
                                    int currentId = newDetailEntity.getAuthor().getUser_id();
                                    if (currentId == user_id) {
                                        if (model.getAuthor().getIs_followed() == 1) {
                                            newDetailEntity.getAuthor().setIs_followed(1);
                                        } else {
                                            newDetailEntity.getAuthor().setIs_followed(0);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        // Runs after the request ends, re-enabling the button and closing the
                        // progress dialog.
                        if (holder.followButton != null) {
                            holder.followButton.setEnabled(true);
                        }
                        dismissProgress();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                    }
                });
    }

    public final void loadAd(final GdtViewHolder holder, String id, final int position) {
        // Clears any ad view left in a recycled container before loading, so two ads never stack
        // in one row.
        holder.container.removeAllViews();
        AdManager.getInstance().loadAd(context, id, holder.container, new AdListener() {
            @Override
            public void loadFail() {
                // Reports the position stored at bind time, which can differ from the row's
                // current position.
                loadFailCallback.onFail(position);
            }

            @Override
            public void onShow() {
                // The ad root is made visible only once an ad actually shows.
                holder.adRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }
        });
    }
    // endregion

    // region 生命周期方法
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entity decides its own view type; a null entity falls back to the video type.
        // `getType` must return 0x7f or 0x1f5, the only two values `onCreateViewHolder` handles;
        // any other value leaves the holder null.
        if (data != null && data.get(position) != null) {
            return data.get(position).getType();
        }
        return 0x7f;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0x7f:
                holder = new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
                break;
            case 0x1f5: // 广告布局
                holder = new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Follow state is re-applied on every attach because `followUser` may have changed it
        // while the row was off screen.
        if (holder instanceof VideoViewHolder) {//加载关注按钮
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            bindFollowButton(videoViewHolder, videoViewHolder.entity);
            // Posts without attachments skip the layout pass, since `adjustVideoLayout` reads the
            // first attachment.
            if (videoViewHolder.entity.getAttaches() == null || videoViewHolder.entity.getAttaches().size() == 0) {
                return;
            }
            postFullVideoLayout(videoViewHolder, videoViewHolder.entity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder adViewHolder = (GdtViewHolder) holder;
            // The ad is requested on every attach, using the ad id and position stored in
            // `onBindViewHolder`.
            loadAd(adViewHolder, adViewHolder.getAdEntity().getAndroid_ad_id(), adViewHolder.getAdPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Drops the comment list opened from this row, so a reattached row starts without one.
            videoViewHolder.commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            // Calls `destroy` on the `AdManager` singleton itself, not on this row's ad entity.
            AdManager.getInstance().destroy();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            final PaiNewDetailEntity model = data.get(position);
            videoViewHolder.setEntity(model);

            // A target_id of 0 or less marks a post still being published: a tap-blocking overlay
            // is shown and the action column is hidden.
            if (model.getTarget_id() <= 0) {
                bindPendingHint(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptor(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            // `bindVideoActions` runs before `bindVideoDetails`, so the like and reply visibility
            // is set before the author and follow views are filled.
            bindDoubleTap(videoViewHolder, model);
            bindVideoActions(videoViewHolder, model);
            bindVideoDetails(videoViewHolder, model);
            bindRewardButton(videoViewHolder, model);
            bindRewardList(videoViewHolder, model);
            bindVideoLink(videoViewHolder, model);

            // Only a status of 1 allows sharing. INVISIBLE keeps the layout in place when sharing
            // is not allowed.
            if (model.getStatus() == 1) {
                videoViewHolder.shareLayout.setVisibility(View.VISIBLE);
                videoViewHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.shareLayout.setVisibility(View.INVISIBLE);
                videoViewHolder.shareText.setVisibility(View.INVISIBLE);
            }
            if (model.getAttaches().size() > 0) {
                // Only videos wider than tall get the full-screen button; square and portrait
                // videos hide it.
                if (model.getAttaches().get(0).getWidth() > model.getAttaches().get(0).getHeight()) { // 横屏显示图标
                    videoViewHolder.fullLookImage.setVisibility(View.VISIBLE);
                    videoViewHolder.fullLookImage.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // 设置视频全屏
                            model.setFullVideo(true);
                            FullScreenUtil.setStatusBarVisible(UserStateUtil.getTopActivity(), false);
                            FullScreenUtil.setNavigationBarVisible(UserStateUtil.getTopActivity(), false);
                            UserStateUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            ViewGroup contentView = (ViewGroup) UserStateUtil.getTopActivity().findViewById(android.R.id.content);
                            // The body must leave `outerParent` before it joins the content view,
                            // because a view can have only one parent and `addView` throws if it
                            // already has one.
                            videoViewHolder.outerParent.removeView(videoViewHolder.body);
                            contentView.addView(videoViewHolder.body);
                            videoViewHolder.tinyImage.setVisibility(View.VISIBLE);
                            videoViewHolder.infoLayout.setVisibility(View.GONE);
                            videoViewHolder.optionLayout.setVisibility(View.GONE);
                            videoViewHolder.bottomLayout.setVisibility(View.GONE);
                            videoViewHolder.fullLookImage.setVisibility(View.GONE);
                            videoViewHolder.tinyImage.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    // 点击退出全屏，设置为竖屏
                                    model.setFullVideo(false);
                                    videoViewHolder.tinyImage.setVisibility(View.GONE);
                                    videoViewHolder.infoLayout.setVisibility(View.VISIBLE);
                                    videoViewHolder.optionLayout.setVisibility(View.VISIBLE);
                                    videoViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                                    videoViewHolder.fullLookImage.setVisibility(View.VISIBLE);
                                    FullScreenUtil.setStatusBarVisible(UserStateUtil.getTopActivity(), true);
                                    FullScreenUtil.setNavigationBarVisible(UserStateUtil.getTopActivity(), true);
                                    UserStateUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    ViewGroup contentView = (ViewGroup) UserStateUtil.getTopActivity().findViewById(android.R.id.content);
                                    // Exit reverses the steps: the body leaves the content view
                                    // and goes back into `outerParent`, then the layout is
                                    // recomputed for portrait.
                                    contentView.removeView(videoViewHolder.body);
                                    videoViewHolder.outerParent.addView(videoViewHolder.body);
                                    adjustVideoLayout(videoViewHolder, videoViewHolder.entity);
                                }
                            });
                            adjustVideoLayout(videoViewHolder, videoViewHolder.entity);
                        }
                    });
                } else {
                    videoViewHolder.fullLookImage.setVisibility(View.GONE);
                }
            } else {
                videoViewHolder.fullLookImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            final GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // The ad entity and position are only stored here; the ad itself loads in
            // `onViewAttachedToWindow`.
            gdtViewHolder.setAdEntity(data.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }


    // endregion

    // 显示评论输入框
    public final void showReplyDialog(VideoViewHolder holder, PaiNewDetailEntity model, boolean isPage) {
        if (UserManager.getInstance().isLogin()) {
            // When face authentication limits apply, the method returns without opening any input
            // or showing a prompt here.
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            String replyUrl = model.getReply_url();
            // An empty reply_url opens the native input; otherwise the H5 reply view loads from
            // the web base URL.
            if (TextUtils.isEmpty(replyUrl)) {
                commentView = new VideoCommentView();
                commentView.show(fragmentManager, model.getTarget_id(), 0, model.getAuthor().getUsername() + "(楼主)",
                        model.getContent(), isPage, model.getReply_anonymous_type());
                commentView.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity entity) {
                        // The native branch updates the count and also passes the new reply to
                        // `PaiStateUtil`, while the H5 branch only updates the count.
                        int replyNum = Integer.parseInt("" + model.getReply_num()) + 1;
                        holder.setReplyNum(replyNum + "");
                        model.setReply_num(replyNum);
                        PaiStateUtil.addReply(model.getTarget_id(), entity.getReply().getData());
                        return null;
                    }
                });
            } else {
                replyView = new JsReplyView();
                replyConfig = new ReplyConfig();
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = model.getAuthor().getUsername() + "(楼主)";
                // The placeholder follows the same rule as the hint text in the holder: the
                // configured hint, or the string resource when it is empty.
                if (TextUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppSettings.getInstance().getCommentHint();
                }
                replyConfig.hideUser = model.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                // Attachment options are passed to the H5 view as a JSON string.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";

                // Targets the post's forum and target_id and addresses the author's uid.
                replyView.show(fragmentManager, replyConfig, WebAppHelper.getBaseUrl(context), true, 0,
                        model.getForum_id(), model.getTarget_id(), "0", "" + model.getAuthor().getUid(), "0", model.getContent(), null);
                replyView.setReplyCallback(new JsReplyView.ReplyCallback() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity entity) {
                        // 回复成功，首页和详情页评论数+1
                        int num = Integer.parseInt("" + model.getReply_num()) + 1;
                        holder.setReplyNum(num + "");
                        model.setReply_num(num);
                    }
                });
            }
        } else {
            AgreementHelper.goLogin(context);
        }
    }

    public final void showProgress(String message) {
        // The dialog is built once with a spinner style. Later calls only swap the message, so a
        // second call while it shows just changes its text.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }
}
