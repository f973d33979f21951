/*
 * Wraps each incoming path in a SelectImageEntity marked chosen, and shares that one list between
 * the pager adapter and the strip adapter so a toggle is seen by both. The result is rebuilt after
 * every toggle and once at start. It therefore holds the chosen paths in their original order,
 * with RESULT_OK, whether the screen is left by the finish button or by back.
 */
package com.pelmevex.app85648.activity.photo.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.adapter.PreviewPhotoAdapter;
import com.pelmevex.app85648.activity.photo.adapter.PreviewPhoto_RecyclerView_Adapter;
import com.pelmevex.app85648.entity.photo.SelectImageEntity;
import com.qianfanyun.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's preview of the pictures picked ("paths"): one a page, a strip of them below (the shown one framed, the
 * unchosen dimmed); the corner button takes the shown one out of the pick or back in, a tap on the page hides the strip.
 * The paths still chosen go back to the picker ("paths").
 */
public class NewFilePhotoSeeSelectedActivity extends BaseActivity {
    /**
     * Entries are never removed; unchosen ones stay so they can be chosen again.
     */
    private final List<SelectImageEntity> mImages = new ArrayList<>();

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_file_photo_see_selected);
        // The "paths" extra must be present; every entry starts chosen.
        for (String path : getIntent().getStringArrayListExtra("paths")) {
            mImages.add(new SelectImageEntity(path, true));
        }
        ViewPager pager = findViewById(R.id.viewpager);
        TextView choose = findViewById(R.id.tv_choose);
        View bottom = findViewById(R.id.ll_bottom);
        RecyclerView strip = findViewById(R.id.rv_selected);
        PreviewPhoto_RecyclerView_Adapter stripAdapter = new PreviewPhoto_RecyclerView_Adapter(this, mImages);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(stripAdapter);
        // A tap on a strip item turns the pager to that position.
        stripAdapter.setListener(pager::setCurrentItem);
        PreviewPhotoAdapter adapter = new PreviewPhotoAdapter(this, this, mImages);
        adapter.setListener(position -> bottom.setVisibility(bottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The strip's frame and the label follow the page on view.
                stripAdapter.setSelectedPosition(position);
                choose.setText(mImages.get(position).isChoose() ? R.string.photo_chosen : R.string.photo_choose);
            }
        });
        // The first page is not reported through onPageSelected, so its label is set here, and
        // every entry starts chosen.
        choose.setText(R.string.photo_chosen);
        choose.setOnClickListener(v -> {
            SelectImageEntity image = mImages.get(pager.getCurrentItem());
            image.setChoose(!image.isChoose());
            choose.setText(image.isChoose() ? R.string.photo_chosen : R.string.photo_choose);
            // Redraws the strip so the toggled image is dimmed or undimmed.
            stripAdapter.notifyDataSetChanged();
            // The result is rebuilt at once, so leaving by any route returns the current choice.
            answer();
        });
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        answer();
    }

    private void answer() {
        ArrayList<String> chosen = new ArrayList<>();
        for (SelectImageEntity image : mImages) {
            if (image.isChoose()) {
                chosen.add(image.getPath());
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("paths", chosen));
    }
}
