/*
 * Renders a bitmap scaled to fit and centred in the view, and turns touches into paths or a clip
 * rectangle in image pixels through the inverse of that fit. mBase holds the current image.
 * rotate, finishClip and resetToOriginal replace it through setBase, which drops all strokes,
 * cached mosaic sources and the clip. drawEdits paints the two stroke lists on top of mBase,
 * mosaics first and doodles above, both on screen and into getCurrentBitmap. The listener is told
 * the stroke state after each setBase, undo and new stroke.
 */
package com.pelmevex.app85648.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The image being edited, fitted into the view. Drags draw doodle or mosaic strokes (kept apart so each kind
 * can be undone) or, in clip mode, mark the rectangle finishClip keeps. Rotating or clipping bakes the strokes
 * into the image.
 */
public class IMGView extends View {
    /**
     * A path in image pixel coordinates and the paint chosen at touch-down, so later colour or
     * style changes never alter a stroke already made.
     */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> mDoodles = new ArrayList<>();
    private final List<Stroke> mMosaics = new ArrayList<>();
    /**
     * One blocked or blurred copy of mBase per style, built on the first mosaic stroke of that
     * style and cleared by every setBase.
     */
    private final Map<MskStyleMode, Bitmap> mMosaicSources = new EnumMap<>(MskStyleMode.class);
    /**
     * The image-to-view fit and its inverse, recomputed by fitMatrix before each draw and touch so
     * they follow the view's current size.
     */
    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private final Paint mClipPaint = new Paint();
    /**
     * mOriginal is the bitmap last given to setImageBitmap; mBase equals it until a rotate or clip
     * replaces it, and isEdited relies on that.
     */
    private Bitmap mOriginal;
    private Bitmap mBase;
    private IMGMode mMode = IMGMode.NONE;
    private MskStyleMode mMskStyle = MskStyleMode.COMMONMSK;
    private int mPenColor = Color.RED;
    private Stroke mCurrent;
    /**
     * The clip rectangle in image pixels, already cut to the image bounds; null while nothing is
     * marked.
     */
    private RectF mClip;
    private float mDownX, mDownY;
    private DoodleMaskCallbacks.Listener mListener;

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClipPaint.setStyle(Paint.Style.STROKE);
        mClipPaint.setColor(Color.WHITE);
    }

    public void setDoodleMaskListener(DoodleMaskCallbacks.Listener listener) {
        mListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mOriginal = bitmap;
        setBase(bitmap);
    }

    /**
     * Strokes are dropped on every base change because rotate and clip have already baked them
     * into the new bitmap and reset discards them; the mosaic sources were built from the old
     * image.
     */
    private void setBase(Bitmap bitmap) {
        mBase = bitmap;
        mDoodles.clear();
        mMosaics.clear();
        mMosaicSources.clear();
        mClip = null;
        notifyStates();
        invalidate();
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    public IMGMode getMode() {
        return mMode;
    }

    public void setMode(IMGMode mode) {
        mMode = mode;
        // Any clip rectangle not yet applied is dropped on every mode change.
        mClip = null;
        invalidate();
    }

    public void setModeWithStyle(IMGMode mode, MskStyleMode style) {
        mMskStyle = style;
        setMode(mode);
    }

    /** Whether the image differs from the one given: strokes, a rotation or a clip. */
    public boolean isEdited() {
        // Compared by reference: after a rotate or clip mBase is a different bitmap object, and
        // resetToOriginal makes the two equal again.
        return mBase != mOriginal || !mDoodles.isEmpty() || !mMosaics.isEmpty();
    }

    public void undoDoodle() {
        undo(mDoodles);
    }

    public void undoMosaic() {
        undo(mMosaics);
    }

    private void undo(List<Stroke> strokes) {
        if (!strokes.isEmpty()) {
            // Only the newest stroke of the given kind goes, because doodles and mosaics keep
            // separate histories.
            strokes.remove(strokes.size() - 1);
            notifyStates();
            invalidate();
        }
    }

    public void cancelClip() {
        mClip = null;
        invalidate();
    }

    public void finishClip() {
        // At least one pixel each way is needed; the float edges are truncated when cropping, so
        // left 10.7 and width 50.9 give x 10 and width 50.
        if (mClip != null && mClip.width() >= 1 && mClip.height() >= 1) {
            // Crops the composited bitmap, so the strokes survive inside the crop before setBase
            // clears the lists.
            setBase(Bitmap.createBitmap(getCurrentBitmap(), (int) mClip.left, (int) mClip.top, (int) mClip.width(), (int) mClip.height()));
        }
        // Runs whether or not the crop happened, so a rectangle too small to use is discarded too.
        cancelClip();
    }

    public void resetToOriginal() {
        setBase(mOriginal);
    }

    /** Turns the image a quarter turn clockwise. */
    public void rotate() {
        if (mBase != null) {
            Matrix turn = new Matrix();
            turn.setRotate(90);
            // Rotates the composited image; with a matrix, createBitmap sizes the output to the
            // turned bounds, so a 400×300 image comes back 300×400 with its strokes baked in.
            setBase(Bitmap.createBitmap(getCurrentBitmap(), 0, 0, mBase.getWidth(), mBase.getHeight(), turn, true));
        }
    }

    /** The image with its strokes, at the image's own size. */
    public Bitmap getCurrentBitmap() {
        if (mBase == null) {
            return null;
        }
        // Sized to the image rather than the view, so saving keeps full resolution.
        Bitmap out = Bitmap.createBitmap(mBase.getWidth(), mBase.getHeight(), Bitmap.Config.ARGB_8888);
        drawEdits(new Canvas(out));
        return out;
    }

    private void drawEdits(Canvas canvas) {
        // Mosaics go down before doodles, so a doodle always shows above a mosaic stroke that
        // crosses it.
        canvas.drawBitmap(mBase, 0, 0, null);
        for (Stroke stroke : mMosaics) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        for (Stroke stroke : mDoodles) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    private void notifyStates() {
        if (mListener != null) {
            // First flag: mosaics can be undone; second: any stroke at all exists, matching the
            // Listener's two callbacks.
            mListener.onUndoStateChanged(!mMosaics.isEmpty());
            mListener.onCancelStateChanged(!mMosaics.isEmpty() || !mDoodles.isEmpty());
        }
    }

    private void fitMatrix() {
        // Fit-centre: a 1080×1920 view and a 2000×1000 image give scale min(0.54, 1.92) = 0.54, an
        // image drawn 1080×540 and an offset of (0, 690).
        float scale = Math.min(getWidth() / (float) mBase.getWidth(), getHeight() / (float) mBase.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - mBase.getWidth() * scale) / 2, (getHeight() - mBase.getHeight() * scale) / 2);
        // The inverse is what onTouchEvent uses to map touches back into image pixels.
        mMatrix.invert(mInverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until an image is set, and fitMatrix would divide by a missing bitmap's
        // size.
        if (mBase == null) {
            return;
        }
        fitMatrix();
        canvas.save();
        canvas.concat(mMatrix);
        drawEdits(canvas);
        if (mClip != null) {
            canvas.drawRect(mClip, mClipPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without an image or in NONE mode lets the touch go on to other views.
        if (mBase == null || mMode == IMGMode.NONE) {
            return false;
        }
        fitMatrix();
        float[] point = {event.getX(), event.getY()};
        // Strokes and the clip are stored in image pixels, so they stay on the same spot of the
        // image whatever the view size.
        mInverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mMode == IMGMode.CLIP) {
                    mDownX = point[0];
                    mDownY = point[1];
                } else {
                    mCurrent = new Stroke(strokePaint());
                    mCurrent.path.moveTo(point[0], point[1]);
                    (mMode == IMGMode.DOODLE ? mDoodles : mMosaics).add(mCurrent);
                    // The stroke is listed at touch-down, so undo and the listener see it even
                    // before any move.
                    notifyStates();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == IMGMode.CLIP) {
                    // Normalised from the down point to the current point in any direction: a down
                    // at (300, 200) and a drag to (100, 400) gives left 100, top 200, right 300,
                    // bottom 400.
                    mClip = new RectF(Math.min(mDownX, point[0]), Math.min(mDownY, point[1]), Math.max(mDownX, point[0]), Math.max(mDownY, point[1]));
                    // The rectangle is cut to the image; when the drag lies wholly outside it, no
                    // clip is kept.
                    if (!mClip.intersect(0, 0, mBase.getWidth(), mBase.getHeight())) {
                        mClip = null;
                    }
                } else if (mCurrent != null) {
                    mCurrent.path.lineTo(point[0], point[1]);
                }
                break;
            default:
                // Up, cancel and any other action end the current stroke; a clip rectangle stays
                // until finishClip or cancelClip.
                mCurrent = null;
        }
        invalidate();
        return true;
    }

    /** A stroke's paint, its width fixed on screen whatever the image's scale. */
    private Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Screen density divided by the fit scale keeps widths constant on screen: density 3 at
        // scale 0.5 gives 6, so a doodle is 24 image pixels wide and shows 12 px.
        float dp = getResources().getDisplayMetrics().density / mMatrix.mapRadius(1f);
        if (mMode == IMGMode.DOODLE) {
            paint.setColor(mPenColor);
            paint.setStrokeWidth(4 * dp);
        } else {
            // The shader samples the mosaic source at the same image coordinates, so a stroke
            // shows the pixelated copy right beneath it.
            paint.setShader(new BitmapShader(mosaicSource(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setStrokeWidth(20 * dp);
        }
        return paint;
    }

    /** The whole image as the mosaic shows it: blocks of 32 px, or blurred by scaling through 1/8. */
    private Bitmap mosaicSource() {
        Bitmap source = mMosaicSources.get(mMskStyle);
        if (source == null) {
            boolean blur = mMskStyle == MskStyleMode.BLUR;
            // On a 640×480 image COMMONMSK shrinks to 20×15 and scales back unfiltered, giving 32
            // px blocks; BLUR shrinks to 80×60 and rescales with filtering, which smooths. max(1,
            // …) keeps tiny images from reaching zero size.
            int factor = blur ? 8 : 32;
            Bitmap small = Bitmap.createScaledBitmap(mBase, Math.max(1, mBase.getWidth() / factor), Math.max(1, mBase.getHeight() / factor), blur);
            source = Bitmap.createScaledBitmap(small, mBase.getWidth(), mBase.getHeight(), blur);
            mMosaicSources.put(mMskStyle, source);
        }
        return source;
    }
}
