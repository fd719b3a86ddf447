/*
 * Central holder for login state, the current position and fixed option lists. The token, user id,
 * IM user id and user JSON go through SharedUtils, so they survive restarts. The position, last
 * version and live flag are plain statics that reset with the process. The user bean is parsed
 * from its JSON once and then kept in memory, so changes must go through setUserBean to reach both
 * the memory copy and storage.
 */
package com.talveza.constent;

import com.amap.api.maps.model.LatLng;
import com.talveza.base.MyApp;
import com.talveza.bean.UserInfoBean;
import com.talveza.utils.SharedUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 登录信息（token、用户，保存在SharedPreferences）、当前位置和常量。
 */
public class Constent {

    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String USER = "user";
    private static final String IM_USER_ID = "im_user_id";

    //综合排序，接口传位置+1
    public static final List<String> MULTI_SORT_LIST = Arrays.asList("综合排序", "距离最近", "销量最高", "评分最高", "起送价最低", "配送费最低");
    public static final String[] SPEED_FILTER = {"20分钟内", "30分钟内", "40分钟内", "60分钟内"};
    public static final String[] DISTANCE_FILTER = {"1km内", "3km内", "5km内", "10km内"};
    //位置即餐具份数
    public static final String[] TABLEWARE_LIST = {"无需餐具", "1份餐具", "2份餐具", "3份餐具", "4份餐具", "5份餐具", "6份餐具", "7份餐具", "8份餐具", "9份餐具", "10份餐具"};
    public static final String[] CANCEL_ORDER_REASON = {"不想要了", "送达时间选错了", "地址/电话填写错误", "点错了点多了点少了", "商家原因", "其他原因"};

    private static UserInfoBean userBean;
    //定位前默认：上海市 人民广场
    private static LatLng latLng = new LatLng(31.230416, 121.473701);
    /**
     * Empty until set and never stored, so every process start begins with it empty.
     */
    private static String lastVersion = "";
    private static int liveShow;

    public static String getToken() {
        return SharedUtils.getString(MyApp.getContext(), TOKEN);
    }

    public static void setToken(String token) {
        SharedUtils.putString(MyApp.getContext(), TOKEN, token);
    }

    public static String getUserId() {
        return SharedUtils.getString(MyApp.getContext(), USER_ID);
    }

    public static void setUserId(String userId) {
        SharedUtils.putString(MyApp.getContext(), USER_ID, userId);
    }

    public static void setImUserId(String imUserId) {
        SharedUtils.putString(MyApp.getContext(), IM_USER_ID, imUserId);
    }

    public static UserInfoBean getUserBean() {
        // Lazy load: the first call parses the stored JSON. If that yields null because nothing
        // was stored, an empty bean is cached instead, so callers never receive null.
        if (userBean == null) {
            userBean = MyApp.mGson.fromJson(SharedUtils.getString(MyApp.getContext(), USER), UserInfoBean.class);
            if (userBean == null) {
                userBean = new UserInfoBean();
            }
        }
        return userBean;
    }

    public static void setUserBean(UserInfoBean bean) {
        // Replaces the in-memory instance first, then writes the same object out as JSON, so later
        // reads in this process and after a restart agree.
        userBean = bean;
        SharedUtils.putString(MyApp.getContext(), USER, MyApp.mGson.toJson(bean));
    }

    //缓存用户的副本，修改后提交成功再setUserBean
    public static UserInfoBean getNewUserBean() {
        // Deep copy by a JSON round trip, so edits to the copy leave the cached bean unchanged
        // until it is passed to setUserBean.
        return MyApp.mGson.fromJson(MyApp.mGson.toJson(getUserBean()), UserInfoBean.class);
    }

    public static LatLng getLatLng() {
        return latLng;
    }

    public static void setLatLng(LatLng latLng) {
        Constent.latLng = latLng;
    }

    /**
     * Both getters read the current LatLng, so setLatLng must never receive null, or they throw a
     * NullPointerException.
     */
    public static double getLat() {
        return latLng.latitude;
    }

    public static double getLng() {
        return latLng.longitude;
    }

    public static String getLastVersion() {
        return lastVersion;
    }

    public static void setLastVersion(String lastVersion) {
        Constent.lastVersion = lastVersion;
    }

    public static int getLiveShow() {
        return liveShow;
    }

    public static void setLiveShow(int liveShow) {
        Constent.liveShow = liveShow;
    }
}
