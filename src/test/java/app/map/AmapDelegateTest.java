/*
 * Robolectric tests that obtain the map delegate from MapManager and drive it through AMap's
 * location and place-search APIs. Each test plants a device position or a set of places in the
 * AMap classes' static state, calls the delegate, then idles the main looper so the posted
 * callbacks run before the assertions. A shared teardown clears that static state between tests.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.PoisEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import map.MapManager;
import mapbase.LocationCallback;
import mapbase.MapDelegate;
import mapbase.PoiSearchCallback;

/** The map calls through the delegate the app chooses for its configured map SDK (gaode), on the AMap stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AmapDelegateTest {

    /**
     * Resets the static device position and place list after each test, so one test's setup cannot
     * leak into the next.
     */
    @After
    public void tearDown() {
        AMapLocationClient.setDeviceLocation(null);
        PoiSearch.clearPlaces();
    }

    /**
     * Initialises MapManager with the Robolectric application and a fixed key on every call, then
     * fails at once if no delegate was chosen, so each test step gets a ready delegate.
     */
    private static MapDelegate delegate() {
        Application app = RuntimeEnvironment.getApplication();
        MapManager.getInstance().init(app, "key", false);
        MapDelegate delegate = MapManager.getInstance().getMapDelegate();
        assertNotNull(delegate);
        return delegate;
    }

    @Test
    public void locationIsTheDevicePositionWithItsAddress() {
        AMapLocation here = new AMapLocation(31.82, 117.23);
        here.setCity("合肥市");
        here.setDistrict("蜀山区");
        // Set before the request so the location client reports this position.
        AMapLocationClient.setDeviceLocation(here);
        List<Object> told = new ArrayList<>();
        // Both outcomes go into one list, so the assertions below can tell which kind of result
        // arrived.
        delegate().requestLocation(RuntimeEnvironment.getApplication(), new LocationCallback() {
            @Override
            public void locationSuccess(LocationResultEntity entity) {
                told.add(entity);
            }

            @Override
            public void locationError(String error) {
                told.add(error);
            }
        }, false);
        // Runs the work the delegate posted to the main looper; without this, told would still be
        // empty.
        ShadowLooper.idleMainLooper();
        LocationResultEntity entity = (LocationResultEntity) told.get(0);
        assertEquals(31.82, entity.getLatitude(), 1e-9);
        assertEquals("合肥市", entity.getCity());

        // Without a position the caller is told the failure.
        AMapLocationClient.setDeviceLocation(null);
        told.clear();
        delegate().startLocation(RuntimeEnvironment.getApplication(), new LocationCallback() {
            @Override
            public void locationSuccess(LocationResultEntity entity) {
                told.add(entity);
            }

            @Override
            public void locationError(String error) {
                told.add(error);
            }
        });
        ShadowLooper.idleMainLooper();
        // Only the error branch adds a String, so equality with this text shows that locationError
        // ran, with code 12, rather than locationSuccess.
        assertEquals("定位失败,12: 缺少定位权限", told.get(0));
    }

    @Test
    public void poiSearchFindsThePlacesByKeywordInTheCityAndNearbyByDistance() {
        // For the keyword and city searched below, only the first two places match: the third is
        // in another city and the fourth lacks the keyword.
        PoiSearch.addPlace(new PoiItem("天鹅湖万达广场", "购物服务", "合肥市", "蜀山区", "潜山路", new LatLonPoint(31.820, 117.230)));
        PoiSearch.addPlace(new PoiItem("万达公寓", "商务住宅", "合肥市", "蜀山区", "怀宁路", new LatLonPoint(31.823, 117.231)));
        PoiSearch.addPlace(new PoiItem("万达广场", "购物服务", "南京市", "鼓楼区", "中山路", new LatLonPoint(32.06, 118.78)));
        PoiSearch.addPlace(new PoiItem("远处小区", "商务住宅", "合肥市", "包河区", "徽州大道", new LatLonPoint(31.75, 117.30)));
        List<List<PoisEntity>> results = new ArrayList<>();
        PoiSearchCallback callback = new PoiSearchCallback() {
            @Override
            public void getPoiDataSuccess(List<PoisEntity> pois) {
                results.add(pois);
            }

            @Override
            public void getPoiDateError(String error) {
                // Throwing makes the test fail if either search reports an error.
                throw new AssertionError(error);
            }
        };
        delegate().searchPoi(RuntimeEnvironment.getApplication(), "万达", "合肥市", callback);
        ShadowLooper.idleMainLooper();
        // Results keep the order in which the places were added. The address is city, district and
        // street joined with no separator, and getX holds the longitude.
        assertEquals(2, results.get(0).size());
        assertEquals("天鹅湖万达广场", results.get(0).get(0).getName());
        assertEquals("合肥市蜀山区潜山路", results.get(0).get(0).getAddr());
        assertEquals(117.230, results.get(0).get(0).getPoint().getX(), 1e-9);

        // Nearby: the residential places within 1 km of the point.
        delegate().searchNearbyPoi(RuntimeEnvironment.getApplication(), "", 31.821, 117.230, callback);
        ShadowLooper.idleMainLooper();
        // The callback object is reused, so the second search's list is results.get(1).
        assertEquals(1, results.get(1).size());
        assertEquals("万达公寓", results.get(1).get(0).getName());
    }
}
