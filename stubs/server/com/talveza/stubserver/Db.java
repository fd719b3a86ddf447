// Part of the stand-in for the app's backend (which can't be had): the in-memory state, seeded from
// seed.json, and the views and sums that several routes share.
package com.talveza.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

class Db {
    static final long MIN = 60_000L;
    static final double RANGE = 3000;//配送范围（米）
    static final Gson GSON = new Gson();
    static final String[] STATUS = {"待营业", "休息中", "营业中", "直播中", "已下线", "可预订"};

    static class Sys { Map<String, Object> appVersion; String hotline, newcomerRule, systemImId, wxAppId, wxPartnerId, alipayAppId, payKey, imSecret; int liveShow; boolean inviteOpen; List<String> alertImages; }
    static class User { String userId, phone, nickname, avatar, birthday, province, city, district, wxUnionId, alipayUserId, imIdentifier, userSig; int auth; String provinceCode, cityCode, districtCode, inviteCode, enteredCode; }
    static class Address { String addressId, userId, username, phone, address, houseNumber; int appellation, tag; double receiverLat, receiverLng; }
    static class Category { String categoryId, categoryName, categoryUrl, storeIds; List<Category> sonList; }
    static class Store { long storeId, mealTime, deliveryTime, sales, monthSales; String storeName, avatar, backgroundImage, images, announcement, storePhone, address, timeInterval, categoryId, imIdentifier, liveGroupId; int businessStatus, storeType; double lat, lng; BigDecimal minConsumption, deliveryPrice, capita; boolean isNewStore; List<String> advertisings; List<Menu> menu; }
    static class Menu { MenuCat category; List<Dish> dishList; }
    static class MenuCat { long categoryId; String name, title; }
    static class Dish { DishVO dishes; List<AttrGroup> attributes = new ArrayList<>(); List<Spec> specification; transient Store store; }
    static class DishVO { long dishesId, categoryId, sales; String image, name, description, material, remarks, comboMealContent; double star; int productionTime; }
    static class AttrGroup { String type; List<Attr> attributes; }
    static class Attr { long attributesId; String name; }
    static class Spec { long specificationId, dishesId, stock, defaultStock; String name; BigDecimal price, activityPrice = BigDecimal.ZERO, balePrice = BigDecimal.ZERO; }
    static class Line { long shopCarId, storeId, dishesId, specificationId; String userId; List<Long> attributesId = new ArrayList<>(); int count; }
    static class Coupon { String id, userId, name, tags, rule; BigDecimal price, minPrice = BigDecimal.ZERO; int startDays, finishDays; long start, finish; boolean used; }
    static class Order { String orderId, userId, addressId, remarks = "", phone, userName, address, cancelReason, couponId, deliveryTime, riderName, riderPhone, pickupTime; long storeId, minutesAgo, createTime, orderTime, updateTime, payDeadline, acceptDeadline; int status, riderStatus, payMethod, tablewareCount = 1, isPhoneProtect, isUpdateAddress; double riderLat, riderLng; boolean appraised; List<Line> lines; Address addr; Refund refund; }
    static class Refund { String refundHistoryId, orderId, userId, storeId, refundAccount, estimatedArrivalTime, refundReason, failReason, createTime, updateTime; int refundStatus; BigDecimal amount; }
    static class Appraise { String appraiseId, userId, orderId, content, storeReview; long storeId, minutesAgo, createTime; int total, rider, wrap, taste, isAnonymous; List<String> images = new ArrayList<>(); List<Long> dishIds = new ArrayList<>(); }
    static class Browse { String browseHistoryId, userId; long storeId, minutesAgo, time; }

    Sys system;
    Map<String, String> regions;
    List<Category> categories;
    List<Map<String, String>> banners, hotSearch;
    List<User> users;
    List<Address> addresses;
    List<Coupon> coupons, newcomerCoupons;
    List<Store> stores;
    List<Order> orders;
    List<Appraise> appraisals;
    List<Browse> browse;
    Map<String, List<Long>> favorites;
    final Map<String, String> tokens = new HashMap<>();//登录token -> userId
    final Map<String, String> sessions = new HashMap<>();//短信会话token -> 手机号
    final Map<String, String> smsCodes = new HashMap<>();//手机号 -> 最近一次验证码
    final List<Line> cart = new ArrayList<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    final Map<String, Set<String>> viewers = new HashMap<>();//直播群 -> 观众
    /**
     * Uploaded objects are held only in this map, so they are lost when the process ends, unlike a
     * real object store.
     */
    final Map<String, byte[]> objects = new HashMap<>();//OSS对象
    long seq = 1000;
    String base;

