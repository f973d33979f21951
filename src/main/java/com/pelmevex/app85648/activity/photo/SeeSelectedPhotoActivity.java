/*
 * Shows the given paths in a ViewPager through a SelectPhotoAdapter whose listener finishes the
 * activity, and updates a "current/total" label on each page change.
 */
package com.pelmevex.app85648.activity.photo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.adapter.SelectPhotoAdapter;
import com.qianfanyun.base.base.BaseActivity;

import java.util.List;

/** The pictures at the paths given ("paths"), one a page from "position", full screen; a tap closes it. */
public class SeeSelectedPhotoActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_see_selected_photo);
        List<String> paths = getIntent().getStringArrayListExtra("paths");
        ViewPager pager = findViewById(R.id.viewpager);
        TextView index = findViewById(R.id.tv_index);
        SelectPhotoAdapter adapter = new SelectPhotoAdapter(this, this, paths);
        // A tap on any page closes the screen; the position passed to the listener is ignored.
        adapter.setListener(position -> finish());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + paths.size());
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        // Reads the pager's current item, which the pager keeps within range, rather than the raw
        // extra; position 0 of 4 paths gives 1/4.
        index.setText((pager.getCurrentItem() + 1) + "/" + paths.size());
    }
}
