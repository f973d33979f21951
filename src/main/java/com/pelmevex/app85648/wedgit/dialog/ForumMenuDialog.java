package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ImageSaveUtils;
import com.qianfanyun.base.util.ShareUtils;

/** The long-press menu of a picture in a post: save it to the gallery or share it with the post's title and text. */
public class ForumMenuDialog extends Dialog {
    private String mTitle;
    private String mContent;
    private int mShareType;

    public ForumMenuDialog(Context context) {
        super(context);
    }

    public void setShareInfo(String title, String content, int shareType) {
        mTitle = title;
        mContent = content;
        mShareType = shareType;
    }

    public void showImageMenu(String imageUrl) {
        Context context = getContext();
        ListView list = new ListView(context);
        // Positions 0 and 1 are the two actions; the third item only closes the menu.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"保存图片", "分享图片", "取消"}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Any item closes the menu first, including the last, which does nothing else.
            dismiss();
            if (position == 0) {
                // The toasts use the captured context and may show after the menu is gone.
                ImageSaveUtils.saveImage(imageUrl, new ImageSaveUtils.SaveCallback() {
                    @Override
                    public void onSuccess(String text) {
                        Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String text) {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (position == 1) {
                // The image URL fills both image slots of the share. Title, text and type come
                // from setShareInfo and are null or 0 if it was never called.
                ShareUtils.share(context, new ShareEntity("", mTitle, imageUrl, mContent, imageUrl, 0, 0, 0, mShareType, ""));
            }
        });
        // The list is rebuilt on every call, so one dialog can show the menu for a different
        // picture each time.
        setContentView(list);
        show();
    }

    /** The long-press menu of a QR code picture: the same picture menu (save, share). */
    public void showQrCode(String url) {
        showImageMenu(url);
    }

    /** The long-press menu of a chat picture: the same picture menu (save, share). */
    public void show(String imageUrl) {
        showImageMenu(imageUrl);
    }
}
