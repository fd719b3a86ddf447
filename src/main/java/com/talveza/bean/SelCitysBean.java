/*
 * Pairs an initial letter with the city names grouped under it; the constructor keeps the given
 * list itself, not a copy.
 */
package com.talveza.bean;

import java.util.List;

/**
 * 首字母及其城市。
 */
public class SelCitysBean {

    String upperCase;
    List<String> city;

    public SelCitysBean(String upperCase, List<String> city) {
        this.upperCase = upperCase;
        this.city = city;
    }

    public String getUpperCase() {
        return upperCase;
    }

    public List<String> getCity() {
        return city;
    }
}
