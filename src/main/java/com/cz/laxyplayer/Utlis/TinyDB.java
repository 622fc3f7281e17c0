/*
 * putListString joins a list into one string with the divider, and getListString splits it back.
 * An empty list and a list holding only "" both store "" and read back as an empty list. An item
 * that contains the divider comes back as two items.
 */
package com.cz.laxyplayer.Utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists of strings kept in the default SharedPreferences (the hidden category names).
 */
public class TinyDB {

    private static final String DIVIDER = "‚‗‚";
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ArrayList<String> getListString(String key) {
        String stored = preferences.getString(key, "");
        if (TextUtils.isEmpty(stored)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(TextUtils.split(stored, DIVIDER)));
    }

    public void putListString(String key, ArrayList<String> list) {
        preferences.edit().putString(key, TextUtils.join(DIVIDER, list)).apply();
    }
}
