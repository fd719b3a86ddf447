/*
 * Carries the home region at three levels, each as a code and a display name, where every name
 * field pairs with the code field of the same stem.
 */
package com.talveza.dto;

/**
 * 用户籍贯：省市区的adcode和名称。
 */
public class UserAreaDTO {

    String province;
    String provinceName;
    String city;
    String cityName;
    String district;
    String districtName;

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictName() {
        return districtName;
    }
}
