/*
 * Shows the user's saved novel reading records in a three-column grid. init inflates the layout,
 * binds the views with ButterKnife and installs the toolbar with its title hidden. It then asks
 * the NovelRecordRepository singleton for the records, and the callback moves back to the UI
 * thread to either fill the adapter or show the empty state. Tapping the back area finishes the
 * page.
 */
package com.pelmevex.app85648.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.adapter.NovelReadRecordAdapter;
import com.qianfanyun.base.base.BaseActivity;

import novelrecord.DataCallback;
import novelrecord.NovelRecordRepository;
import novelrecord.ReadRecord;

import java.util.List;

/**
 * 小说阅读记录页面
 */
public class NovelReadRecordActivity extends BaseActivity {

    @BindView(R.id.tool_bar_novel_record)
    Toolbar toolbar;
    @BindView(R.id.finish_novel_record)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel_record)
    TextView titleTv;
    @BindView(R.id.rv_novel_record)
    RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);

        // Binding has to come after setContentView, because the lookups search the inflated
        // layout; until then toolbar and rv are null.
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//关闭toolbar的标题显示
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);

        // The records arrive through a callback rather than a return value, so the UI work inside
        // it is posted to the main thread with runOnUiThread.
        NovelRecordRepository.getInstance().loadRecords(new DataCallback<List<ReadRecord>>() {
            @Override
            public void onResult(final List<ReadRecord> data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both null and an empty list count as no records. With zero records the
                        // adapter is never given data, and the loading view switches to its empty
                        // state instead.
                        if (data == null || data.size() == 0) {
                            mLoadingView.showEmpty(true);
                        } else {
                            adapter.setData(data);
                        }
                    }
                });
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void setAppTheme() {

    }


}
