/*
 * Shows a full-screen dialog that previews a cropped screenshot and offers a horizontal row of
 * share targets for it. A caller passes in the activity, the local image path and a ShareEntity
 * through showShareDialog or show. That call stores them and then shows the fragment.
 * initListeners reads those fields later, so they must be set before the dialog is created.
 * prepareShare points the entity at the local image and gives it, with a decoded bitmap, to the
 * ShareDialogAdapter. The adapter's main-thread Handler then reports back either a save request or
 * a close.
 */
package com.pelmevex.app85648.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.databinding.FragmentDialogCropShareBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;
import com.wangjing.utilslibrary.StringUtil;

import e8.ImageLoader;

import k1.BitmapHelper;

import listener.OnNoDoubleClickListener;

public class CropScreenShareDialog extends BaseDialogFragment {
    /**
     * Bound from rootView in initListeners and null until then.
     */
    public FragmentDialogCropShareBinding binding;
    public BaseActivity activity;
    public String imagePath;
    public ShareEntity shareEntity;
    public int backgroundColor = 0xBC2122;
    public boolean isSaved;
    public ShareDialogAdapter shareAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_crop_share;
    }

    @Override
    public void initListeners() {
        binding = FragmentDialogCropShareBinding.bind(rootView);


        binding.closeButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });

        binding.dismissArea.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });

        binding.shareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter signals through a Handler on the main looper, so saveImage and dismiss run
        // on the UI thread whichever thread sends the message.
        shareAdapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // message 16 asks to save the image, anything else closes the dialog
                if (msg.what == 16) {
                    saveImage();
                } else {
                    CropScreenShareDialog.this.dismiss();
                }
                return false;
            }
        }));
        binding.shareRecyclerView.setAdapter(shareAdapter);


        ImageLoader.ImageLoaderHolder.displayImage(binding.previewImage,imagePath);
        // Runs last because it needs shareAdapter. It also needs imagePath and a non-null
        // shareEntity, which showShareDialog sets.
        prepareShare();
    }

    @Override
    public void configWindow(Dialog dialog) {
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        dialog.getWindow().setLayout(-1, -1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }


    public void closeDialog() {
        dismiss();
    }

    public final void saveImage() {
        // After prepareShare this URL is the local imagePath. An empty URL skips the save and
        // shows no message.
        if (!StringUtil.isEmpty(shareEntity.getImageUrl())) {
            ImageSaveUtil.downloadAndSave(shareEntity.getImageUrl(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onSuccess(String savedPath) {
                    // Shows a short confirmation toast once ImageSaveUtil reports the saved path.
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String errorMsg) {
                }
            });
        }
    }

    public void showShareDialog(BaseActivity activity, String imagePath, ShareEntity shareEntity) {
        // The fields are filled before show because the dialog's views read them while they are
        // being set up.
        this.activity = activity;
        this.imagePath=imagePath;
        this.shareEntity=shareEntity;
        // "post" is the fragment manager tag for this dialog.
        show(activity.getSupportFragmentManager(), "post");
    }

    /** The post page's name for showShareDialog. */
    public void show(BaseActivity activity, String imagePath, ShareEntity shareEntity) {
        showShareDialog(activity, imagePath, shareEntity);
    }

    public void prepareShare() {
        // Decodes the image through BitmapHelper with a 1024 by 1024 bound. That bitmap, not the
        // file, is what the adapter gets.
        Bitmap bitmap = BitmapHelper.decodeSampledBitmap(imagePath, 1024, 1024);
        // The ShareEntity passed in is changed in place, so the caller's object now carries the
        // local path, share type 2 and red packet status 0.
        shareEntity.setImageUrl(imagePath);
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        shareAdapter.setShareEntity(shareEntity, bitmap, true, false, true);
        shareAdapter.refreshItems();
        shareAdapter.setImageMode(true);
    }
}
