// Part of the stand-in for the app's backend (which can't be had): one request as the app sends it
// (path segments, query string, JSON or empty form body, token/lat/lng headers).
package com.talveza.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

class Req {
    static final double LAT = 31.230416, LNG = 121.473701;//默认位置：上海市 人民广场
    private final Db db;
    private final HttpExchange ex;
    private final Matcher m;
    private final Map<String, String> query = new HashMap<>();
    private final JsonObject body;

    Req(Db db, HttpExchange ex, Matcher m) throws IOException {
        this.db = db;
        this.ex = ex;
        this.m = m;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null)
            for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        for (String k : new String[]{"lat", "lng"}) {//位置请求头须为数字
            String v = ex.getRequestHeaders().getFirst(k);
            if (v != null && !v.matches("-?\\d+(\\.\\d+)?(E-?\\d+)?")) throw Db.bad("参数错误");
        }
    }

    String p(int i) {
        return m.group(i);
    }

    String q(String k) {
        return query.get(k);
    }

    int page() {
        return Math.max(1, q("current") == null ? 1 : (int) Db.num(q("current")));
    }

    int size() {
        return Math.max(1, q("size") == null ? 10 : (int) Db.num(q("size")));
    }

    String s(String k) {
        JsonElement e = body.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    String need(String k, String detail) {
        String v = s(k);
        if (Db.empty(v)) throw Db.bad(detail);
        return v.trim();
    }

    int i(String k, int def) {
        String v = s(k);
        try {
            return Db.empty(v) ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Db.bad("参数错误");
        }
    }

    double d(String k, double def) {
        String v = s(k);
        try {
            return Db.empty(v) ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Db.bad("参数错误");
        }
    }

    List<String> list(String k) {
        List<String> l = new ArrayList<>();
        JsonElement e = body.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
        return l;
    }

    private double coord(String k, double def) {
        try {
            return Double.parseDouble(ex.getRequestHeaders().getFirst(k));
        } catch (RuntimeException e) {
            return d(k, def);
        }
    }

    double lat() {
        return coord("lat", LAT);
    }

    double lng() {
        return coord("lng", LNG);
    }

    Db.User userOrNull() {
        String id = db.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        return id == null ? null : db.user(id);
    }

    Db.User user() {
        Db.User u = userOrNull();
        if (u == null) throw new StubServer.Fail(401, "TOKEN_INVALID", "登录已失效，请重新登录");
        return u;
    }
}
