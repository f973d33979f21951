/*
 * Feeds a ViewPager with full-screen chat photo pages, each built from a PhotoPreviewEntity. A
 * page shows the cached original when that file exists. Otherwise it shows the smaller src image
 * plus an overlay offering the original, labelled from an async imageInfo request. Tapping the
 * overlay hands the entity and views to DownloadClickListener, which downloads to buildCachePath
 * and then swaps the image in. State (0 idle, 1 downloading, 2 done) and progress text live on the
 * shared entities, so pages rebuilt later restore the right label. Taps on or outside the photo
 * send message 1203 to the activity handler.
 */
package com.pelmevex.app85648.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app85648.entity.QiNiuImageInfo;
import com.pelmevex.app85648.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UserStateUtil;

import e1.FileReadyListener;
import e1.TapListener;

import java.io.File;
import java.util.List;

import k0.ImageInfoRequest;

import od.HashUtil;

import r4.OutsidePhotoTapListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import yc.StorageConstants;

import network.ApiClient;

import pd.SizeFormatter;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    /**
     * Backing list for the pager. Page count and content come from it, and download state is
     * written into its entries.
     */
    public List<PhotoPreviewEntity> entities;
    public Activity activity;
    public PhotoSeeAndSaveChatActivity.PhotoActivityHandler handler;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> entities, PhotoSeeAndSaveChatActivity.PhotoActivityHandler handler) {
        this.activity = activity;
        this.entities = entities;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Maps a URL to a file in the photo cache dir, named by the URL's MD5. The name ends in .gif
     * when the URL contains ".gif" or ".GIF" and in .png otherwise, e.g. "x.GIF?s=1" gets ".gif"
     * and "x.Gif" gets ".png". The same URL gives the same path, which is how instantiateItem
     * finds an earlier download. url must not be null.
     */
    public String buildCachePath(String url) {
        String path = StorageConstants.photoCacheDir;
        if (url.contains(".gif") || url.contains(".GIF")) {
            path = path + HashUtil.md5(url) + ".gif";
        } else {
            path = path + HashUtil.md5(url) + ".png";
        }

        return path;
    }
    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoPreviewEntity previewEntity = entities.get(position);
        View view = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = view.findViewById(R.id.image);
        final RelativeLayout layout = view.findViewById(R.id.rl_orignal);
        final TextView stateText = view.findViewById(R.id.tv_state);
        // The long-press menu, shown with the entity's download picture, is attached only after
        // the view reports a file ready.
        photoView.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File file, String imagePath) {
                LogUtils.print("onFileReady");
                photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onLongClick() {
                        new ForumMenuDialog(UserStateUtil.getCurrentActivity()).show(previewEntity.getDownLoadPic());
                    }
                });
            }
        });
        // An original exists only when big_src is non-empty and differs from src. Otherwise the
        // overlay is hidden and src is shown.
        if (!StringUtil.isEmpty(previewEntity.big_src) && !previewEntity.big_src.equals(previewEntity.src)) {
            // 有原图
            String path = buildCachePath(previewEntity.big_src);
            File file = new File(path);
            if (file.exists()) {
                // 已下载大图
                photoView.setImagePath(path);
                layout.setVisibility(View.GONE);
            } else {
                // 未下载大图
                photoView.setImagePath(previewEntity.src);
                String imageInfoUrl;
                // The imageInfo query is joined with "|" when the URL already has a "?", else with
                // "?", e.g. "a.jpg" becomes "a.jpg?imageInfo" and "a.jpg?w=1" becomes
                // "a.jpg?w=1|imageInfo".
                if (previewEntity.big_src.contains("?")) {
                    imageInfoUrl = previewEntity.big_src + "|imageInfo";
                } else {
                    imageInfoUrl = previewEntity.big_src + "?imageInfo";
                }
                ApiClient.getClient().request(ImageInfoRequest.class).setUrl(imageInfoUrl).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // On HTTP 200 the label follows the entity's current state, which may have
                        // changed while the request was pending. Idle shows the formatted size,
                        // downloading shows the stored progress, and anything else shows the
                        // finished text.
                        if (response.code() == 200) {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo qiNiuImageInfo = response.body();
                            switch (previewEntity.state) {
                                case 0:
                                    stateText.setText("查看原图(" + SizeFormatter.format(qiNiuImageInfo.size) + ")");
                                    break;
                                case 1:
                                    stateText.setText(previewEntity.progress);
                                    break;
                                default:
                                    stateText.setText("已完成");
                                    break;
                            }
                        } else {
                            // Other codes, and request failures, still show the overlay, just
                            // without a size.
                            layout.setVisibility(View.VISIBLE);
                            stateText.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        layout.setVisibility(View.VISIBLE);
                        stateText.setText("查看原图");
                    }
                });
            }
        } else {
            // 无原图
            layout.setVisibility(View.GONE);
            photoView.setImagePath(previewEntity.src);
        }
        // Every page gets the click listener, but it acts only for state 0 entities. An overlay
        // set to GONE receives no clicks.
        layout.setOnClickListener(new DownloadClickListener(this, previewEntity, stateText, layout, photoView));
        photoView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                handler.sendEmptyMessage(1203);
            }
        });
        photoView.setOutsidePhotoTapListener(new OutsidePhotoTapListener() {
            @Override
            public void onOutsideTap(ImageView imageView) {
                handler.sendEmptyMessage(1203);
            }
        });
        // The inflated root view is both the page added here and the key later matched by
        // isViewFromObject and removed in destroyItem.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }
}
