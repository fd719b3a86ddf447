/*
 * The province and city list from assets/city.json. Each province holds its name and a list of
 * cities, and each city holds only its name.
 */
package com.talveza.bean;

import java.util.List;

/**
 * assets/city.json：省份及其城市。
 */
public class CityBean {

    List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    /**
     * One province's name and its cities, in the order they appear in the file.
     */
    public static class ProvincesBean {
        String provinceName;
        List<CitysBean> citys;

        public String getProvinceName() {
            return provinceName;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }
    }

    /**
     * A city holds only its name.
     */
    public static class CitysBean {
        String citysName;

        public String getCitysName() {
            return citysName;
        }
    }
}
