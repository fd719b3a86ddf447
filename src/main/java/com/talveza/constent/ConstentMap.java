/*
 * Wraps two AMap features. It builds a static map image URL for an order's position. It also runs
 * an asynchronous district search that turns a parent region into a list of child name and adcode
 * pairs, delivered later through OnGetAreaListener.
 */
package com.talveza.constent;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.talveza.bean.GeoMapBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图：行政区查询、静态地图。
 */
public class ConstentMap {

    //高德Web服务key，未配置时不取静态地图
    private static final String AMAP_WEB_KEY = "";

    //订单卡片上的静态地图
    public static String getOrderStaticMap(LatLng latLng) {
        // With an empty key no URL is built and callers get null rather than a link.
        if (AMAP_WEB_KEY.isEmpty()) {
            return null;
        }
        // Longitude comes first here: a position at 31.23, 121.47 becomes location=121.47,31.23.
        // That value is used both as the map centre and for marker A.
        String location = latLng.longitude + "," + latLng.latitude;
        return "https://restapi.amap.com/v3/staticmap?zoom=15&size=750*300&location=" + location
                + "&markers=mid,,A:" + location + "&key=" + AMAP_WEB_KEY;
    }

    /**
     * 下级行政区列表，parentAdcode为""时取省份
     */
    public static void getAddrArea(Context context, String parentAdcode, OnGetAreaListener listener) {
        DistrictSearchQuery query = new DistrictSearchQuery();
        // An empty parent code searches the whole country, whose children are the provinces; a
        // null code would throw here.
        query.setKeywords(parentAdcode.isEmpty() ? "中国" : parentAdcode);
        DistrictSearch search = new DistrictSearch(context);
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult result) {
                // A missing or empty result is reported as one failure message. Otherwise only the
                // first matched district's children are listed, in the order the search returns
                // them.
                if (result == null || result.getDistrict() == null || result.getDistrict().isEmpty()) {
                    listener.onErroe("获取地区失败");
                    return;
                }
                List<GeoMapBean> list = new ArrayList<>();
                for (DistrictItem item : result.getDistrict().get(0).getSubDistrict()) {
                    list.add(new GeoMapBean(item.getName(), item.getAdcode()));
                }
                listener.onRespons(list);
            }
        });
        // Returns at once; the list or error arrives later on the listener.
        search.searchDistrictAsyn();
    }

    public interface OnGetAreaListener {
        void onRespons(List<GeoMapBean> list);

        void onErroe(String error);
    }
}
