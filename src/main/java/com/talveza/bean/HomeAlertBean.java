/*
 * Holds the image reference for the home page pop-up.
 */
package com.talveza.bean;

/**
 * 首页弹窗图片。
 */
public class HomeAlertBean {

    String image;

    public String getImage() {
        return image;
    }
}
