// Stand-in for AMap's PoiSearch (search SDK), keyword search only: AMap finds places on its own servers, which
// cannot be reached here. This one asks the device's geocoder (android.location.Geocoder) for the keyword and
// answers its addresses as places, on the main looper, with AMap's success code 1000 (1804 when the geocoder
// fails). Results (PoiResult, PoiItem) are AMap's classes.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // Only the keyword and the page size reach the geocoder; the query's city, category and
        // page number are ignored, though AMap's search uses them to narrow and page its results.
        new Geocoder(context).getFromLocationName(query.getQueryString(), query.getPageSize(), new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                ArrayList<PoiItem> pois = new ArrayList<>();
                for (Address a : addresses) {
                    String title = a.getFeatureName() == null ? query.getQueryString() : a.getFeatureName();
                    // The place id is the item's index in this answer, not an AMap place id.
                    PoiItem poi = new PoiItem(String.valueOf(pois.size()), new LatLonPoint(a.getLatitude(), a.getLongitude()), title, text(a.getAddressLine(0)));
                    poi.setProvinceName(text(a.getAdminArea()));
                    poi.setCityName(text(a.getLocality()));
                    poi.setBusinessArea(text(a.getSubLocality()));
                    pois.add(poi);
                }
                // The answer is always a single page with no suggested keywords or cities.
                answer(PoiResult.createPagedResult(query, null, new ArrayList<>(), new ArrayList<>(), query.getPageSize(), 1, pois), AMapException.CODE_AMAP_SUCCESS);
            }

            @Override
            public void onError(String message) {
                answer(null, 1804);
            }
        });
    }

    private void answer(PoiResult result, int code) {
        handler.post(() -> {
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class SearchBound {
    }

    public static class Query {
        private final String query, category, city;
        private int pageSize = 20, pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }
}
