// Stand-in for the AMap (Gaode) map SDK, which no registry serves: the map of a MapView: its camera, which starts at the
// device's location (AMapLocationClient; none: 0,0) and reports each change to the camera listener when it is done, and
// its settings. Nothing is drawn, so markers and the location layer have nothing to show.
package com.amap.api.maps;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private CameraPosition mCamera = new CameraPosition(AMapLocationClient.deviceLatLng(), 10);
    private final UiSettings mUiSettings = new UiSettings();
    private OnCameraChangeListener mCameraListener;

    public UiSettings getUiSettings() { return mUiSettings; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { mCameraListener = listener; }

    public void moveCamera(CameraUpdate update) { change(update); }

    public void animateCamera(CameraUpdate update) { change(update); }

    /**
     * Applies at once and calls onFinish before returning; the AMap SDK animates over durationMs
     * and reports afterwards.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        change(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void change(CameraUpdate update) {
        mCamera = update.applyTo(mCamera);
        if (mCameraListener != null) {
            mCameraListener.onCameraChange(mCamera);
            mCameraListener.onCameraChangeFinish(mCamera);
        }
    }

    public MarkerOptions addMarker(MarkerOptions options) {
        return options;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationType(int type) {
    }
}
