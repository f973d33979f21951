/*
 * Builds the shared layout for the editor's small pages: a vertical LinearLayout whose
 * caller-given content fills the height, over a confirm button that runs the caller's listener.
 */
package com.pelmevex.app85648.newforum.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmevex.app85648.R;

/** The editor's small pages: what the user fills in, over a confirm button (id tv_confirm). */
final class FormLayout {
    private FormLayout() {
    }

    static LinearLayout of(Context context, View content, View.OnClickListener onConfirm) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the content all the height the button leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(context);
        // Every page built here gets the same confirm id.
        confirm.setId(R.id.tv_confirm);
        confirm.setText(R.string.ok);
        confirm.setOnClickListener(onConfirm);
        root.addView(confirm);
        return root;
    }
}
