/*
 * Lets the user pick one visibility range from the ranges in ForumPublishDataManager's publish
 * init config, shown as a single-choice list with the row whose type matches the "show_range"
 * extra checked. navToActivity must run first: it stores the callback in a static field and starts
 * the page. Tapping a row sends that range's type to the callback once, clears the callback and
 * closes the page.
 */
package com.pelmevex.app85648.newforum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app85648.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import java.util.ArrayList;
import java.util.List;

import app.upload.DataCallback;

/** Picks who may see the thread among the forum's ranges; the range tapped goes back to the editor. */
public class ChooseWatchLimitsActivity extends BaseActivity {
    /**
     * Static so the launcher and the started page share it; it is cleared after the first
     * delivery, so a later tap cannot reach an editor that already got its answer.
     */
    private static DataCallback<String> sCallback;

    public static void navToActivity(Activity activity, String showRange, DataCallback<String> callback) {
        sCallback = callback;
        activity.startActivity(new Intent(activity, ChooseWatchLimitsActivity.class).putExtra("show_range", showRange));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("可见范围");
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        // With no config the list is empty, so the page shows no rows.
        List<ShowRangeBean> ranges = config == null ? new ArrayList<>() : config.show_range;
        List<String> names = new ArrayList<>();
        for (ShowRangeBean range : ranges) {
            names.add(range.name);
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < ranges.size(); i++) {
            // Rows are matched by type, not by name. For example, show_range "1" checks only a row
            // whose type is "1"; with no match no row is checked.
            list.setItemChecked(i, ranges.get(i).type.equals(getIntent().getStringExtra("show_range")));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (sCallback != null) {
                // position can index ranges directly because names was built from ranges in the
                // same order and the list has no header row.
                sCallback.getData(ranges.get(position).type);
                sCallback = null;
            }
            finish();
        });
        setContentView(list);
    }
}
