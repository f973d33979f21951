/*
 * Shows a list of page numbers as a dialog placed just below a toolbar, and passes show, dismiss
 * and page-pick events to one optional MenuListener. Each showPageMenu call builds a new list,
 * checks the current page, moves the window to the toolbar's bottom edge and then shows it. A pick
 * reports its page number and dismisses the dialog, which in turn fires onDismiss.
 * getShowAnimation and getHideAnimation return new 200 ms alpha fades for the caller to run.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

/** The page list that drops down under a post's toolbar; picking a page tells the menu listener. */
public class PostMenuDialog extends Dialog {
    /**
     * Null until setMenuListener is called; every callback checks it, so the dialog works without
     * a listener.
     */
    private MenuListener mListener;

    public interface MenuListener {
        void onShow();

        void onDismiss();

        /** position is the page number picked, from 1. */
        void onPageSelected(int position);
    }

    public PostMenuDialog(Context context) {
        super(context);
        // Registered once in the constructor, so every show, including the one inside
        // showPageMenu, reaches onShow.
        setOnShowListener(d -> {
            if (mListener != null) {
                mListener.onShow();
            }
        });
        // Fires on every dismissal: a page pick, a cancel or a tap outside.
        setOnDismissListener(d -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
        });
    }

    public void setMenuListener(MenuListener listener) {
        mListener = listener;
    }

    /** Lists pages 1..totalPages below the toolbar, the current one checked. */
    public void showPageMenu(int totalPages, int currentPage, Toolbar anchor) {
        // A negative count is clamped to zero, which gives an empty list instead of an exception;
        // totalPages 3 gives three labels for pages 1 to 3.
        String[] pages = new String[Math.max(totalPages, 0)];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = "第" + (i + 1) + "页";
        }
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, pages));
        // currentPage counts from 1 but rows count from 0, so page 2 checks row 1; a page out of
        // range leaves no row checked.
        if (currentPage >= 1 && currentPage <= pages.length) {
            list.setItemChecked(currentPage - 1, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                // Turns the row index back into a page number: row 0 reports 1.
                mListener.onPageSelected(position + 1);
            }
            dismiss();
        });
        setContentView(list);
        // With gravity TOP, params.y is an offset from the top edge. It is set to the toolbar's
        // screen top plus its height so that the list starts at the toolbar's bottom edge; a top
        // of 72 and a height of 56 give y 128.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        params.y = location[1] + anchor.getHeight();
        getWindow().setAttributes(params);
        // Called last, after the content and the position are set, so the window opens in the
        // intended place.
        show();
    }

    /** The fade-in of the cover behind the menu. */
    public Animation getShowAnimation(Context context) {
        return fade(0f, 1f);
    }

    public Animation getHideAnimation(Context context) {
        return fade(1f, 0f);
    }

    /**
     * Each call makes a new 200 ms animation, so the show and hide animations never share an
     * object.
     */
    private static Animation fade(float from, float to) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(200);
        return animation;
    }
}
