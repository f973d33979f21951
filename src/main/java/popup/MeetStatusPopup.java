/*
 * Shows a drop-down list built from the meet_status_titles string array, one row per title, where
 * a row's index is its filter type. Each setter rebuilds the rows. A tap hands the row's title and
 * index to the Kotlin callback and leaves the popup open.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app85648.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The status drop-down of the meet lists: each entry gives its title and filter type to the callback. */
public class MeetStatusPopup extends PopupWindow {
    private final Context mContext;
    private final Function2<String, Integer, Unit> mCallback;
    private final LinearLayout mList;
    private int mPopupType;
    private int mSelectType;

    public MeetStatusPopup(Context context, Function2<String, Integer, Unit> callback) {
        // The final true makes the window focusable, so it takes input while it is shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_meet_status, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        mCallback = callback;
        mList = getContentView().findViewById(R.id.ll_meet_status);
    }

    /** The entries shown: 3 the like-time ones. */
    public void setPopupType(int popupType) {
        mPopupType = popupType;
        refresh();
    }

    public void setSelectType(int selectType) {
        mSelectType = selectType;
        refresh();
    }

    private void refresh() {
        // Clearing first keeps repeated setter calls from stacking duplicate rows.
        mList.removeAllViews();
        String[] titles = mContext.getResources().getStringArray(R.array.meet_status_titles);
        for (int type = 0; type < titles.length; type++) {
            TextView row = new TextView(mContext);
            row.setText(titles[type]);
            row.setPadding(32, 20, 32, 20);
            row.setSelected(type == mSelectType);
            final int picked = type;
            // Example: with three titles and mSelectType 1, the second row is marked selected, and
            // tapping the third row calls the callback with that title and 2.
            row.setOnClickListener(v -> mCallback.invoke(titles[picked], picked));
            mList.addView(row);
        }
    }
}
