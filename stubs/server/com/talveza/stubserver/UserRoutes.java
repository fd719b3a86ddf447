// Part of the stand-in for the app's backend (which can't be had): login (SMS, one-tap, WeChat),
// the user's account, addresses, coupons, invite, and the system/activity settings.
package com.talveza.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.talveza.stubserver.Db.bad;
import static com.talveza.stubserver.Db.empty;
import static com.talveza.stubserver.Db.m;

class UserRoutes {
    private final Db db;

    UserRoutes(StubServer s) {
        db = s.db;
        // 登录
        s.on("GET", "api/userLogin/login/sendSms/{}", r -> db.sendSms(r.p(1)));
        s.on("GET", "api/user/sendSms/{}", r -> db.sendSms(r.p(1)));
        s.on("GET", "api/user/sendSmsByUpdatePhone/{}", r -> {
            if (db.byPhone(r.p(1)) != null) throw bad("该手机号已被注册");
            return db.sendSms(r.p(1));
        });
        s.on("POST", "api/userLogin/login/sms", r -> db.login(account(db.checkCode(r))));
        s.on("GET", "api/userLogin/phone", r -> {
            String t = r.q("token");
            if (t == null || !t.matches("cmcc-1\\d{10}")) throw bad("本机号码认证失败，请使用验证码登录");
            return db.login(account(t.substring(5)));
        });
        s.on("GET", "api/userLogin/appWxLogin", r -> {
            String union = union(r.q("code"));
            Db.User u = db.byUnion(union);
            if (u != null) return db.login(u);
            Db.User pending = new Db.User();
            pending.userId = pending.phone = "";
            pending.nickname = "微信用户";
            pending.wxUnionId = union;
            return m("token", "", "user", pending);//未绑定手机号：用短信验证码去绑定
        });
        s.on("POST", "api/userLogin/appWxLogin/sms", r -> {
            String union = r.need("wxUnionId", "微信授权已失效，请重新登录");
            Db.User u = account(db.checkCode(r));
            if (!empty(u.wxUnionId) && !u.wxUnionId.equals(union)) throw bad("该手机号已绑定其他微信");
            u.wxUnionId = union;
            return db.login(u);
        });
        // 用户
        s.on("GET", "api/user/getUserInfo/{}", r -> {
            Db.User u = r.userOrNull();
            if (u == null || !u.userId.equals(r.p(1))) throw new StubServer.Fail(400, "USER_QUERY_ERR", "用户不存在");
            return u;
        });
        s.on("PUT", "api/user", r -> {
            Db.User u = r.user();
            if (r.s("nickname") != null) u.nickname = r.need("nickname", "昵称不能为空");
            if (r.s("avatar") != null) u.avatar = r.s("avatar");
            if (r.s("province") != null) u.province = r.s("province");
            if (r.s("city") != null) u.city = r.s("city");
            if (r.s("alipayUserId") != null) u.alipayUserId = r.s("alipayUserId");
            if (r.s("wxUnionId") != null) u.wxUnionId = r.s("wxUnionId");
            if (r.s("birthday") != null) {
                try {
                    u.birthday = LocalDateTime.parse(r.s("birthday"), DateTimeFormatter.ofPattern("y-M-d'T'H:m:s")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
                } catch (RuntimeException e) {
                    throw bad("生日格式不正确");
                }
            }
            return u;
        });
        s.on("PUT", "api/user/updateUserArea", r -> {
            Db.User u = r.user();
            String code = r.s("code");
            if (!empty(code)) {
                Db.User inviter = db.users.stream().filter(x -> code.trim().equalsIgnoreCase(x.inviteCode)).findFirst().orElse(null);
                if (u.enteredCode != null) throw bad("您已填写过邀请码");
                if (inviter == null || inviter == u) throw bad("邀请码无效");
                u.enteredCode = inviter.inviteCode;
            }
            if (!empty(r.s("province"))) {
                u.provinceCode = r.s("province");
                u.cityCode = r.s("city");
                u.districtCode = r.s("district");
                u.province = region(u.provinceCode);
                u.city = region(u.cityCode);
                u.district = region(u.districtCode);
            }
            return u;
        });
        s.on("GET", "api/user/getUserArea/{}", r -> {
            Db.User u = r.user();
            return m("province", u.provinceCode, "provinceName", region(u.provinceCode), "city", u.cityCode, "cityName", region(u.cityCode),
                    "district", u.districtCode, "districtName", region(u.districtCode));
        });
        s.on("POST", "api/user/validationSmsByUpdatePhone", r -> {
            Db.User u = r.user();
            if (!db.checkCode(r).equals(u.phone)) throw bad("请使用当前绑定的手机号验证");
            return m("flag", true);
        });
        s.on("POST", "api/user/updatePhone", r -> {
            Db.User u = r.user();
            if (!u.phone.equals(r.s("originalPhone"))) throw bad("原手机号不正确");
            String phone = db.checkCode(r);
            if (db.byPhone(phone) != null) throw bad("该手机号已被注册");
            u.phone = phone;
            return u;
        });
        s.on("PUT", "api/user/bindWxUnionId", r -> {
            Db.User u = r.user(), other = db.byUnion(union(r.s("code")));
            if (other != null && other != u) throw bad("该微信已绑定其他账号");
            u.wxUnionId = union(r.s("code"));
            return u;
        });
        s.on("PUT", "api/user/unBindWxUnionId/{}", r -> {
            Db.User u = r.user();
            u.wxUnionId = "";
            return u;
        });
        s.on("POST", "api/user/destroyUser", r -> {
            Db.User u = r.user();
            if (!db.checkCode(r).equals(u.phone)) throw bad("请使用当前绑定的手机号验证");
            db.users.remove(u);
            db.tokens.values().removeIf(u.userId::equals);
            db.addresses.removeIf(a -> a.userId.equals(u.userId));
            db.cart.removeIf(l -> l.userId.equals(u.userId));
            db.favorites.remove(u.userId);
            return m("flag", true);
        });
        s.on("GET", "api/user/userIsInputInviteCode/{}", r -> m("flag", r.user().enteredCode != null));
        s.on("GET", "api/user/getUserInviteCode/{}", r -> m("inviteCode", r.user().inviteCode));
        s.on("GET", "api/user/getUserCouponList/{}", r -> {
            Db.User u = r.user();
            long now = Db.now();
            List<Db.Coupon> l = db.coupons.stream().filter(c -> c.userId.equals(u.userId) && !c.used)
                    .sorted(Comparator.comparing((Db.Coupon c) -> c.finish < now).thenComparingLong(c -> c.finish < now ? -c.finish : c.finish))
                    .collect(Collectors.toList());
            return Db.page(l, r).stream().map(Db::couponDto).collect(Collectors.toList());
        });
        // 地址
        s.on("GET", "api/address/getList/{}", r -> {
            Db.User u = r.user();
            return db.addresses.stream().filter(a -> a.userId.equals(u.userId)).collect(Collectors.toList());
        });
        s.on("GET", "api/address/{}/{}", r -> db.ownAddress(r.user(), r.p(2)));
        s.on("POST", "api/address", r -> {
            Db.Address a = new Db.Address();
            a.userId = r.user().userId;
            fill(a, r);
            a.addressId = db.id();
            db.addresses.add(a);
            return a.addressId;
        });
        s.on("PUT", "api/address", r -> {
            Db.Address a = db.ownAddress(r.user(), r.need("addressId", "地址不存在"));
            fill(a, r);
            return a.addressId;
        });
        s.on("DELETE", "api/address/{}/{}", r -> {
            db.addresses.remove(db.ownAddress(r.user(), r.p(2)));
            return m();
        });
        // 系统与活动
        s.on("GET", "api/appVersion/getAppVersionByPlatform/{}/{}", r -> db.system.appVersion);
        s.on("GET", "api/system/getConsumerHotline", r -> m("phone", db.system.hotline));
        s.on("GET", "api/sysSet/getStoreOpen", r -> m("liveShow", db.system.liveShow));
        s.on("GET", "api/activity/newcomer", r -> m("rule", db.system.newcomerRule));
        s.on("GET", "api/activity/userInvite", r -> m("flag", db.system.inviteOpen));
        s.on("GET", "api/activity/getUserAlertImages/{}", r -> {
            Db.User u = r.user();
            boolean newcomer = db.orders.stream().noneMatch(o -> o.userId.equals(u.userId) && o.status != 0);
            return newcomer ? db.system.alertImages.stream().map(i -> m("image", i)).collect(Collectors.toList()) : List.of();
        });
    }

    /** 手机号对应的账号，没有则注册 */
    private Db.User account(String phone) {
        Db.User u = db.byPhone(phone);
        return u != null ? u : db.newUser(phone);
    }

    /** 微信授权码（wxcode-账号）换取 unionId */
    private static String union(String code) {
        // The unionId is derived from the code's own text, so "wxcode-abc" gives "wxu_abc" and the
        // same code always yields the same id; WeChat's real sign-in instead sends the
        // authorization code to WeChat's servers, which return the unionid.
        if (code == null || !code.matches("wxcode-[A-Za-z0-9_]+")) throw bad("微信授权失败，请重试");
        return "wxu_" + code.substring(7);
    }

    private String region(String code) {
        return code == null ? "" : db.regions.getOrDefault(code, "");
    }

    private static void fill(Db.Address a, Req r) {
        a.username = r.need("username", "请填写联系人");
        a.phone = r.need("phone", "请填写手机号");
        if (!a.phone.matches("1\\d{10}")) throw bad("请填写正确的手机号");
        a.address = r.need("address", "请选择收货地址");
        a.houseNumber = r.need("houseNumber", "请填写门牌号");
        a.appellation = r.i("appellation", 1);
        a.tag = r.i("tag", 0);
        a.receiverLat = r.d("receiverLat", Req.LAT);
        a.receiverLng = r.d("receiverLng", Req.LNG);
    }
}
