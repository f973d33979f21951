/*
 * Implements the MapDelegate contract on top of the AMap map, location and search SDKs. It shows a
 * map inside a caller's container, runs one-shot location fixes and keyword or nearby POI
 * searches, and passes the results to caller callbacks. startLocation and initMapView call initSdk
 * first, which applies the stored key and privacy settings once. The camera and marker methods use
 * the mapView and aMap fields that initMapView fills, so they depend on it having run. Search and
 * location results arrive asynchronously in SDK listeners, which turn SDK objects into PoisEntity
 * or LocationResultEntity values.
 */
package app.map;

import mapbase.LocationCallback;
import mapbase.MapDelegate;
import mapbase.MapEventListener;
import mapbase.PoiSearchCallback;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.PoisEntity;
import com.wangjing.utilslibrary.CoordinateUtil;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: AmapDelegate
 * @Description: 当前地图delegate
 */
public class AmapDelegate implements MapDelegate {
    /**
     * Created and added to the container in initMapView; null until then, which the lifecycle
     * methods check for.
     */
    public MapView mapView;
    /**
     * Map controller taken from mapView; zoomIn, zoomOut and addMarker use it without a null
     * check, so initMapView must run before them.
     */
    public AMap aMap;
    /**
     * Set by init and read by initSdk; the other methods use the Context passed to them instead.
     */
    public Context context;
    public String apiKey;

    /**
     * Only stores the context and key; initSdk reads both fields later, so init must come before
     * startLocation or initMapView.
     */
    @Override
    public void init(Context context, String apiKey, boolean isIncludeAgreePolicy) {
        this.context = context;
        this.apiKey = apiKey;
    }

    @Override
    public void onStart() {

    }
    /**
     * Guards initSdk so the SDK setup runs at most once per delegate; it is set after the try
     * block, so it becomes true even when initialization threw.
     */
    public boolean initialized = false;
    /**
     * Initializes the maps SDK with the stored context, applies the stored key and records the
     * privacy prompt as both shown and agreed.
     */
    public void initSdk() {
        if (initialized) return;
        try {
            MapsInitializer.initialize(context);
            com.amap.api.maps.MapsInitializer.setApiKey(apiKey);
            MapsInitializer.updatePrivacyShow(context, true, true);
            MapsInitializer.updatePrivacyAgree(context, true);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        initialized = true;
    }
    /**
     * Same as startLocation with the given context and callback.
     */
    @Override
    public void requestLocation(Context context, LocationCallback callback, boolean isTraversingResultS) {
        startLocation(context, callback);
    }

    @Override
    public void searchPoi(Context context, String poi, String city, final PoiSearchCallback callback) {

        // Keyword search limited to the given city with an empty category type; only the first
        // page of up to 20 results is requested.
        final PoiSearch.Query query = new PoiSearch.Query(poi, "", city);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // Runs when the async search completes: a non-success code goes to
                    // getPoiDateError with the code appended, a null result or query gives the
                    // no-result error, and a result whose query is not equal to this request
                    // produces no callback.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (result != null && result.getQuery() != null) {
                            if (result.getQuery().equals(query)) {
                                ArrayList<PoiItem> poi_items = result.getPois();
                                List<PoisEntity> poisEntities = new ArrayList<>();
                                // Each PoiItem becomes a PoisEntity whose address is city name,
                                // district name and snippet joined with no separator, and whose
                                // point stores longitude as x and latitude as y.
                                for (PoiItem items : poi_items) {
                                    PoisEntity entity = new PoisEntity();
                                    entity.setName(items.getTitle());
                                    entity.setAddr(items.getCityName() + items.getAdName() + items.getSnippet());
                                    LatLonPoint latLonPoint = items.getLatLonPoint();
                                    PoisEntity.PointEntity pointEntity = new PoisEntity.PointEntity();
                                    pointEntity.setX(latLonPoint.getLongitude());
                                    pointEntity.setY(latLonPoint.getLatitude());
                                    entity.setPoint(pointEntity);
                                    poisEntities.add(entity);
                                }
                                callback.getPoiDataSuccess(poisEntities);
                            }
                        } else {
                            callback.getPoiDateError("无搜索结果");
                        }
                    } else {
                        callback.getPoiDateError("高德poi搜索返回错误code" + rCode);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Starts the search without blocking; results arrive in the listener above. An
            // AMapException while building the search is only printed.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }


    }

