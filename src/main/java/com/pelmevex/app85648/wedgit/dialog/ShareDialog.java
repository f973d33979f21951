/*
 * Builds share sheets as dialogs from plain views: a column of text rows, each of which dismisses
 * the dialog and then runs its action, above an optional four-column grid whose
 * ShareManagerAdapter posts Message codes to a main-looper Handler. The post sheet (the
 * constructor that takes a ForumShareEntity) is rebuilt on every show from the post and the
 * current sort, filter and hidden flags, and its grid codes go to ShareDialogListener. The generic
 * sheet (Builder or the int constructor) is filled by show(ShareEntity, ...). Its grid codes
 * depend on the LocalShareEntity's from value, and its blacklist codes go to ShareActionListener.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.share.adapter.ShareManagerAdapter;
import com.pelmevex.app85648.entity.forum.ForumShareEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareActionListener;

/**
 * Share sheet: the share entries (the system share chooser, a recent chat) above the action grid
 * ShareManagerAdapter, whose action codes follow what is shared (LocalShareEntity.getFrom()).
 */
public class ShareDialog extends Dialog {
    /** What the post screen does for the choices of its sheet. */
    public interface ShareDialogListener {
        void onRefresh();

        /** sort 1: the newest replies first. */
        void onSortChanged(int sort);

        /** filter 1: the author's floors only. */
        void onFilterChanged(int filter);

        void onJumpPage();

        /** The post was collected (1) or taken out of the collection (0). */
        void onCollectChanged(int isCollect);

        void onFinish();
    }

    /**
     * Non-null only for the post sheet; show() checks it to decide whether to rebuild the post
     * view.
     */
    private ForumShareEntity mPost;
    private ShareDialogListener mListener;
    /**
     * The sort and filter the post sheet was given. Grid actions 13 and 12 overwrite them, so the
     * next rebuild starts from the user's last choice.
     */
    private int mSort;
    private int mFilter;
    /**
     * The hidden flags are read only while postChoices builds the rows, so a change takes effect
     * at the next show, or at updateCollectState while the sheet is showing.
     */
    private boolean mShareHidden;
    private boolean mOutOpenHidden;

    private ShareActionListener mActionListener;
    /**
     * Copied in by Builder.build. They add codes 10 and 9 only when the from value is 2.
     */
    private boolean mShowBlacklist;
    private boolean mShowReport;
    /**
     * The entity the generic sheet last showed. It is kept so that updateBlacklistOption can
     * change it and so that a from-2 sheet keeps it across shows.
     */
    private LocalShareEntity mLocal;

    /**
     * Used only by Builder; mPost stays null, so show() does not build the post sheet.
     */
    private ShareDialog(Context context) {
        super(context);
    }

    /** The sheet of a post: sharing, and the post screen's own choices. */
    public ShareDialog(Context context, ForumShareEntity post) {
        super(context);
        mPost = post;
    }

    public void setListener(ShareDialogListener listener) {
        mListener = listener;
    }

    public void setSortAndFilter(int sort, int filter) {
        mSort = sort;
        mFilter = filter;
    }

    public void hideShare() {
        mShareHidden = true;
    }

    public void showShare() {
        mShareHidden = false;
    }

    public void hideOutOpen() {
        mOutOpenHidden = true;
    }

    public void showOutOpen() {
        mOutOpenHidden = false;
    }

    /** The collect choice follows the post's collect state when the sheet shows next. */
    public void updateCollectState() {
        // Rebuilds only while the sheet is showing; otherwise show() rebuilds it anyway and reads
        // the post's state at that point.
        if (isShowing()) {
            setContentView(postChoices());
        }
    }

    @Override
    public void show() {
        // The post view is rebuilt on each show so that rows and grid reflect the current flags,
        // sort, filter and collect state. The generic sheet sets its own content before it calls
        // this.
        if (mPost != null) {
            setContentView(postChoices());
        }
        super.show();
    }

