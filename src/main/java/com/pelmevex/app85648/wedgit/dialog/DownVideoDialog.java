/*
 * Shows a full-screen dialog that downloads the video at a URL and shows the progress as a
 * percentage. The finished file is copied into the app's video folder under a timestamped .mp4
 * name, passed to the media scan helper, and then the dialog closes itself. show stores the URL
 * before adding the fragment, and initData starts the download with that stored URL, so show has
 * to run first. Inside the download callbacks, each UI change is posted through the current
 * activity's runOnUiThread and is skipped when there is no current activity. The dialog dismisses
 * itself on both success and failure.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseDialog;
import com.pelmevex.app85648.base.download.DownloadCallback;
import com.pelmevex.app85648.base.download.HttpDownloader;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.util.DisplayUtil;
import com.pelmevex.app85648.util.FileUtil;
import com.pelmevex.app85648.util.LogUtil;

public class DownVideoDialog extends BaseDialog {

    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * Only show assigns this, and initData passes it to the downloader, so the dialog must be
     * opened through show for the URL to be set.
     */
    private String videoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download_video;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        // Clears any percentage left from an earlier run before the new download begins.
        tv_progress.setText("");
        HttpDownloader.getInstance().download(videoUrl, new DownloadCallback() {

            @Override
            protected void onStart(okhttp3.Call call) {
                LogUtil.log("onDownloadProgress","videoUrl="+videoUrl);
                if (MyApplication.getInstance().getCurrentActivity() != null) {
                    MyApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The bound field is null after the binding is cleared, so the view is
                            // looked up again from rootView before it is written.
                            if (tv_progress == null) tv_progress = (TextView) rootView.findViewById(R.id.tv_progress);
                            if (tv_progress != null) tv_progress.setText("");
                        }
                    });
                }
            }

            @Override
            protected void onSuccess(String videoUrl) {
                // No separator is inserted between the folder and the time; if currentTimeMillis
                // returns 1234, the target is VIDEO_SAVE_PATH followed by 1234.mp4.
                String picPath = AppConstants.VIDEO_SAVE_PATH + System.currentTimeMillis() + ".mp4";
                // The folder is created before the copy so the copy has a destination.
                FileUtil.createDir(AppConstants.VIDEO_SAVE_PATH);

                FileUtil.copyFile(videoUrl, picPath);
                if (MyApplication.getInstance().getCurrentActivity() != null) {
                    DisplayUtil.notifyMediaScan(MyApplication.getInstance().getCurrentActivity(), picPath);
                }
                if (MyApplication.getInstance().getCurrentActivity() != null) {
                    MyApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.logMessage("视频保存成功---->" + videoUrl);
                            if (tv_progress != null) tv_progress.setText("");
                            Toast.makeText(MyApplication.getInstance().getCurrentActivity(), "", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // dismiss runs right away, not inside the posted runnable; the toast uses the
                // activity as its context, so it does not depend on the dialog still being shown.
                DownVideoDialog.this.dismiss();
            }

            @Override
            protected void onFailure(String message) {
                if (MyApplication.getInstance().getCurrentActivity() != null) {
                    MyApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MyApplication.getInstance().getCurrentActivity(), "", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // A failure also closes the dialog; there is no retry, and the user has to start
                // the download again.
                DownVideoDialog.this.dismiss();
            }

            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // The percentage is computed in float, for example 512 of 2048 bytes gives 25.0.
                Log.i("onDownloadProgress","bytesRead="+bytesRead+",contentLength="+contentLength+",progress="+(bytesRead*100.0f/contentLength));
                if (MyApplication.getInstance().getCurrentActivity() != null) {
                    MyApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The int cast truncates, so 99.9 shows as 99%, and 100% appears only
                            // when bytesRead equals contentLength.
                            if (tv_progress != null) tv_progress.setText("" + (int) (bytesRead * 100.0f / contentLength) + "%");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void setDialogWindow(Dialog dialog) {
        try {
            if (dialog != null && dialog.getWindow() != null) {
                // The window fills the screen in both directions; touches outside cannot cancel
                // it, so the dialog stays open until a callback dismisses it.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().clearFlags(6);
                dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
                dialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            // Any exception from the window setup is only printed, so the dialog is still shown
            // with its default window.
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String videoUrl) {
        this.videoUrl = videoUrl;
        FragmentTransaction transaction = manager.beginTransaction();
        if (!this.isAdded()) {
            transaction.add(this, this.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }
}