    static Db load(String base) throws IOException {
        try (InputStream in = Db.class.getResourceAsStream("/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{oss}", base + "oss/example-bucket/");
            Db db = GSON.fromJson(text, Db.class);
            db.base = base;
            db.init(System.currentTimeMillis());
            return db;
        }
    }

    private void init(long now) {
        for (Store s : stores)
            for (Menu m : s.menu)
                for (Dish d : m.dishList) {
                    d.store = s;
                    d.dishes.categoryId = m.category.categoryId;
                    for (Spec p : d.specification) {
                        p.dishesId = d.dishes.dishesId;
                        p.defaultStock = p.stock;
                    }
                }
        users.forEach(this::im);
        coupons.forEach(c -> dates(c, now));
        for (Order o : orders) {
            o.createTime = o.orderTime = o.updateTime = now - o.minutesAgo * MIN;
            o.lines.forEach(l -> l.storeId = o.storeId);
            snapshot(o, address(o.addressId));
            o.deliveryTime = iso(o.createTime + store(o.storeId).deliveryTime * MIN);
            if (o.refund != null) fillRefund(o, o.refund, o.createTime + 30 * MIN);
        }
        appraisals.forEach(a -> a.createTime = now - a.minutesAgo * MIN);
        for (Browse b : browse) {
            b.browseHistoryId = id();
            b.time = now - b.minutesAgo * MIN;
        }
    }