    private View postChoices() {
        Context context = getContext();
        // labels and actions are parallel lists: a label's index is also its runnable's index, and
        // sheet relies on that.
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        if (!mShareHidden) {
            labels.add("分享");
            actions.add(() -> shareText(context, mPost.getTitle(), mPost.getLink()));
            labels.add(context.getString(R.string.share_to_chat));
            actions.add(() -> shareToChat(context, new ShareEntity(mPost.getId(), mPost.getTitle(), mPost.getLink(), mPost.getContent(),
                    mPost.getImageUrl(), 0, 0, mPost.getDirect())));
        }
        if (!mOutOpenHidden) {
            labels.add("在浏览器中打开");
            actions.add(() -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mPost.getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        // The close row is always added, so the list has at least one row even when sharing and
        // the browser row are hidden; mListener must be set before this row or any grid action
        // runs.
        labels.add("关闭");
        actions.add(() -> mListener.onFinish());
        // The entity given to the grid describes the post: mSort == 0 is passed into it, it takes
        // the post's collect state, and setViewMaster marks author-only when mFilter is 1.
        final LocalShareEntity local = new LocalShareEntity(mPost.getId(), mPost.getTitle(), 0, mPost.getFid(), 0, 0, "", 0,
                mPost.getAuthorId(), true, mSort == 0, null);
        local.setIsCollect(mPost.getIsCollect());
        local.setViewMaster(mFilter == 1);
        return sheet(this, labels, actions, local, Arrays.asList(1, 13, 12, 14, 7), msg -> {
            switch (msg.what) {
                case 1:
                    mListener.onRefresh();
                    break;
                case 13:
                    // The new sort is read from local's isOrderDesc when the message arrives, not
                    // from the message: true stores and reports 1, false 0.
                    mListener.onSortChanged(mSort = local.isOrderDesc() ? 1 : 0);
                    break;
                case 12:
                    // The new filter arrives in arg1 and is stored in mFilter before it is
                    // reported.
                    mListener.onFilterChanged(mFilter = msg.arg1);
                    break;
                case 14:
                    mListener.onJumpPage();
                    break;
                case 7:
                    mListener.onCollectChanged(msg.arg1);
                    break;
            }
        });
    }

    /** from: where the share starts (1: a post). */
    public ShareDialog(Context context, int from) {
        super(context);
    }

    /** Shares a post; forward is the post as the local circle would forward it, which this sheet does not offer. */
    public void showShare(ShareEntity shareEntity, PaiPublishZhuanFaEntity forward) {
        // Passing no local entity makes show build one from the share's link and title.
        show(shareEntity, null, null);
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap preview) {
        show(shareEntity, localShareEntity, preview);
    }

    public void setOnShareActionListener(ShareActionListener listener) {
        mActionListener = listener;
    }

    /** Whether the sheet offers to put the user on the black list (else to take them off it). */
    public void updateBlacklistOption(boolean add) {
        // Does nothing before the first show, since only show sets mLocal. The entity gets the
        // opposite of add: add true stores false.
        if (mLocal != null) {
            mLocal.setIntoBlackList(!add);
        }
    }

    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap preview) {
        // mLocal is kept only when it exists and the new entity has from 2; a from-2 entity passed
        // again is ignored so that changes such as updateBlacklistOption's survive. With no
        // entity, one is made from the link and title.
        if (mLocal == null || localShareEntity == null || localShareEntity.getFrom() != 2) {
            mLocal = localShareEntity != null ? localShareEntity : new LocalShareEntity(shareEntity.getLink(), shareEntity.getTitle());
        }
        List<Integer> codes = new ArrayList<>();
        // Code 2 is the default; from 6 adds 7, and from 2 clears the list and builds its own.
        codes.add(2);
        if (mLocal.getFrom() == 6) {
            codes.add(7);
        } else if (mLocal.getFrom() == 2) {
            codes.clear();
            // Code 8 is offered only when the current uid, as a string, differs from the entity's
            // tid; uid 42 with tid "42" leaves it out.
            if (!String.valueOf(UserManager.getInstance().getUid()).equals(mLocal.getTid())) {
                codes.add(8);
            }
            if (mShowBlacklist) {
                codes.add(10);
            }
            if (mShowReport) {
                codes.add(9);
            }
        }
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        // The first row takes the first item of a string array resource and shares the title and
        // link as text; the second opens the chat flow.
        labels.add(getContext().getResources().getStringArray(R.array.share_dialog_options)[0]);
        actions.add(() -> shareText(getContext(), shareEntity.getTitle(), shareEntity.getLink()));
        labels.add(getContext().getString(R.string.share_to_chat));
        actions.add(() -> shareToChat(getContext(), shareEntity));
        // Only codes 10 and 11 are passed on, and only when an action listener is set; other grid
        // messages are dropped.
        setContentView(sheet(this, labels, actions, mLocal, codes, msg -> {
            if (mActionListener == null) {
                return;
            }
            if (msg.what == 10) {
                mActionListener.onBlacklistAdd();
            } else if (msg.what == 11) {
                mActionListener.onBlacklistRemove();
            }
        }));
        // Runs the overridden show(); mPost is null here, so the content just set is kept.
        show();
    }

    /** What a grid message tells the screen; 999 (close the sheet) the sheet handles itself. */
    public interface GridListener {
        void onAction(android.os.Message msg);
    }

    /** The sheet's view: a row each for the share entries, then the action grid over codes. */
    public static View sheet(Dialog dialog, List<String> labels, List<Runnable> actions, LocalShareEntity local, List<Integer> codes,
                             GridListener listener) {
        Context context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // 16 dp converted to pixels; at density 2.0 this is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.size(); i++) {
            TextView row = new TextView(context);
            row.setText(labels.get(i));
            row.setTextColor(0xFF333333);
            row.setPadding(pad, pad, pad, pad);
            Runnable action = actions.get(i);
            // Dismisses before running, so an action that starts an activity leaves no sheet open
            // behind it.
            row.setOnClickListener(v -> {
                dialog.dismiss();
                action.run();
            });
            root.addView(row);
        }
        // With no codes, neither grid nor handler is made; a from-2 generic sheet for the user's
        // own entity, with no blacklist or report, ends up this way.
        if (!codes.isEmpty()) {
            // The handler runs on the main looper, so adapter messages are handled on the UI
            // thread; returning true marks each one handled.
            Handler handler = new Handler(Looper.getMainLooper(), msg -> {
                if (msg.what == 999) {
                    dialog.dismiss();
                } else {
                    listener.onAction(msg);
                }
                return true;
            });
            ShareManagerAdapter adapter = new ShareManagerAdapter(context, handler, codes);
            adapter.setShareEntity(local);
            RecyclerView grid = new RecyclerView(context);
            // A fixed id lets findViewById find the grid inside the sheet.
            grid.setId(R.id.recyclerView);
            grid.setLayoutManager(new GridLayoutManager(context, 4));
            grid.setAdapter(adapter);
            root.addView(grid);
        }
        return root;
    }

