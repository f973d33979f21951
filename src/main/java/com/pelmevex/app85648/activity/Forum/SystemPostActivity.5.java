package com.pelmevex.app85648.activity.Forum;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import api.ForumService;
import callback.HttpCallback;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.util.RouteHelper;
import com.pelmevex.app85648.wedgit.PostBottomRedPacket;
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtils;

import im.ImAccountManager;

import jsbridge.JsCaller;

import network.ApiClient;

import retrofit2.Call;

import settings.AppSettings;

import store.UserInfoStore;

import user.UserManager;

import viewstate.ForumViewStateHelper;

import webview.IWebview;
import webview.WebviewStrategy;

public class SystemPostActivity extends BaseActivity {


    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;

    public WebChromeClient.CustomViewCallback customViewCallback;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public int floorNumber;
    public String threadId = null;
    public String currentId = "0";
    public ImageView imageView;

    public FrameLayout webContainer;
    public ForumMenuDialog dialog;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.post_share_num)
    TextView post_share_num;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    public int originalPaddingBottom;
    public boolean hasMorePages;

    public View contentView;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;

    public int likeStatus;

    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;

    public int totalItemCount;
    public String authorName;

    public PaiPublishZhuanFaEntity paiPublishEntity;
    public WxParams wxParams;
    public String shareUrl;
    public String postTitle;
    public String forumName2;
    public String forumId2;
    public String title;

    public boolean isRequesting = false;
    public String sortSuffix = "";

    public WapAppInterface wapAppInterface;

    public boolean collecting = false;
    public boolean isCommentShown = false;

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    public WebviewStrategy presenter;
    public boolean isFirstLoad2 = true;

    public int pageIndex = 0;
    public int pageSize = 2;
    public int orderType = 0;
    public int currentPage = 1;
    public int loadMode = 1;
    public int pageNumber = 0;

    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;


    public final void saveReadPosition() {
        ForumViewStateEntity forumViewStateEntity = ForumViewStateHelper.getForumViewState(Integer.parseInt(threadId));
        if (forumViewStateEntity == null) {
            ForumViewStateHelper.saveForumViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            UserInfoStore.getForumViewStateDao().save(forumViewStateEntity);
        }
    }



    public final void collectPost(final int position, int fid) {
        ApiClient.getInstance().create(ForumService.class).collectThread(position, fid).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> data, int ret) {
            }

            @Override
            public void onAfter() {
                if (!isFinishing()) {
                    if (SystemPostActivity.getProgressDialog(SystemPostActivity.this) != null) {
                        SystemPostActivity.getProgressDialog(SystemPostActivity.this).dismiss();
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> collectResponseBaseEntity) {
                if (SystemPostActivity.getTotalCount(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setLikeCount(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectIconContext(SystemPostActivity.this),
                                    R.mipmap.ic_forum_collection_selected),
                                    ConfigHelper.getColorMainInt(SystemPostActivity.getCollectColorContext(SystemPostActivity.this)))
                    );
                    CollectToastUtil.Companion.showCollectToast(collectResponseBaseEntity.getData().getFavorite(), position, 2);
                    ImAccountManager.getInstance().syncCollect("" + UserManager.getInstance().getUid(), "" + position, SystemPostActivity.getShareUrl(SystemPostActivity.this), "4", true);
                } else {
                    SystemPostActivity.setLikeCount(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectIconContextOther(SystemPostActivity.this),
                                    R.mipmap.ic_forum_collection_unselected),
                                    ContextCompat.getColor(SystemPostActivity.getCollectColorContextOther(SystemPostActivity.this), R.color.color_666666))
                    );
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    ImAccountManager.getInstance().syncCollect("" + UserManager.getInstance().getUid(), "" + position, SystemPostActivity.getShareUrl(SystemPostActivity.this), "4", false);
                }
            }


        });


    }

    public final void likePost(String callback) {
        if (isRequesting) {
            return;
        }
        // 1 = already liked, so this request cancels the like
        final int likeValue = likeStatus == 1 ? 0 : 1;
        isRequesting = true;
        ApiClient.getInstance().create(ForumService.class).thumbsUpThread(likeValue, floorNumber + "", threadId + "", authorName, 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorType) {
                SystemPostActivity.getWebViewHolder(SystemPostActivity.this).updateLikeState(SystemPostActivity.getPageIndex(SystemPostActivity.this));
                SystemPostActivity.setRequesting(SystemPostActivity.this, false);
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                SystemPostActivity.getWebViewHolder(SystemPostActivity.this).updateLikeState(SystemPostActivity.getPageIndex(SystemPostActivity.this));
                if (SystemPostActivity.getPageIndex(SystemPostActivity.this) == 0) {
                    imageView.setImageResource(R.mipmap.ic_forum_like_unselected);

                } else {
                    imageView.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContextOther(SystemPostActivity.this),
                                    R.mipmap.ic_forum_like_selected),
                                    ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContextOther(SystemPostActivity.this)))
                    );
                }
            }

            @Override
            public void onAfter() {
                SystemPostActivity.setRequesting(SystemPostActivity.this, false);
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> datas) {

                String uid = "" + UserManager.getInstance().getUid();
                String token = "" + UserManager.getInstance().getToken();
                String sign = "" + UserManager.getInstance().getSign();
                PaiPostLikeEvent likeEvent = new PaiPostLikeEvent();
                likeEvent.setFid(Integer.valueOf(SystemPostActivity.getHeadline(SystemPostActivity.this)));
                likeEvent.setLike(SystemPostActivity.getPageIndex(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(likeEvent);

                int count = 0;
                if (SystemPostActivity.getPageIndex(SystemPostActivity.this) == 0) {
                    count = StringUtil.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                    count = count + 1;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(SystemPostActivity.formatCount(SystemPostActivity.this, String.valueOf(count)));
                } else {
                    count = Integer.parseInt(post_zan_num.getText().toString());
                    count = count - 1;
                    if (count <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(SystemPostActivity.formatCount(SystemPostActivity.this, String.valueOf(count)));
                    }
                }
                SystemPostActivity.refreshLikeState(SystemPostActivity.this);

                if (SystemPostActivity.isCommentEnabled(SystemPostActivity.this)) {
                    imageView.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContext(SystemPostActivity.this),
                                    R.mipmap.ic_forum_like_selected),
                                    ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContext(SystemPostActivity.this)))
                    );
                    JsCaller.evaluate(SystemPostActivity.getWebView(SystemPostActivity.this), callback + "(" + uid + "," + token + "," + sign + ");");
                } else {
                    SystemPostActivity.getWebView(SystemPostActivity.this).loadUrl("javascript:client_ping_thread(" + uid + ",\"" + token + "\",\"" + sign + "\")");
                }
                if (SystemPostActivity.getPageIndex(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setTapCount(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setTapCount(SystemPostActivity.this, 0);
                }
                SystemPostActivity.getWebViewHolder(SystemPostActivity.this).updateLikeState(SystemPostActivity.getPageIndex(SystemPostActivity.this));
                if (likeValue == 1) {
                    ImAccountManager.getInstance().syncLike(String.valueOf(UserManager.getInstance().getUid()), SystemPostActivity.getHeadline(SystemPostActivity.this), SystemPostActivity.getShareUrl(SystemPostActivity.this), 1, "4");
                } else {
                    ImAccountManager.getInstance().syncLike(String.valueOf(UserManager.getInstance().getUid()), SystemPostActivity.getHeadline(SystemPostActivity.this), SystemPostActivity.getShareUrl(SystemPostActivity.this), 2, "4");

                }

                if (likeValue == 1 && datas.getData() != null && datas.getData().task_info != null) {
                    postBottomRedPacket.setTaskInfo(datas.getData().task_info);
                    postBottomRedPacket.showTaskInfo(datas.getData().task_info);

                }
            }

        });

    }


    public final boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {
        LogUtils.e("aaaa", request.getUrl().toString() + "");
        String url = request.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(this.getString(R.string.app_name_pinyin))) {
            RouteHelper.route(mContext, url, false);  //特殊跳转
            return true;
        } else if (!(url.startsWith("http") || url.startsWith("https"))) {   //在wap上可以看到一些特殊格式如：weixin:// 这样的发放
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            checkSettingsAndLoad();
        }

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }



    public final void resetPageParams() {
        pageIndex = 0;
        pageSize = 2;
        orderType = 0;
        currentPage = 1;
        loadMode = 1;
    }

    public final void exitFullScreenVideo() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        contentView = null;
        rel_root.setFitsSystemWindows(hasMorePages);
        rel_root.setPadding(0, 0, 0, originalPaddingBottom);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    public final void saveViewHistory(Params shareEntity) {
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        entity.setUid(UserManager.getInstance().getUid());
        entity.setSide_id(shareEntity.getTid());
        entity.setContent(shareEntity.getThreadTitle());
        entity.setNum_replay(shareEntity.getReplies());
        entity.setType(1);
        entity.setNum_like(-1);
        UserInfoStore.getViewHistoryDao().save(entity);
    }


    // Place each counter badge over the top-right corner of its icon once laid out
    public final void alignCounterViews() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtils.debug("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX(pai_image_share.getRight() - post_share_num.getWidth() / 2.2f);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });

    }

    public final void updatePageIndicator(int total, int current) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(current + "/" + total);
        tvPage.setVisibility(View.VISIBLE);
    }

    public final void setRefreshEnabled(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    public final IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    // Lazily creates the webview, using the X5 kernel when it is enabled
    public final WebviewStrategy getWebviewStrategy() {
        if (presenter == null || presenter.getWebview() == null) {
            IWebview iWebViewSimple;
            if (AppSettings.getInstance().useX5Webview()) {
                iWebViewSimple = new CustomWebviewX5(this);
            } else {
                iWebViewSimple = new CustomWebview(this);
            }
            presenter = new WebviewStrategy(iWebViewSimple);
            return presenter;
        } else {
            return presenter;
        }
    }




}
