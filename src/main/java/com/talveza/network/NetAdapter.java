/*
 * Builds OkHttp requests and relative URL paths for a REST backend. The nested Put and Post
 * classes fill a HashMap with request fields, then pass it to getJsonRequestPut or
 * getJsonRequestPost. Those two serialize the map to a JSON body with Gson, or send an empty form
 * body when there is nothing to send, and attach location, token and platform headers. Get and
 * Delect only return relative paths with ids and paging concatenated in; they add no base URL and
 * build no Request, so the caller must do both. Location, token and user id are read from Constent
 * each time a request is built, so every request reflects Constent's values at that moment.
 */
package com.talveza.network;

import android.util.Log;

import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentURL;
import com.talveza.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds no state of its own. The helpers that touch Constent read it when they are called, so
 * building the same request twice can give different headers or bodies if location, token or user
 * id changed in between.
 */
public class NetAdapter {

    /**
     * JSON请求体类型
     */
    private final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 基础接口请求Map
     *
     * @return
     */
    public static HashMap<String, Object> getBaseMap() {
        // Seeds a body with the current position. Most Post builders and updateUserInfo start from
        // this map, so their JSON bodies carry lat and lng as well as the same values sent as
        // headers. The map also holds two keys from the start, so those builders always take the
        // JSON branch of getJsonRequestPost.
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("lat", Constent.getLat());
        baseMap.put("lng", Constent.getLng());
        // A new map is returned on each call, so one caller's added fields never leak into another
        // request.
        return baseMap;
    }

    /**
     * 获取网络请求
     *
     * @param url
     * @param baseMap
     * @return
     */
    public static Request getJsonRequestPost(String url, Map<String, Object> baseMap) {
        RequestBody body;
        // Picks the body type. A non-null map with at least one entry becomes JSON; null or an
        // empty map gives an empty form body. Put builders that start from new HashMap and add
        // nothing, such as checkOrderPayStatus, take the empty-form branch.
        if (baseMap != null && baseMap.size() > 0) {
            // Gson writes the map as a JSON object keyed by the map keys. Lists become JSON arrays
            // and Integer or Double values stay numbers, so a map with userId "5" and count 2
            // gives {"userId":"5","count":2}.
            String json = new Gson().toJson(baseMap);
            // The body is tagged with the JSON media type declared in this class, whose charset is
            // UTF-8.
            body = RequestBody.create(JSON, json);
        } else {
            // OkHttp requires a non-null body for POST and PUT, so an empty form body is used when
            // there are no fields.
            body = new FormBody.Builder().build();
        }
        // Only the URL is logged here. Several Put and Post builders log their bodies under their
        // own httpbody tags before calling in.
        Log.d("http", "url:" + url);
        // Every request built here gets the same four headers: lat and lng, turned into strings by
        // concatenating an empty string; the token from Constent.getToken(); and a fixed platform
        // value of "0". These values are read again at this point, separately from the lat and lng
        // that getBaseMap put in the body.
        return new Request.Builder()
                .addHeader("lat", Constent.getLat() + "")
                .addHeader("lng", Constent.getLng() + "")
                .addHeader("token", Constent.getToken())
                .addHeader("platform", "0")
                .url(url)
                .post(body)
                .build();
    }

    /**
     * 获取网络请求
     *
     * @param url
     * @param baseMap
     * @return
     */
    public static Request getJsonRequestPut(String url, Map<String, Object> baseMap) {
        RequestBody body;
        // Uses the same body rule as getJsonRequestPost; only the HTTP method differs. A change to
        // headers or body handling must be made in both methods to keep POST and PUT requests
        // alike.
        if (baseMap != null && baseMap.size() > 0) {
            String json = new Gson().toJson(baseMap);
            body = RequestBody.create(JSON, json);
        } else {
            body = new FormBody.Builder().build();
        }
        Log.d("http", "url:" + url);
        // Sends a PUT with the same header set as the POST builder.
        return new Request.Builder()
                .addHeader("lat", Constent.getLat() + "")
                .addHeader("lng", Constent.getLng() + "")
                .addHeader("token", Constent.getToken())
                .addHeader("platform", "0")
                .url(url)
                .put(body)
                .build();
    }

    /**
     * Builders for PUT endpoints. Each returns a ready Request whose URL is ConstentURL.BASE_URL()
     * plus a path, with ids passed either as path segments or as JSON body fields.
     */
    public static class Put {
        public static Request updateAddr(String addressId, String userId, String username
                , String appellation, String phone, String receiverLat, String receiverLng,
                                         String address, String houseNumber, String tag) {
            // Starts from an empty map rather than getBaseMap, so unlike Post.addAddr this body
            // has no device lat and lng. Only receiverLat and receiverLng describe the location,
            // and the addressId key names the record.
            HashMap<String, Object> baseMap = new HashMap<>();
            baseMap.put("addressId", addressId);
            baseMap.put("userId", userId);
            baseMap.put("username", username);
            baseMap.put("appellation", appellation);
            baseMap.put("phone", phone);
            baseMap.put("receiverLat", receiverLat);
            baseMap.put("receiverLng", receiverLng);
            baseMap.put("address", address);
            baseMap.put("houseNumber", houseNumber);
            baseMap.put("tag", tag);
            // The map is serialized once for this log line and a second time inside
            // getJsonRequestPut.
            Log.w("httpbody", new Gson().toJson(baseMap));
            // The path ends with a slash and carries no id, so the address is named only by
            // addressId in the body.
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/address/", baseMap);
        }

