/*
 * Static helpers for network state and the panel's date form, plus an instance method that turns
 * missing server text into "N/A".
 */
package com.cz.laxyplayer.Utlis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager or no active network both count as no connection.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "2024-05-31 23:59:59" (the panel's form) becomes "31-05-2024"; text in another form is
     * returned as it is.
     */
    public static String parseDateToddMMyyyy(String time) {
        Date date = parseDate(time);
        return date == null ? time : new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
    }

    public static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe,
            // and Locale.ENGLISH keeps parsing independent of the language LocaleHelper sets.
            // Parsing is lenient, so "2024-13-01 00:00:00" rolls over to 1 January 2025.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Text for a field of the server's answer: a missing value shows as "N/A". */
    public String nullChecker(String value) {
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase("null") ? "N/A" : value;
    }
}
