/*
 * Hosts a grid of short videos from the VideoFragmentManager singleton under a custom toolbar with
 * a back button. init shows the loading view, creates the grid fragment with a callback and puts
 * it into grid_frame. The callback dismisses the loading view when a non-empty list arrives, shows
 * the empty state when no items arrive and shows the failed state on a load error. onDestroy
 * destroys the video under the same log tag used to create it.
 */
package com.pelmevex.app85648.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.LogUtils;

import pangolinvideo.VideoCallback;
import pangolinvideo.VideoFragmentManager;

import java.util.List;
import java.util.Map;

/**
 * 穿山甲短视频网格Fragment实例
 */
public class PangolinGridVideoActivity extends BaseActivity {
    /**
     * Passed to both createGridVideoFragment and destroyVideo; both calls must see the same value.
     */
    public String logTag = "PangolinGridVideoActivity";
    @BindView(R.id.tool_bar_grid_video)
    Toolbar toolbar;
    @BindView(R.id.finish_grid_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_grid_video)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        // This comes after setContentView because binding searches the inflated layout. toolbar
        // and rl_finish are used right below.
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//关闭toolbar的标题显示
        // The loading view is shown before the fragment exists. It is replaced later by
        // onListLoaded or onLoadFailed; if neither is called, it stays.
        mLoadingView.showLoading(false);
        Fragment fragment = VideoFragmentManager.getInstance().createGridVideoFragment(logTag, new VideoCallback() {
            @Override
            public void onVideoStart(Map<String, Object> data) {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoResume(Map<String, Object> data) {

            }

            @Override
            public void onVideoDataLoaded(Map<String, Object> data) {
                // Only logs the map; nothing else here uses it.
                LogUtils.log("===", data.toString());
            }

            @Override
            public void onVideoComplete(Map<String, Object> data) {

            }

            @Override
            public void onVideoError(Map<String, Object> data) {

            }

            @Override
            public void onVideoClick(Map<String, Object> data) {

            }

            @Override
            public void onItemClick(Map<String, Object> data) {

            }

            @Override
            public void onPageChanged(int position) {

            }

            @Override
            public void onItemSelected(int currentPosition, Map<String, Object> data) {

            }

            @Override
            public void onItemLongClick(Map<String, Object> item) {

            }

            @Override
            public void onFavoriteChanged(boolean isFavorite, Map<String, Object> item) {

            }

            @Override
            public void onRefreshChanged(boolean isRefresh) {

            }

            // Acts only while the loading view is still showing, so a list that arrives after it
            // was dismissed leaves it alone. For example, a first load of 12 items dismisses it,
            // while a first load of 0 items or null shows the empty state.
            @Override
            public void onListLoaded(List<Map<String, Object>> dataList) {
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    if (dataList != null && dataList.size() > 0) {
                        mLoadingView.dismissLoadingView();
                    } else {
                        mLoadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onDetailLoaded(@Nullable Map<String, Object> data) {

            }

            @Override
            public void onShare(Map<String, Object> item) {

            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg, @Nullable Map<String, Object> data) {
                // Unlike onListLoaded, this does not check isShowing. A failure reported after a
                // list has loaded still switches the view to the failed state with the given error
                // code.
                mLoadingView.showFailed(false, errorCode);
            }

            @Override
            public void onDownload(Map<String, Object> item) {

            }

            @Override
            public void onReport(Map<String, Object> item) {

            }

            @Override
            public void onLikeChanged(boolean isLike, Map<String, Object> item) {

            }

            @Override
            public void onVideoPrepared() {

            }

        });
        // replace clears whatever is already in grid_frame, and commitAllowingStateLoss commits
        // even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and uses the same tag that init passed when creating the
        // fragment.
        VideoFragmentManager.getInstance().destroyVideo(VideoMethodType.MethodType_Destroy, logTag, false);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
