/*
 * Builds an image matrix that scales the drawable to the view's width and moves it down until its
 * bottom meets the view's bottom. applyMatrix runs when the align type is set and again on every
 * frame change, so the matrix follows size changes.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image scaled to the view's width and aligned to the given edge (with scale type MATRIX). */
public class AlignedImageView extends AppCompatImageView {
    public enum AlignType { BOTTOM }

    private AlignType mAlignType;

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        mAlignType = alignType;
        applyMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        applyMatrix();
        return changed;
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // Does nothing until an align type is set, a drawable with a positive intrinsic width
        // exists and the view has a width.
        if (mAlignType == null || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Example: a 200×100 drawable in a 400×300 view scales by 2 to 400×200, then moves down
        // 300 − 200 = 100 so it touches the bottom edge.
        matrix.postTranslate(0, getHeight() - drawable.getIntrinsicHeight() * scale);
        setImageMatrix(matrix);
    }
}
