/*
 * Shows short, centered toasts with a custom layout through a singleton created on first use.
 * showToast builds a new Toast for each message and stores it in the toast field. cancelToast can
 * only hide the toast stored most recently.
 */
package com.pelmevex.app85648.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app85648.R;

/**
 * 自定义Toast
 *
 */
public class ToastHelper {

    public static ToastHelper instance;

    public Toast toast;

    public static ToastHelper getInstance() {
        if (instance == null)
            instance = new ToastHelper();
        return instance;
    }

    @SuppressLint("InflateParams")
    public void showToast(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent because the toast window supplies its own, which is why the
        // InflateParams lint warning is suppressed.
        View view = inflater.inflate(R.layout.layout_toast, null);

        TextView msgTV = view.findViewById(R.id.mytoastTv);

        msgTV.setText(msg);

        // Uses the application context so the toast does not hold an Activity; the previous toast
        // in this field is replaced without being cancelled.
        toast = new Toast(context.getApplicationContext());

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
