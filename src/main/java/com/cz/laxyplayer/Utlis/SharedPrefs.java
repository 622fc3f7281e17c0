/*
 * Thin static wrappers over one private SharedPreferences file. Each write uses apply, so the next
 * read sees the value at once while the disk write finishes in the background.
 */
package com.cz.laxyplayer.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the panel answer, the account and the chosen playlist.
 */
public class SharedPrefs {

    private static final String PREFS_NAME = "laxyplayer";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, and getInt gives 0, so callers cannot tell an
        // unset key from a stored "" or 0.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }
}
