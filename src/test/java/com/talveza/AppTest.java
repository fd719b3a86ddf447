package com.talveza;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentURL;
import com.talveza.oss.OSSConfig;
import com.talveza.stubserver.StubServer;
import com.talveza.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: the server stand-in on a free loopback port, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        ConstentURL.saveTestUrl(server.url());
        OSSConfig.OSS_ENDPOINT = server.hostPort();
        OSSConfig.BASE_PUT_IMG = server.url() + "oss/" + OSSConfig.BUCKET_NAME + "/";
        Constent.setUserBean(new UserInfoBean());
        // Robolectric keeps static state between tests, and its clock starts again: forget the last tap
        Field lastClick = MyUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
    }

    @After
    public void stopServer() throws Exception {
        // Robolectric keeps static state between tests: drop the subscribers of this test's app
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(View v) {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Launches the next activity of the app that was started (waiting for it), which must be of the given
     * class; requests the system answers itself (permissions, dialling) are passed over.
     */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && i.getComponent() == null) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return (found[0] = i) != null;
        });
        assertEquals(cls.getName(), found[0].getComponent().getClassName());
        return launch(cls, found[0]);
    }

    /** Signs in by SMS code against the server stand-in and stores the session as the login screen does. */
    protected JsonObject loginAs(String phone) throws Exception {
        String smsToken = call("GET", "api/userLogin/login/sendSms/" + phone, null).get("token").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("code", server.smsCode(phone));
        body.addProperty("from", phone);
        body.addProperty("token", smsToken);
        JsonObject login = call("POST", "api/userLogin/login/sms", body);
        UserInfoBean user = new Gson().fromJson(login.get("user"), UserInfoBean.class);
        Constent.setToken(login.get("token").getAsString());
        Constent.setUserId(user.getUserId());
        Constent.setUserBean(user);
        return login;
    }

    /** A request to the server stand-in with the stored token, answered as JSON. */
    protected JsonObject call(String method, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", Constent.getToken());
        c.setRequestProperty("lat", "" + Constent.getLat());
        c.setRequestProperty("lng", "" + Constent.getLng());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
