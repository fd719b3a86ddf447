/*
 * Resolves the server base address: a URL saved in SharedPreferences wins, and the built-in
 * default is used otherwise. The agreement and privacy pages are fixed links.
 */
package com.talveza.constent;

import com.talveza.base.MyApp;
import com.talveza.utils.SharedUtils;

public class ConstentURL {

    private static final String TEST_URL = "test_url";

    private static final String DEFAULT_URL = "https://test.app.example/";

    //用户协议
    public static final String USER_AGREEMENT_URL = "https://test.app.example/user_agreement.html";
    //隐私政策
    public static final String PRIVACY_POLICY_URL = "https://test.app.example/privacy_policy.html";

    public static String BASE_URL() {
        return getTestUrl();
    }

    //保存的服务器地址，没有时为默认地址
    public static String getTestUrl() {
        String url = SharedUtils.getString(MyApp.getContext(), TEST_URL);
        // Only an empty saved value falls back to the default; any other saved value is used as
        // is.
        return url.isEmpty() ? DEFAULT_URL : url;
    }

    public static void saveTestUrl(String url) {
        // Nothing is cached, so the new address takes effect on the next BASE_URL call.
        SharedUtils.putString(MyApp.getContext(), TEST_URL, url);
    }
}
