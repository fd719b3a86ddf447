// Part of the stand-in for the app's backend (which can't be had): pricing, submitting and paying
// orders (billing is a stand-in: an order becomes paid only through StubServer.markPaid), the order
// lists, detail, cancel/refund, and the changes a user may make to an order.
package com.talveza.stubserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.talveza.stubserver.Db.MIN;
import static com.talveza.stubserver.Db.bad;
import static com.talveza.stubserver.Db.empty;
import static com.talveza.stubserver.Db.m;

class OrderRoutes {
    private final Db db;

    OrderRoutes(StubServer s) {
        db = s.db;
        s.on("POST", "api/order/getPrice", r -> {
            Db.User u = r.user();
            Db.Store st = db.store(Db.num(r.need("storeId", "店铺不存在")));
            List<String> ids = r.list("ids");
            List<Db.Line> lines = db.cart.stream().filter(l -> l.userId.equals(u.userId) && l.storeId == st.storeId && ids.contains("" + l.shopCarId))
                    .map(l -> Db.GSON.fromJson(Db.GSON.toJson(l), Db.Line.class)).collect(Collectors.toList());
            if (lines.isEmpty()) throw bad("请先选择要结算的商品");
            if (st.businessStatus != 2 && st.businessStatus != 3 && st.businessStatus != 5) throw bad("商家" + Db.STATUS[st.businessStatus] + "，暂不能下单");
            BigDecimal dishes = (BigDecimal) db.price(st, lines, null).get("dishesPrice");
            if (dishes.compareTo(st.minConsumption) < 0) throw bad("未达到起送价￥" + st.minConsumption);
            Db.Order o = new Db.Order();
            o.orderId = db.id();
            o.userId = u.userId;
            o.storeId = st.storeId;
            o.lines = lines;
            o.createTime = o.updateTime = Db.now();
            Db.Address a = "-1".equals(r.s("addressId")) ? null : db.address(r.s("addressId"));
            o.addressId = a != null && a.userId.equals(u.userId) ? a.addressId : null;
            List<Db.Coupon> usable = db.usable(u, dishes);
            o.couponId = usable.isEmpty() ? null : usable.get(0).id;
            db.orders.add(o);
            long est = Db.now() + st.deliveryTime * MIN;
            Map<String, Object> res = refresh(o);
            res.put("addressDTO", o.addressId == null ? null : db.address(o.addressId));
            res.put("storeDTO", db.storeDto(st, u));
            res.put("timeList", timeList(Db.ldt(est).truncatedTo(ChronoUnit.MINUTES)));
            res.put("dishesOrderSubmitDTOS", db.lineDtos(lines));
            res.put("estimatedDeliveryTime", Db.iso(est - est % MIN));
            res.put("orderId", o.orderId);
            res.put("userCouponList", usable.stream().map(Db::couponDto).collect(Collectors.toList()));
            return res;
        });
        s.on("POST", "api/order/refreshCalcOrderPrice", r -> {
            Db.User u = r.user();
            Db.Order o = draft(u, r.need("orderId", "订单不存在"));
            o.addressId = empty(r.s("addressId")) ? null : db.ownAddress(u, r.s("addressId")).addressId;
            o.couponId = empty(r.s("couponId")) ? null : coupon(u, o, r.s("couponId")).id;
            o.deliveryTime = r.s("deliveryTime");
            return refresh(o);
        });
        s.on("POST", "api/order/commitOrder", r -> {
            Db.User u = r.user();
            Db.Order o = draft(u, r.need("orderId", "订单不存在"));
            Db.Store st = db.store(o.storeId);
            Db.Address a = db.ownAddress(u, r.need("addressId", "请选择收货地址"));
            if (!Db.inRange(st, a)) throw bad("收货地址超出配送范围");
            Db.Coupon c = empty(r.s("couponId")) ? null : coupon(u, o, r.s("couponId"));
            o.couponId = c == null ? null : c.id;
            if (!empty(r.s("subtotalPrice")) && new BigDecimal(r.s("subtotalPrice")).compareTo(db.paid(o)) != 0) throw bad("订单金额有变动，请重新确认");
            for (Db.Line l : o.lines) {
                Db.Dish d = db.dish(l.dishesId);
                if (Db.spec(d, l.specificationId).stock < l.count) throw bad(d.dishes.name + "库存不足");
            }
            db.restock(o, -1);
            if (c != null) c.used = true;
            db.cart.removeIf(l -> l.userId.equals(u.userId) && o.lines.stream().anyMatch(x -> x.shopCarId == l.shopCarId));
            db.snapshot(o, a);
            o.remarks = Objects.toString(r.s("remakes"), "");
            o.tablewareCount = r.i("tablewareCount", 1);
            o.isPhoneProtect = r.i("isPhoneProtect", 0);
            o.deliveryTime = empty(r.s("deliveryTime")) ? Db.iso(Db.now() + st.deliveryTime * MIN) : r.s("deliveryTime");
            o.status = 1;
            o.orderTime = o.updateTime = Db.now();
            o.payDeadline = o.orderTime + 10 * MIN;
            return m("orderId", o.orderId);
        });
        s.on("POST", "api/order/pay", r -> {
            Db.Order o = unpaid(db.order(r.user(), r.need("orderId", "订单不存在")));
            BigDecimal price = db.paid(o);
            try {
                if (new BigDecimal(r.need("price", "支付金额有误")).compareTo(price) != 0) throw bad("支付金额有误");
            } catch (NumberFormatException e) {
                throw bad("支付金额有误");
            }
            o.payMethod = "1".equals(r.s("payMethod")) ? 1 : 0;
            String ts = "" + Db.now() / 1000, nonce = Db.token();
            if (o.payMethod == 1) {//支付宝：orderInfo 串
                String info = "app_id=" + db.system.alipayAppId + "&method=alipay.trade.app.pay&out_trade_no=" + o.orderId + "&total_amount=" + price + "&timestamp=" + ts;
                return info + "&sign=" + Db.md5(info + db.system.payKey);
            }
            // The prepay id is built here from a hash of the order id and nonce, with no call out;
            // in real WeChat Pay, prepay ids are issued by WeChat's unified-order API. The sign
            // then covers the same fields the app passes on in its PayReq.
            String prepay = "wx" + Db.md5(o.orderId + nonce).substring(0, 28);
            String sign = Db.md5("appid=" + db.system.wxAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + db.system.wxPartnerId
                    + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + db.system.payKey).toUpperCase();
            return m("appid", db.system.wxAppId, "partnerid", db.system.wxPartnerId, "prepayid", prepay, "noncestr", nonce, "timestamp", ts, "sign", sign);
        });
        s.on("PUT", "api/order/checkOrderPayStatus/{}", r -> {
            Db.Order o = db.order(r.user(), r.p(1));
            if (o.status == 1 || o.status == 0) throw new StubServer.Fail(400, "ORDER_UNPAID", "订单尚未支付成功");
            if (o.status == 2) throw bad("订单已取消");
            return m("status", o.status);
        });
        s.on("GET", "api/order/getOrderPay/{}", r -> {
            Db.Order o = unpaid(db.order(r.user(), r.p(1)));
            return m("price", db.paid(o), "storeName", db.store(o.storeId).storeName, "orderId", o.orderId, "priceTime", Db.secs(o, 1, o.payDeadline));
        });
        s.on("GET", "api/order/getList/{}/{}", r -> list(r, tab((int) Db.num(r.p(2)))));
        s.on("POST", "api/order/getOrderListByCond", r -> {
            String w = Objects.toString(r.s("condition"), "").trim();
            return list(r, o -> db.store(o.storeId).storeName.contains(w) || o.lines.stream().anyMatch(l -> db.dish(l.dishesId).dishes.name.contains(w)));
        });
        s.on("GET", "api/order/getOrderDetail/{}", r -> {
            Db.User u = r.user();
            Db.Order o = db.order(u, r.p(1));
            Db.Store st = db.store(o.storeId);
            Map<String, Object> p = db.price(st, o.lines, db.coupon(o.couponId));
            Map<String, Object> order = m("orderId", o.orderId, "paymentOrderNumber", o.orderId, "cancelReason", o.cancelReason, "isUpdateAddress", o.isUpdateAddress,
                    "isCancel", o.refund == null ? 0 : o.refund.refundStatus == 1 ? 2 : 1, "userId", o.userId, "storeName", st.storeName, "storeId", "" + st.storeId,
                    "status", o.status, "remarks", o.remarks, "packagePrice", p.get("packagePrice"), "deliveryPrice", p.get("deliveryPrice"),
                    "totalPrice", p.get("subtotalPrice"), "price", p.get("subtotalPrice"), "phone", o.phone, "address", o.address, "addressId", o.addressId,
                    "payMethod", o.payMethod, "deliveryMode", "骑手配送", "isScheduledOrder", 1, "riderName", o.riderName, "riderPhone", o.riderPhone,
                    "deliveryTime", o.deliveryTime, "isPhoneProtect", o.isPhoneProtect, "tablewareCount", o.tablewareCount, "image", st.avatar,
                    "createTime", Db.iso(o.createTime), "updateTime", Db.iso(o.updateTime), "orderTime", Db.iso(o.orderTime), "userName", o.userName,
                    "riderStatus", o.riderStatus);
            return m("order", order, "store", db.storeDto(st, u), "riderAddress", Db.rider(o), "dishesList", db.lineDtos(o.lines), "userAddress", o.addr,
                    "storeAddress", m("lat", st.lat, "lng", st.lng), "priceTime", Db.secs(o, 1, o.payDeadline), "ordersTime", Db.secs(o, 9, o.acceptDeadline),
                    "deliveryTime", o.deliveryTime, "finishTime", o.status == 13 ? Db.iso(o.updateTime) : null);
        });
        s.on("GET", "api/order/getRefundHistory/{}", r -> {
            Db.Order o = db.order(r.user(), r.p(1));
            if (o.refund == null) throw Db.notFound("暂无退款记录");
            return o.refund;
        });
        s.on("PUT", "api/order/cancelOrder/{}", r -> {
            Db.Order o = db.order(r.user(), r.p(1));
            String reason = Objects.toString(r.s("cancelReason"), "").trim();
            if (o.status == 1) {
                o.status = 2;
                o.cancelReason = reason.isEmpty() ? "用户取消" : reason;
                db.restock(o, 1);
                Db.Coupon c = db.coupon(o.couponId);
                if (c != null) c.used = false;
            } else if (o.status == 9) {//已付款：取消即申请退款
                o.status = 3;
                o.cancelReason = reason;
                o.refund = new Db.Refund();
                o.refund.refundReason = reason;
                db.fillRefund(o, o.refund, Db.now());
            } else throw bad("商家已接单，订单无法取消，请联系商家");
            o.updateTime = Db.now();
            return m("status", o.status);
        });
        s.on("POST", "api/order/retryOrder/{}", r -> {
            Db.User u = r.user();
            Db.Order o = db.order(u, r.p(1));
            for (Db.Line l : o.lines) {
                Db.Dish d = db.dish(l.dishesId);
                db.addToCart(u, d, Db.spec(d, l.specificationId), l.attributesId, l.count);
            }
            return m("storeId", "" + o.storeId);
        });
        s.on("PUT", "api/order/updateAddress/{}/{}", r -> {
            Db.User u = r.user();
            Db.Order o = db.order(u, r.p(1));
            if (o.status != 1 && o.status != 9) throw bad("当前订单状态不能修改地址");
            Db.Address a = db.ownAddress(u, r.p(2));
            if (!Db.inRange(db.store(o.storeId), a)) throw bad("该地址超出配送范围");
            db.snapshot(o, a);
            o.isUpdateAddress = 1;
            o.updateTime = Db.now();
            return m();
        });
        s.on("GET", "api/order/getAddressIsPay/{}/{}", r -> {
            Db.User u = r.user();
            Db.Order o = db.order(u, r.p(2));
            Db.Store st = db.store(o.storeId);
            List<Db.Address> mine = db.addresses.stream().filter(a -> a.userId.equals(u.userId) && !a.addressId.equals(o.addressId)).collect(Collectors.toList());
            return m("entryAddress", o.addr, "optionalAddress", mine.stream().filter(a -> Db.inRange(st, a)).collect(Collectors.toList()),
                    "notOptionalAddress", mine.stream().filter(a -> !Db.inRange(st, a)).collect(Collectors.toList()));
        });
        s.on("PUT", "api/order/updateOrderPhone/{}/{}", r -> {
            Db.Order o = db.order(r.user(), r.p(1));
            if (!r.p(2).matches("1\\d{10}")) throw bad("请填写正确的手机号");
            o.phone = r.p(2);
            return m();
        });
        s.on("POST", "api/order/updateOrderRemark", r -> {
            Db.Order o = db.order(r.user(), r.need("orderId", "订单不存在"));
            o.remarks = Objects.toString(r.s("remarks"), "");
            return m();
        });
        s.on("POST", "api/order/getUserBoughtFrequentlyRecently/{}", r -> {
            Db.User u = r.user();
            Map<Long, Integer> count = new HashMap<>();
            Map<Long, Long> last = new LinkedHashMap<>();
            for (Db.Order o : db.orders)
                if (o.userId.equals(u.userId) && o.status >= 9 && o.status != 110) {
                    count.merge(o.storeId, 1, Integer::sum);
                    last.merge(o.storeId, o.createTime, Math::max);
                }
            return last.keySet().stream().sorted(Comparator.comparingInt((Long id) -> -count.get(id)).thenComparingLong(id -> -last.get(id))).map(id -> {
                Map<String, Object> vo = db.storeList(db.store(id), u);
                vo.put("count", count.get(id));
                return vo;
            }).collect(Collectors.toList());
        });
    }

