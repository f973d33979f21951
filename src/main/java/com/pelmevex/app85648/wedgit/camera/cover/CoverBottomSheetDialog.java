/*
 * A bottom sheet that wraps a cover strip. Each touch that changes the strip's cell sends that
 * index to onCoverPreview. The finish button reports the strip's current selection through
 * onCoverSelected and then closes, while cancel or the down arrow close without reporting.
 * setVideo only sets how many cells the strip shows.
 */
package com.pelmevex.app85648.wedgit.camera.cover;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelmevex.app85648.activity.publish.edit.video.presenter.PublishEditVideoPresenter;
import com.pelmevex.app85648.databinding.LayoutSelectCoverDialogBinding;

/** Choosing the video's cover: the frame touched is previewed, "finish" keeps it, "cancel" or the arrow leaves it. */
public class CoverBottomSheetDialog extends BottomSheetDialog {
    private final LayoutSelectCoverDialogBinding mBinding;
    private OnCoverChangeListener mListener;

    public interface OnCoverChangeListener {
        void onCoverPreview(int index);

        void onCoverSelected(int index);
    }

    public CoverBottomSheetDialog(Context context) {
        super(context);
        mBinding = LayoutSelectCoverDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // The strip fires this only when the touched cell differs from its current one. The final
        // choice is read from the strip again on finish.
        mBinding.coverSelectView.setOnCoverSelectListener(index -> {
            if (mListener != null) {
                mListener.onCoverPreview(index);
            }
        });
        mBinding.tvFinish.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCoverSelected(mBinding.coverSelectView.getSelected());
            }
            dismiss();
        });
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        mBinding.imvDown.setOnClickListener(v -> dismiss());
    }

    public void setOnCoverChangeListener(OnCoverChangeListener listener) {
        mListener = listener;
    }

    /** One cell per cover frame the presenter offers (an empty video offers none). */
    public void setVideo(String videoPath, long totalDurationMs, long videoLength) {
        // A positive length gives COVER_COUNT cells, and zero or a negative length gives none.
        // setCoverCount also resets the selection to the first cell.
        mBinding.coverSelectView.setCoverCount(videoLength > 0 ? PublishEditVideoPresenter.COVER_COUNT : 0);
    }
}
