/*
 * Pairs the video editor's screen (View) with the logic that drives it (Presenter). The presenter
 * asks the view for the GLSurfaceView the video renders into. It then calls back to show the
 * filter and cover bottom sheets, a filter's name and a progress dialog. The view forwards the
 * lifecycle (resume, pause, back), filter swipes, filter and cover choices, and the next step.
 */
package com.pelmevex.app85648.activity.publish.edit.video.contract;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/** The video publish editor: its screen, and what decides for it. */
public interface PublishEditVideoContract {
    interface View {
        GLSurfaceView getSurface();

        void detectFilterGesture();

        void showFilterBottomSheet(PLBuiltinFilter[] filters, String selectedName);

        void dispatchTouchEvent();

        void showFilterDesc(String filterName);

        void showCoverBottomSheet(String videoPath, long totalDurationMs, long videoLength);

        void showProgress(String msg);

        void dismissProgress();
    }

    interface Presenter {
        void init();

        void resume();

        void pause();

        void onFilterGesture(int direction);

        void selectFilter(String filterName);

        void previewCover(int index);

        void selectCover(int index);

        void onCoverDismiss();

        void showFilter();

        void showCover();

        void onBack();

        void nextStep(Activity activity);
    }
}