        /**
         * //检验订单支付状态
         * @param orderId
         * @return
         */
        public static Request checkOrderPayStatus(String orderId) {
            // Nothing is put in the map, so getJsonRequestPut sends an empty form body and the
            // order id travels only in the path. For orderId "88" the URL is BASE_URL() plus
            // "api/order/checkOrderPayStatus/88".
            HashMap<String, Object> baseMap = new HashMap<>();
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/order/checkOrderPayStatus/" + orderId, baseMap);
        }

        /**
         * //修改待支付订单地址
         * @param orderId
         * @param addressId
         * @return
         */
        public static Request updateOrderAddress(String orderId, String addressId) {
            HashMap<String, Object> baseMap = new HashMap<>();
            Log.w("httpbody", new Gson().toJson(baseMap));
            // Both ids are path segments, order id first. The map stays empty, so the logged body
            // is {} and the request body is an empty form.
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/order/updateAddress/" + orderId + "/" + addressId, baseMap);
        }

        /**
         * //取消订单--ORDER
         * @param orderId
         * @param reason
         * @return
         */
        public static Request cancelOrder(String orderId, String reason) {
            HashMap<String, Object> baseMap = new HashMap<>();
            // The reason is the only body field. The map has one entry, so it is sent as JSON, for
            // example {"cancelReason":"late"}, while the order id goes in the path.
            baseMap.put("cancelReason", reason);
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/order/cancelOrder/" + orderId, baseMap);
        }

        /**
         * 修改待支付订单电话
         * @param orderId
         * @param phone
         * @return
         */
        public static Request updateOrderPhone(String orderId, String phone) {
            HashMap<String, Object> baseMap = new HashMap<>();
            // The new phone number is a path segment, not a body field, so it must already be
            // valid inside a URL path. The body is an empty form.
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/order/updateOrderPhone/" + orderId + "/" + phone, baseMap);
        }

        /**
         * //用户绑定微信(授权)方法
         *
         * @param userId
         * @param wxUnionId
         * @return
         */
        public static Request bindWxUnionId(String userId, String wxUnionId) {
            HashMap<String, Object> baseMap = new HashMap<>();
            baseMap.put("userId", userId);
            // The value passed as wxUnionId is sent under the key code, not wxUnionId.
            baseMap.put("code", wxUnionId);
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/user/bindWxUnionId", baseMap);
        }

        /**
         * //用户解绑微信
         *
         * @param userId
         * @return
         */
        public static Request unBindWxUnionId(String userId) {
            HashMap<String, Object> baseMap = new HashMap<>();
            // The user id goes in the path and the body is an empty form.
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/user/unBindWxUnionId/" + userId, baseMap);
        }

        /**
         * //更新用户信息
         *
         * @param data
         * @return
         */
        public static Request updateUserInfo(UserInfoBean data) {
            // Begins from getBaseMap, so the body carries the current lat and lng next to the
            // profile fields.
            HashMap<String, Object> baseMap = getBaseMap();
            // Each profile field is added only when StringUtils.isEmpt returns false for it. A
            // field that helper treats as empty is left out of the JSON instead of being sent as
            // an empty value, so a partly filled UserInfoBean gives a body with only the filled
            // fields.
            if (!StringUtils.isEmpt(data.getAlipayUserId())) {
                baseMap.put("alipayUserId", data.getAlipayUserId());
            }
            if (!StringUtils.isEmpt(data.getAvatar())) {
                baseMap.put("avatar", data.getAvatar());
            }
            if (!StringUtils.isEmpt(data.getBirthday())) {
                baseMap.put("birthday", data.getBirthday());
            }
            if (!StringUtils.isEmpt(data.getCity())) {
                baseMap.put("city", data.getCity());
            }
            if (!StringUtils.isEmpt(data.getNickname())) {
                baseMap.put("nickname", data.getNickname());
            }
            if (!StringUtils.isEmpt(data.getWxUnionId())) {
                baseMap.put("wxUnionId", data.getWxUnionId());
            }
            if (!StringUtils.isEmpt(data.getWxUnionId())) {
                baseMap.put("wxUnionId", data.getWxUnionId());
            }
            if (!StringUtils.isEmpt(data.getProvince())) {
                baseMap.put("province", data.getProvince());
            }
            // The user id comes from Constent.getUserId(), not from data, and is added without the
            // emptiness check.
            baseMap.put("userId", Constent.getUserId());
            Log.w("httpbody", new Gson().toJson(baseMap));
            // The path has no id and no trailing slash, so the user is named only by userId in the
            // body.
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/user", baseMap);
        }

        /**
         * 更新用户范围
         * @return
         */
        public static Request updateUserArea(String userId, String code, String mprovice, String mcity,
                String mdistrict) {
            HashMap<String, Object> baseMap = new HashMap<>();
            // userId is the one key added unconditionally, so the map always has an entry and the
            // request goes out as JSON even when every area field is empty. The map is a plain
            // one, so lat and lng appear only in the headers.
            baseMap.put("userId", userId);

            // The optional fields follow the same emptiness rule as updateUserInfo. The parameters
            // mprovice, mcity and mdistrict are sent as province, city and district.
            if(!StringUtils.isEmpt(code)){
                baseMap.put("code", code);
            }

            if(!StringUtils.isEmpt(mprovice)){
                baseMap.put("province", mprovice);
            }
            if(!StringUtils.isEmpt(mcity)){
                baseMap.put("city", mcity);
            }
            if(!StringUtils.isEmpt(mdistrict)){
                baseMap.put("district", mdistrict);
            }
            Log.w("httpbodyupdateUserArea", new Gson().toJson(baseMap));
            return getJsonRequestPut(ConstentURL.BASE_URL() + "api/user/updateUserArea", baseMap);
        }
    }

