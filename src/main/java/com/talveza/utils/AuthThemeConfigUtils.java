/*
 * Builds an AuthThemeConfig whose content view is the empt_comment_list layout, inflated anew with
 * no parent on each getConfig call.
 */
package com.talveza.utils;

import android.content.Context;
import android.view.LayoutInflater;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.talveza.R;

public class AuthThemeConfigUtils {

    public static AuthThemeConfig getConfig(Context context) {
        AuthThemeConfig authThemeConfig;

        authThemeConfig=new AuthThemeConfig.Builder()
                .setAuthContentView(LayoutInflater.from(context).inflate(R.layout.empt_comment_list, null))
                .build();

        return authThemeConfig;
    }

}
