package com.pelmevex.app85648.activity.Forum;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app85648.wedgit.dialog.PostMenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.utilslibrary.LogUtils;

import actionsheet.ActionSheetDialog;

import account.UserManager;

import loading.LoadingView;

import settings.AppSettings;

public class SystemPostActivity extends BaseActivity {

    public int replyCount;
    public String fromSource;
    public String forumName;
    public String coverUrl;
    public String shareContent;
    public String shareUrl;
    public ActionSheetDialog actionSheet;
    public String commentText;
    public PostMenuDialog bottomDialog2;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public ForumMenuDialog dialog;
    public String postTitle;
    public String onlyId;
    public View contentView;
    public int anonymousFlag;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public int likeStatus;
    public String authorName;
    public int interactFlag;
    public int maxPage;
    public int authorId;
    public String wapPosterUrl;
    public int loadState;
    public int favoriteFlag;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public String signText;
    public String redPacketText;
    public String contentHtml;
    public String keywords;
    public int videoId;
    public WxParams wxParams;
    public LoadingView loadingView;
    public String currentId = "0";
    public boolean isFullShare = false;
    public int floorCount = 0;
    public int imgNum = 0;
    public boolean fromNewJs = false;
    public String featureCode = "";
    public boolean isVideo = false;
    public boolean isZipping = false;
    public boolean usedNew = true;
    public long lastClickTime2 = 0L;
    public boolean isCollected2 = false;
    public boolean fromPushMessage = false;

    /**
     * Builds the post's action sheet and wires each menu entry to its handler. A new sheet is
     * built on every call and replaces the previous one in actionSheet.
     */
    public final void showActionMenu() {
        ActionSheetDialog.ActionSheetBuilder actionSheetBuilder = new ActionSheetDialog.ActionSheetBuilder(mContext, 0)
                .setShowPoster(AppSettings.getInstance().getPosterSwitch() != 0)
                .setCollected(favoriteFlag == 1)
                .setShowForum(!TextUtils.isEmpty(forumName));
        // Full-share mode builds a share-only sheet. The normal sheet shows page jumping only when
        // floorCount is positive, and "only author" only when anonymousFlag is 0.
        if (!isFullShare) {
            actionSheetBuilder
                    .setShowDelete(floorCount <= 0 && UserManager.getInstance().getUid() == authorId && AppSettings.getInstance().getAuthorDeleteSwitch() == 1 && isCollected2 && maxPage == 0)
                    .setShowJumpPage(floorCount > 0)
                    .setShowOnlyAuthor(anonymousFlag == 0);
            actionSheet = actionSheetBuilder.build();
        } else {
            // share-only mode: every post action is hidden
            actionSheetBuilder.setShowReverseOrder(false).setShowCopyLink(false).setShowRefresh(false).setShowCollect(false)
                    .setShowReport(false).setShowNightMode(false).setShowFontSize(false).setShowTextMode(false)
                    .setShowDeleteOption(false).setShowAdminMenu(false).setShowBrowserOpen(false);
            actionSheet = actionSheetBuilder.buildShareOnly(true);
        }
        // The sheet needs the page's web view so that web-based actions act on the displayed
        // content.
        actionSheet.setWebview(getIWebview());
        actionSheet.setOnShareActionListener(new ShareActionListener() {
            @Override
            public void onShareLink() {
                super.onShareLink();
                LogUtils.e("cost_time_load", "" + System.currentTimeMillis());
                // Depending on the check, the share link either goes to a fixed thread address or
                // to the URL derived from this activity.
                if (SystemPostActivity.useFixedShareUrl(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(SystemPostActivity.getShareUrl(activity));
                }
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Refresh resets paging and clears the content before reloading. This keeps the
                // fresh first page from being appended to what is already shown.
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.clearContent(SystemPostActivity.this);
                SystemPostActivity.reloadData(SystemPostActivity.this);
            }

            @Override
            public void onOnlyAuthorToggled() {
                super.onOnlyAuthorToggled();
                // This toggles the only-author value between 0 and 1. Any value other than 0 is
                // treated as on and becomes 0.
                if (SystemPostActivity.getOnlyAuthor(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setOnlyAuthor(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setOnlyAuthor(SystemPostActivity.this, 0);
                }
                // Paging is reset and the content cleared because the filtered and unfiltered
                // lists page differently.
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.clearContent(SystemPostActivity.this);
                SystemPostActivity.reloadData(SystemPostActivity.this);
            }

            @Override
            public void onCollectChanged(int index) {
                super.onCollectChanged(index);
                // The collect state is saved first, so the icon below follows the stored value
                // rather than the raw index.
                SystemPostActivity.setCollectState(SystemPostActivity.this, index);
                if (SystemPostActivity.getCollectState(SystemPostActivity.this) == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    // Collected state uses the selected icon tinted with the skin's main color.
                    // Any other state uses the unselected icon in gray.
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getSelectedIconContext(activity),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getSelectedTintContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(SystemPostActivity.getUnselectedIconContext(activity),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getUnselectedTintContext(SystemPostActivity.this),
                            R.color.color_666666)));
                }
            }

            @Override
            public void onSortChanged(int index) {
                super.onSortChanged(index);
                SystemPostActivity.setSortType(SystemPostActivity.this, index);
                // Order mode 1 is switched to 2 whenever the sort changes. Other modes are left
                // unchanged.
                if (SystemPostActivity.getOrderMode(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setOrderMode(SystemPostActivity.this, 2);
                }
                // A sort change restarts at page 1 but does not clear the content, unlike refresh
                // and only-author.
                SystemPostActivity.setPageIndex(SystemPostActivity.this, 1);
                SystemPostActivity.reloadData(SystemPostActivity.this);
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                // The previous input is cleared. The hint then shows the current and total pages,
                // for example "当前3/10页" on page 3 of 10.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getPageInput().setText(null);
                String shareText = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getTotalPage(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getPageHint().setText(shareText);
                // The soft keyboard is asked to open with the dialog so a page number can be typed
                // right away.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onFilterChanged(int index) {
                super.onFilterChanged(index);
                SystemPostActivity.setFilterType(SystemPostActivity.this, index);
                // A filter change restarts at page 1, in the same way as a sort change.
                SystemPostActivity.setPageIndex(SystemPostActivity.this, 1);
                SystemPostActivity.reloadData(SystemPostActivity.this);
            }

            @Override
            public void onPostDeleted() {
                super.onPostDeleted();
                // The post no longer exists after deletion, so the screen is closed instead of
                // reloaded.
                SystemPostActivity.this.finish();
            }
        });
    }
}
