/*
 * A dialog listing two actions for a picture address. The first row opens the address with
 * ACTION_VIEW, and any other row copies it to the clipboard and shows a toast. After either action
 * the dialog closes.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.pelmevex.app85648.R;

/** What can be done with a picture held down in a page: open it, or copy its address. */
public class ImageActionDialog extends Dialog {
    public ImageActionDialog(Context context) {
        super(context);
    }

    public void showForUrl(String url) {
        Context context = getContext();
        ListView list = new ListView(context);
        // Each call builds a new list and sets it as the content, replacing the previous one.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"查看图片", "复制图片地址"}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                // The new-task flag lets this start from a context that may not be an activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(url, url));
                Toast.makeText(context, R.string.share_link_copied, Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
        setContentView(list);
        show();
    }
}
