/*
 * Shows the app's licence images as a fixed list with a back button and a fixed title. The image
 * list is read once from AppSettings. It is kept in a field so each row's click listener can build
 * a full preview set from it.
 */
package com.pelmevex.app85648.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

import config.AppSettings;

import listener.OnNoDoubleClickListener;

public class CredentialsImageActivity extends BaseActivity {
    public PullRefreshRecycleView recyclerView;
    /**
     * The list the adapter was built from; ImageClickListener reads it to build the preview.
     */
    public List<String> images;

    /**
     * Starts the activity with no extras; init needs nothing from the intent.
     */
    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, CredentialsImageActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView view = (ImageView) findViewById(R.id.iv_back);
        images = AppSettings.getInstance().getLicenseImages();
        recyclerView = (PullRefreshRecycleView) findViewById(R.id.recyclerView);
        view.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        TextView tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("相关许可证");
        // Pull-refresh and load-more are both turned off, so the view just shows the images handed
        // to the adapter.
        recyclerView.enablePullRefresh(false).enableLoadMore(false).bindAdapter(new ImageAdapter(this, R.layout.item_image_for_renzhegn, images));
        recyclerView.setmPageSize(999);
    }

    @Override
    public void setAppTheme() {

    }

}
