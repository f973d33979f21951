/*
 * Builds the list of share actions from three flags and a picture-mode switch, shows each as a
 * padded text row, and runs the tapped action. Sharing goes through ShareUtils with the stored
 * entity, and copying puts the entity's link on the clipboard; each is followed by MSG_DONE.
 * Saving only sends MSG_SAVE_IMAGE, leaving the work to the handler's owner. setShareEntity stores
 * the flags without rebuilding, so refreshItems or setImageMode must run before new actions show.
 */
package com.qianfanyun.base.wedgit.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of share actions under a share preview. Tapping one sends the handler a message: MSG_SAVE_IMAGE (16) asks
 * to save the picture, MSG_DONE that the share was handed on and the sheet may close.
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MSG_SAVE_IMAGE = 16;
    public static final int MSG_DONE = 17;
    private static final String SHARE = "分享", SAVE = "保存图片", COPY_LINK = "复制链接";
    private final Context mContext;
    private final Handler mHandler;
    private final List<String> mItems = new ArrayList<>();
    private ShareEntity mShareEntity;
    private boolean mShowShare;
    private boolean mShowSave;
    private boolean mShowCopyLink;
    private boolean mImageMode;

    public ShareDialogAdapter(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /** preview: the picture shown above the row; the flags choose the actions offered. */
    public void setShareEntity(ShareEntity shareEntity, Bitmap preview, boolean showSave, boolean showCopyLink, boolean showShare) {
        // The preview bitmap is not kept by this adapter.
        mShareEntity = shareEntity;
        mShowSave = showSave;
        mShowCopyLink = showCopyLink;
        mShowShare = showShare;
    }

    /** Rebuilds the actions offered; a picture share offers no link. */
    public void refreshItems() {
        // The order is always share, save, copy link, each present only if its flag allows. For
        // example, all three flags with picture mode on give share and save.
        mItems.clear();
        if (mShowShare) {
            mItems.add(SHARE);
        }
        if (mShowSave) {
            mItems.add(SAVE);
        }
        if (mShowCopyLink && !mImageMode) {
            mItems.add(COPY_LINK);
        }
        notifyDataSetChanged();
    }

    public void setImageMode(boolean imageMode) {
        mImageMode = imageMode;
        refreshItems();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // 12dp turned into pixels; at density 2.0 that is 24px on each side.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = mItems.get(position);
        ((TextView) holder.itemView).setText(item);
        // item is captured at each binding, so a recycled row runs the label it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (SAVE.equals(item)) {
                mHandler.sendEmptyMessage(MSG_SAVE_IMAGE);
                // Returns before MSG_DONE, so saving does not close the sheet from here.
                return;
            }
            if (SHARE.equals(item)) {
                ShareUtils.share(mContext, mShareEntity);
            } else {
                // Any label that is neither share nor save is treated as copy link.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText(mShareEntity.getTitle(), mShareEntity.getLink()));
            }
            mHandler.sendEmptyMessage(MSG_DONE);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
