// Part of the stand-in for the app's backend (which can't be had): home lists and filters, stores,
// dishes, the cart, reviews, favourites, browse history, store reports and the store live rooms.
package com.talveza.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import static com.talveza.stubserver.Db.MIN;
import static com.talveza.stubserver.Db.bad;
import static com.talveza.stubserver.Db.empty;
import static com.talveza.stubserver.Db.m;
import static com.talveza.stubserver.Db.num;

class ShopRoutes {
    private final Db db;

    ShopRoutes(StubServer s) {
        db = s.db;
        // 首页
        s.on("GET", "api/home/getHomeCategory", r -> m("storeCategoryGridVos", db.categories, "storeCategoryAllVos", db.categories, "bannerVos", db.banners));
        s.on("POST", "api/home/getHomePage", r -> {
            List<Db.Store> l = homeList(r);
            int from = Math.min(l.size(), (Math.max(1, r.i("requestCount", 1)) - 1) * 10);
            return m("storeList", db.storeLists(l.subList(from, Math.min(l.size(), from + 10)), r.userOrNull()),
                    "ids", l.stream().map(x -> "" + x.storeId).collect(Collectors.toList()));
        });
        s.on("POST", "api/home/topStore", r -> top(byIds(r.list("ids")), Comparator.comparingLong((Db.Store x) -> -x.monthSales), r));
        s.on("POST", "api/home/getNewComerArea", r -> top(db.stores.stream().filter(x -> x.isNewStore).collect(Collectors.toList()),
                Comparator.comparingDouble(x -> Db.dist(r.lat(), r.lng(), x.lat, x.lng)), r));
        s.on("GET", "api/store/getHotSearch", r -> db.hotSearch);
        // 店铺与菜品
        s.on("GET", "api/store/getStoreDishes/{}/{}", r -> {
            Db.Store st = db.store(num(r.p(2)));
            Db.User u = r.userOrNull();
            if (u != null) {//浏览记录
                db.browse.removeIf(b -> b.userId.equals(u.userId) && b.storeId == st.storeId);
                Db.Browse b = new Db.Browse();
                b.browseHistoryId = db.id();
                b.userId = u.userId;
                b.storeId = st.storeId;
                b.time = Db.now();
                db.browse.add(b);
            }
            db.dishes(st).forEach(db::rated);
            return m("store", db.storeDto(st, u), "dishesList", st.menu, "isFavorites", db.fav(u, st) ? 1 : 0,
                    "estimatedDeliveryTime", Db.ldt(Db.now() + st.deliveryTime * MIN).toLocalTime().withSecond(0).withNano(0).toString());
        });
        s.on("GET", "api/store/getStoreDetail/{}", r -> {
            Db.Store st = db.store(num(r.p(1)));
            return m("storeName", st.storeName, "address", st.address, "storePhone", st.storePhone, "images", st.images,
                    "timeInterval", st.timeInterval, "categoryMaster", db.categoryName(st.categoryId));
        });
        s.on("GET", "api/store/getStoreImIdentifier/{}", r -> m("storeImIdentifier", db.store(num(r.p(1))).imIdentifier));
        s.on("GET", "api/store/getStoreByImStoreId/{}", r -> {
            if (r.p(1).equals(db.system.systemImId)) throw new StubServer.Fail(400, "IM_ID_SYSTEM", "系统通知");
            Db.Store st = db.stores.stream().filter(x -> r.p(1).equals(x.imIdentifier)).findFirst().orElseThrow(() -> Db.notFound("店铺不存在"));
            return db.storeDto(st, r.userOrNull());
        });
        s.on("GET", "api/dishes/getDishesDetail/{}/{}", r -> {
            Db.Dish d = db.rated(db.dish(num(r.p(2))));
            List<Object> reviews = Db.page(db.appraisals.stream().filter(a -> a.dishIds.contains(d.dishes.dishesId))
                    .sorted(Comparator.comparingLong((Db.Appraise a) -> -a.createTime)).collect(Collectors.toList()), r)
                    .stream().map(db::appraiseDto).collect(Collectors.toList());
            return m("dishes", d, "appraiseVOList", reviews, "storeDTO", db.storeDto(d.store, r.userOrNull()));
        });
        // 购物车
        s.on("POST", "api/shopCar", r -> {
            Db.User u = r.user();
            Db.Store st = db.store(num(r.need("storeId", "店铺不存在")));
            Db.Dish d = db.dish(num(r.need("dishesId", "菜品不存在")));
            if (d.store != st) throw bad("菜品不属于该店铺");
            Db.Spec p = Db.spec(d, num(r.need("specificationId", "请选择规格")));
            List<Long> attrs = r.list("attributesId").stream().map(Db::num).collect(Collectors.toList());
            for (Db.AttrGroup g : d.attributes)
                if (g.attributes.stream().filter(a -> attrs.contains(a.attributesId)).count() != 1) throw bad("请选择" + g.type);
            if (attrs.size() != d.attributes.size()) throw bad("菜品属性不存在");
            int count = r.i("count", 0);
            Db.Line l = db.cart.stream().filter(x -> x.userId.equals(u.userId) && x.dishesId == d.dishes.dishesId && x.specificationId == p.specificationId
                    && new HashSet<>(x.attributesId).equals(new HashSet<>(attrs))).findFirst()
                    .orElse(db.cart.stream().filter(x -> x.userId.equals(u.userId) && ("" + x.shopCarId).equals(r.s("shopCarId"))).findFirst().orElse(null));
            if (count <= 0) {
                db.cart.remove(l);
                return m();
            }
            if (st.businessStatus != 2 && st.businessStatus != 3 && st.businessStatus != 5) throw bad("商家" + Db.STATUS[st.businessStatus] + "，暂不能下单");
            if (count > p.stock) throw bad("库存不足");
            if (l == null) l = db.addToCart(u, d, p, attrs, 0);
            l.specificationId = p.specificationId;
            l.attributesId = attrs;
            l.count = count;
            return m("shopCarId", "" + l.shopCarId);
        });
        s.on("GET", "api/shopCar/getListByUserId/{}/{}", r -> {
            Db.User u = r.user();
            long sid = num(r.p(2));
            Map<Long, List<Db.Line>> byStore = new LinkedHashMap<>();
            for (Db.Line l : db.cart)
                if (l.userId.equals(u.userId) && (sid == -1 || l.storeId == sid)) byStore.computeIfAbsent(l.storeId, k -> new ArrayList<>()).add(l);
            List<Object> res = new ArrayList<>();
            byStore.forEach((id, lines) -> {
                Db.Store st = db.store(id);
                Map<String, Object> p = db.price(st, lines, null);
                res.add(m("storeName", st.storeName, "storeId", "" + id, "lat", st.lat, "lng", st.lng, "sales", st.sales, "dishList", db.lineDtos(lines),
                        "balePrice", p.get("packagePrice"), "deliveryPrice", p.get("deliveryPrice"), "minConsumption", st.minConsumption, "totalPrice", p.get("dishesPrice")));
            });
            return res;
        });
        s.on("POST", "api/shopCar/deleteIds", r -> {
            Db.User u = r.user();
            List<String> ids = r.list("ids"), stores = r.list("storeIds");
            db.cart.removeIf(l -> l.userId.equals(u.userId) && (stores.isEmpty() || stores.contains("" + l.storeId))
                    && (ids.isEmpty() || ids.contains("" + l.shopCarId)));
            return m();
        });
        // 评价
        s.on("POST", "api/appraise", r -> {
            Db.User u = r.user();
            Db.Order o = db.order(u, r.need("orderId", "订单不存在"));
            if (o.appraised) throw bad("该订单已评价");
            if (!(o.status == 12 && o.riderStatus == 4)) throw bad("订单送达后才能评价");
            Db.Appraise a = new Db.Appraise();
            a.appraiseId = db.id();
            a.userId = u.userId;
            a.orderId = o.orderId;
            a.storeId = o.storeId;
            a.total = star(r, "total");
            a.rider = star(r, "rider");
            a.wrap = star(r, "wrap");
            a.taste = star(r, "taste");
            a.isAnonymous = r.i("isAnonymous", 0);
            a.content = Objects.toString(r.s("content"), "");
            a.images = r.list("images");
            a.dishIds = o.lines.stream().map(l -> l.dishesId).distinct().collect(Collectors.toList());
            a.createTime = Db.now();
            db.appraisals.add(a);
            o.appraised = true;
            o.status = 13;
            o.updateTime = a.createTime;
            return m("appraiseId", a.appraiseId);
        });
        s.on("GET", "api/appraise/getAppraise/{}", r -> {
            Db.Store st = db.store(num(r.p(1)));
            List<Db.Appraise> l = db.appraisalsOf(st);
            BigDecimal happy = l.isEmpty() ? BigDecimal.ZERO : BigDecimal.valueOf(l.stream().filter(a -> a.rider >= 4).count() * 100 / l.size(), 2);
            return m("appraiseOverviewDTO", m("appraiseOverviewId", st.storeId, "totalScore", Db.avg(l, a -> a.total, 2), "deliverySatisfaction", happy,
                    "taste", Db.avg(l, a -> a.taste, 2), "wrap", Db.avg(l, a -> a.wrap, 2)),
                    "appraiseVOList", Db.page(l, r).stream().map(db::appraiseDto).collect(Collectors.toList()));
        });
        s.on("GET", "api/appraise/getAppraiseByUserId/{}", r -> {
            Db.User u = r.user();
            return Db.page(db.appraisals.stream().filter(a -> a.userId.equals(u.userId)).sorted(Comparator.comparingLong((Db.Appraise a) -> -a.createTime))
                    .collect(Collectors.toList()), r).stream().map(db::appraiseDto).collect(Collectors.toList());
        });
        s.on("DELETE", "api/appraise/{}/{}", r -> {
            Db.User u = r.user();
            if (!db.appraisals.removeIf(a -> a.appraiseId.equals(r.p(2)) && a.userId.equals(u.userId))) throw Db.notFound("评价不存在");
            return m();
        });
        // 收藏与足迹
        s.on("POST", "api/user-favorites", r -> {
            Db.User u = r.user();
            Db.Store st = db.store(num(r.need("storeId", "店铺不存在")));
            List<Long> l = db.favorites.computeIfAbsent(u.userId, k -> new ArrayList<>());
            l.remove(st.storeId);
            if (r.i("status", 1) == 1) l.add(0, st.storeId);
            return m("isFavorites", l.contains(st.storeId) ? 1 : 0);
        });
        s.on("POST", "api/user-favorites/{}", r -> {
            Db.User u = r.user();
            List<Db.Store> ok = new ArrayList<>(), not = new ArrayList<>();
            for (long id : db.favorites.getOrDefault(u.userId, List.of())) {
                Db.Store st = db.store(id);
                (Db.dist(r.lat(), r.lng(), st.lat, st.lng) <= Db.RANGE ? ok : not).add(st);
            }
            return m("deliveryOkList", db.storeLists(ok, u), "deliveryNotList", db.storeLists(not, u));
        });
        s.on("POST", "api/browseHistory/getList/{}", r -> {
            Db.User u = r.user();
            return Db.page(db.browse.stream().filter(b -> b.userId.equals(u.userId)).sorted(Comparator.comparingLong((Db.Browse b) -> -b.time))
                    .collect(Collectors.toList()), r).stream().map(b -> {
                Map<String, Object> vo = db.storeList(db.store(b.storeId), u);
                vo.put("browseHistoryId", b.browseHistoryId);
                return m("browseHistoryId", b.browseHistoryId, "time", Db.iso(b.time), "homeVO", vo);
            }).collect(Collectors.toList());
        });
        s.on("POST", "api/browseHistory/removeByIds", r -> {
            Db.User u = r.user();
            List<String> ids = r.list("ids");
            db.browse.removeIf(b -> b.userId.equals(u.userId) && ids.contains(b.browseHistoryId));
            return m();
        });
        s.on("POST", "api/complain", r -> {
            Db.User u = r.user();
            Db.Store st = db.store(num(r.need("storeId", "店铺不存在")));
            Map<String, Object> c = m("complainId", db.id(), "userId", u.userId, "storeId", st.storeId, "type", r.need("type", "请选择举报原因"),
                    "content", Objects.toString(r.s("content"), ""), "createTime", Db.iso(Db.now()));
            db.complaints.add(c);
            return m("complainId", c.get("complainId"));
        });
        // 直播
        s.on("GET", "api/store-live/getGroupIdByStoreId/{}", r -> {
            Db.User u = r.user();
            Db.Store st = db.store(num(r.p(1)));
            if (st.liveGroupId == null || st.businessStatus != 3) throw bad("商家暂未开播");
            Set<String> v = db.viewers.computeIfAbsent(st.liveGroupId, k -> new HashSet<>());
            v.add(u.userId);
            Db.Order making = db.orders.stream().filter(o -> o.userId.equals(u.userId) && o.storeId == st.storeId && o.status == 11).findFirst().orElse(null);
            return m("id", st.liveGroupId, "imGroupChatId", st.liveGroupId, "makingOrder", making == null ? null : making.orderId, "personNumber", v.size() + 1,
                    "pullStreamUrl", db.base + "live/" + st.storeId + ".flv", "status", 1, "storeId", "" + st.storeId);
        });
        s.on("GET", "api/store-live/getStoreByGroupId/{}/{}", r -> {
            Db.User u = r.user();
            Db.Store st = live(r.p(1));
            Map<String, Object> dto = db.storeDto(st, u);
            dto.put("orderIsLiveBroadCast", db.orders.stream().anyMatch(o -> o.userId.equals(u.userId) && o.storeId == st.storeId && o.status == 11));
            return dto;
        });
        s.on("GET", "api/store-live/getStoreLivePersonNumber/{}", r -> m("personNumber", db.viewers.getOrDefault(live(r.p(1)).liveGroupId, Set.of()).size() + 1));
    }

