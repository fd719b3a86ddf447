// Stand-in for the AMap search SDK's DistrictSearch (AMap's district service can't be had): searches
// the small province → city → district table shipped here (the same areas and adcodes as the server
// stand-in's seed "regions") for the area whose name or adcode is the keyword, and answers on the main
// thread with that area and its next-level areas.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class DistrictSearch {
    private static final String[][] AREAS = {
            {"100000", "中国"},
            {"110000", "北京市"}, {"110100", "北京城区"}, {"110101", "东城区"}, {"110105", "朝阳区"},
            {"310000", "上海市"}, {"310100", "上海城区"}, {"310101", "黄浦区"}, {"310104", "徐汇区"},
            {"310106", "静安区"}, {"310115", "浦东新区"},
            {"330000", "浙江省"}, {"330100", "杭州市"}, {"330106", "西湖区"},
            {"440000", "广东省"}, {"440100", "广州市"}, {"440106", "天河区"}, {"440300", "深圳市"},
            {"440305", "南山区"}};
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        ArrayList<DistrictItem> found = new ArrayList<>();
        for (String[] area : AREAS) {
            if (area[0].equals(query.keywords) || area[1].equals(query.keywords)) {
                ArrayList<DistrictItem> subs = new ArrayList<>();
                for (String[] sub : AREAS) {
                    if (!sub[0].equals(area[0]) && parentOf(sub[0]).equals(area[0])) {
                        subs.add(new DistrictItem(sub[1], sub[0], new ArrayList<>()));
                    }
                }
                found.add(new DistrictItem(area[1], area[0], subs));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDistrictSearched(new DistrictResult(found)));
    }

    // 省 xx0000 属国家 100000，市 xxxx00 属其省，区县属其市
    private static String parentOf(String adcode) {
        return adcode.endsWith("0000") ? "100000"
                : adcode.endsWith("00") ? adcode.substring(0, 2) + "0000" : adcode.substring(0, 4) + "00";
    }
}