    private Db.Order draft(Db.User u, String id) {
        Db.Order o = db.order(u, id);
        if (o.status != 0) throw bad("订单已提交，请勿重复提交");
        return o;
    }

    private Db.Order unpaid(Db.Order o) {
        if (o.status == 2) throw bad("订单已超时或已取消");
        if (o.status != 1) throw bad("订单已支付");
        return o;
    }

    private Db.Coupon coupon(Db.User u, Db.Order o, String id) {
        BigDecimal dishes = (BigDecimal) db.price(db.store(o.storeId), o.lines, null).get("dishesPrice");
        return db.usable(u, dishes).stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> bad("优惠券不可用"));
    }

    private Map<String, Object> refresh(Db.Order o) {
        Db.Store st = db.store(o.storeId);
        Map<String, Object> res = db.price(st, o.lines, db.coupon(o.couponId));
        res.put("addressIsError", o.addressId == null || !Db.inRange(st, db.address(o.addressId)));
        return res;
    }

    /** 可选送达时间：今天从预计送达起每半小时，明天 10:00~21:00 整点 */
    private static List<Object> timeList(LocalDateTime est) {
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm"), iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        List<Object> today = new ArrayList<>(), tomorrow = new ArrayList<>();
        today.add(m("title", est.format(hm), "value", est.format(iso)));
        for (LocalDateTime t = est.withMinute(0).plusMinutes(est.getMinute() < 30 ? 60 : 90); t.toLocalDate().equals(est.toLocalDate()); t = t.plusMinutes(30))
            today.add(m("title", t.format(hm), "value", t.format(iso)));
        for (LocalDateTime t = Db.ldt(Db.now()).toLocalDate().plusDays(1).atTime(10, 0); t.getHour() <= 21; t = t.plusHours(1))
            tomorrow.add(m("title", t.format(hm), "value", t.format(iso)));
        return List.of(m("deliveryDay", "今天", "deliveryTimeList", today), m("deliveryDay", "明天", "deliveryTimeList", tomorrow));
    }

    /** 订单tab：1待付款 2进行中 3待评价 4退款，其余为全部 */
    private static Predicate<Db.Order> tab(int t) {
        switch (t) {
            case 1: return o -> o.status == 1;
            case 2: return o -> o.status >= 9 && o.status <= 12 && !(o.status == 12 && o.riderStatus == 4);
            case 3: return o -> o.status == 12 && o.riderStatus == 4;
            case 4: return o -> o.status >= 3 && o.status <= 8;
            default: return o -> true;
        }
    }

    private List<Object> list(Req r, Predicate<Db.Order> f) {
        Db.User u = r.user();
        List<Db.Order> l = db.orders.stream().filter(o -> o.userId.equals(u.userId) && o.status != 0).map(db::tick).filter(f)
                .sorted(Comparator.comparingLong((Db.Order o) -> -o.createTime)).collect(Collectors.toList());
        return Db.page(l, r).stream().map(db::orderListDto).collect(Collectors.toList());
    }
}
