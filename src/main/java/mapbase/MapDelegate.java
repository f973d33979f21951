/*
 * One implementation per map SDK. Location and place searches report through callbacks,
 * initMapView puts the map into a container and reports through MapEventListener, and onPause,
 * onResume and onDestroy follow the hosting screen's lifecycle.
 */
package mapbase;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.qianfanyun.base.entity.LocationResultEntity;

import java.util.List;

/** One map SDK behind the app's map calls: location, place search, the map view and its camera. */
public interface MapDelegate {
    /**
     * MapManager calls this right after creating the gaode delegate, passing true for the last
     * argument.
     */
    void init(Context context, String apiKey, boolean isIncludeAgreePolicy);

    void onStart();

    void requestLocation(Context context, LocationCallback callback, boolean isTraversingResultS);

    void startLocation(Context context, LocationCallback callback);

    void searchPoi(Context context, String poi, String city, PoiSearchCallback callback);

    void searchNearbyPoi(Context context, String poi, double latitude, double longtitude, PoiSearchCallback callback);

    List<Double> convertCoordinate(Double lat, Double lng);

    void convertLocation(LocationResultEntity entity);

    void initMapView(Bundle savedInstanceState, Context context, FrameLayout container, MapEventListener listener);

    void zoomIn();

    void zoomOut();

    void addMarker(double lat, double lng, int res);

    void moveCamera(double lat, double lng);

    void onPause();

    void onResume();

    void onDestroy();
}
