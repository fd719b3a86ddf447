// Stand-in for the AMap search SDK's DistrictItem (AMap's district service can't be had; the
// stand-in searches its small table): one area, its adcode and its next-level areas.
package com.amap.api.services.district;

import java.util.ArrayList;

public class DistrictItem {
    private final String name, adcode;
    private final ArrayList<DistrictItem> subDistrict;

    DistrictItem(String name, String adcode, ArrayList<DistrictItem> subDistrict) {
        this.name = name;
        this.adcode = adcode;
        this.subDistrict = subDistrict;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public ArrayList<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}
