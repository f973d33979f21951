package com.pelmevex.app85648.wedgit.dialog;

import android.content.Context;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two-button prompt of the dating pages; type picks its text: 0 photo limit reached (open VIP), 1 chatting needs VIP,
 * 2 sync the photos to the profile, 3 the given message (open VIP). Confirm closes it and calls back with the type.
 */
public class ConfirmCallbackDialog extends Custom2btnDialog {
    private static final int[] MESSAGES = {R.string.confirm_callback_photo_limit, R.string.confirm_callback_chat_vip,
            R.string.confirm_callback_sync_avatar};

    public ConfirmCallbackDialog(Context context, int type, String msg, Function1<Integer, Unit> callback) {
        super(context);
        // Types 0 to 2 use fixed text; any type of 3 or above shows msg.
        contentView.setText(type < MESSAGES.length ? context.getString(MESSAGES[type]) : msg);
        // Only type 2 gets the sync label; every other type offers VIP.
        okButton.setText(type == 2 ? R.string.confirm_callback_sync : R.string.confirm_callback_open_vip);
        cancelButton.setText(R.string.cancel);
        okButton.setOnClickListener(v -> {
            dismiss();
            // The callback receives the type the dialog was built with, so one handler can serve
            // every type.
            callback.invoke(type);
        });
    }
}
