/*
 * Reads and writes string values in one private SharedPreferences file, always opened through the
 * application context.
 */
package com.belsania.wd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the app's SharedPreferences file (the consent flag "first").
 */
public class SPUtils {

    private static final String FILE_NAME = "wd_sp";

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but a getString right after it already sees
        // the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
