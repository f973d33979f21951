/*
 * Hosts a full-screen short-video fragment obtained from the VideoFragmentManager singleton. init
 * creates the fragment with this activity's log tag and a callback, then places it in
 * draw_style1_frame. onDestroy hands the same tag back to the manager to destroy the video. Among
 * the callbacks, only onVideoDataLoaded does any work: it logs the data. onSaveInstanceState drops
 * the saved fragment state, so a recreated activity starts with a new fragment.
 */
package com.pelmevex.app85648.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.LogUtils;

import pangolinvideo.VideoCallback;
import pangolinvideo.VideoFragmentManager;

import java.util.List;
import java.util.Map;

/**
 * 穿山甲短视频Fragment实例
 */
public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * The field is public and not final. init and onDestroy read it at different times, and both
     * calls need the same value.
     */
    public String logTag = "PangolinFullVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();

        // The fragment is built on every init, including after recreation. Since no fragment state
        // is saved, replace leaves just this one instance in the container.
        Fragment fragment = VideoFragmentManager.getInstance().createFullVideoFragment(logTag, false, false, new VideoCallback() {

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
                LogUtils.log("===1", data.toString());
                LogUtils.log("===2", data.get("cover_list").toString());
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

            @Override
            public void onListLoaded(List<Map<String, Object>> dataList) {

            }

            @Override
            public void onDetailLoaded(@Nullable Map<String, Object> data) {

            }

            @Override
            public void onShare(Map<String, Object> item) {

            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg, @Nullable Map<String, Object> data) {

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
        // commitAllowingStateLoss lets the commit go through even after state has been saved; the
        // transaction may then be lost on recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame, fragment).commitAllowingStateLoss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and uses the Destroy method type with the same tag as init.
        VideoFragmentManager.getInstance().destroyVideo(VideoMethodType.MethodType_Destroy, logTag, false);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Replaces the entry under the support library's fragment-state key with null, so no saved
        // fragments are handed back on recreation.
        outState.putParcelable("android:support:fragments", null);
    }
}