    /**
     * delete请求
     */
    public static class Delect {

        /**
         * Delect and Get return only relative paths; they add no ConstentURL.BASE_URL() and build
         * no Request, so the caller must do both. This path is the same as Get.GETADDRESS, so only
         * the HTTP method the caller picks tells the two calls apart.
         */
        public static String DELECTE_ADDRESS(String userId, String addressId) {
            return "api/address/" + userId + "/" + addressId;
        }

        public static String DELECTE_APPRAISEID(String appraiseid) {
            // The user id is read from Constent.getUserId() at call time, not passed in. User "3"
            // and appraiseid "17" give "api/appraise/3/17".
            return "api/appraise/" + Constent.getUserId() + "/" + appraiseid;
        }
    }

    /**
     * get请求
     */
    public static class Get {
        /**
         * //查询地址列表接口ADDRESS
         *
         * @param userId
         * @return
         */
        public static String GETADDRESS_LIST_BYUSERID(String userId) {
            // The values are concatenated without encoding, so callers must pass ids that are
            // valid path segments. userId "12" yields "api/address/getList/12".
            return "api/address/getList/" + userId;
        }

        /**
         * //查询单个地址接口ADDRESS
         *
         * @param userId
         * @param addressId
         * @return
         */
        public static String GETADDRESS(String userId, String addressId) {
            // This is the same path as Delect.DELECTE_ADDRESS, so the HTTP method used with it
            // decides whether the address is read or removed.
            return "api/address/" + userId + "/" + addressId;
        }

        /**
         * //店铺详情
         *
         * @param shopID
         * @param type
         * @return
         */
        public static String GET_SHOP_DETAIL(String shopID, String type) {
            // type is appended as a second path segment after the shop id.
            return "api/store/getStoreDishes/" + shopID + "/" + type;
        }

        /**
         * //店铺详情
         *
         * @param shopID
         * @return
         */
        public static String GET_SHOP_STORE_DETAIL(String shopID) {
            return "api/store/getStoreDetail/" + shopID;
        }

        /**
         * 通过用户id获取购物车列表
         *
         * @param userId
         * @param shopId
         * @return
         */
        public static String GET_SHOP_CAR_LIST(String userId, String shopId) {
            // The user id comes first and the shop id second.
            return "api/shopCar/getListByUserId/" + userId + "/" + shopId;
        }

        /**
         * 获取菜品详情 return Dishesdetail
         *
         * @param dishesId
         */
        public static String GET_DISHES_DETAIL(String dishesId, int current, int size) {
            // Mixes path and query: the user id comes from Constent, the dish id from the caller,
            // and paging goes in the query string. User "3", dish "9", current 1 and size 20 give
            // "api/dishes/getDishesDetail/3/9?current=1&size=20".
            return "api/dishes/getDishesDetail/" + Constent.getUserId() + "/" + dishesId + "?current=" + current + "&size=" + size;
        }

        /**
         * 获取评价列表 return
         *
         * @param userId
         * @param current
         * @param size
         * @return
         */
        public static String GET_EVALUATE_LIST(String userId, int current, int size) {
            // current and size are ints turned into text by concatenation. Zero or negative values
            // pass through unchanged; nothing here checks them.
            return "api/appraise/getAppraise/" + userId + "?current=" + current + "&size=" + size;
        }

        /**
         * 获取订单列表 return
         *
         * @param userId
         * @param status
         * @param current
         * @param size
         * @return
         */
        public static String GET_ORDER_LIST(String userId, int status, int current, int size) {
            // status is an int placed between the user id and the paging query. ("4", 2, 1, 10)
            // gives "api/order/getList/4/2?current=1&size=10".
            return "api/order/getList/" + userId + "/" + status + "?current=" + current + "&size=" + size;
        }

        /**
         * 获取订单支付信息 return
         *
         * @param orderId
         * @return
         */
        public static String GET_ORDER_PAY(String orderId) {
            // The order id is the last path segment.
            return "api/order/getOrderPay/" + orderId;
        }

        /**
         * 获取订单支付状态所需要的地址信息 return
         *
         * @param orderId
         * @param addressId
         * @return
         */
        public static String GET_ADDRESS_IN_ORDER(String orderId, String addressId) {
            // The order id comes first and the address id second.
            return "api/order/getAddressIsPay/" + orderId + "/" + addressId;
        }

        /**
         * 获取订单详情信息 return
         *
         * @param orderId
         * @return
         */
        public static String GET_ORDER_DETAIL(String orderId) {
            return "api/order/getOrderDetail/" + orderId;
        }

        /**
         * //获取退款理由列表或退款历史纪录列表接口
         *
         * @param args
         * @return
         */
        public static String GET_REFUND_DETAIL(String args) {
            // The single argument is appended unchanged. This method does not pick between reasons
            // and history; the argument decides.
            return "api/order/getRefundHistory/" + args;
        }

