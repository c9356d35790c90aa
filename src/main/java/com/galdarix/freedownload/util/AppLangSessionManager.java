package com.galdarix.freedownload.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The language the user chose for the app, "en" until one is chosen. */
public class AppLangSessionManager {
    private static final String PREFS = "AppLangSession";
    private static final String LANGUAGE = "language";
    private final SharedPreferences preferences;

    public AppLangSessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return preferences.getString(LANGUAGE, "en");
    }
}
