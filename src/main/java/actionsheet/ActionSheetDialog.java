/*
 * Builds a bottom sheet from two lists, labels and Runnables, that stay index-aligned. Share
 * entries come first; when page actions are on, a browser entry follows, plus the action codes
 * handed to ShareDialog.sheet, whose Handler messages are routed to the ShareActionListener. Which
 * entries appear comes from the builder's key-to-Boolean map, where an absent key falls back to a
 * per-entry default. show(IWebview) instead lists the page's own share entries in a plain
 * ListView. Each show path sets the content view and then calls Dialog.show.
 */
package actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webview.IWebview;

/**
 * A bottom sheet of share entries (system share, a recent chat) above the action grid (ShareManagerAdapter)
 * with the page actions its builder switched on; the grid's outcomes go to the ShareActionListener.
 */
public class ActionSheetDialog extends Dialog {
    /**
     * The builder's own map instance, not a copy, so a change made here, as by setOpenOutHidden,
     * is seen by every dialog built from the same builder.
     */
    private final Map<String, Boolean> mShow;
    /**
     * True only through buildShareOnly(true); it makes show(ShareEntity, ...) leave out the page
     * actions.
     */
    private final boolean mShareOnly;
    /**
     * Starts from the builder's setCollected and follows the grid's collect messages (code 7), so
     * a later showAll reports the latest state.
     */
    private boolean mCollected;
    private boolean mReversed;
    /**
     * Read only by show(ShareEntity, ...), which then drops the share entries.
     */
    private boolean mShareHidden;
    /**
     * When it has a non-empty URL, that URL replaces the share entity's link for the browser
     * entry.
     */
    private IWebview mWebview;
    /**
     * Starts as a plain listener so the sheet's lambdas have one to call before any
     * setOnShareActionListener.
     */
    private ShareActionListener mListener = new ShareActionListener();
    private List<CusShareEntity> mShareList;

    /**
     * Reached only through the builder's build methods.
     */
    private ActionSheetDialog(ActionSheetBuilder builder, boolean shareOnly) {
        super(builder.mContext);
        mShow = builder.mShow;
        mCollected = builder.mCollected;
        mShareOnly = shareOnly;
    }

    public void setWebview(IWebview webview) {
        mWebview = webview;
    }

    public void setOnShareActionListener(ShareActionListener listener) {
        mListener = listener;
    }

    public void setShareHidden(boolean hidden) {
        mShareHidden = hidden;
    }

    public void setOpenOutHidden(boolean hidden) {
        // Stores the negation: hidden true puts false under "browser", which overrides its default
        // of true in showAll.
        mShow.put("browser", !hidden);
    }

    public void setShareList(List<CusShareEntity> shareList) {
        mShareList = shareList;
    }

