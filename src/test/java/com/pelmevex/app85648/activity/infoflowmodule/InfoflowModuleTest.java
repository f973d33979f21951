package com.pelmevex.app85648.activity.infoflowmodule;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowHotVideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The hot-video module laid out by vlayout: every tile but the last shows its video, the last one is the "more" tile. */
@RunWith(RobolectricTestRunner.class)
public class InfoflowModuleTest {

    @Test
    public void lastHotVideoTileIsTheMoreTile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InfoFlowHotVideoEntity entity = new InfoFlowHotVideoEntity();
        entity.title = "Hot";
        entity.show_title = 1;
        entity.items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            InfoFlowHotVideoEntity.ItemsBean item = new InfoFlowHotVideoEntity.ItemsBean();
            item.content = "video " + i;
            item.like_num = 10 + i;
            entity.items.add(item);
        }
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        delegateAdapter.setAdapters(Collections.singletonList(new InfoFlowHotVideoAdapter(activity, entity)));
        list.setAdapter(delegateAdapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        RecyclerView tiles = list.getChildAt(0).findViewById(R.id.recyclerView);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 600);
        assertEquals(3, tiles.getChildCount());
        View first = tiles.getChildAt(0);
        assertEquals("video 0", ((TextView) first.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.rv_dian_zan).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.rl_more).getVisibility());
        View last = tiles.getChildAt(2);
        assertEquals(View.VISIBLE, last.findViewById(R.id.rl_more).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.content).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.rv_dian_zan).getVisibility());
    }
}
