package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.ReplyRequester;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.entity.SimpleReplyEntity;
import com.pelmevex.app85648.entity.forum.ForumShareEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareActionListener;

/** Share sheet: hands the title and link to the system share chooser, or copies the link. */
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

    private ForumShareEntity mPost;
    private ShareDialogListener mListener;
    private int mSort;
    private int mFilter;
    private boolean mShareHidden;
    private boolean mOutOpenHidden;

    private ShareActionListener mActionListener;
    private boolean mShowBlacklist;
    /** Whether the black-list item adds the user (else removes them); null until a user's share shows. */
    private Boolean mBlacklistAdd;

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
        if (isShowing()) {
            setContentView(postChoices());
        }
    }

    @Override
    public void show() {
        if (mPost != null) {
            setContentView(postChoices());
        }
        super.show();
    }

    private ListView postChoices() {
        Context context = getContext();
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        if (!mShareHidden) {
            labels.add("分享");
            actions.add(() -> context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, mPost.getTitle()).putExtra(Intent.EXTRA_TEXT, mPost.getTitle() + " " + mPost.getLink()), null)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        labels.add("刷新");
        actions.add(() -> mListener.onRefresh());
        labels.add(mSort == 0 ? "倒序查看" : "正序查看");
        actions.add(() -> mListener.onSortChanged(mSort = mSort == 0 ? 1 : 0));
        labels.add(mFilter == 0 ? "只看楼主" : "查看全部");
        actions.add(() -> mListener.onFilterChanged(mFilter = mFilter == 0 ? 1 : 0));
        labels.add("跳页");
        actions.add(() -> mListener.onJumpPage());
        final int collect = mPost.getIsCollect() == 1 ? 0 : 1;
        labels.add(collect == 1 ? "收藏" : "取消收藏");
        actions.add(() -> new ReplyRequester<SimpleReplyEntity>().collect(Integer.parseInt(mPost.getId()), collect, new ApiCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                if (entity.getRet() == 0) {
                    mListener.onCollectChanged(collect);
                }
            }
        }));
        if (!mOutOpenHidden) {
            labels.add("在浏览器中打开");
            actions.add(() -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mPost.getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        labels.add("关闭");
        actions.add(() -> mListener.onFinish());
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            actions.get(position).run();
        });
        return list;
    }


    /** from: where the share starts (1: a post). */
    public ShareDialog(Context context, int from) {
        super(context);
    }

    /** Shares a post; forward is the post as the local circle would forward it, which this sheet does not offer. */
    public void showShare(ShareEntity shareEntity, PaiPublishZhuanFaEntity forward) {
        show(shareEntity, null, null);
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap preview) {
        if (mBlacklistAdd == null) {
            mBlacklistAdd = !localShareEntity.isInBlacklist();
        }
        show(shareEntity, localShareEntity, preview);
    }

    public void setOnShareActionListener(ShareActionListener listener) {
        mActionListener = listener;
    }

    /** Whether the sheet offers to put the user on the black list (else to take them off it). */
    public void updateBlacklistOption(boolean add) {
        mBlacklistAdd = add;
    }

    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap preview) {
        Context context = getContext();
        ListView list = new ListView(context);
        List<String> options = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.share_dialog_options)));
        boolean blacklist = mShowBlacklist && mActionListener != null && mBlacklistAdd != null;
        if (blacklist) {
            options.add(mBlacklistAdd ? "加入黑名单" : "移出黑名单");
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String text = shareEntity.getTitle() + " " + shareEntity.getLink();
            if (blacklist && position == 2) {
                if (mBlacklistAdd) {
                    mActionListener.onBlacklistAdd();
                } else {
                    mActionListener.onBlacklistRemove();
                }
            } else if (position == 0) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle()).putExtra(Intent.EXTRA_TEXT, text);
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(shareEntity.getTitle(), shareEntity.getLink()));
                Toast.makeText(context, R.string.share_link_copied, Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
        setContentView(list);
        show();
    }

    public static class Builder {
        private final Context mContext;

        /** from: where the share starts; the ShareEntity passed to show carries it too. */
        public Builder(Context context, int from) {
            mContext = context;
        }

        private boolean mShowBlacklist;

        public Builder setShowReport(boolean showReport) {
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
            ShareDialog dialog = new ShareDialog(mContext);
            dialog.mShowBlacklist = mShowBlacklist;
            return dialog;
        }
    }
}
