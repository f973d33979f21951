/*
 * Builds a type 219 module item from JSON holding three videos and gives it to an anonymous
 * BaseQfDelegateAdapter with footer state 1105. The list is laid out by hand inside a plain
 * activity. The outer list is measured at 1080 by 1920 so that both of its rows are created. The
 * inner tile list found in row 0 is then measured at 1080 by 600 so that its three tiles exist.
 * The checks read visibilities on the footer and on the first and last tiles.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.R;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A hot-video module item (type 219) through the delegate adapter, laid out by vlayout: the module row, then the
 * "no more" footer; every tile but the last shows its video, the last one is the "more" tile.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoflowModuleTest {

    @Test
    public void lastHotVideoTileIsTheMoreTile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(219);
        // Three items give three tiles, and the last of them is expected to become the more tile
        // instead of showing video 2.
        item.setData(JSON.parseObject("{\"title\":\"Hot\",\"show_title\":1,\"items\":["
                + "{\"content\":\"video 0\",\"like_num\":10},{\"content\":\"video 1\",\"like_num\":11},"
                + "{\"content\":\"video 2\",\"like_num\":12}]}"));
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        // The override of appendModuleItem does nothing. The checks below rely only on
        // setModuleItems and setFooterState.
        BaseQfDelegateAdapter delegateAdapter = new BaseQfDelegateAdapter(activity, new RecyclerView.RecycledViewPool(), layoutManager) {
            @Override
            public void appendModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
            }
        };
        delegateAdapter.setModuleItems(Collections.singletonList(item));
        // Footer state 1105 is expected to show the no-more text and hide the load-more text.
        delegateAdapter.setFooterState(1105);
        list.setAdapter(delegateAdapter);
        // Puts the list into the activity's window before it is measured.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The inner tile list gets its own exact size and layout before its children are counted.
        RecyclerView tiles = list.getChildAt(0).findViewById(R.id.recyclerView);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 600);
        // Two rows are expected: the module row at index 0 and the footer at index 1.
        assertEquals(2, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_footer_nomore).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_footer_loadmore).getVisibility());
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
