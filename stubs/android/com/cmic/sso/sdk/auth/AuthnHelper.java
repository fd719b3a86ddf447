// Stand-in for China Mobile's one-tap login SDK AuthnHelper (a sign-in service; the SDK is not
// served and needs a China Mobile SIM, mobile data and the carrier's servers). It plays a device
// whose SIM number is the Java system property stub.sim.phone (default 13800138000) and a user who
// agrees at once, so it shows no auth page: getPhoneInfo answers resultCode 103000, loginAuth
// {"resultCode":"103000","token":"cmcc-<SIM number>"} (the server stand-in maps such a token to
// that number), both later on the main thread as the SDK does.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AuthThemeConfig authThemeConfig;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) instance = new AuthnHelper();
        return instance;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        authThemeConfig = config;
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return authThemeConfig;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener, int requestCode) {
        answer(listener, requestCode, null);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener, int requestCode) {
        answer(listener, requestCode, "cmcc-" + System.getProperty("stub.sim.phone", "13800138000"));
    }

    private void answer(TokenListener listener, int requestCode, String token) {
        handler.post(() -> {
            try {
                listener.onGetTokenComplete(requestCode, new JSONObject().put("resultCode", "103000").putOpt("token", token));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    // The stand-in opens no auth page, so there is none to close.
    public void quitAuthActivity() {
    }
}