    /** Shares and actions, as the builder and the page's hide requests leave them. */
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap preview) {
        showAll(!mShareHidden, !mShareOnly, shareEntity, localShareEntity, preview);
    }

    /** The share entries only. */
    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap preview) {
        showAll(true, false, shareEntity, localShareEntity, preview);
    }

    /** The share entries the page set through setShareList, each sharing its own title and link. */
    public void show(IWebview webview) {
        mWebview = webview;
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        // A null list is allowed and gives an empty sheet.
        if (mShareList != null) {
            for (CusShareEntity entity : mShareList) {
                labels.add(entity.getTitle());
                // The lambda captures this entity, so each row shares its own title and link.
                actions.add(() -> shareText(entity.getTitle(), entity.getLink()));
            }
        }
        showItems(labels, actions);
    }

    public void showAll(boolean withShare, boolean withActions, ShareEntity shareEntity, LocalShareEntity localShareEntity,
                        Bitmap preview) {
        Context context = getContext();
        // Evaluated once, before any entry is added; shareEntity must be non-null unless the
        // webview has a non-empty URL.
        String link = mWebview != null && !TextUtils.isEmpty(mWebview.getUrl()) ? mWebview.getUrl() : shareEntity.getLink();
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        // Share entries are added as label and action pairs, keeping both lists the same length.
        if (withShare) {
            labels.add(context.getResources().getStringArray(R.array.share_dialog_options)[0]);
            // The listener hears of the share before the chooser is started.
            actions.add(() -> {
                mListener.onShareLink();
                shareText(shareEntity.getTitle(), shareEntity.getLink());
            });
            labels.add(context.getString(R.string.share_to_chat));
            actions.add(() -> ShareDialog.shareToChat(context, shareEntity));
        }
        // Grid action codes, in the order of the keys below.
        List<Integer> codes = new ArrayList<>();
        if (withActions) {
            add(labels, actions, "browser", true, R.string.action_sheet_browser, () -> context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            // The grid's action codes for each entry the builder switched on.
            String[] keys = {"refresh", "copyLink", "reverseOrder", "onlyAuthor", "jumpPage", "collect", "adminMenu", "delete", "report"};
            // keys, byDefault and code are read by the same index, so an entry is added or moved
            // in all three at once. With no builder setting, refresh, copyLink, reverseOrder and
            // collect pass, giving codes [1, 2, 13, 7]; setShowDelete(true) adds 4 after the 7.
            boolean[] byDefault = {true, true, true, false, false, true, false, false, false};
            int[] code = {1, 2, 13, 12, 14, 7, 3, 4, 9};
            for (int i = 0; i < keys.length; i++) {
                if (shown(keys[i], byDefault[i])) {
                    codes.add(code[i]);
                }
            }
            // localShareEntity must be non-null when actions are shown; it carries the collect
            // flag to the grid.
            localShareEntity.setIsCollect(mCollected ? 1 : 0);
        } else if (withShare && shown("copyLink", true)) {
            codes.add(2);
        }
        // Each message's what is one of the codes above; only 1, 13, 12, 14, 7 and 4 reach the
        // listener here, and any other code ends without a call.
        setContentView(ShareDialog.sheet(this, labels, actions, localShareEntity, codes, msg -> {
            switch (msg.what) {
                case 1:
                    mListener.onRefresh();
                    break;
                case 13:
                    // Passes 1 when localShareEntity reports descending order, else 0.
                    mListener.onSortChanged(localShareEntity.isOrderDesc() ? 1 : 0);
                    break;
                case 12:
                    mListener.onOnlyAuthorToggled();
                    break;
                case 14:
                    mListener.onJumpPage();
                    break;
                case 7:
                    // arg1 of 1 means collected; it is kept so the next showAll sets the same
                    // state.
                    mCollected = msg.arg1 == 1;
                    mListener.onCollectChanged(msg.arg1);
                    break;
                case 4:
                    mListener.onPostDeleted();
                    break;
            }
        }));
        // The content is set first, so the dialog opens with this sheet.
        show();
    }

    private boolean shown(String key, boolean byDefault) {
        Boolean show = mShow.get(key);
        // An explicit false beats a true default and an explicit true beats a false one; e.g.
        // delete is shown only after setShowDelete(true).
        return show == null ? byDefault : show;
    }

    private void add(List<String> labels, List<Runnable> actions, String key, boolean byDefault, int label, Runnable action) {
        // The label and the action are added together or not at all.
        if (shown(key, byDefault)) {
            labels.add(getContext().getString(label));
            actions.add(action);
        }
    }

    private void shareText(String title, String link) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + " " + link);
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
        getContext().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void showItems(List<String> labels, List<Runnable> actions) {
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        // position indexes actions directly, so labels and actions must keep the same length and
        // order.
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The sheet closes before the action runs.
            dismiss();
            actions.get(position).run();
        });
        setContentView(list);
        show();
    }

    /** from: where the sheet is opened (0 a post, 8 a paid video). Each setShowX switches one entry on or off. */
    public static class ActionSheetBuilder {
        private final Context mContext;
        /**
         * One map per builder, handed to each dialog it builds.
         */
        private final Map<String, Boolean> mShow = new HashMap<>();
        /**
         * Copied into the dialog when it is built; a later change reaches only dialogs built
         * afterwards.
         */
        private boolean mCollected;

        public ActionSheetBuilder(Context context, int from) {
            mContext = context;
        }

        private ActionSheetBuilder put(String key, boolean show) {
            // A later call for the same key replaces the earlier value.
            mShow.put(key, show);
            return this;
        }

        public ActionSheetBuilder setCollected(boolean collected) {
            mCollected = collected;
            return this;
        }

        public ActionSheetBuilder setShowPoster(boolean show) {
            return put("poster", show);
        }

        public ActionSheetBuilder setShowForum(boolean show) {
            return put("forum", show);
        }

        public ActionSheetBuilder setShowDelete(boolean show) {
            return put("delete", show);
        }

        public ActionSheetBuilder setShowJumpPage(boolean show) {
            return put("jumpPage", show);
        }

        public ActionSheetBuilder setShowOnlyAuthor(boolean show) {
            return put("onlyAuthor", show);
        }

        public ActionSheetBuilder setShowReverseOrder(boolean show) {
            return put("reverseOrder", show);
        }

        public ActionSheetBuilder setShowCopyLink(boolean show) {
            return put("copyLink", show);
        }

        public ActionSheetBuilder setShowRefresh(boolean show) {
            return put("refresh", show);
        }

        public ActionSheetBuilder setShowCollect(boolean show) {
            return put("collect", show);
        }

        public ActionSheetBuilder setShowReport(boolean show) {
            return put("report", show);
        }

        public ActionSheetBuilder setShowNightMode(boolean show) {
            return put("nightMode", show);
        }

        public ActionSheetBuilder setShowFontSize(boolean show) {
            return put("fontSize", show);
        }

        public ActionSheetBuilder setShowTextMode(boolean show) {
            return put("textMode", show);
        }

        public ActionSheetBuilder setShowDeleteOption(boolean show) {
            return put("deleteOption", show);
        }

        public ActionSheetBuilder setShowAdminMenu(boolean show) {
            return put("adminMenu", show);
        }

        public ActionSheetBuilder setShowBrowserOpen(boolean show) {
            return put("browser", show);
        }

        public ActionSheetDialog build() {
            // Page actions stay on unless setShareHidden or the map turns entries off.
            return new ActionSheetDialog(this, false);
        }

        /** shareOnly: the sheet lists the share entries and none of the page actions. */
        public ActionSheetDialog buildShareOnly(boolean shareOnly) {
            return new ActionSheetDialog(this, shareOnly);
        }
    }
}
