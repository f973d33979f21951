/*
 * Rebuilds its row on each setTags call, adding one same-size icon per tag group and hiding itself
 * when nothing was added.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.my.UserTagEntity;

/** A user's tags in a row, one mark per tag group; hidden when there are none. */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(UserTagEntity tags) {
        removeAllViews();
        // A null entity or a null group list counts as no groups.
        int count = tags == null || tags.getGroups() == null ? 0 : tags.getGroups().size();
        // 12 dp in pixels, e.g. 36 at density 3.
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View mark = new View(getContext());
            // Every group gets the same icon.
            mark.setBackgroundResource(R.mipmap.ic_pay_memb);
            addView(mark, new LayoutParams(size, size));
        }
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
