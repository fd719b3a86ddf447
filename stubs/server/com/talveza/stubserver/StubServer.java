// Part of the stand-in for the app's backend (which can't be had): an in-process HTTP server on the
// loopback that answers the paths of network/NetAdapter (and the OSS object paths) from Db's state.
package com.talveza.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    interface Handler { Object run(Req r) throws Exception; }

    static class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
        }
    }

    final Db db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Object[]> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        db = Db.load(url());
        new UserRoutes(this);
        new ShopRoutes(this);
        new OrderRoutes(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String url() {
        return "http://" + hostPort() + "/";
    }

    public String hostPort() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public String smsCode(String phone) {
        synchronized (db) {
            return db.smsCodes.get(phone);
        }
    }

    public void markPaid(String orderId) {
        synchronized (db) {
            Db.Order o = db.orders.stream().filter(x -> x.orderId.equals(orderId)).findFirst().orElse(null);
            if (o == null || db.tick(o).status != 1) throw new IllegalStateException("订单 " + orderId + " 不是待付款状态");
            o.status = 9;
            o.updateTime = Db.now();
            o.acceptDeadline = o.updateTime + 5 * Db.MIN;
        }
    }

    /** 发布新版本：版本检查答这个版本，安装包放到它的下载地址（测试自己的调用） */
    public void release(String version, boolean force, byte[] apk) {
        synchronized (db) {
            db.system.appVersion.put("version", version);
            db.system.appVersion.put("force", force);
            db.system.appVersion.put("isForce", force);
            db.objects.put(((String) db.system.appVersion.get("downLoadUrl")).replace(url(), ""), apk);
        }
    }

    /** 菜品再添 n 条评价，复制它的第一条（测试自己的调用） */
    public void copyReviews(long dishId, int n) {
        synchronized (db) {
            Db.Appraise a = db.appraisals.stream().filter(x -> x.dishIds.contains(dishId)).findFirst().orElseThrow();
            for (int i = 0; i < n; i++) {
                Db.Appraise c = Db.GSON.fromJson(Db.GSON.toJson(a), Db.Appraise.class);
                c.appraiseId = db.id();
                db.appraisals.add(c);
            }
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** path: 不带首尾斜杠的路径，{} 为一个路径段 */
    void on(String method, String path, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(path.replace("{}", "([^/]+)")), h});
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int status = 200;
        String body, type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("oss/")) {
                oss(ex, path);
                return;
            }
            Req r = null;
            Handler h = null;
            for (Object[] rt : routes) {
                Matcher m = ((Pattern) rt[1]).matcher(path);
                if (rt[0].equals(ex.getRequestMethod()) && m.matches()) {
                    r = new Req(db, ex, m);
                    h = (Handler) rt[2];
                    break;
                }
            }
            if (h == null) throw Db.notFound("接口不存在");
            synchronized (db) {
                Object out = h.run(r);
                if (out instanceof String) type = "text/plain; charset=utf-8";
                body = out instanceof String ? (String) out : gson.toJson(out);
            }
        } catch (Fail f) {
            status = f.status;
            body = gson.toJson(Db.m("errorCode", f.code, "errorDetail", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = gson.toJson(Db.m("errorCode", "SERVER_ERROR", "errorDetail", "服务器错误"));
        }
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    /** OSS: PUT 保存对象（ETag = MD5），GET 读取；种子数据的图片（seed/）按名字生成纯色占位图 */
    private void oss(HttpExchange ex, String path) throws IOException {
        byte[] data;
        if ("PUT".equals(ex.getRequestMethod())) {
            data = ex.getRequestBody().readAllBytes();
            synchronized (db) {
                db.objects.put(path, data);
            }
            ex.getResponseHeaders().set("ETag", Db.md5(data).toUpperCase());
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        synchronized (db) {
            data = db.objects.get(path);
        }
        if (data == null && path.contains("/seed/") && path.endsWith(".png")) data = png(path);
        if (data == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, String.valueOf(URLConnection.guessContentTypeFromName(path)), data);
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