    /** 首页列表：tab(1=直播)、商家类型、菜系、送达时间、距离与搜索词筛选，再按 storeConditions 排序 */
    private List<Db.Store> homeList(Req r) {
        double lat = r.lat(), lng = r.lng();
        Set<String> types = split(r.s("storeType")), cats = split(r.s("dishesConditions"));
        int minute = r.i("minute", 0);
        double km = r.d("kilometer", 0);
        String word = Objects.toString(r.s("condition"), "").trim();
        Comparator<Db.Store> near = Comparator.comparingDouble(x -> Db.dist(lat, lng, x.lat, x.lng));
        Comparator<Db.Store> star = Comparator.comparing((Db.Store x) -> db.star(x)).reversed();
        Comparator<Db.Store> sort;
        switch (r.i("storeConditions", 1)) {
            case 2: sort = near; break;//距离最近
            case 3: sort = Comparator.comparingLong(x -> -x.monthSales); break;//销量最高
            case 4: sort = star.thenComparing(near); break;//评分最高
            case 5: sort = Comparator.comparing((Db.Store x) -> x.minConsumption).thenComparing(near); break;//起送价最低
            case 6: sort = Comparator.comparing((Db.Store x) -> x.deliveryPrice).thenComparing(near); break;//配送费最低
            default: sort = Comparator.comparing((Db.Store x) -> x.businessStatus != 2 && x.businessStatus != 3).thenComparing(star).thenComparing(near);//综合排序
        }
        return db.stores.stream()
                .filter(x -> r.i("requestTag", 0) != 1 || x.businessStatus == 3)
                .filter(x -> types.isEmpty() || types.contains("" + x.storeType))
                .filter(x -> cats.isEmpty() || cats.contains(x.categoryId) || cats.contains(db.parentCategory(x.categoryId)))
                .filter(x -> minute <= 0 || x.deliveryTime <= minute)
                .filter(x -> km <= 0 || Db.dist(lat, lng, x.lat, x.lng) <= km * 1000)
                .filter(x -> word.isEmpty() || x.storeName.contains(word) || db.categoryName(x.categoryId).contains(word)
                        || db.dishes(x).stream().anyMatch(d -> d.dishes.name.contains(word)))
                .sorted(sort).collect(Collectors.toList());
    }

