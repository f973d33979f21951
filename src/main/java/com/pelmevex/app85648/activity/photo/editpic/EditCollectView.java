/*
 * bindData builds the page in code: an IMGView filling the frame with the decoded image and, at
 * the bottom, a row of three equal-width text tools. Doodle and mosaic switch the view's mode and
 * report the result. Undo calls the view's undo for whichever of those two modes is on and does
 * nothing in any other mode. commitEdit and saveEditedImage later write back into the same
 * FileEntity, so both need bindData to have run.
 */
package com.pelmevex.app85648.activity.photo.editpic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app85648.activity.photo.editpic.core.IMGView;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import app.upload.DataCallback;
import bitmap.BitmapUtils;
import compress.BitmapCompressor;
import config.AppConfig;

/** One page of the multi-image editor: the file's image with doodle, mosaic and undo tools under it. */
public class EditCollectView extends FrameLayout {
    private IMGView mImgView;
    private FileEntity mFile;

    public EditCollectView(Context context) {
        super(context);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the file's image; each tool tap reports the mode it leaves the editor in. */
    public void bindData(Context context, FileEntity file, DataCallback<IMGMode> modeCallback) {
        mFile = file;
        mImgView = new IMGView(context, null);
        // Decoded within EditPicActivity's size limits rather than at full size.
        mImgView.setImageBitmap(BitmapUtils.decodeBitmap(file.getPath(), EditPicActivity.MAX_WIDTH, EditPicActivity.MAX_HEIGHT));
        addView(mImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout tools = new LinearLayout(context);
        addTool(tools, "涂鸦", () -> modeCallback.getData(toggle(IMGMode.DOODLE)));
        addTool(tools, "马赛克", () -> modeCallback.getData(toggle(IMGMode.MOSAIC)));
        addTool(tools, "撤销", () -> {
            if (mImgView.getMode() == IMGMode.DOODLE) {
                mImgView.undoDoodle();
            } else if (mImgView.getMode() == IMGMode.MOSAIC) {
                mImgView.undoMosaic();
            }
        });
        addView(tools, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Tapping the active tool turns it off: with doodle on, a doodle tap gives NONE; with mosaic
     * on, a doodle tap gives DOODLE.
     */
    private IMGMode toggle(IMGMode mode) {
        mImgView.setMode(mImgView.getMode() == mode ? IMGMode.NONE : mode);
        return mImgView.getMode();
    }

    private void addTool(LinearLayout tools, String label, Runnable action) {
        TextView tool = new TextView(getContext());
        tool.setText(label);
        tool.setTextColor(Color.WHITE);
        tool.setGravity(Gravity.CENTER);
        tool.setPadding(0, 32, 0, 32);
        tool.setOnClickListener(v -> action.run());
        // Each tool gets weight 1 and zero width, so the three split the row evenly.
        tools.addView(tool, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Marks the file edited when its image was changed. */
    public void commitEdit() {
        // Copies the view's state both ways, so a page left unedited is marked false.
        mFile.setHasEdited(mImgView.isEdited());
    }

    /** Writes the edited image to a new JPEG and points the file at it; reports whether that worked. */
    public void saveEditedImage(DataCallback<Boolean> callback) {
        // savePath is joined with no separator, so it has to end with one for the file to land
        // inside that directory.
        File saved = BitmapCompressor.compressToFile(mImgView.getCurrentBitmap(),
                new File(AppConfig.savePath + "edit_" + System.nanoTime() + ".jpg"), 100, true);
        // On failure the file keeps its old path and the callback gets false.
        if (saved != null) {
            mFile.setPath(saved.getAbsolutePath());
        }
        callback.getData(saved != null);
    }
}
