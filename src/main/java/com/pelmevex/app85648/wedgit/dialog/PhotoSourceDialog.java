package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

import com.pelmevex.app85648.R;

/** Asks where a photo comes from (camera or album). */
public class PhotoSourceDialog extends Dialog {
    public PhotoSourceDialog(Context context) {
        // Sets no content of its own and only applies DialogTheme.
        super(context, R.style.DialogTheme);
    }
}
