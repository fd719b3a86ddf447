// Stand-in for China Mobile's one-tap login SDK TokenListener (a sign-in service; see AuthnHelper).
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
