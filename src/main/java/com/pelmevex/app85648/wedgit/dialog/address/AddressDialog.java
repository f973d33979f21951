/*
 * Shows the dialog_address layout with two fields filled in with the given province and city. On
 * confirm, both values are trimmed, the dialog closes, and one address string goes to an optional
 * listener.
 */
package com.pelmevex.app85648.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.pelmevex.app85648.R;

/** Picks a place to live: the province and city entered, given back as one text. */
public class AddressDialog extends Dialog {
    private OnAddressSelectedListener mListener;

    public AddressDialog(Context context, String province, String city) {
        super(context);
        setContentView(R.layout.dialog_address);
        EditText provinceText = findViewById(R.id.et_province_address);
        EditText cityText = findViewById(R.id.et_city_address);
        provinceText.setText(province);
        cityText.setText(city);
        findViewById(R.id.tv_confirm_address).setOnClickListener(v -> {
            String p = provinceText.getText().toString().trim();
            String c = cityText.getText().toString().trim();
            // The values are read before dismiss, and the listener runs after the dialog has
            // closed.
            dismiss();
            if (mListener != null) {
                // Equal parts are given once; otherwise they are joined with no separator: "A","A"
                // gives "A", "A","B" gives "AB", and two empty fields give "".
                mListener.onAddressSelected(p.equals(c) ? p : p + c);
            }
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }
}
