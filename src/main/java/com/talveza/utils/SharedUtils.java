/*
 * Reads and writes ints and strings in one private preferences file with a fixed name; each call
 * looks the file up again from the given Context.
 */
package com.talveza.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取（int、String）。
 */
public class SharedUtils {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("talveza", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        // A missing int key reads as -1.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get that follows already sees the value.
        getSp(context).edit().putInt(key, value).apply();
    }

    //没有时返回""
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