    // ---------- 工具 ----------
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static LocalDateTime ldt(long t) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault());
    }

    static String iso(long t) {
        return ldt(t).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static boolean inRange(Store s, Address a) {
        return a != null && dist(s.lat, s.lng, a.receiverLat, a.receiverLng) <= RANGE;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int from = Math.min(all.size(), (r.page() - 1) * r.size());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.size())));
    }

    String id() {
        return String.valueOf(++seq);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static StubServer.Fail bad(String detail) {
        return new StubServer.Fail(400, "REQUEST_FAIL", detail);
    }

    static StubServer.Fail notFound(String detail) {
        return new StubServer.Fail(404, "NOT_FOUND", detail);
    }

    static long num(String v) {
        try {
            return Long.parseLong(v);
        } catch (RuntimeException e) {
            throw bad("参数错误");
        }
    }

    // ---------- 查找 ----------
    User user(String id) {
        return users.stream().filter(u -> u.userId.equals(id)).findFirst().orElse(null);
    }

    User byPhone(String phone) {
        return users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    User byUnion(String union) {
        return users.stream().filter(u -> union.equals(u.wxUnionId)).findFirst().orElse(null);
    }

    Address address(String id) {
        return addresses.stream().filter(a -> a.addressId.equals(id)).findFirst().orElse(null);
    }

    Address ownAddress(User u, String id) {
        Address a = address(id);
        if (a == null || !a.userId.equals(u.userId)) throw notFound("地址不存在");
        return a;
    }

    Store store(long id) {
        return stores.stream().filter(s -> s.storeId == id).findFirst().orElseThrow(() -> notFound("店铺不存在"));
    }

    List<Dish> dishes(Store s) {
        return s.menu.stream().flatMap(m -> m.dishList.stream()).collect(Collectors.toList());
    }

    Dish dish(long id) {
        return stores.stream().flatMap(s -> dishes(s).stream()).filter(d -> d.dishes.dishesId == id).findFirst().orElseThrow(() -> notFound("菜品不存在"));
    }

    static Spec spec(Dish d, long id) {
        return d.specification.stream().filter(p -> p.specificationId == id).findFirst().orElseThrow(() -> bad("菜品规格不存在"));
    }

    Coupon coupon(String id) {
        return coupons.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    Order order(User u, String id) {
        Order o = orders.stream().filter(x -> x.orderId.equals(id) && x.userId.equals(u.userId)).findFirst().orElseThrow(() -> notFound("订单不存在"));
        return tick(o);
    }

    boolean fav(User u, Store s) {
        return u != null && favorites.getOrDefault(u.userId, List.of()).contains(s.storeId);
    }

    // ---------- 用户 ----------
    void im(User u) {
        u.imIdentifier = "user_" + u.userId;
        // The signature is only an MD5 hex digest of the identifier plus the secret; Tencent Cloud
        // IM expects a UserSig signed with HMAC-SHA256 and compressed, so the real IM service
        // would reject this value.
        u.userSig = md5(u.imIdentifier + system.imSecret);
    }

    static void dates(Coupon c, long now) {
        c.start = now + c.startDays * 1440L * MIN;
        c.finish = now + c.finishDays * 1440L * MIN;
    }

    User newUser(String phone) {
        User u = new User();
        u.userId = id();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.avatar = u.birthday = u.province = u.city = u.district = u.wxUnionId = u.alipayUserId = "";
        u.inviteCode = "TLV" + u.userId;
        im(u);
        users.add(u);
        for (Coupon t : newcomerCoupons) {
            Coupon c = GSON.fromJson(GSON.toJson(t), Coupon.class);
            c.id = id();
            c.userId = u.userId;
            dates(c, now());
            coupons.add(c);
        }
        return u;
    }

    Map<String, Object> sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw bad("请输入正确的手机号");
        String code = String.format("%04d", (int) (Math.random() * 10000));
        smsCodes.put(phone, code);
        String token = token();
        sessions.put(token, phone);
        // No text message is sent: the code is only printed to standard output, where a tester has
        // to read it.
        System.out.println("[短信网关] 发送至 " + phone + " 的验证码：" + code);
        return m("token", token);
    }

    /** 校验短信验证码：会话token须为该手机号所有；成功后验证码作废 */
    String checkCode(Req r) {
        String phone = r.s("from"), code = r.s("code"), owner = sessions.get(String.valueOf(r.s("token")));
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) throw new StubServer.Fail(400, "SMS_CODE_ERROR", "验证码错误，请重新输入");
        if (owner == null || !owner.equals(phone)) throw new StubServer.Fail(400, "SMS_CODE_ERROR", "验证码已失效，请重新获取");
        smsCodes.remove(phone);
        return phone;
    }

    Map<String, Object> login(User u) {
        String t = token();
        tokens.put(t, u.userId);
        return m("token", t, "user", u);
    }

    // ---------- 店铺与菜品 ----------
    static BigDecimal avg(List<Appraise> l, ToIntFunction<Appraise> f, int scale) {
        return l.isEmpty() ? BigDecimal.ZERO : BigDecimal.valueOf(l.stream().mapToInt(f).average().getAsDouble()).setScale(scale, RoundingMode.HALF_UP);
    }

    List<Appraise> appraisalsOf(Store s) {
        return appraisals.stream().filter(a -> a.storeId == s.storeId).sorted(Comparator.comparingLong((Appraise a) -> a.createTime).reversed()).collect(Collectors.toList());
    }

    BigDecimal star(Store s) {
        return avg(appraisalsOf(s), a -> a.total, 1);
    }

    Dish rated(Dish d) {
        d.dishes.star = avg(appraisals.stream().filter(a -> a.dishIds.contains(d.dishes.dishesId)).collect(Collectors.toList()), a -> a.total, 1).doubleValue();
        return d;
    }

    String parentCategory(String son) {
        for (Category c : categories)
            for (Category s : c.sonList) if (s.categoryId.equals(son)) return c.categoryId;
        return "";
    }

    String categoryName(String id) {
        for (Category c : categories)
            for (Category s : c.sonList) if (s.categoryId.equals(id) && !s.categoryId.equals(c.categoryId)) return s.categoryName;
        return "";
    }

    Map<String, Object> storeDto(Store s, User u) {
        return m("storeId", s.storeId, "storeName", s.storeName, "avatar", s.avatar, "statusDescription", STATUS[s.businessStatus],
                "minConsumption", s.minConsumption, "star", star(s), "lat", s.lat, "lng", s.lng, "sales", s.sales, "announcement", s.announcement,
                "businessStatus", s.businessStatus, "backgroundImage", s.backgroundImage, "timeInterval", s.timeInterval, "deliveryPrice", s.deliveryPrice,
                "mealTime", s.mealTime, "isNewStore", s.isNewStore, "deliveryTime", s.deliveryTime, "storePhone", s.storePhone,
                "orderIsLiveBroadCast", false, "isFavorites", fav(u, s) ? 1 : 0, "capita", s.capita);
    }

    Map<String, Object> storeList(Store s, User u) {
        List<Object> ads = new ArrayList<>();
        for (int i = 0; i < s.advertisings.size(); i++) ads.add(m("storeId", "" + s.storeId, "advertising", s.advertisings.get(i), "weight", s.advertisings.size() - i));
        return m("store", storeDto(s, u), "advertisings", ads, "count", 0,
                "storeStarSales", m("toreId", "" + s.storeId, "star", star(s), "sales", s.sales, "monthSales", s.monthSales));
    }

    List<Object> storeLists(List<Store> l, User u) {
        return l.stream().map(s -> storeList(s, u)).collect(Collectors.toList());
    }

    Map<String, Object> appraiseDto(Appraise a) {
        User u = user(a.userId);
        Store s = store(a.storeId);
        boolean anon = a.isAnonymous == 1 || u == null;
        return m("appraiseId", a.appraiseId, "userNickname", anon ? "匿名用户" : u.nickname, "userImage", anon ? "" : u.avatar, "content", a.content,
                "total", a.total, "isAnonymous", a.isAnonymous, "images", a.images, "storeReview", a.storeReview, "updateTime", iso(a.createTime),
                "createTime", iso(a.createTime), "orderId", a.orderId, "storeId", "" + a.storeId, "storeName", s.storeName, "storeAvatar", s.avatar,
                "rider", a.rider, "wrap", a.wrap, "taste", a.taste);
    }

    // ---------- 购物车与价格 ----------
    static BigDecimal unit(Spec p) {
        return p.activityPrice.signum() > 0 ? p.activityPrice : p.price;
    }

    Map<String, Object> lineDto(Line l) {
        Dish d = dish(l.dishesId);
        Spec p = spec(d, l.specificationId);
        List<Object> attrs = new ArrayList<>();
        for (AttrGroup g : d.attributes)
            for (Attr a : g.attributes) if (l.attributesId.contains(a.attributesId)) attrs.add(m("type", g.type, "attributes", List.of(a)));
        BigDecimal n = BigDecimal.valueOf(l.count);
        return m("shopCarId", "" + l.shopCarId, "dishes", d.dishes, "count", l.count, "attributes", attrs, "specification", p,
                "dishesCurrentPrice", money(unit(p).multiply(n)), "dishesOriginalPrice", money(p.price.multiply(n)));
    }

    List<Object> lineDtos(List<Line> l) {
        return l.stream().map(this::lineDto).collect(Collectors.toList());
    }

    /** 菜品价、打包费、配送费、优惠、合计（未减优惠）与小计（应付） */
    Map<String, Object> price(Store s, List<Line> lines, Coupon c) {
        BigDecimal dishes = BigDecimal.ZERO, pack = BigDecimal.ZERO;
        for (Line l : lines) {
            Spec p = spec(dish(l.dishesId), l.specificationId);
            dishes = dishes.add(unit(p).multiply(BigDecimal.valueOf(l.count)));
            pack = pack.add(p.balePrice.multiply(BigDecimal.valueOf(l.count)));
        }
        BigDecimal total = dishes.add(pack).add(s.deliveryPrice), discount = c == null ? BigDecimal.ZERO : c.price.min(dishes);
        return m("dishesPrice", money(dishes), "packagePrice", money(pack), "deliveryPrice", money(s.deliveryPrice),
                "discountPrice", money(discount), "totalPrice", money(total), "subtotalPrice", money(total.subtract(discount)));
    }

    BigDecimal paid(Order o) {
        return (BigDecimal) price(store(o.storeId), o.lines, coupon(o.couponId)).get("subtotalPrice");
    }

    List<Coupon> usable(User u, BigDecimal dishes) {
        long now = now();
        return coupons.stream().filter(c -> c.userId.equals(u.userId) && !c.used && c.start <= now && now <= c.finish && dishes.compareTo(c.minPrice) >= 0)
                .sorted(Comparator.comparing((Coupon c) -> c.price).reversed()).collect(Collectors.toList());
    }

    static Map<String, Object> couponDto(Coupon c) {
        boolean exp = c.finish < now();
        return m("id", c.id, "price", c.price, "name", c.name, "tags", exp ? (empty(c.tags) ? "-1" : "-1," + c.tags) : c.tags, "rule", c.rule,
                "startTime", iso(c.start), "finishTime", iso(c.finish), "expired", exp, "isExpired", exp);
    }

    Line addToCart(User u, Dish d, Spec p, List<Long> attrs, int count) {
        Line l = cart.stream().filter(x -> x.userId.equals(u.userId) && x.dishesId == d.dishes.dishesId && x.specificationId == p.specificationId
                && new HashSet<>(x.attributesId).equals(new HashSet<>(attrs))).findFirst().orElse(null);
        if (l == null) {
            l = new Line();
            l.shopCarId = Long.parseLong(id());
            l.userId = u.userId;
            l.storeId = d.store.storeId;
            l.dishesId = d.dishes.dishesId;
            l.specificationId = p.specificationId;
            l.attributesId = new ArrayList<>(attrs);
            cart.add(l);
        }
        l.count += count;
        return l;
    }

    // ---------- 订单 ----------
    void snapshot(Order o, Address a) {
        o.addressId = a.addressId;
        o.addr = GSON.fromJson(GSON.toJson(a), Address.class);
        o.userName = a.username;
        o.phone = a.phone;
        o.address = a.address + a.houseNumber;
    }

    void fillRefund(Order o, Refund r, long t) {
        r.refundHistoryId = id();
        r.orderId = o.orderId;
        r.userId = o.userId;
        r.storeId = "" + o.storeId;
        r.amount = paid(o);
        r.refundAccount = o.payMethod == 0 ? "微信支付（原路退回）" : "支付宝（原路退回）";
        r.createTime = iso(t);
        r.estimatedArrivalTime = iso(t + 3 * 1440 * MIN);
        if (r.refundStatus != 0) r.updateTime = iso(t + 60 * MIN);
    }

    void restock(Order o, int sign) {
        for (Line l : o.lines) spec(dish(l.dishesId), l.specificationId).stock += sign * l.count;
    }

    /** 到期处理：待付款超时自动取消，待接单超时自动退款 */
    Order tick(Order o) {
        long now = now();
        if (o.status == 1 && now > o.payDeadline) {
            o.status = 2;
            o.cancelReason = "超时未支付，订单已自动取消";
            o.updateTime = now;
            restock(o, 1);
            Coupon c = coupon(o.couponId);
            if (c != null) c.used = false;
        } else if (o.status == 9 && now > o.acceptDeadline) {
            o.status = 6;
            o.updateTime = now;
            o.refund = new Refund();
            o.refund.refundReason = o.cancelReason = "商家超时未接单";
            fillRefund(o, o.refund, now);
        }
        return o;
    }

    static long secs(Order o, int status, long deadline) {
        return o.status == status ? (deadline - now()) / 1000 : 0;
    }

    static Map<String, Object> rider(Order o) {
        return o.riderName != null && (o.riderStatus == 2 || o.riderStatus == 3 || o.riderStatus == 100) ? m("lat", o.riderLat, "lng", o.riderLng) : null;
    }

    Map<String, Object> orderListDto(Order o) {
        Store s = store(o.storeId);
        List<Object> dishes = o.lines.stream().map(l -> m("name", dish(l.dishesId).dishes.name, "count", l.count)).collect(Collectors.toList());
        return m("orderId", o.orderId, "storeId", "" + s.storeId, "storeName", s.storeName, "storeType", "" + s.storeType, "image", s.avatar,
                "dishesList", dishes, "status", o.status, "riderStatus", o.riderStatus, "riderPhone", o.riderPhone, "pickupTime", o.pickupTime,
                "price", paid(o), "createTime", iso(o.createTime), "updateTime", iso(o.updateTime),
                "addressDTO", o.addr == null ? null : m("username", o.addr.username, "address", o.addr.address, "houseNumber", o.addr.houseNumber),
                "storeAddress", m("lat", s.lat, "lng", s.lng), "riderAddress", rider(o), "priceTime", secs(o, 1, o.payDeadline));
    }
}
