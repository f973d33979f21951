// Stand-in for the AMap (Gaode) map SDK, which no registry serves: the place search over the stand-in's own list of places (addPlace): a keyword in the name, a type in the
// type, a city (unless the city is empty); within a bound, by distance. Answers on the main thread, a page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike AMap's online search, this stub filters only the places given to addPlace: keyword and
 * type match as substrings, the city must match exactly, and the bound is a great-circle radius.
 * The chosen page reaches the listener through a main-thread post.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum;
        boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.type = type == null ? "" : type;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) { pageSize = size; }

        public void setPageNum(int num) { pageNum = num; }

        /**
         * This stub ignores the flag: a non-empty city always restricts the results, whereas in
         * AMap a false cityLimit lets places from other cities through.
         */
        public void setCityLimit(boolean limit) { cityLimit = limit; }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusMeters;
        final boolean byDistance;

        public SearchBound(LatLonPoint center, int radiusMeters, boolean byDistance) {
            this.center = center;
            this.radiusMeters = radiusMeters;
            this.byDistance = byDistance;
        }
    }

    private static final List<PoiItem> PLACES = new CopyOnWriteArrayList<>();
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        mQuery = query;
    }

    /** A place the search knows. */
    public static void addPlace(PoiItem place) {
        PLACES.add(place);
    }

    public static void clearPlaces() {
        PLACES.clear();
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { mListener = listener; }

    public void setBound(SearchBound bound) { mBound = bound; }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : PLACES) {
            if (!place.getTitle().contains(mQuery.keyword) || !String.valueOf(place.getTypeDes()).contains(mQuery.type)) {
                continue;
            }
            if (!mQuery.city.isEmpty() && !mQuery.city.equals(place.getCityName())) {
                continue;
            }
            if (mBound != null && distance(mBound.center, place.getLatLonPoint()) > mBound.radiusMeters) {
                continue;
            }
            found.add(place);
        }
        if (mBound != null && mBound.byDistance) {
            found.sort(Comparator.comparingDouble(p -> distance(mBound.center, p.getLatLonPoint())));
        }
        int from = Math.min(found.size(), mQuery.pageNum * mQuery.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + mQuery.pageSize)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onPoiSearched(new PoiResult(mQuery, page), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Metres between two points on a sphere of the earth's radius. */
    static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
