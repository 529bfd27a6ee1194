package com.sellarel.jlimomapprototype.appdata;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * App-wide state: the app's version name and the current language code, which is kept in the
 * app's default SharedPreferences.
 */
public class AppState {
    private static final String CURRENT_LANG_CODE = "current_lang_code";
    /**
     * Returned whenever no language code has been stored yet.
     */
    private static final String DEFAULT_LANG_CODE = "EN";

    /**
     * Kept in memory only, and null until setVersionName is called.
     */
    private static String versionName;

    public static String getVersionName() {
        return versionName;
    }

    public static void setVersionName(String versionName) {
        AppState.versionName = versionName;
    }

    public static String getCurrentLangCode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(CURRENT_LANG_CODE, DEFAULT_LANG_CODE);
    }

    public static void setCurrentLangCode(Context context, String langCode) {
        // apply() writes to disk in the background; the new value can be read at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CURRENT_LANG_CODE, langCode).apply();
    }
}
