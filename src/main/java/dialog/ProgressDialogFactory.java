package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** Makes the app's progress dialogs: a spinner that a touch outside does not close. */
public class ProgressDialogFactory {

    /**
     * Each call makes a new dialog that is not yet shown; the caller shows and dismisses it.
     */
    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Only outside touches are ignored; the dialog stays cancelable, so the back key can still
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** The factory makes the plain system spinner, never a custom-styled dialog. */
    public static boolean isCustomStyle() {
        return false;
    }
}