        /**
         * //用户端查看评价接口
         *
         * @param userId
         * @param current
         * @param size
         * @return
         */
        public static String GET_APPRAISE_BY_USERID(String userId, int current, int size) {
            // Same paging pattern as GET_EVALUATE_LIST, with the user id in the path.
            return "api/appraise/getAppraiseByUserId/" + userId + "?current=" + current + "&size=" + size;
        }

        /**
         * //根据用户查询用户收藏
         *
         * @param userId
         * @return
         */
        public static String GET_USER_FAVORITES(String userId) {
            // Post.getUserFavorites sends this same relative path as a POST with a lat and lng
            // body.
            return "api/user-favorites/" + userId;
        }

        /**
         * 根据用户id获取用户信息
         *
         * @param userId
         * @return
         */
        public static String GET_USER_INFO(String userId) {
            return "api/user/getUserInfo/" + userId;
        }

        /**
         * 修改手机验证码
         *
         * @param phone
         * @return
         */
        public static String SENDSMS_BY_UPDATEPHONE_NEW(String phone) {
            // The phone number is a raw path segment with no encoding.
            return "api/user/sendSmsByUpdatePhone/" + phone;
        }

        /**
         * 发送验证码
         *
         * @param phone
         * @return
         */
        public static String SEND_SMS(String phone) {
            // The phone number is the last path segment.
            return "api/user/sendSms/" + phone;
        }

        /**
         * 登录验证码
         *
         * @param phone
         * @return
         */
        public static String LOGIN_SENDSMS(String phone) {
            // Unlike SEND_SMS, this path sits under api/userLogin.
            return "api/userLogin/login/sendSms/" + phone;
        }

        /**
         * app端用户一键登录
         *
         * @return
         */
        public static String ONE_LOGIN(String token) {
            // appType is fixed at 1. The token is appended to the query as given, so it must
            // already be valid in a query string.
            return "api/userLogin/phone?appType=1&token=" + token;
        }

        /**
         * //app端用户微信登录方法
         *
         * @return
         */
        public static String WECHAT_LOGIN(String code) {
            // The code is the only query parameter; the path has no id.
            return "api/userLogin/appWxLogin?code=" + code;
        }

        /**
         * //根据店铺id获取店铺IM身份标识
         *
         * @return
         */
        public static String GET_IMID_BY_STOREID(String storeId) {
            // The store id is the last path segment.
            return "api/store/getStoreImIdentifier/" + storeId;
        }

        /**
         * //根据im身份表示获得店铺基本信息
         *
         * @return
         */
        public static String GET_STORE_BY_IMID(String imStoreId) {
            // The IM id is the last path segment.
            return "api/store/getStoreByImStoreId/" + imStoreId;
        }

        /**
         * //根据店铺ID获取店铺对应的群组id
         *
         * @return
         */
        public static String GETGROUPID_BYSTOREID(String storeId) {
            return "api/store-live/getGroupIdByStoreId/" + storeId;
        }

        /**
         * //根据群组id获取店铺直播信息
         *
         * @return
         */
        public static String GETSTORE_BYGROUPID(String args1, String args2) {
            // The two arguments become consecutive path segments in the order given.
            return "api/store-live/getStoreByGroupId/" + args1 + "/" + args2;
        }

        /**
         * //用户根据id查询优惠及红包卷--coupon
         *
         * @param args
         * @return
         */
        public static String GET_USER_COUPON_LIST(String args, int current, int size) {
            // The id is in the path and paging is in the query, as in the other paged paths.
            return "api/user/getUserCouponList/" + args + "?current=" + current + "&size=" + size;
        }

        /**
         * //查看该直播间商城的实时在线人数
         *
         * @param args
         * @return
         */
        public static String GET_STORELIVE_PERSONNUMBER(String args) {
            // The single argument is appended unchanged.
            return "api/store-live/getStoreLivePersonNumber/" + args;
        }

        /**
         * //获取用户当前的城市编码-USER
         *
         * @param args
         * @return
         */
        public static String GET_USER_AREA(String args) {
            // The single argument is appended unchanged.
            return "api/user/getUserArea/" + args;
        }

        /**
         * //判断用户是否填写邀请码
         *
         * @param args
         * @return
         */
        public static String USER_ISINPUT_INVITE_CODE(String args) {
            // The single argument is appended unchanged.
            return "api/user/userIsInputInviteCode/" + args;
        }

        /**
         * //查询输入用户邀请码
         *
         * @param args
         * @return
         */
        public static String GET_USER_INVITECODE(String args) {
            return "api/user/getUserInviteCode/" + args;
        }

        /**
         * //获取用户是否显示新人专享
         *
         * @return
         */
        public static String GET_USERALERT_IMAGES(String userId) {
            // The user id is the last path segment.
            return "api/activity/getUserAlertImages/" + userId;
        }

        /**
         * //最新版本号
         *
         * @return
         */
        public static String GET_APPVERSION() {
            // Takes no arguments; the two trailing path segments are fixed in code.
            return "api/appVersion/getAppVersionByPlatform/0/0";
        }

        /**
         * //获取平台电话号码
         *
         * @return
         */
        public static String GET_CONSUMER_HOTLINE() {
            // This and the paths below take no parameters and return a fixed relative path.
            return "api/system/getConsumerHotline";
        }