    /**
     * Passes the pair through CoordinateUtil.convert and returns its two outputs in that order;
     * elsewhere in this class index 0 is used as latitude and index 1 as longitude.
     */
    @Override
    public List<Double> convertCoordinate(Double lat, Double lng) {
        double[] doubles = CoordinateUtil.convert(lat, lng);
        List<Double> latlng = new ArrayList<>();
        latlng.add(doubles[0]);
        latlng.add(doubles[1]);
        return latlng;
    }
    /**
     * Animates one zoom level out over 500 ms, with no completion callback.
     */
    @Override
    public void zoomOut() {
        aMap.animateCamera(CameraUpdateFactory.zoomOut(), 500, null);
    }
    /**
     * Creates a new location client on each call and sets it up for a single high-accuracy fix
     * with address data and no cached result. The outcome reaches the callback from the listener.
     */
    @Override
    public void startLocation(Context context, final LocationCallback callback) {
        initSdk();
        try {
            AMapLocationClient mLocationClient = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Error code 0 marks a successful fix; the SDK coordinates are copied
                    // unchanged, without the conversion that convertLocation applies.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        LocationResultEntity entity = new LocationResultEntity();
                        entity.setLatitude(aMapLocation.getLatitude());
                        entity.setLongitude(aMapLocation.getLongitude());
                        entity.setCity(aMapLocation.getCity());
                        entity.setAddress(aMapLocation.getAddress());
                        entity.setProvince(aMapLocation.getProvince());
                        entity.setDistrict(aMapLocation.getDistrict());
                        entity.setCityCode(aMapLocation.getCityCode());
                        entity.setAdCode(aMapLocation.getAdCode());
                        callback.locationSuccess(entity);
                    } else {
                        // A null location yields the bare failure text; otherwise the SDK error
                        // code and info are appended so the cause reaches both the debug log and
                        // the caller.
                        String error = aMapLocation == null ? "定位失败" : "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                        LogUtils.d(error);
                        callback.locationError(error);
                    }
                }
            });
            //设置定位参数
            option.setOnceLocation(true);
            //定位模式 AMapLocationMode.Hight_Accuracy为高精度模式：同时使用网络和GPS。
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            // 关闭定位缓存
            option.setLocationCacheEnable(false);

            // Options take effect only once set on the client, so this precedes startLocation.
            mLocationClient.setLocationOption(option);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("定位异常" + e.getMessage());
            callback.locationError(e.getMessage());
        }


    }


    /**
     * Adds a draggable marker at the point, using the drawable resource id as its icon.
     */
    @Override
    public void addMarker(double lat, double lng, int res) {
        LatLng latLng = new LatLng(lat, lng);
        final MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory
                        .fromResource(res))
                .position(latLng).draggable(true);
        aMap.addMarker(markerOptions);
    }
    /**
     * Animates one zoom level in over 500 ms.
     */
    @Override
    public void zoomIn() {
        aMap.animateCamera(CameraUpdateFactory.zoomIn(), 500, null);
    }



    /**
     * Moves the camera at once and keeps the current zoom; does nothing before initMapView has set
     * aMap.
     */
    @Override
    public void moveCamera(double lat, double lng) {
        if (aMap != null) {
            LatLng cameraCenter = new LatLng(lat, lng);
            aMap.moveCamera(CameraUpdateFactory.newLatLng(cameraCenter));
        }
    }


    /**
     * Searches within 1000 m of the given point by the category type in the query rather than by
     * keyword. It returns at most 20 first-page items through the same conversion as searchPoi.
     */
    @Override
    public void searchNearbyPoi(Context context, String poi, double latitude, double longtitude, final PoiSearchCallback callback) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longtitude);

        final PoiSearch.Query query = new PoiSearch.Query("", "商务住宅", "");
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {

                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (result != null && result.getQuery() != null) {
                            if (result.getQuery().equals(query)) {
                                ArrayList<PoiItem> poi_items = result.getPois();
                                List<PoisEntity> poisEntities = new ArrayList<>();
                                for (PoiItem items : poi_items) {
                                    PoisEntity entity = new PoisEntity();
                                    entity.setName(items.getTitle());
                                    entity.setAddr(items.getCityName() + items.getAdName() + items.getSnippet());
                                    LatLonPoint latLonPoint = items.getLatLonPoint();
                                    PoisEntity.PointEntity pointEntity = new PoisEntity.PointEntity();
                                    pointEntity.setX(latLonPoint.getLongitude());
                                    pointEntity.setY(latLonPoint.getLatitude());
                                    entity.setPoint(pointEntity);
                                    poisEntities.add(entity);
                                }
                                callback.getPoiDataSuccess(poisEntities);
                            }
                        } else {
                            callback.getPoiDateError("无搜索结果");
                        }
                    } else {
                        callback.getPoiDateError("高德poi搜索返回错误code" + rCode);
                    }

                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Bound centred on the given point with a 1000 m radius, where the true flag asks for
            // distance ordering; it is set before searchPOIAsyn so the search uses it.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, true));
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("异常" + e.getMessage());
            callback.getPoiDateError("异常" + e.getMessage());
        }


    }

    @Override
    public void initMapView(Bundle savedInstanceState, Context context, FrameLayout container, MapEventListener listener) {
        initSdk();
        mapView = new MapView(context);
        container.addView(mapView, -1, -1);
        // The MapView gets onCreate before its map is read, so this precedes getMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Animates to zoom level 15 from the initial camera.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);//设置指南针不允许显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        aMap.setMyLocationEnabled(false);// 不显示定位层
        aMap.setMyLocationType(1);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtils.d("onCameraChangeFinish" + cameraPosition.toString());
                listener.onMapCenterChanged(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
        // Called synchronously at the end of setup, so listener code can use the camera and marker
        // methods from here on.
        listener.onMapReady();
    }

    @Override
    public void onPause() {
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onResume() {

        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void convertLocation(LocationResultEntity entity) {
        Double lat = entity.getLatitude();
        Double lng = entity.getLongitude();
        double[] doubles = CoordinateUtil.convert(lat, lng);
        entity.setLatitude(doubles[0]);
        entity.setLongitude(doubles[1]);
    }

    @Override
    public void onDestroy() {
        if (mapView != null)
            mapView.onDestroy();

    }

}
