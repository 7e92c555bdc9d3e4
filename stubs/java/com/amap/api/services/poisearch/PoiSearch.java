/*
 * Stand-in for PoiSearch of the AMap search SDK (com.amap.api.services), not used here because the SDK
 * needs its maker's servers. Looks through the stand-in's POI list (PoiData) for places whose name,
 * address or district holds the keyword, in the query's city (by city code or name; all cities when
 * empty), and answers one page of them on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = new PoiResult(search());
            if (target != null) {
                target.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.query == null ? "" : query.query.trim().toLowerCase(Locale.ROOT);
        ArrayList<PoiItem> matches = new ArrayList<>();
        for (PoiItem poi : PoiData.all()) {
            boolean inCity = TextUtils.isEmpty(query.city) || query.city.equals(poi.getCityCode())
                    || poi.getCityName().startsWith(query.city);
            boolean named = keyword.isEmpty() || poi.getTitle().toLowerCase(Locale.ROOT).contains(keyword)
                    || poi.getSnippet().toLowerCase(Locale.ROOT).contains(keyword) || poi.getAdName().contains(keyword);
            if (inCity && named) {
                matches.add(poi);
            }
        }
        int from = Math.min(matches.size(), (query.pageNum - 1) * query.pageSize);
        int to = Math.min(matches.size(), from + query.pageSize);
        return new ArrayList<>(matches.subList(from, to));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String city;
        // the first page of twenty; the callers ask for no other
        final int pageNum = 1;
        final int pageSize = 20;

        /**
         * @param query    the keyword
         * @param ctgr     the kind of place; the stand-in's list has no kinds, so it is not used
         * @param city     a city code or city name; empty for every city
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }
    }
}
