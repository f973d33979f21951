/*
 * Link movement method that passes taps on a TextView's non-link text to its parent as a click.
 * LinkMovementMethod handles links as usual. When it reports an event as unhandled, a finger lift
 * calls performClick on the parent ViewGroup. One shared instance is created on first use and
 * reused.
 */
package com.pelmevex.app85648.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ParentClickLinkMovementMethod extends LinkMovementMethod {

    public static ParentClickLinkMovementMethod sharedInstance;

    public static ParentClickLinkMovementMethod getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ParentClickLinkMovementMethod();
        }
        return sharedInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        // Only unhandled events are forwarded, so a tap on a link does not also click the parent.
        if (!result) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Forward the unhandled click to the parent
                ViewParent parent = widget.getParent();
                // When the parent is not a ViewGroup, nothing is forwarded and the unhandled
                // result is returned.
                if (parent instanceof ViewGroup) {
                    ViewGroup parentGroup = (ViewGroup) parent;
                    return parentGroup.performClick();
                }
            }

        }
        return result;
    }
}
