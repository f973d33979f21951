package com.qfui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** A page's title bar: the title views the layout puts in it, after a back button that closes the page. */
public class TitleBar extends RelativeLayout {
    private ImageView right;
    private android.widget.TextView center;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The back button is always the first child.
        ImageView back = new ImageView(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // In pixels, not dp.
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(v -> {
            // A context that is not itself an Activity, such as a wrapper around one, makes the
            // button do nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_VERTICAL);
        addView(back, params);
    }

    /** A button at the right end with the given icon (0: a close cross). */
    public void setRightClickListener(View.OnClickListener listener, int iconRes) {
        // Built on the first call only. Later calls swap the icon and replace the listener.
        if (right == null) {
            right = new ImageView(getContext());
            right.setPadding(24, 24, 24, 24);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(ALIGN_PARENT_END);
            addView(right, params);
        }
        right.setImageResource(iconRes != 0 ? iconRes : android.R.drawable.ic_menu_close_clear_cancel);
        right.setOnClickListener(listener);
    }

    /** The title in the middle of the bar. */
    public void setCenterTitle(CharSequence title) {
        if (center == null) {
            center = new android.widget.TextView(getContext());
            // In sp.
            center.setTextSize(18);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(center, params);
        }
        center.setText(title);
    }

    /**
     * Does nothing until setRightClickListener has built the button.
     */
    public void setRightVisible(boolean visible) {
        if (right != null) {
            right.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** Back to the bar as the layout made it: the right button goes. */
    public void reset() {
        // The next setRightClickListener builds a new button.
        if (right != null) {
            removeView(right);
            right = null;
        }
    }

    public void refresh() {
        // Measures again as well as redrawing, for changes in size as well as look.
        requestLayout();
        invalidate();
    }
}
