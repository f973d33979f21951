package dialog;

import android.content.Context;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** One-button notice dialog: a title (hidden when empty), a message and a confirm button. */
public class LoadingHelper extends Custom2btnDialog {

    public LoadingHelper(Context context) {
        super(context);
    }

    public void showMessage(String title, CharSequence content, String confirm) {
        showInfo(title, content, confirm);
    }

    /** Three texts here are the notice's title, message and confirm button (no cancel button). */
    @Override
    public void showInfo(String title, String content, String confirm) {
        // The fourth text is null, which is what leaves the dialog with a single button.
        show(title, content, confirm, null);
    }
}
