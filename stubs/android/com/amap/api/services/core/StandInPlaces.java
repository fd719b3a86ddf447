// Part of the AMap search stand-in (AMap's POI and geocoding servers can't be had): the small place
// list that PoiSearch and GeocodeSearch search instead, a dozen places in 上海市 around 人民广场.
package com.amap.api.services.core;

import java.util.Arrays;
import java.util.List;

public final class StandInPlaces {
    public static final List<PoiItem> ALL = Arrays.asList(
            new PoiItem("人民广场", "黄浦区人民大道120号", "上海市", 31.231706, 121.472644),
            new PoiItem("上海博物馆", "黄浦区人民大道201号", "上海市", 31.228316, 121.475445),
            new PoiItem("上海大剧院", "黄浦区人民大道300号", "上海市", 31.230185, 121.469883),
            new PoiItem("上海城市规划展示馆", "黄浦区人民大道100号", "上海市", 31.232770, 121.475233),
            new PoiItem("来福士广场", "黄浦区西藏中路268号", "上海市", 31.233280, 121.476190),
            new PoiItem("上海音乐厅", "黄浦区延安东路523号", "上海市", 31.227410, 121.478270),
            new PoiItem("南京东路步行街", "黄浦区南京东路300号", "上海市", 31.236470, 121.481860),
            new PoiItem("外滩", "黄浦区中山东一路", "上海市", 31.240200, 121.490540),
            new PoiItem("豫园", "黄浦区福佑路168号", "上海市", 31.227160, 121.492050),
            new PoiItem("新天地", "黄浦区太仓路181弄", "上海市", 31.219880, 121.475380),
            new PoiItem("静安寺", "静安区南京西路1686号", "上海市", 31.223590, 121.445640),
            new PoiItem("上海火车站", "静安区秣陵路303号", "上海市", 31.249620, 121.455940));
}
