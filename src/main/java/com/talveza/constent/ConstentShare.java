/*
 * Builds the page paths used when sharing a shop or a dish, with the id as the only query
 * parameter.
 */
package com.talveza.constent;

/**
 * 分享到微信的小程序页面路径。
 */
public class ConstentShare {

    public static String SHOP_DETAIL(String storeId) {
        return "pages/shop/detail?storeId=" + storeId;
    }

    public static String CUISINE_DETAIL(String dishesId) {
        return "pages/dishes/detail?dishesId=" + dishesId;
    }
}
