/*
 * Keeps the last filter set and a page counter so that later loadMore calls repeat the same query.
 * Each reFresh stores the filters, bumps a generation number and resets the page to 0 before
 * loading page 1. Responses tagged with an older generation are dropped, so a slow reply from
 * before a refresh never reaches the listener.
 */
package com.talveza.utils;

import android.app.Activity;
import android.content.Context;

import com.talveza.bean.HomeStoreBean;
import com.talveza.dto.StoreListDto;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商家列表分页加载：reFresh记下筛选条件并取第一页，loadMore按同样条件取下一页（每页10条）
 */
public class HomeLoadShopUtils {
    private final Activity activity;
    private int requestCount;
    private String storeTypes;
    private String dishesConditions;
    private int requestTag;
    private String storeConditions;
    private int minute;
    private double kilometer;
    private String condition;
    private int generation;

    public interface OnListener {
        void onResponse(List<StoreListDto> list);

        void onFaill(String msg, String code);
    }

    public HomeLoadShopUtils(Context context) {
        // The context must be an Activity; anything else fails this cast.
        this.activity = (Activity) context;
    }

    /**
     * 搜索页：condition为搜索内容
     */
    public void reFresh(String dishesConditions, int requestTag, String storeConditions, int minute, double kilometer,
                        String condition, OnListener listener) {
        // The search entry point; storeTypes is left null.
        reFresh(null, dishesConditions, requestTag, storeConditions, minute, kilometer, condition, listener);
    }

    public void reFresh(String storeTypes, String dishesConditions, int requestTag, String storeConditions, int minute,
                        double kilometer, OnListener listener) {
        // The category entry point; the search condition is left null.
        reFresh(storeTypes, dishesConditions, requestTag, storeConditions, minute, kilometer, null, listener);
    }

    private void reFresh(String storeTypes, String dishesConditions, int requestTag, String storeConditions, int minute,
                         double kilometer, String condition, OnListener listener) {
        this.storeTypes = storeTypes;
        this.dishesConditions = dishesConditions;
        this.requestTag = requestTag;
        this.storeConditions = storeConditions;
        this.minute = minute;
        this.kilometer = kilometer;
        this.condition = condition;
        // Example: a refresh sets generation 1 and loads page 1, then loadMore asks for page 2. If
        // a second refresh happens before that reply arrives, generation becomes 2 and the page-2
        // reply is ignored.
        generation++;
        requestCount = 0;
        loadMore(listener);
    }

    public void loadMore(OnListener listener) {
        // Captured per request so the callbacks can tell whether a reFresh has happened since.
        final int gen = generation;
        requestCount++;
        HttpConnection.getInstance().Post(activity, NetAdapter.Post.getHomePage(requestCount, requestTag, dishesConditions,
                storeConditions, minute, kilometer, condition, storeTypes), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String response, String code) {
                if (gen != generation) {
                    return;
                }
                HomeStoreBean bean = GsonUtils.INSTANCE.getBean(response, HomeStoreBean.class);
                // A response that parses to null, or has no store list, becomes an empty list, so
                // the listener never gets null.
                listener.onResponse(bean == null || bean.getStoreList() == null ? new ArrayList<>() : bean.getStoreList());
            }

            @Override
            public void Faill(String message, String code) {
                // Stale failures also skip the decrement, because requestCount now belongs to the
                // newer query.
                if (gen != generation) {
                    return;
                }
                // 失败后下次加载仍取这一页
                requestCount--;
                listener.onFaill(message, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
