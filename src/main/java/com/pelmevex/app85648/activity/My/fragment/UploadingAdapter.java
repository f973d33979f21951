/*
 * Binds each UploadTask row of the uploading list by checking its concrete type:
 * OldPublishForumTask, ForumUploadTask or PaiPublishTask. For each type it sets a thumbnail from
 * the first file and drives the progress bar from the task's current and total progress. It also
 * shows a done/total file count and sets the click listeners that open the details or ask to
 * cancel. Those listeners reach mContext through getAdapterContext.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.forum.OldPublishForumTask;
import com.pelmevex.app85648.entity.pai.PaiPublishTask;
import com.pelmevex.app85648.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app85648.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import e8.ImageLoader;

import java.util.List;

import upload.ForumUploadTask;
import o1.UploadTask;

public class UploadingAdapter extends BaseQuickAdapter<UploadTask, BaseView> {

    private final PublishUploadingFragment fragment;

    public UploadingAdapter(PublishUploadingFragment fragment, int layoutResId, List<UploadTask> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    // mContext is protected in the base adapter, so the click listeners read it through here
    public Context getAdapterContext() {
        return mContext;
    }

    /**
     * Each bind creates new listener objects, so every listener holds the task bound at this
     * position.
     */
    @Override
    public void convert(@NonNull BaseView helper, UploadTask item) {
        TextView tv_progress_tip = helper.getView(R.id.tv_progress_tip);
        TextView cancel = helper.getView(R.id.cancel);
        ImageView iv_video_begin = helper.getView(R.id.iv_video_begin);
        ProgressBar progressBar = helper.getView(R.id.progress);
        RImageView iv_pic = helper.getView(R.id.iv_pic);
        if (item instanceof OldPublishForumTask) {
            OldPublishForumTask oldPublishForumTask = (OldPublishForumTask) item;
            // Tapping anywhere on the row opens the detail screen for this task.
            helper.itemView.setOnClickListener(new ForumDetailClickListener(this, oldPublishForumTask));
            OldPublishForumPageData pageData = oldPublishForumTask.pageData;
            // Only the first entry's images are checked, and only when mAddList is not empty.
            if (pageData.mAddList.size() > 0 && pageData.mAddList.get(0).getImagePath().size() > 0) {
                // If either check above fails, iv_pic and iv_video_begin are not set in this
                // branch.
                ImageLoader.INSTANCE.loadUrl(iv_pic, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                // A type of 0 hides iv_video_begin; any other type shows it.
                if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }
            // total counts every image path across all entries, and progress counts those whose
            // getUploadState() is 2. For example, entries with 2 and 3 paths, 4 of them at state
            // 2, give the tip 4/5.
            int total = 0;
            int progress = 0;
            for (NewAddImgTextEntity addImgTextEntity : pageData.mAddList) {
                total += addImgTextEntity.getImagePath().size();
            }
            for (NewAddImgTextEntity addImgTextEntity : pageData.mAddList) {
                for (FileEntity fileEntity : addImgTextEntity.getImagePath()) {
                    if (fileEntity.getUploadState() == 2) {
                        progress++;
                    }
                }
            }
            // Both values are scaled by 100 and truncated to int, so the bar keeps fractional
            // progress. A total of 3.0 and a current value of 1.25 give max 300 and progress 125.
            progressBar.setMax((int) (oldPublishForumTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (oldPublishForumTask.getCurrentProgress() * 100.0));
            tv_progress_tip.setText("正在上传中（" + progress + "/" + total + ")");
            // The cancel button hides once every file is counted; with no files, 0 == 0 hides it
            // too.
            if (progress == total) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                // The dialog this listener opens acts on this row's task only.
                cancel.setOnClickListener(new ForumCancelClickListener(this, oldPublishForumTask));
            }
        }
        // These are separate ifs, not else-if, so each instanceof check runs even after an earlier
        // one matched.
        if (item instanceof ForumUploadTask) {
            ForumUploadTask forumUploadTask = (ForumUploadTask) item;
            helper.itemView.setOnClickListener(new FileDetailClickListener(this, forumUploadTask));
            PublishForumPageData pageData = forumUploadTask.pageData;
            // Uploaded media take priority for the thumbnail; only when there are none does a
            // non-empty fujianFiles list show the fujian_icon resource.
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadUrl(iv_pic, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            } else {
                if (pageData.fujianFiles.size() > 0) {
                    ImageLoader.INSTANCE.loadResource(iv_pic, R.mipmap.fujian_icon);
                }
            }
            int total = 0;
            int progress = 0;

            // Unlike the old forum branch, progress and total cover both uploadFiles and
            // fujianFiles. For example, 2 of 3 uploadFiles plus 1 of 1 fujianFiles at state 2 read
            // 3/4.
            for (FileEntity fileEntity : pageData.uploadFiles) {
                if (fileEntity.getUploadState() == 2) {
                    progress++;
                }
            }
            for (FileEntity fileEntity : pageData.fujianFiles) {
                if (fileEntity.getUploadState() == 2) {
                    progress++;
                }
            }
            total += pageData.uploadFiles.size();
            total += pageData.fujianFiles.size();
            progressBar.setMax((int) (forumUploadTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (forumUploadTask.getCurrentProgress() * 100.0));
            tv_progress_tip.setText("正在上传中（" + progress + "/" + total + ")");
            // Equal counts hide cancel, including the 0/0 case.
            if (progress == total) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new FileCancelClickListener(this, forumUploadTask));
            }
        }

        if (item instanceof PaiPublishTask) {
            PaiPublishTask oldPublishForumTask = (PaiPublishTask) item;
            helper.itemView.setOnClickListener(new PaiDetailClickListener(this, oldPublishForumTask));
            // Pai tasks keep their files in uploadData.fileEntityList, one flat list, so no
            // summing over entries is needed.
            PaiPublishPageData pageData = oldPublishForumTask.uploadData;
            if (pageData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadUrl(iv_pic, pageData.fileEntityList.get(0).getPath());
                if (pageData.fileEntityList.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }
            // The denominator is the list size itself; for example, 5 files with 2 at state 2 show
            // 2/5 and keep cancel visible.
            int progress = 0;
            for (FileEntity fileEntity : pageData.fileEntityList) {
                if (fileEntity.getUploadState() == 2) {
                    progress++;
                }
            }
            progressBar.setMax((int) (oldPublishForumTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (oldPublishForumTask.getCurrentProgress() * 100.0));
            tv_progress_tip.setText("正在上传中（" + progress + "/" + pageData.fileEntityList.size() + ")");
            if (progress == pageData.fileEntityList.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                // PaiCancelClickListener receives this row's task for the confirm dialog.
                cancel.setOnClickListener(new PaiCancelClickListener(this, oldPublishForumTask));
            }
        }
    }
}
