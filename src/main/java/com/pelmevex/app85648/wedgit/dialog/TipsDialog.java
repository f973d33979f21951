/*
 * A builder fills a themed dialog from a layout resource. setLayout must come first, since setText
 * and setButton look up views by id in that content. build returns the same dialog every time it
 * is called.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app85648.R;

/** A dialog built from a layout, with texts and buttons set by view id. */
public class TipsDialog extends Dialog {

    private TipsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public static class TipsDialogBuilder {
        private final TipsDialog mDialog;

        public TipsDialogBuilder(Context context) {
            mDialog = new TipsDialog(context);
        }

        public TipsDialogBuilder setLayout(int layoutId) {
            mDialog.setContentView(layoutId);
            return this;
        }

        public TipsDialogBuilder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public TipsDialogBuilder setText(int viewId, CharSequence text) {
            ((TextView) mDialog.findViewById(viewId)).setText(text);
            return this;
        }

        public TipsDialogBuilder setButton(int viewId, CharSequence text, View.OnClickListener listener) {
            setText(viewId, text);
            // Only sets the click listener; closing the dialog is left to that listener.
            mDialog.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public TipsDialog build() {
            return mDialog;
        }
    }
}