    static void shareText(Context context, String title, String link) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + " " + link);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Share to a chat: the recent chats (ChatRecentlyActivity) take the share on to ShareChatDialog. */
    public static void shareToChat(Context context, ShareEntity shareEntity) {
        // A logged-out user goes to LoginActivity, and the share entity is not passed along.
        Intent intent = UserManager.getInstance().isLogin()
                ? new Intent(context, ChatRecentlyActivity.class).putExtra("shareEntity", shareEntity)
                : new Intent(context, LoginActivity.class);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Only the report and blacklist flags reach the dialog; build gives a dialog without a post,
     * meant for the generic show.
     */
    public static class Builder {
        private final Context mContext;

        /** from: where the share starts; the ShareEntity passed to show carries it too. */
        public Builder(Context context, int from) {
            mContext = context;
        }

        private boolean mShowBlacklist;

        private boolean mShowReport;

        public Builder setShowReport(boolean showReport) {
            mShowReport = showReport;
            return this;
        }

        public Builder setShowUnfollow(boolean showUnfollow) {
            return this;
        }

        public Builder setShowBlacklist(boolean showBlacklist) {
            mShowBlacklist = showBlacklist;
            return this;
        }

        public ShareDialog build() {
            // Each build call makes a new dialog.
            ShareDialog dialog = new ShareDialog(mContext);
            dialog.mShowBlacklist = mShowBlacklist;
            dialog.mShowReport = mShowReport;
            return dialog;
        }
    }
}
