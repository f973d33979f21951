package com.pelmevex.app85648.bind;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.databinding.FragmentJiangLiJingBinding;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshRecycleViewTest {

    /** Scrolling to the end asks for the next page; and a failed page is asked for again. */
    @Test
    public void pagesFollowScrollFailureAndPull() {
        PullRefreshRecycleView list = FragmentJiangLiJingBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot();
        List<Integer> asked = new ArrayList<>();
        list.setmPageSize(30);
        list.setUp(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        }, (page, pageSize) -> asked.add(page * 1000 + pageSize));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);

        list.getRecycleView().scrollBy(0, 1000);
        assertEquals(0, asked.size());
        list.getRecycleView().scrollBy(0, 5000);
        assertEquals(List.of(2030), asked);
        assertEquals(2, list.getmPage());

        list.showLoadMoreFailed();
        assertEquals(1, list.getmPage());
        list.getRecycleView().scrollBy(0, -100);
        list.getRecycleView().scrollBy(0, 100);
        assertEquals(List.of(2030, 2030), asked);
    }
}
