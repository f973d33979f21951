/*
 * Shares a page's title, content and link to a named app's own share screen through an explicit
 * send intent, optionally with a picture saved to the gallery first. It also counts shares on the
 * server and downloads files into the app's files folder. A helper instance holds the text to
 * share, while recording and downloading are static and need no instance. Downloads go through one
 * shared HTTP client and answer on the main thread.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import api.ShareApi;
import callback.HttpCallback;
import callback.StringCallback;
import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares a page to WeChat, Moments, QQ, Qzone or Weibo through those apps' share screens (their SDKs are not served), counts
 * shares on the server and downloads shared files.
 */
public class ShareHelper {
    /**
     * One client is shared by every download, so they all use its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context mContext;
    private final String mTitle;
    private final String mLink;
    private final String mContent;
    /**
     * Optional picture, written by both setBitmap and setScreenshot; the last call wins, and null
     * means text only.
     */
    private Bitmap mBitmap;

    /**
     * Only the context, title, link and content are kept; id, image and from are not stored.
     */
    public ShareHelper(Context context, String id, String title, String link, String content, String image, int from) {
        mContext = context;
        mTitle = title;
        mLink = link;
        mContent = content;
    }

    /** The mini-program card needs the WeChat SDK; the stand-in shares the link. */
    public ShareHelper(Context context, FragmentManager fm, String id, String title, String link, String content, String image,
                       int from, int shareType, WxParams wxParams, String webviewUrl) {
        this(context, id, title, link, content, image, from);
    }

    /** A picture (e.g. a screenshot of the page) sent along with the text; null sends the text only. */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setScreenshot(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void shareToWechat() {
        share("com.tencent.mm");
    }

    /**
     * Targets the same package as shareToWechat, so it opens the same share screen.
     */
    public void shareToWechatMoments() {
        share("com.tencent.mm");
    }

    public void shareToQQ() {
        share("com.tencent.mobileqq");
    }

    public void shareToQzone() {
        share("com.qzone");
    }

    public void shareToWeibo() {
        share("com.sina.weibo");
    }

    /**
     * The intent is aimed at one package, and NEW_TASK lets a non-activity context start it.
     */
    private void share(String appPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(appPackage).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle).putExtra(Intent.EXTRA_TEXT, mContent + " " + mLink)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no activity in that package takes the send, a toast is shown and nothing is
        // started.
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            Toast.makeText(mContext, "未安装该应用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mBitmap != null) {
            // Saves a copy of the picture to the device gallery and returns its content URI, or
            // null on failure; on null the share stays text only.
            String uri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mBitmap, mTitle, null);
            if (uri != null) {
                intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            }
        }
        mContext.startActivity(intent);
    }

    /** Tells the server that something of the given share type was shared. */
    public static void recordShare(int type) {
        // Every callback is empty, so success and failure alike are ignored.
        ApiClient.getInstance().create(ShareApi.class).shareSum(type).enqueue(new HttpCallback<BaseEntity<Void>>() {
            public void onSuc(BaseEntity<Void> entity) {
            }

            public void onOtherRet(BaseEntity<Void> entity, int ret) {
            }

            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
            }

            public void onAfter() {
            }
        });
    }

    /**
     * Downloads url into the folder dir (under the app's files) and answers the saved file's path on the main thread.
     * An existing copy is reused unless overwrite is set.
     */
    public static void download(Context context, boolean overwrite, String url, int type, String dir, StringCallback<String> callback) {
        // OkHttp runs callbacks on a background thread, so every answer is posted through this
        // main-thread handler.
        Handler main = new Handler(Looper.getMainLooper());
        // The name is the URL's last path segment, for example ".../media/a.mp4" gives dir/a.mp4;
        // a URL with no path segment gives the name "null" from the string join.
        File file = new File(new File(context.getFilesDir(), dir), Uri.parse(url).getLastPathSegment() + "");
        // Bytes go to a ".part" file that is renamed only when complete, so the exists check never
        // reuses a half-written file.
        File part = new File(file.getPath() + ".part");
        if (file.exists() && !overwrite) {
            main.post(() -> callback.onResponse(file.getAbsolutePath()));
            return;
        }
        Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            // No response exists here, so the error carries -1 as its code.
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(request, e, -1));
            }

            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // A non-2xx answer is turned into an IOException so it takes the same cleanup
                    // path as a write error.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    file.getParentFile().mkdirs();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("rename failed");
                    }
                    main.post(() -> callback.onResponse(file.getAbsolutePath()));
                } catch (IOException e) {
                    part.delete();
                    // The code is the response's own, such as 404, or 200 when the body failed to
                    // read, write or rename.
                    main.post(() -> callback.onError(request, e, response.code()));
                }
            }
        });
    }
}
