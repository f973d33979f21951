// Stand-in for the AMap (Gaode) map SDK, which no registry serves: the map of a MapView: its camera (each change is reported to the camera listener when it is done), its
// markers and settings. Nothing is drawn.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public static final int LOCATION_TYPE_LOCATE = 1;

    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private final UiSettings mUiSettings = new UiSettings();
    private OnCameraChangeListener mCameraListener;
    public final List<MarkerOptions> markers = new ArrayList<>();
    public boolean myLocationEnabled;
    public int myLocationType;

    public CameraPosition getCameraPosition() { return mCamera; }

    public UiSettings getUiSettings() { return mUiSettings; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { mCameraListener = listener; }

    public void moveCamera(CameraUpdate update) { change(update); }

    public void animateCamera(CameraUpdate update) { change(update); }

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
        markers.add(options);
        return options;
    }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationType(int type) { myLocationType = type; }
}
