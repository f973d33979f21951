package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.List;

/**
 * The file chooser of a web page: picks pictures from the gallery and hands them to the page's callback.
 * Every way out (cancel, back, no pick) answers the callback, with null when nothing was chosen, as the web view requires.
 */
public class PhotoDialog extends Dialog {
    /**
     * Each callback is answered at most once, then cleared by deliver.
     */
    private ValueCallback<Uri[]> mSystemCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> mX5Callback;
    private boolean mMultiple;

    /** What the older screens do for each choice (they open their own camera and album screens). */
    public interface PhotoDialogListener {
        void onTakePhoto(View v);

        void onPickPhoto(View v);

        void onCancel(View v);
    }

    public PhotoDialog(Context context) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"从相册选择", "取消"}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The gallery can only be opened from a ComponentActivity. Any other context answers
            // null right away.
            if (position == 0 && context instanceof ComponentActivity) {
                pick((ComponentActivity) context);
            } else {
                deliver(null);
            }
            // Closing here does not answer the callback when a pick has started. The pick's result
            // does that later.
            dismiss();
        });
        setContentView(list);
        // Back or an outside touch answers null, so the web view is never left waiting.
        setOnCancelListener(d -> deliver(null));
    }

    /** The choices become take a photo, pick from the album and cancel, each told to listener. */
    public void setListener(PhotoDialogListener listener) {
        // Replaces the list the constructor set. The cancel listener still answers the callbacks
        // with null.
        Context context = getContext();
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"拍照", "从相册选择", "取消"}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                listener.onTakePhoto(view);
            } else if (position == 1) {
                listener.onPickPhoto(view);
            } else {
                listener.onCancel(view);
            }
        });
        setContentView(list);
    }

    public void setSystemFileCallback(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        mSystemCallback = callback;
        // Several pictures are allowed only when params asks for MODE_OPEN_MULTIPLE. Null params
        // means one picture.
        mMultiple = params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
    }

    /** The X5 web view's request; one picture is picked. */
    public void setX5FileCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
                                  com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        mX5Callback = callback;
        mMultiple = false;
    }

    private void pick(ComponentActivity activity) {
        // A one-slot array lets the result lambda reach the launcher, which is only known after
        // register returns.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        if (mMultiple) {
            // Registering on the registry directly works at any point in the activity's life, but
            // the key must then be unregistered by hand. nanoTime keeps repeated picks from
            // reusing a key.
            ActivityResultLauncher<String> l = activity.getActivityResultRegistry().register("photo_dialog_" + System.nanoTime(),
                    new ActivityResultContracts.GetMultipleContents(), (List<Uri> uris) -> {
                        // Unregisters before delivering, so each pick's entry is freed once its
                        // result comes.
                        launcher[0].unregister();
                        // An empty pick counts as nothing chosen.
                        deliver(uris == null || uris.isEmpty() ? null : uris.toArray(new Uri[0]));
                    });
            launcher[0] = l;
            l.launch("image/*");
        } else {
            ActivityResultLauncher<String> l = activity.getActivityResultRegistry().register("photo_dialog_" + System.nanoTime(),
                    new ActivityResultContracts.GetContent(), (Uri uri) -> {
                        launcher[0].unregister();
                        deliver(uri == null ? null : new Uri[]{uri});
                    });
            launcher[0] = l;
            l.launch("image/*");
        }
    }

    /**
     * Both callbacks get the same array if both are set.
     */
    private void deliver(Uri[] uris) {
        if (mSystemCallback != null) {
            mSystemCallback.onReceiveValue(uris);
            // Cleared so a later cancel cannot answer a second time.
            mSystemCallback = null;
        }
        if (mX5Callback != null) {
            mX5Callback.onReceiveValue(uris);
            mX5Callback = null;
        }
    }
}
