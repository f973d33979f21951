/*
 * A popup window built in code: a white column with a ListView of file names above a button that
 * opens the system file picker. The names come from the list passed in and from later addData
 * calls. The picker's result is delivered to the editor activity as request 1111.
 */
package com.pelmevex.app85648.newforum.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/** The attachments of the thread being published (by name), above the editor's bottom bar, with a button to add one. */
public class FileListViewPopup extends PopupWindow {
    private final List<FileEntity> mFiles;
    private final ArrayAdapter<String> mAdapter;

    public FileListViewPopup(Context context, NewForumPublish2Activity activity, List<FileEntity> files) {
        super(context);
        // The caller's list is held, not copied, so addData also grows that list.
        mFiles = files;
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        // The adapter is filled once here; after that, addData keeps the names and mFiles in step.
        for (FileEntity file : files) {
            mAdapter.add(file.getFileName());
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        ListView list = new ListView(context);
        list.setAdapter(mAdapter);
        content.addView(list);
        TextView add = new TextView(context);
        add.setText("添加附件");
        add.setGravity(Gravity.CENTER);
        add.setPadding(0, 32, 0, 32);
        add.setOnClickListener(v -> {
            // The popup closes before the picker opens, so it is gone when the editor comes back.
            dismiss();
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), 1111);
        });
        content.addView(add);
        setContentView(content);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background drawable set, outside-touchable and focusable let a tap outside the
        // popup or the back key close it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void addData(FileEntity file) {
        mFiles.add(file);
        mAdapter.add(file.getFileName());
    }

    /** Shows the list above anchor (the bottom bar, height px high). */
    public void showPopup(View anchor, int height) {
        // Bottom gravity measures y up from the screen's bottom: with height 120, the popup's
        // lower edge sits 120 px up, just over a bar that tall.
        showAtLocation(anchor, Gravity.BOTTOM, 0, height);
    }
}
