/*
 * Shows the photos selected in the shared PhotoEditSession in a swipeable editor and, on submit,
 * saves the edits and moves on. init reads the session's file list, keeps every page alive, and
 * hands the list and pager to EditPicListViewPageAdapter. The commit button asks the adapter to
 * save all edits. On success a single photo goes to cropping when the session asks for it, and
 * otherwise the session's finishEdit is called. On failure a toast is shown.
 */
package com.pelmevex.app85648.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.upload.DataCallback;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.NewCropImageActivity;
import com.pelmevex.app85648.wedgit.EditPicViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import photo.PhotoEditSession;

//对应拍照的列表进行编辑
public class NewEditPicListActivity extends BaseActivity {

    public EditPicViewPager viewPager;
    public EditPicListViewPageAdapter adapter;
    public Button commitButton;
    public RelativeLayout finishLayout;


    /**
     * No extras are passed, because the screen reads its files from the PhotoEditSession
     * singleton, which must be filled before this is called.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = (EditPicViewPager) findViewById(R.id.viewpager);
        commitButton = (Button) findViewById(R.id.btn_commit);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        PhotoEditSession photoEditSession = PhotoEditSession.getInstance();
        List<FileEntity> list = photoEditSession.selectedFiles;
        // An offscreen limit equal to the list size keeps every page built and cached, which
        // saveAllEdits needs when it reads each position's view.
        viewPager.setOffscreenPageLimit(list.size());
        adapter = new EditPicListViewPageAdapter(this,list,viewPager);
        viewPager.setAdapter(adapter);

        commitButton.setOnClickListener(new View.OnClickListener() {
            //点击提交按钮，判断是否保存图片成功
            // 成功的话是否需要显示裁剪图片
            @Override
            public void onClick(View v) {
                adapter.saveAllEdits(new DataCallback<Boolean>() {
                    @Override
                    public void getData(Boolean data) {
                        //判断是否保存编辑图片成功
                        if (data) {
                            PhotoEditSession photoEditSession = PhotoEditSession.getInstance();
                            // Cropping is offered only when the session asks for it and exactly
                            // one file is selected; with two or more files the edit ends directly.
                            if (photoEditSession.needCrop && photoEditSession.selectedFiles.size() == 1) {
                                Intent intent = new Intent(getActivityContext(NewEditPicListActivity.this), NewCropImageActivity.class);
                                startActivity(intent);
                            } else {
                                photoEditSession.finishEdit();
                            }
                        } else {
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    public static Context getActivityContext(NewEditPicListActivity activity) {
        return activity.mContext;
    }
}
