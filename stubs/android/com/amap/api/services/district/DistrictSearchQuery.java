// Stand-in for the AMap search SDK's DistrictSearchQuery (AMap's district service can't be had; the
// stand-in searches its small table): the area to look up, by name or adcode.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
