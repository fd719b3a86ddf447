/*
 * Starts activities from a Context, either by class or as the dialer with a number.
 */
package com.talveza.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {
    public static void startAty(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 打开拨号盘
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number; the user still places the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
