/*
 * A drop-down popup that lists sort orders and remembers the sort chosen on each page. setData
 * stores the list and the default sort and forgets earlier choices. setCurrentPage switches which
 * page's choice is marked, and both methods rebuild the lines through fill. A tap stores the sort
 * for the current page, rebuilds, closes and posts a SortSelectEvent with the page and sort id on
 * the app bus.
 */
package com.pelmevex.app85648.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.List;

import event.SortSelectEvent;

/**
 * The forum plate's sort popup: one line per sort order, the current page's choice marked. Picking one closes the popup
 * and posts a SortSelectEvent for the list on that page.
 */
public class FilterPopup extends PopupWindow {
    private final Activity mActivity;
    private final LinearLayout mContent;
    /**
     * Maps a page index to the sort id picked there; a page with no entry falls back to
     * mDefaultSort.
     */
    private final SparseIntArray mSortByPage = new SparseIntArray();
    private List<ForumPlateFilterEntity> mFilters;
    private int mDefaultSort;
    private int mPage;

    public FilterPopup(Activity activity) {
        // The content is a new vertical LinearLayout. The focusable flag lets the popup take
        // focus, and with outside touches enabled a tap outside dismisses it.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mContent = (LinearLayout) getContentView();
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        setOutsideTouchable(true);
    }

    public void setData(List<ForumPlateFilterEntity> filters, int sortId) {
        mFilters = filters;
        mDefaultSort = sortId;
        // Clearing here sends every page back to the new default sort.
        mSortByPage.clear();
        fill();
    }

    public void setCurrentPage(int page) {
        mPage = page;
        fill();
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void fill() {
        mContent.removeAllViews();
        // Before setData has been called, the popup shows no lines.
        if (mFilters == null) {
            return;
        }
        // Example: with default 1 and sort 3 picked on page 2, page 2 marks the line with sortid 3
        // and page 0 marks the line with sortid 1.
        int current = mSortByPage.get(mPage, mDefaultSort);
        for (ForumPlateFilterEntity filter : mFilters) {
            TextView line = new TextView(mActivity);
            line.setText(filter.name);
            line.setPadding(40, 30, 40, 30);
            line.setTextColor(filter.sortid == current ? ConfigHelper.getColorMainInt(mActivity) : Color.DKGRAY);
            line.setOnClickListener(v -> {
                // The choice is stored before fill, so the rebuilt lines mark it, and the popup
                // closes before the event is posted.
                mSortByPage.put(mPage, filter.sortid);
                fill();
                close();
                MyApplication.getBus().post(new SortSelectEvent(mPage, filter.sortid));
            });
            mContent.addView(line);
        }
    }
}
