/*
 * Shows a chat group's QR code card and lets the user save it to storage or share it as an image.
 * init reads the avatar, name, description and QR code URL from the launching Intent, then
 * initView loads the images and routes the save and share buttons to onClick. Both buttons wait on
 * qrCodeLoaded, which is set once the QR image arrives. They then render the card layout to a JPEG
 * through saveQrCodeToFile and pass it to ImageSaver. savedFilePath is shared by the two actions:
 * after a successful save or share, sharing reuses that file instead of rendering again.
 */
package com.pelmevex.app85648.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.AgreementHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.ImageSaver;
import com.wangjing.utilslibrary.StringUtil;

import com.bumptech.glide.request.target.Target;

import java.io.File;

import config.AppConfig;

import fileutil.FileSizes;

import com.pelmevex.app85648.util.BitmapUtil;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Not bound by annotation; initView looks it up, so it is null until init has run.
     */
    public ImageView qrCodeView;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    public RelativeLayout qrCodeLayout;
    public String groupAvatarUrl;
    public String groupName;
    public String groupDesc;
    public String qrCodeUrl;
    /**
     * Stays false until Glide reports the QR image ready, so neither button captures the grey
     * placeholder or error colour.
     */
    public boolean qrCodeLoaded = false;
    /**
     * Empty until a save or share callback succeeds; once it is non-empty, the share button sends
     * this file without rendering a new one.
     */
    public String savedFilePath = "";

    public void back(View view) {
        finish();
    }

    /**
     * back and onBackPressed both end here, so the share directory is passed to
     * FileSizes.deleteFile on each of these exits.
     */
    @Override
    public void finish() {
        FileSizes.deleteFile(new File(AppConfig.sharePath));
        super.finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        // Must follow setContentView, because the bindings look views up in the inflated layout.
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // A missing extra gives null; initView skips image loading for null URLs, and the name and
        // description are set as given.
        groupAvatarUrl = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    public final void initView() {
        qrCodeView = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);
        if (groupAvatarUrl != null) {
            ImageLoader.INSTANCE.displayImage(ivGroup, Uri.parse(groupAvatarUrl));
        }
        if (qrCodeUrl != null) {
            // The placeholder and the error state use the same grey colour, so a failed load looks
            // like one still in progress.
            Glide.with(qrCodeView).load(Uri.parse(qrCodeUrl)).placeholder(R.color.color_grey_no_image).error(R.color.color_grey_no_image).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide show the error drawable itself; qrCodeLoaded
                    // stays false, so both buttons keep showing the loading snackbar.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false still lets Glide put the drawable into qrCodeView; this
                    // callback only records readiness.
                    qrCodeLoaded = true;
                    return false;
                }
            }).into(qrCodeView);
        }

        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    /**
     * Captures qrCodeLayout as it is drawn, with tvHello shown and the button row hidden, so the
     * image carries the greeting but no buttons. It then restores both views and returns the same
     * path it was given.
     */
    public final String saveQrCodeToFile(String path) {
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        // The drawing cache built here is also the one onDestroy recycles.
        qrCodeLayout.buildDrawingCache();
        BitmapUtil.saveBitmap(qrCodeLayout.getDrawingCache(), new File(path), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return path;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrCodeLoaded) {
                    // No separator is added, so savePath must end with one; for example, a clock
                    // value of 12345 gives savePath + "QR_CODE12345.jpg".
                    String saveFile = AppConfig.savePath + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory is created before rendering, so BitmapUtil has somewhere to
                    // write the file.
                    FileSizes.createDirectory(AppConfig.savePath);
                    saveQrCodeToFile(saveFile);
                    // The file is rendered synchronously before ImageSaver runs; the path passed
                    // to onSuccess is kept and opened by the snackbar action.
                    ImageSaver.save(saveFile, new ImageSaver.SaveCallback() {
                        @Override
                        public void onSuccess(final String path) {
                            savedFilePath = path;
                            Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AgreementHelper.viewImage(mContext, path);
                                }
                            }).show();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_share:
                if (qrCodeLoaded) {
                    // A path left by an earlier save or share skips rendering and goes straight to
                    // the chooser in the else branch.
                    if (StringUtil.isEmpty(savedFilePath)) {
                        FileSizes.createDirectory(AppConfig.sharePath);
                        // Same naming as the save branch, but under sharePath, which finish cleans
                        // up.
                        String shareFile = AppConfig.sharePath + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCodeToFile(shareFile);
                        ImageSaver.save(shareFile, new ImageSaver.SaveCallback() {
                            @Override
                            public void onSuccess(String path) {
                                // Remembering the path means a second share tap reuses this image.
                                savedFilePath=path;
                                Uri imageUri = Uri.fromFile(new File(path));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                Intent chooser = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(chooser);
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }

                        });
                    } else {
                        Uri imageUri = Uri.fromFile(new File(savedFilePath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(shareIntent, "分享群二维码"));
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In this class only saveQrCodeToFile builds the cache, so it can be null when the user
        // never saved or shared.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }
}