        /**
         * //获取首页分类
         *
         * @return
         */
        public static String GET_HOME_CATEGORY() {
            return "api/home/getHomeCategory";
        }

        /**
         * //获取首页搜索框展示字段
         *
         * @return
         */
        public static String GET_HOT_SEARCH() {
            return "api/store/getHotSearch";
        }

        /**
         * //获取店铺开放设置
         *
         * @return
         */
        public static String GET_STORE_OPEN() {
            return "api/sysSet/getStoreOpen";
        }

        /**
         * 新人专享
         *
         * @return
         */
        public static String NEW_COMER() {
            return "api/activity/newcomer";
        }

        /**
         * 好友邀请
         *
         * @return
         */
        public static String USER_INVITE() {
            return "api/activity/userInvite";
        }
    }

    /**
     * post请求
     */
    public static class Post {
        /**
         * //添加地址信息接口
         *
         * @param
         * @return
         */
        public static Request addAddr(String userId, String username, String appellation
                , String phone, String receiverLat, String receiverLng, String address
                , String houseNumber, String tag) {
            // Starts from getBaseMap, so the body carries the device lat and lng as well as the
            // receiver coordinates. Unlike Put.updateAddr, there is no addressId key.
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("userId", userId);
            baseMap.put("username", username);
            baseMap.put("appellation", appellation);
            baseMap.put("phone", phone);
            baseMap.put("receiverLat", receiverLat);
            baseMap.put("receiverLng", receiverLng);
            baseMap.put("address", address);
            baseMap.put("houseNumber", houseNumber);
            baseMap.put("tag", tag);
            // The path ends with a slash, the same as in Put.updateAddr. The two address calls
            // share a URL and differ by HTTP method and by the addressId field.
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/address/", baseMap);
        }

        /**
         * //编辑或添加购物车方法
         *
         * @param userId
         * @param storeId
         * @param dishesId
         * @param attributeId
         * @param specificationId
         * @param shopCarId
         * @param count
         * @return
         */
        public static Request editeShopCar(String userId, String storeId, String dishesId, List<String> attributeId
                , String specificationId, String shopCarId, int count) {
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("userId", userId);
            baseMap.put("storeId", storeId);
            baseMap.put("dishesId", dishesId);
            // The attribute list is stored under attributesId, with an s, and serialized as a JSON
            // array. count is an int, so it stays a JSON number.
            baseMap.put("attributesId", attributeId);
            baseMap.put("specificationId", specificationId);
            baseMap.put("count", count);
            // shopCarId is added only when present. The same builder thus covers the add case,
            // with no cart id in the body, and the edit case, with the cart id sent.
            if (!StringUtils.isEmpt(shopCarId)) {
                baseMap.put("shopCarId", shopCarId);
            }
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/shopCar/", baseMap);
        }

        /**
         * //根据购物车的ID删除购物车
         *
         * @param userId
         * @param shopIds
         * @param ids
         * @return
         */
        public static Request delectShopCar(String userId, List<String> shopIds, List<String> ids) {
            HashMap<String, Object> baseMap = getBaseMap();
            // Cart ids arrive as strings but are sent as numbers. Each one goes through
            // Long.parseLong, so ["12","40"] becomes [12,40] in the JSON. A non-numeric id throws
            // NumberFormatException before any request is built.
            List<Long> strId = new ArrayList<>();
            for (int a = 0; a < ids.size(); a++) {
                strId.add(Long.parseLong(ids.get(a)));
            }
            // ids is put only when the list has entries, so an empty list leaves the key out
            // rather than sending [].
            if (ids != null && ids.size() > 0) {
                baseMap.put("ids", strId);
            }
            baseMap.put("userId", userId);
            // Store ids are sent as the given strings; they are not parsed.
            baseMap.put("storeIds", shopIds);
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/shopCar/deleteIds/", baseMap);
        }

        /**
         * 删除购物车中的
         *
         * @param userId
         * @param shopIds
         * @param ids
         * @return
         */
        public static Request delectShopCar(String userId, String shopIds, List<String> ids) {
            // Same as the list overload, except that the single store id is wrapped in a
            // one-element list, so the server gets the same storeIds array shape either way.
            HashMap<String, Object> baseMap = getBaseMap();
            List<Long> strId = new ArrayList<>();
            for (int a = 0; a < ids.size(); a++) {
                strId.add(Long.parseLong(ids.get(a)));
            }
            List<String> temShopIds = new ArrayList<>();
            temShopIds.add(shopIds);
            if (ids != null && ids.size() > 0) {
                baseMap.put("ids", strId);
            }
            baseMap.put("userId", userId);
            baseMap.put("storeIds", temShopIds);
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/shopCar/deleteIds/", baseMap);
        }

        /**
         * //计算订单的费用
         *
         * @param userId
         * @param addressId
         * @param storeId
         * @param Ids
         * @return
         */
        public static Request getOrderPrice(String userId, String addressId, String storeId, List<String> Ids) {
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("userId", userId);
            baseMap.put("addressId", addressId);
            baseMap.put("storeId", storeId);
            // The ids are sent as strings here, unlike delectShopCar, which parses them to
            // numbers.
            baseMap.put("ids", Ids);
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/order/getPrice/", baseMap);
        }

