package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareActionListener;

/** Share sheet: hands the title and link to the system share chooser, or copies the link. */
public class ShareDialog extends Dialog {
    private ShareActionListener mActionListener;
    private boolean mShowBlacklist;
    /** Whether the black-list item adds the user (else removes them); null until a user's share shows. */
    private Boolean mBlacklistAdd;

    private ShareDialog(Context context) {
        super(context);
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
