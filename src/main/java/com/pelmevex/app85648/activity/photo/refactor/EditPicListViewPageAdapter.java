/*
 * Pages through a list of photo files, one EditCollectView per file, and saves every edited one
 * when the user submits. Each page view is built once by createEditView and kept in viewCache by
 * position, so paging away and back keeps its edit state, while destroyItem only detaches it. The
 * view's mode callback toggles swiping on the shared EditPicViewPager. saveAllEdits commits every
 * cached page, counts the files flagged as edited, saves those, and reports once through the
 * caller's callback, using the two counter fields as state shared across the asynchronous saves.
 */
package com.pelmevex.app85648.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.upload.DataCallback;

import com.pelmevex.app85648.activity.photo.editpic.EditCollectView;
import com.pelmevex.app85648.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app85648.wedgit.EditPicViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import java.util.List;

public class EditPicListViewPageAdapter extends PagerAdapter {
    public Context context;
    public List<FileEntity> fileList;
    //保存
    public int completedEditCount = 0;
    /**
     * editedItemCount is the number of files flagged as edited in the current save, and
     * completedEditCount above it is the number of those whose save has succeeded; saveAllEdits
     * resets both at its start.
     */
    public int editedItemCount = 0;
    public EditPicViewPager viewPager;

    /**
     * Views keyed by page position; entries are never removed, so saveAllEdits can reach pages
     * that are not currently attached to the pager.
     */
    public SparseArray<View> viewCache;

    public EditPicListViewPageAdapter(Context context, List<FileEntity> fileList, EditPicViewPager viewPager) {
        this.context = context;
        this.fileList = fileList;
        this.viewPager = viewPager;
        this.viewCache = new SparseArray<>(this.fileList.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //移除
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return fileList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager re-instantiate every page after notifyDataSetChanged, and
        // the cache then hands back the same view objects.
        return POSITION_NONE;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewCache.get(position);
        if(view == null){
            view = createEditView(position);
            viewCache.put(position,view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //点击提交按钮 保存所有调用图片
    public void saveAllEdits(DataCallback<Boolean> callback) {
        // Every position from 0 to size-1 must already have a cached view before this runs; the
        // activity sets the pager's offscreen limit to the list size so all pages get built.
        completedEditCount = 0;
        editedItemCount = 0;
        //先保存
        for (int i = 0; i < fileList.size(); i++) {
            EditCollectView editCollectView = (EditCollectView) viewCache.get(i);
            editCollectView.commitEdit();
        }
        //在循环查看是哪些进行了编辑
        for (int i = 0; i < fileList.size(); i++) {
            FileEntity fileEntity = fileList.get(i);
            if (fileEntity.isHasEdited()) {
                editedItemCount++;
            }
        }
        //如果 有编辑的，进行回调处理
        if (editedItemCount > 0) {
            // The dialog is shown on the top activity and cannot be cancelled by the user; it is
            // dismissed only from a save callback.
            ProgressDialog progressDialog = new ProgressDialog(UserStateUtil.getTopActivity());
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            for (int i = 0; i < fileList.size(); i++) {
                FileEntity fileEntity = fileList.get(i);
                if (fileEntity.isHasEdited()) {
                    EditCollectView editCollectView = (EditCollectView) viewCache.get(i);
                    editCollectView.saveEditedImage(new DataCallback<Boolean>() {
                        @Override
                        public void getData(Boolean success) {
                            //保存到新图片的回调
                            if (success) {
                                completedEditCount++;
                                // Example: with 3 files of which 2 are edited, editedItemCount is
                                // 2; the first success makes completedEditCount 1 and the second
                                // makes it 2, which dismisses the dialog and reports true.
                                if (completedEditCount == editedItemCount) {
                                    progressDialog.dismiss();
                                    callback.getData(true);
                                }
                            } else {
                                //保存失败的回调
                                progressDialog.dismiss();
                                callback.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            //如果没有编辑图片回调
            callback.getData(true);
        }
    }


    public final View createEditView(int position){
        EditCollectView editCollectView = new EditCollectView(context);
        editCollectView.bindData(context, fileList.get(position), new DataCallback<IMGMode>() {
            @Override
            public void getData(IMGMode data) {
                // NONE lets the user swipe between pages, and any other editing mode locks the
                // pager on the current page.
                if(data == IMGMode.NONE){
                    viewPager.setScrollable(true);
                }else{
                    viewPager.setScrollable(false);
                }

            }
        });
        return editCollectView;
    }


}
