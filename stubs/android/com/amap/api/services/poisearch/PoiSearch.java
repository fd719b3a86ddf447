// Stand-in for the AMap search SDK's PoiSearch (AMap's POI server can't be had): searches the
// stand-in's place list (StandInPlaces) for places whose name or address holds the keyword, at most
// one page of pageSize, and answers on the main thread with code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;

        public Query(String keyword, String ctgr) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem item : StandInPlaces.ALL) {
            if (found.size() < query.pageSize
                    && (item.getTitle().contains(query.keyword) || item.getSnippet().contains(query.keyword))) {
                found.add(item);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(found), AMapException.CODE_AMAP_SUCCESS));
    }
}
