/*
 * Runs an AMap keyword POI search: it builds a query with an empty second argument and the given
 * page size, then starts the search asynchronously with the caller's listener attached.
 */
package com.talveza.utils;

import android.app.Activity;

import com.amap.api.services.poisearch.PoiSearch;

/**
 * 高德关键字搜索地点，结果在主线程回调
 */
public enum PoiSearchUtils {
    INSTANCE;

    public void searchForStr(Activity activity, String keyword, int pageSize, PoiSearch.OnPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "");
        query.setPageSize(pageSize);
        PoiSearch poiSearch = new PoiSearch(activity, query);
        poiSearch.setOnPoiSearchListener(listener);
        poiSearch.searchPOIAsyn();
    }
}