        /**
         * 支付
         *
         * @param money     支付总额
         * @param orderId   订单号
         * @param payMethod 支付方式
         * @return
         */
        public static Request Pay(String money, String orderId,
                                  String payMethod) {
            HashMap<String, Object> baseMap = getBaseMap();
            // The amount arrives as a String and is sent under price as a JSON string, not a
            // number.
            baseMap.put("price", money);
            baseMap.put("orderId", orderId);
            baseMap.put("payMethod", payMethod);
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/order/pay", baseMap);
        }

        /**
         * 提交订单
         *
         * @param orderId          订单id
         * @param deliveryMode     配送方式
         * @param userId           用户id
         * @param storeId          店铺id
         * @param isScheduledOrder 是否预约
         * @param addressId        地址id
         * @param remake           备注
         * @param tablewareCount   餐具数量
         * @param isPhoneProtect   隐藏电话
         * @param deliveryTime     配送时间
         * @param packagePrice     打包费
         * @param deliveryPrice    配送费
         * @param totalPrice       支付总额
         * @param couponId         优惠券id
         * @param discountPrice    优惠金额
         * @param subtotalPrice    小计
         * @return
         */
        public static Request commitOrder(String orderId, String deliveryMode, String userId,
                                          String storeId, int isScheduledOrder, String addressId
                , String remake, int tablewareCount, int isPhoneProtect, String deliveryTime
                , String packagePrice, String deliveryPrice, String totalPrice
                , String couponId, String discountPrice, String subtotalPrice) {
            // Each parameter becomes one body field. Most keys match the parameter names, but
            // remake is sent as remakes. Money values are Strings and go out as JSON strings;
            // isScheduledOrder, tablewareCount and isPhoneProtect are ints and go out as numbers.
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("orderId", orderId);
            baseMap.put("deliveryMode", deliveryMode);
            baseMap.put("userId", userId);
            baseMap.put("storeId", storeId);
            baseMap.put("isScheduledOrder", isScheduledOrder);
            baseMap.put("addressId", addressId);
            baseMap.put("remakes", remake);
            baseMap.put("tablewareCount", tablewareCount);
            baseMap.put("isPhoneProtect", isPhoneProtect);
            baseMap.put("deliveryTime", deliveryTime);
            baseMap.put("packagePrice", packagePrice);
            baseMap.put("deliveryPrice", deliveryPrice);
            baseMap.put("totalPrice", totalPrice);
            // couponId is put unconditionally, unlike refreshCalcOrderPrice, which leaves it out
            // when empty.
            baseMap.put("couponId", couponId);
            baseMap.put("discountPrice", discountPrice);
            baseMap.put("subtotalPrice", subtotalPrice);
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/order/commitOrder/", baseMap);
        }

        /**
         * 重新下单
         *
         * @param orderId 订单id
         * @return
         */
        public static Request retryOrder(String orderId) {
            HashMap<String, Object> baseMap = getBaseMap();
            // Nothing is added beyond getBaseMap, so the body is just lat and lng and the order id
            // travels in the path.
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/order/retryOrder/" + orderId, baseMap);
        }

