/*
 * Gives typed access to the views of the item_pai_detail_video_list layout. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind on a root they
 * already have. bind finds each required child by ID in a fixed order, throws on the first one
 * that is absent, and only then calls the constructor. The resulting object just holds references:
 * it keeps no other state and never searches the hierarchy again, so each field points at whatever
 * view existed when bind ran.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.VideoLikeView;
import com.pelmevex.app85648.wedgit.video.ExpandTextView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemPaiDetailVideoListBinding implements ViewBinding {
  /**
   * Outermost view of the item, returned by getRoot; contentRoot holds this same object, because
   * bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final VariableStateButton btnFollow;

  @NonNull
  public final VariableStateButton btnFollowBg;

  @NonNull
  public final ImageView caAvatar;

  @NonNull
  public final ConstraintLayout clDecor;

  @NonNull
  public final TextView durationListPlayer;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView imvGift;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final ImageView imvReply;

  @NonNull
  public final RelativeLayout imvShare;

  @NonNull
  public final ImageView imvVideoLink;

  @NonNull
  public final ImageView ivFullLook;

  @NonNull
  public final ImageView ivTiny;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutOptionListPlayer;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView llSaySomething;

  @NonNull
  public final RLinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final LinearLayout llVideoLink;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is the same reference
   * as rootView and never a child view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout pileLayout;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rvRewardListPlayer;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final AppCompatSeekBar seekListPlayer;

  @NonNull
  public final View spaceVideoList;

  /**
   * Captured as the ViewStub, not as the layout it expands to; once ViewStub.inflate runs, the
   * stub is replaced in the hierarchy and this field still refers to the detached stub.
   */
  @NonNull
  public final ViewStub stubInterceptor;

  @NonNull
  public final ViewStub stubLikeHint;

  @NonNull
  public final ViewStub stubScrollHint;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final RTextView tvLocation;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVideoLink;

  @NonNull
  public final VideoLikeView videoLikeView;

  @NonNull
  public final AliyunRenderView videoView;

  /**
   * Only assigns fields and checks nothing, so code that calls it directly skips bind's
   * missing-view checks. Many parameters share a type, such as TextView, ImageView or
   * LinearLayout, so swapping two of them still compiles; the order must stay in step with the
   * call at the end of bind.
   */
  public ItemPaiDetailVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull VariableStateButton btnFollow,
      @NonNull VariableStateButton btnFollowBg, @NonNull ImageView caAvatar,
      @NonNull ConstraintLayout clDecor, @NonNull TextView durationListPlayer,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView imvGift, @NonNull ImageView imvLike,
      @NonNull ImageView imvPlay, @NonNull ImageView imvRedPacket, @NonNull ImageView imvReply,
      @NonNull RelativeLayout imvShare, @NonNull ImageView imvVideoLink,
      @NonNull ImageView ivFullLook, @NonNull ImageView ivTiny, @NonNull FrameLayout layoutBottom,
      @NonNull LinearLayout layoutOptionListPlayer, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llInfo, @NonNull TextView llSaySomething, @NonNull RLinearLayout llSpeed,
      @NonNull LinearLayout llTopic, @NonNull LinearLayout llVideoLink,
      @NonNull ConstraintLayout contentRoot, @NonNull LinearLayout pileLayout,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rvRewardListPlayer,
      @NonNull ImageView sdvCover, @NonNull AppCompatSeekBar seekListPlayer,
      @NonNull View spaceVideoList, @NonNull ViewStub stubInterceptor,
      @NonNull ViewStub stubLikeHint, @NonNull ViewStub stubScrollHint,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvIpAddress,
      @NonNull TextView tvLikeNum, @NonNull RTextView tvLocation, @NonNull TextView tvReplyNum,
      @NonNull TextView tvShare, @NonNull TextView tvSpeed, @NonNull TextView tvTopic,
      @NonNull TextView tvUsername, @NonNull TextView tvVideoLink,
      @NonNull VideoLikeView videoLikeView, @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.body = body;
    this.btnFollow = btnFollow;
    this.btnFollowBg = btnFollowBg;
    this.caAvatar = caAvatar;
    this.clDecor = clDecor;
    this.durationListPlayer = durationListPlayer;
    this.flVideoContainer = flVideoContainer;
    this.imvGift = imvGift;
    this.imvLike = imvLike;
    this.imvPlay = imvPlay;
    this.imvRedPacket = imvRedPacket;
    this.imvReply = imvReply;
    this.imvShare = imvShare;
    this.imvVideoLink = imvVideoLink;
    this.ivFullLook = ivFullLook;
    this.ivTiny = ivTiny;
    this.layoutBottom = layoutBottom;
    this.layoutOptionListPlayer = layoutOptionListPlayer;
    this.llBottom = llBottom;
    this.llInfo = llInfo;
    this.llSaySomething = llSaySomething;
    this.llSpeed = llSpeed;
    this.llTopic = llTopic;
    this.llVideoLink = llVideoLink;
    this.contentRoot = contentRoot;
    this.pileLayout = pileLayout;
    this.progressBarLoading = progressBarLoading;
    this.rvRewardListPlayer = rvRewardListPlayer;
    this.sdvCover = sdvCover;
    this.seekListPlayer = seekListPlayer;
    this.spaceVideoList = spaceVideoList;
    this.stubInterceptor = stubInterceptor;
    this.stubLikeHint = stubLikeHint;
    this.stubScrollHint = stubScrollHint;
    this.tvContent = tvContent;
    this.tvIpAddress = tvIpAddress;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvReplyNum = tvReplyNum;
    this.tvShare = tvShare;
    this.tvSpeed = tvSpeed;
    this.tvTopic = tvTopic;
    this.tvUsername = tvUsername;
    this.tvVideoLink = tvVideoLink;
    this.videoLikeView = videoLikeView;
    this.videoView = videoView;
  }

  /**
   * Implements ViewBinding by returning the ConstraintLayout root, the same instance exposed as
   * contentRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, the inflater cannot turn the root's XML
   * layout_ attributes into LayoutParams, so the caller must supply or accept default params when
   * adding the view.
   */
  @NonNull
  public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. A non-null parent
    // still lets the inflater build LayoutParams of the parent's type, and LayoutInflater returns
    // the parent instead of the layout root when attaching, so attaching here would hand bind the
    // wrong view.
    View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true: with a null parent, the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if bind throws on a missing view, the root stays added to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first absent ID, so the exception names only
   * that one view. For example, if the layout lacked R.id.body, the message would read "Missing
   * required view with ID: " followed by getResourceName's package:id/body form.
   */
  @NonNull
  public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView and their descendants, not rootView
    // itself, so an ID placed on the root element would not be found here and would throw.
    ConstraintLayout body = ViewBindings.findChildViewById(rootView, R.id.body);
    if (body == null) {
      // The ID is used only to build the message; getResourceName turns it into the readable
      // package:type/name form.
      int id = R.id.body;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // The generic result is cast to the declared type at this assignment. A view of an unrelated
    // class under this ID therefore throws ClassCastException here rather than reaching the null
    // check.
    VariableStateButton btnFollow = ViewBindings.findChildViewById(rootView, R.id.btn_follow);
    if (btnFollow == null) {
      int id = R.id.btn_follow;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    VariableStateButton btnFollowBg = ViewBindings.findChildViewById(rootView, R.id.btn_follow_bg);
    if (btnFollowBg == null) {
      int id = R.id.btn_follow_bg;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView caAvatar = ViewBindings.findChildViewById(rootView, R.id.ca_avatar);
    if (caAvatar == null) {
      int id = R.id.ca_avatar;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ConstraintLayout clDecor = ViewBindings.findChildViewById(rootView, R.id.cl_decor);
    if (clDecor == null) {
      int id = R.id.cl_decor;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView durationListPlayer = ViewBindings.findChildViewById(rootView, R.id.duration_list_player);
    if (durationListPlayer == null) {
      int id = R.id.duration_list_player;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, R.id.fl_video_container);
    if (flVideoContainer == null) {
      int id = R.id.fl_video_container;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView imvGift = ViewBindings.findChildViewById(rootView, R.id.imv_gift);
    if (imvGift == null) {
      int id = R.id.imv_gift;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView imvLike = ViewBindings.findChildViewById(rootView, R.id.imv_like);
    if (imvLike == null) {
      int id = R.id.imv_like;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView imvPlay = ViewBindings.findChildViewById(rootView, R.id.imv_play);
    if (imvPlay == null) {
      int id = R.id.imv_play;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView imvRedPacket = ViewBindings.findChildViewById(rootView, R.id.imv_red_packet);
    if (imvRedPacket == null) {
      int id = R.id.imv_red_packet;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView imvReply = ViewBindings.findChildViewById(rootView, R.id.imv_reply);
    if (imvReply == null) {
      int id = R.id.imv_reply;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Typed as RelativeLayout, so the layout must declare a RelativeLayout or subclass under
    // imv_share for this cast to succeed.
    RelativeLayout imvShare = ViewBindings.findChildViewById(rootView, R.id.imv_share);
    if (imvShare == null) {
      int id = R.id.imv_share;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView imvVideoLink = ViewBindings.findChildViewById(rootView, R.id.imv_video_link);
    if (imvVideoLink == null) {
      int id = R.id.imv_video_link;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView ivFullLook = ViewBindings.findChildViewById(rootView, R.id.iv_full_look);
    if (ivFullLook == null) {
      int id = R.id.iv_full_look;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView ivTiny = ViewBindings.findChildViewById(rootView, R.id.iv_tiny);
    if (ivTiny == null) {
      int id = R.id.iv_tiny;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
    if (layoutBottom == null) {
      int id = R.id.layout_bottom;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    LinearLayout layoutOptionListPlayer = ViewBindings.findChildViewById(rootView, R.id.layout_option_list_player);
    if (layoutOptionListPlayer == null) {
      int id = R.id.layout_option_list_player;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
    if (llBottom == null) {
      int id = R.id.ll_bottom;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    LinearLayout llInfo = ViewBindings.findChildViewById(rootView, R.id.ll_info);
    if (llInfo == null) {
      int id = R.id.ll_info;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Typed as TextView, so the element under ll_say_something must be a TextView or subclass.
    TextView llSaySomething = ViewBindings.findChildViewById(rootView, R.id.ll_say_something);
    if (llSaySomething == null) {
      int id = R.id.ll_say_something;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    RLinearLayout llSpeed = ViewBindings.findChildViewById(rootView, R.id.ll_speed);
    if (llSpeed == null) {
      int id = R.id.ll_speed;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    LinearLayout llTopic = ViewBindings.findChildViewById(rootView, R.id.ll_topic);
    if (llTopic == null) {
      int id = R.id.ll_topic;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    LinearLayout llVideoLink = ViewBindings.findChildViewById(rootView, R.id.ll_video_link);
    if (llVideoLink == null) {
      int id = R.id.ll_video_link;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Cast without any check, so a root that is not a ConstraintLayout throws ClassCastException
    // here, after all the earlier lookups have already succeeded.
    ConstraintLayout contentRoot = (ConstraintLayout) rootView;

    LinearLayout pileLayout = ViewBindings.findChildViewById(rootView, R.id.pileLayout);
    if (pileLayout == null) {
      int id = R.id.pileLayout;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, R.id.progressBar_loading);
    if (progressBarLoading == null) {
      int id = R.id.progressBar_loading;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    RecyclerView rvRewardListPlayer = ViewBindings.findChildViewById(rootView, R.id.rv_reward_list_player);
    if (rvRewardListPlayer == null) {
      int id = R.id.rv_reward_list_player;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ImageView sdvCover = ViewBindings.findChildViewById(rootView, R.id.sdv_cover);
    if (sdvCover == null) {
      int id = R.id.sdv_cover;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    AppCompatSeekBar seekListPlayer = ViewBindings.findChildViewById(rootView, R.id.seek_list_player);
    if (seekListPlayer == null) {
      int id = R.id.seek_list_player;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Declared as plain View, so any view class under space_video_list is accepted; only its
    // presence is checked.
    View spaceVideoList = ViewBindings.findChildViewById(rootView, R.id.space_video_list);
    if (spaceVideoList == null) {
      int id = R.id.space_video_list;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Succeeds only while the stub is still in the hierarchy. If bind were called on a root whose
    // stub had already been inflated, the stub would be gone and this lookup would throw.
    ViewStub stubInterceptor = ViewBindings.findChildViewById(rootView, R.id.stub_interceptor);
    if (stubInterceptor == null) {
      int id = R.id.stub_interceptor;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ViewStub stubLikeHint = ViewBindings.findChildViewById(rootView, R.id.stub_like_hint);
    if (stubLikeHint == null) {
      int id = R.id.stub_like_hint;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    ViewStub stubScrollHint = ViewBindings.findChildViewById(rootView, R.id.stub_scroll_hint);
    if (stubScrollHint == null) {
      int id = R.id.stub_scroll_hint;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Needs the app's ExpandTextView or a subclass under tv_content; a plain TextView there fails
    // the cast.
    ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      int id = R.id.tv_content;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView tvIpAddress = ViewBindings.findChildViewById(rootView, R.id.tv_ip_address);
    if (tvIpAddress == null) {
      int id = R.id.tv_ip_address;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView tvLikeNum = ViewBindings.findChildViewById(rootView, R.id.tv_like_num);
    if (tvLikeNum == null) {
      int id = R.id.tv_like_num;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    RTextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tv_location);
    if (tvLocation == null) {
      int id = R.id.tv_location;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView tvReplyNum = ViewBindings.findChildViewById(rootView, R.id.tv_reply_num);
    if (tvReplyNum == null) {
      int id = R.id.tv_reply_num;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tv_share);
    if (tvShare == null) {
      int id = R.id.tv_share;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView tvSpeed = ViewBindings.findChildViewById(rootView, R.id.tv_speed);
    if (tvSpeed == null) {
      int id = R.id.tv_speed;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView tvTopic = ViewBindings.findChildViewById(rootView, R.id.tv_topic);
    if (tvTopic == null) {
      int id = R.id.tv_topic;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView tvUsername = ViewBindings.findChildViewById(rootView, R.id.tv_username);
    if (tvUsername == null) {
      int id = R.id.tv_username;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    TextView tvVideoLink = ViewBindings.findChildViewById(rootView, R.id.tv_video_link);
    if (tvVideoLink == null) {
      int id = R.id.tv_video_link;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Requires the app's VideoLikeView class at this ID, checked by the same cast-on-assignment as
    // the other lookups.
    VideoLikeView videoLikeView = ViewBindings.findChildViewById(rootView, R.id.videoLikeView);
    if (videoLikeView == null) {
      int id = R.id.videoLikeView;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Last lookup; reaching the return below means every required view was found, so bind yields
    // either a fully populated binding or none at all.
    AliyunRenderView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
    if (videoView == null) {
      int id = R.id.videoView;
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // Arguments follow the constructor's order exactly. The root is cast again here and also
    // passed as contentRoot, so rootView and contentRoot end up as one reference.
    return new ItemPaiDetailVideoListBinding((ConstraintLayout) rootView, body, btnFollow,
        btnFollowBg, caAvatar, clDecor, durationListPlayer, flVideoContainer, imvGift, imvLike,
        imvPlay, imvRedPacket, imvReply, imvShare, imvVideoLink, ivFullLook, ivTiny, layoutBottom,
        layoutOptionListPlayer, llBottom, llInfo, llSaySomething, llSpeed, llTopic, llVideoLink,
        contentRoot, pileLayout, progressBarLoading, rvRewardListPlayer, sdvCover, seekListPlayer,
        spaceVideoList, stubInterceptor, stubLikeHint, stubScrollHint, tvContent, tvIpAddress,
        tvLikeNum, tvLocation, tvReplyNum, tvShare, tvSpeed, tvTopic, tvUsername, tvVideoLink,
        videoLikeView, videoView);
  }
}
