/*
 * Holds the latest app version's number, notes, download URL and a force flag.
 */
package com.talveza.bean;

/**
 * 最新版本信息。
 */
public class AppVersionBean {

    String version;
    String content;
    String downLoadUrl;
    //强制更新
    boolean force;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public boolean isForce() {
        return force;
    }
}
