// Stand-in for China Mobile's one-tap login SDK AuthThemeConfig (a sign-in service; the SDK is not
// served and needs a China Mobile SIM and the carrier's servers): the look of the auth page. The
// stand-in shows no auth page (see AuthnHelper), so the content view is only kept.
package com.cmic.sso.sdk;

import android.view.View;

public class AuthThemeConfig {
    private final View authContentView;

    private AuthThemeConfig(Builder builder) {
        authContentView = builder.authContentView;
    }

    // The privacy box of the auth page: AuthnHelper's loginAuth answers as a user who ticked it.
    public boolean isPrivacyState() {
        return true;
    }

    public static class Builder {
        private View authContentView;

        public Builder setAuthContentView(View view) {
            authContentView = view;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
