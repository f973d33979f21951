/*
 * Builds a single-choice list of page labels from 1 to total and shows it in a focusable popup
 * under an anchor view. The listener hears onShow right after the popup appears, onPageSelected
 * with the 1-based page when a row is tapped, and onDismiss whenever the popup closes, so a tap
 * leads to both of the last two calls. setListener must be called before show, because show calls
 * the listener directly. The fade animations are separate helpers for the caller to use.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelmevex.app85648.R;

import java.util.ArrayList;
import java.util.List;

/** The list of a post's reply pages, dropped under the title bar; the listener is told when it shows, closes and a page is picked. */
public class PageDropDown {
    public interface PageDropDownListener {
        void onDismiss();

        void onShow();

        /** index: the page picked, from 1. */
        void onPageSelected(int index);
    }

    private final Context context;
    private PageDropDownListener listener;
    private PopupWindow popup;

    public PageDropDown(Context context) {
        this.context = context;
    }

    public void setListener(PageDropDownListener listener) {
        this.listener = listener;
    }

    /** Shows pages 1 to total under anchor, the current one checked. */
    public void show(int total, int current, View anchor) {
        List<String> pages = new ArrayList<>();
        for (int i = 1; i <= total; i++) {
            pages.add(context.getString(R.string.x5_page_item, i));
        }
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, pages));
        // current counts from 1 while list positions start at 0, so current 3 checks row 2.
        list.setItemChecked(current - 1, true);
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popup.setOnDismissListener(() -> listener.onDismiss());
        list.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            // Position 0 is reported as page 1, matching the labels.
            listener.onPageSelected(position + 1);
        });
        popup.showAsDropDown(anchor);
        listener.onShow();
    }

    public Animation getShowAnimation(Context context) {
        return fade(0f, 1f);
    }

    public Animation getHideAnimation(Context context) {
        return fade(1f, 0f);
    }

    private static Animation fade(float from, float to) {
        Animation animation = new AlphaAnimation(from, to);
        // Both getters share this 200 ms alpha fade and differ only in its direction.
        animation.setDuration(200);
        return animation;
    }
}