    /** 专区头部：排第一的店铺、它的热销菜与店铺列表 */
    private Map<String, Object> top(List<Db.Store> l, Comparator<Db.Store> order, Req r) {
        l.sort(order);
        Db.Store first = l.isEmpty() ? null : l.get(0);
        List<Db.Dish> hot = first == null ? List.of() : db.dishes(first).stream().sorted(Comparator.comparingLong((Db.Dish d) -> -d.dishes.sales))
                .limit(6).map(db::rated).collect(Collectors.toList());
        return m("store", first == null ? null : db.storeDto(first, r.userOrNull()), "list", hot, "storeList", db.storeLists(l, r.userOrNull()));
    }

    private List<Db.Store> byIds(List<String> ids) {
        List<Db.Store> l = new ArrayList<>();
        for (String id : ids) db.stores.stream().filter(x -> ("" + x.storeId).equals(id.trim())).findFirst().ifPresent(l::add);
        return l;
    }

    private Db.Store live(String group) {
        return db.stores.stream().filter(x -> group.equals(x.liveGroupId)).findFirst().orElseThrow(() -> Db.notFound("直播间不存在"));
    }

    private static Set<String> split(String s) {
        return empty(s) ? Set.of() : Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
    }

    private static int star(Req r, String k) {
        int v = r.i(k, 0);
        if (v < 1 || v > 5) throw bad("请为本次服务评分");
        return v;
    }
}
