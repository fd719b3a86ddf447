/*
 * One browsing-history entry: its id, time and the store summary that was viewed.
 */
package com.talveza.bean;

import com.talveza.dto.StoreListDto;

/**
 * 足迹：浏览的店铺和时间。
 */
public class BrowseHistoryBean {

    String browseHistoryId;
    String time;
    StoreListDto homeVO;

    public String getBrowseHistoryId() {
        return browseHistoryId;
    }

    public String getTime() {
        return time;
    }

    public StoreListDto getHomeVO() {
        return homeVO;
    }
}
