/*
 * A horizontally scrolling row of text items, one per built-in filter, each labelled with
 * CameraConfig.getFilterDesc of the filter name. A tap marks that item and reports its index and
 * name to the listener. setSelectedFilter marks an item by name and can also be called from
 * outside to keep the row in step with the camera.
 */
package com.pelmevex.app85648.wedgit.camera.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qianfanyun.base.business.photo.CameraConfig;

/** The filters in a row at the bottom; the chosen one is marked, and a tap chooses another. */
public class FilterBottomSheetDialog extends BottomSheetDialog {
    /**
     * Names and views share indexes, so item i always stands for filter i.
     */
    private final String[] mNames;
    private final TextView[] mItems;
    private OnFilterSelectedListener mListener;

    public interface OnFilterSelectedListener {
        void onFilterSelected(int index, String filterName);
    }

    public FilterBottomSheetDialog(Context context, com.qiniu.pili.droid.shortvideo.PLBuiltinFilter[] filters, String selectedName) {
        super(context);
        mNames = new String[filters.length];
        mItems = new TextView[filters.length];
        LinearLayout row = new LinearLayout(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < filters.length; i++) {
            final int index = i;
            mNames[i] = filters[i].getName();
            mItems[i] = new TextView(context);
            mItems[i].setText(CameraConfig.getFilterDesc(mNames[i]));
            mItems[i].setGravity(Gravity.CENTER);
            mItems[i].setPadding(padding, padding, padding, padding);
            // The item is marked before the listener runs. The listener is looked up on each tap,
            // so one set after construction still gets calls.
            mItems[i].setOnClickListener(v -> {
                setSelectedFilter(mNames[index]);
                if (mListener != null) {
                    mListener.onFilterSelected(index, mNames[index]);
                }
            });
            row.addView(mItems[i]);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row);
        setContentView(scroll);
        setSelectedFilter(selectedName);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectedFilter(String filterName) {
        for (int i = 0; i < mNames.length; i++) {
            // Items are matched by name with equals, so an unknown or null name leaves every item
            // unmarked and grey.
            boolean selected = mNames[i].equals(filterName);
            mItems[i].setSelected(selected);
            mItems[i].setTextColor(selected ? Color.RED : Color.DKGRAY);
        }
    }
}
