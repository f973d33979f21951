package r4;

import android.widget.ImageView;

/** A tap on a photo view beside the picture. */
public interface OutsidePhotoTapListener {
    /**
     * Gets the view that was tapped, not the tap coordinates.
     */
    void onOutsideTap(ImageView imageView);
}