        /**
         * //修改订单备注
         *
         * @param orderId
         * @param remarks
         * @return
         */
        public static Request updateOrderRemark(String orderId, String remarks) {
            HashMap<String, Object> baseMap = getBaseMap();
            // Both fields go in the body. The log tag names retryOrder, but the endpoint is
            // updateOrderRemark.
            baseMap.put("orderId", orderId);
            baseMap.put("remarks", remarks);
            Log.w("httpbodyretryOrder", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/order/updateOrderRemark", baseMap);
        }

        /**
         * 配送方式下拉筛选接口
         *
         * @param pageSize
         * @param requestTag
         * @param dishesCondition
         * @param sortName  排序名称,对应MULTI_SORT_LIST中的位置
         * @param minute
         * @param range
         * @param condition
         * @return
         */
        public static Request getHomePage(int pageSize, int requestTag, String dishesCondition,
                                          String sortName, int minute, double range, String condition) {
            // The body starts from getBaseMap, then lat and lng are put again from the same
            // Constent getters. The second put replaces the first, so the body holds the values
            // read here.
            HashMap<String, Object> baseMap = getBaseMap();
            // pageSize is sent as requestCount.
            baseMap.put("requestCount", pageSize);
            baseMap.put("lat", Constent.getLat());
            baseMap.put("lng", Constent.getLng());
            baseMap.put("requestTag", requestTag);
            // dishesCondition is sent under the plural key dishesConditions, and only when it is
            // non-empty.
            if (!StringUtils.isEmpt(dishesCondition)) {
                baseMap.put("dishesConditions", dishesCondition);
            }
            // sortName becomes the numeric storeConditions code: its position in
            // Constent.MULTI_SORT_LIST plus one. With a three-name list and sortName equal to the
            // second name, the loop stops at i = 1 and sends 2. A name not in the list leaves
            // sortCode at 0. An empty sortName sends 1, the same code as the first list entry.
            if (!StringUtils.isEmpt(sortName)) {
                int sortCode = 0;
                for (int i = 0; i < Constent.MULTI_SORT_LIST.size(); i++) {
                    if (sortName.equals(Constent.MULTI_SORT_LIST.get(i))) {
                        sortCode = i + 1;
                        break;
                    }
                }
                baseMap.put("storeConditions", sortCode);
            } else {
                baseMap.put("storeConditions", 1);
            }
            // minute and range are optional: zero or negative values leave their keys out. range
            // is sent under kilometer as a double, so 3 becomes 3.0.
            if (minute > 0) {
                baseMap.put("minute", minute);
            }
            if (range > 0) {
                baseMap.put("kilometer", range);
            }
            // condition is also left out when it is empty.
            if (!StringUtils.isEmpt(condition)) {
                baseMap.put("condition", condition);
            }
            Log.w("httpbodygetHomePage", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/home/getHomePage", baseMap);
        }

        /**
         * 配送方式下拉筛选接口
         *
         * @param pageSize
         * @param requestTag
         * @param dishesCondition
         * @param sortName  排序名称,对应MULTI_SORT_LIST中的位置
         * @param minute
         * @param range
         * @param condition
         * @param storeType
         * @return
         */
        public static Request getHomePage(int pageSize, int requestTag, String dishesCondition,
                                          String sortName, int minute, double range, String condition, String storeType) {
            // Builds the same body as the shorter overload plus an optional storeType. The
            // sort-code rules and the dropping of non-positive minute and range are identical, so
            // an edit to one overload usually needs the same edit here.
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("requestCount", pageSize);
            baseMap.put("lat", Constent.getLat());
            baseMap.put("lng", Constent.getLng());
            baseMap.put("requestTag", requestTag);
            // storeType is added only when non-empty, so passing an empty value gives the same
            // body as the seven-argument overload.
            if (!StringUtils.isEmpt(storeType)) {
                baseMap.put("storeType", storeType);
            }
            if (!StringUtils.isEmpt(dishesCondition)) {
                baseMap.put("dishesConditions", dishesCondition);
            }
            if (!StringUtils.isEmpt(sortName)) {
                int sortCode = 0;
                for (int i = 0; i < Constent.MULTI_SORT_LIST.size(); i++) {
                    if (sortName.equals(Constent.MULTI_SORT_LIST.get(i))) {
                        sortCode = i + 1;
                        break;
                    }
                }
                baseMap.put("storeConditions", sortCode);
            } else {
                baseMap.put("storeConditions", 1);
            }
            if (minute > 0) {
                baseMap.put("minute", minute);
            }
            if (range > 0) {
                baseMap.put("kilometer", range);
            }
            if (!StringUtils.isEmpt(condition)) {
                baseMap.put("condition", condition);
            }
            Log.w("httpbodygetHomePage", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/home/getHomePage", baseMap);
        }

        /**
         * 根据店铺id获取首页店铺
         *
         * @param storeIds
         * @return
         */
        public static Request getHomePageByIds(List<String> storeIds) {
            HashMap<String, Object> baseMap = getBaseMap();
            // The store ids are sent as a JSON array of strings under ids.
            baseMap.put("ids", storeIds);
            Log.w("httpbodyHomePageByIds", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/home/getHomePageByIds", baseMap);
        }

        /**
         * 查询订单列表接口
         *
         * @return
         */
        public static Request searchOrder(String userId, String condition,int current,int size) {
            // Paging goes in the query string of the POST URL and the filter text in the body.
            // condition is put even when empty, unlike in getHomePage.
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("userId", userId);
            baseMap.put("condition", condition);
            Log.w("httpbodyretryOrder", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/order/getOrderListByCond?current=" + current + "&size=" + size, baseMap);
        }

        /**
         * 添加订单评论接口
         *
         * @return
         */
        public static Request orderAppraise(String orderId, String userId, int hornsmen
                , int shop, int food, int tast, int isBurrow, String str, List<String> pictureList) {
            // Parameter names differ from body keys: hornsmen goes to rider, shop to total, food
            // to wrap, tast to taste, isBurrow to isAnonymous, str to content and pictureList to
            // images. Scores and the anonymity flag are ints and go out as JSON numbers; the
            // picture list becomes a JSON array.
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("orderId", orderId);
            baseMap.put("userId", userId);
            baseMap.put("rider", hornsmen);
            baseMap.put("total", shop);
            baseMap.put("wrap", food);
            baseMap.put("taste", tast);
            baseMap.put("isAnonymous", isBurrow);
            baseMap.put("content", str);
            baseMap.put("images", pictureList);
            Log.w("httpbodyorderAppraise", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/appraise", baseMap);
        }

        /**
         * //收藏店铺
         *
         * @return
         */
        public static Request orderCollect(String userId, String storeId, int status) {
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("userId", userId);
            baseMap.put("storeId", storeId);
            // status is an int sent as given; this builder does not interpret it.
            baseMap.put("status", status);
            Log.w("httpbodyorderCollect", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/user-favorites", baseMap);
        }

        /**
         * //根据用户查询用户收藏
         *
         * @return
         */
        public static Request getUserFavorites(String userId) {
            // The body is only the base lat and lng. The user id is in the path, which matches the
            // relative path from Get.GET_USER_FAVORITES.
            HashMap<String, Object> baseMap = getBaseMap();
            Log.w("httpbodyUserFavorites", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/user-favorites/" + userId, baseMap);
        }

        /**
         * //浏览历史列表
         *
         * @return
         */
        public static Request getBrowseHistory(String userId, int current, int size) {
            // Paging goes in the query string and the user id in the path; the body is just the
            // base map.
            HashMap<String, Object> baseMap = getBaseMap();
            Log.w("httpbodyBrowseList", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/browseHistory/getList/" + userId + "?current=" + current + "&size=" + size, baseMap);
        }

        /**
         * //首页热门商家推荐
         *
         * @return
         */
        public static Request getHomeHotStore(List<String> ids) {
            HashMap<String, Object> baseMap = getBaseMap();
            // The given ids are sent as a JSON array next to lat and lng.
            baseMap.put("ids", ids);
            Log.w("httpbodyHomeHopStore", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/home/topStore", baseMap);
        }

        /**
         * //验证用户验证码是否有效,用户修改手机
         *
         * @return
         */
        public static Request validationSmsByUpdatePhone(String code, String from, String token) {
            // The token parameter goes in the body and is separate from the token header that
            // getJsonRequestPost reads from Constent, so one request can carry two different token
            // values.
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("code", code);
            baseMap.put("from", from);
            baseMap.put("token", token);
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/user/validationSmsByUpdatePhone", baseMap);
        }

        /**
         * //修改手机
         *
         * @return
         */
        public static Request updatePhone(String code, String from, String originalPhone, String token) {
            // Sends the same fields as validationSmsByUpdatePhone plus originalPhone, all in the
            // body.
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("code", code);
            baseMap.put("from", from);
            baseMap.put("originalPhone", originalPhone);
            baseMap.put("token", token);
            Log.w("httpbody", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/user/updatePhone", baseMap);
        }

        /**
         * //APP用户手机验证码登录方法
         *
         * @return
         */
        public static Request smsLogin(String code, String from, String token) {
            // The body holds code, from and token plus the base lat and lng; nothing goes in the
            // path.
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("code", code);
            baseMap.put("from", from);
            baseMap.put("token", token);
            Log.w("httpbodysmsLogin", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/userLogin/login/sms", baseMap);
        }

        /**
         * app端微信登录验证码
         *
         * @return
         */
        public static Request smsWechatLogin(String unionId, String code, String from, String token) {
            HashMap<String, Object> baseMap = getBaseMap();
            // Sends the same body as smsLogin plus the WeChat union id under wxUnionId.
            baseMap.put("code", code);
            baseMap.put("from", from);
            baseMap.put("token", token);
            baseMap.put("wxUnionId", unionId);
            Log.w("httpbodysmsWechatLogin", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/userLogin/appWxLogin/sms", baseMap);
        }

        /**
         * 历史购买列表
         *
         * @return
         */
        public static Request getUsuaBuy(String userId) {
            // The user id is in the path; the body is just the base map.
            HashMap<String, Object> baseMap = getBaseMap();
            Log.w("httpbodyusuaBuy", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/order/getUserBoughtFrequentlyRecently/" + userId, baseMap);
        }

        /**
         * 购买店铺举报
         *
         * @return
         */
        public static Request shopReport(String userId, String storeId, String id, String complaincontent) {
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("userId", userId);
            baseMap.put("storeId", storeId);
            // The id parameter is sent under type and the complaint text under content.
            baseMap.put("type", id);
            baseMap.put("content", complaincontent);
            Log.w("httpbodyshopReport", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/complain", baseMap);
        }

        /**
         * //根据用户和id删除浏览历史记录
         *
         * @param userId
         * @param ids
         * @return
         */
        public static Request removeByIds(String userId, List<String> ids) {
            HashMap<String, Object> baseMap = getBaseMap();
            baseMap.put("userId", userId);
            // The ids stay strings here, unlike in delectShopCar.
            baseMap.put("ids", ids);
            Log.w("httpbodyremoveByIds", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/browseHistory/removeByIds", baseMap);
        }

        /**
         * //注销用户接口USER
         *
         * @return
         */
        public static Request destroyUser(String userId, String code, String from, String token) {
            HashMap<String, Object> baseMap = getBaseMap();
            // userId and the SMS fields code, from and token all go in the body, next to lat and
            // lng.
            baseMap.put("userId", userId);
            baseMap.put("code", code);
            baseMap.put("from", from);
            baseMap.put("token", token);
            Log.w("httpbodydestroyUser", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/user/destroyUser", baseMap);
        }

        /**
         * 刷新地址或配送时间后，点击选项后回显金额
         *
         * @return
         */
        public static Request refreshCalcOrderPrice(String addressId, String deliveryTime, String orderId,
                                                    String couponId) {
            HashMap<String, Object> baseMap = getBaseMap();
            // addressId, deliveryTime and couponId are each sent only when non-empty, so the body
            // holds only the choices the caller filled in. orderId is put unconditionally.
            if (!StringUtils.isEmpt(addressId)) {
                baseMap.put("addressId", addressId);
            }
            if (!StringUtils.isEmpt(deliveryTime)) {
                baseMap.put("deliveryTime", deliveryTime);
            }
            if (!StringUtils.isEmpt(couponId)) {
                baseMap.put("couponId", couponId);
            }
            baseMap.put("orderId", orderId);
            Log.w("httpbodyrefreshprice", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL()
                    + "api/order/refreshCalcOrderPrice", baseMap);
        }

        /**
         * 获取新人专享区域
         *
         * @return
         */
        public static Request getNewComerArea() {
            // Takes no parameters, so the request carries only the position in its body and
            // headers.
            HashMap<String, Object> baseMap = getBaseMap();
            Log.w("httpbodynewComerArea", new Gson().toJson(baseMap));
            return getJsonRequestPost(ConstentURL.BASE_URL() + "api/home/getNewComerArea", baseMap);
        }

    }
}
