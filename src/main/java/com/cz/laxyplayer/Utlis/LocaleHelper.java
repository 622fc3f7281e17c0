/*
 * The chosen language code is kept in the default SharedPreferences, not in the "laxyplayer" file
 * that SharedPrefs uses. onAttach reads it back and setLocale saves it. Both return a new context
 * whose resources use that language, and the caller must use it in place of the old context.
 */
package com.cz.laxyplayer.Utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the language the user picked and wraps each activity's context in it.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context, String defaultLanguage) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
        return updateResources(context, language);
    }

    public static String getLanguage(Context context) {
        // Falls back to the device's language when nothing was saved, whereas onAttach falls back
        // to the caller's default.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static Context setLocale(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale, so any formatting done without an
        // explicit locale follows the chosen language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // A right-to-left language such as "ar" flips the layout direction.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
