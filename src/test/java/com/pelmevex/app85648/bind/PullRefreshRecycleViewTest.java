/*
 * Drives PullRefreshRecycleView's paging through its public calls on a real inflated view. It uses
 * a string adapter and a listener that records every page number requested. Rows are added, and
 * the view is measured and laid out at 400x200 so that a scroll can reach the end. Each step then
 * checks both the recorded requests and getmPage.
 */
package com.pelmevex.app85648.bind;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.databinding.FragmentJiangLiJingBinding;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshRecycleViewTest {

    /**
     * As ZhiBuListFragment pages: the end of the list asks for the next page, a failed page is asked for again, a short
     * page is the last, and after a reset page 1 replaces the rows.
     */
    @Test
    public void pagesFollowScrollFailureAndShortPages() {
        // This binding's root is the PullRefreshRecycleView itself, so no host activity or parent
        // is needed.
        PullRefreshRecycleView list = FragmentJiangLiJingBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot();
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_pai_detail_video_pile_num) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                ((TextView) helper.itemView).setText(item);
            }
        };
        List<Integer> asked = new ArrayList<>();
        // The page size separates a full page from a short one: a page of 30 rows keeps paging,
        // and a page of 10 marks the end.
        list.setmPageSize(30);
        list.setUp(adapter, (page, pageSize) -> asked.add(page));
        list.addData(Collections.nCopies(30, "row"));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // A 200px-high window lets 30 rows overflow it, so a scroll can reach the last row and
        // trigger load-more.
        list.layout(0, 0, 400, 200);

        // Scrolling far past the end requests page 2 exactly once, and the page counter advances
        // to 2.
        list.getRecycleView().scrollBy(0, 100000);
        assertEquals(List.of(2), asked);
        assertEquals(2, list.getmPage());

        // A failed load rolls the counter back to 1; scrolling away and back requests page 2
        // again, giving two recorded requests.
        list.showLoadMoreFailed();
        assertEquals(1, list.getmPage());
        list.getRecycleView().scrollBy(0, -10);
        list.getRecycleView().scrollBy(0, 10);
        assertEquals(List.of(2, 2), asked);

        // Ten rows is fewer than the page size of 30, so this page ends the list: 40 rows in all,
        // and a further scroll to the end requests nothing.
        list.addData(Collections.nCopies(10, "row"));
        assertEquals(40, adapter.getItemCount());
        list.getRecycleView().scrollBy(0, 100000);
        assertEquals(List.of(2, 2), asked);

        // After a reset, the next data replaces the 40 rows instead of appending to them, leaving
        // 5.
        list.resetPage();
        list.addData(Collections.nCopies(5, "new"));
        assertEquals(5, adapter.getItemCount());
    }
}
