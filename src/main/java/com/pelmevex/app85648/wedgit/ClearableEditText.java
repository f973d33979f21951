/*
 * Shows the platform clear icon as the end drawable whenever the field has focus and text, and
 * rechecks this on each text and focus change. A tap that ends on the icon is consumed: the
 * OnClearListener runs if one is set, otherwise the text is emptied.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field with a clear icon at its end while it has focus and text; tapping the icon empties it. */
public class ClearableEditText extends AppCompatEditText {
    private OnClearListener onClearListener;

    /** Told instead of emptying the field when the clear icon is tapped. */
    public interface OnClearListener {
        void onClick();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateClearIcon() {
        // Passing 0 removes the end drawable, which also turns off the tap check below because
        // index 2 is then null.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? android.R.drawable.ic_menu_close_clear_cancel : 0, 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand drawable, and only ACTION_UP is tested. The hit area is the
        // icon's width measured in from the right padding. Example: width 500, right padding 20
        // and an icon 48 wide give taps at x ≥ 432.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - getCompoundDrawables()[2].getBounds().width()) {
            if (onClearListener != null) {
                onClearListener.onClick();
            } else {
                setText("");
            }
            // Returning without calling super keeps the base field from also handling this up
            // event.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnClickClearListener(OnClearListener listener) {
        onClearListener = listener;
    }
}
