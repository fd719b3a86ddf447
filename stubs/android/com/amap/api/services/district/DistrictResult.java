// Stand-in for the AMap search SDK's DistrictResult (AMap's district service can't be had; the
// stand-in searches its small table): the areas found, the matched area first.
package com.amap.api.services.district;

import java.util.ArrayList;

public class DistrictResult {
    private final ArrayList<DistrictItem> district;

    DistrictResult(ArrayList<DistrictItem> district) {
        this.district = district;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }
}
