/*
 * An enum singleton providing JSON helpers over the shared Gson instance held in MyApp.
 */
package com.talveza.utils;

import com.google.gson.reflect.TypeToken;
import com.talveza.base.MyApp;

import java.util.ArrayList;
import java.util.List;

public enum GsonUtils {
    INSTANCE;

    public <T> T getBean(String json, Class<T> cls) {
        return MyApp.mGson.fromJson(json, cls);
    }

    /**
     * 空内容返回空列表，不返回null
     */
    public <T> List<T> getBeanList(String json, Class<T> cls) {
        // getParameterized builds List<cls> at runtime, so elements come back as cls instead of
        // generic maps.
        List<T> list = MyApp.mGson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 深拷贝
     */
    public <T> T getNewBean(T obj, Class<T> cls) {
        // The copy is made by serialising to JSON and parsing it back, so it has no references in
        // common with obj.
        return MyApp.mGson.fromJson(MyApp.mGson.toJson(obj), cls);
    }
}
