package com.sellarel.jlimomapprototype.translator;

import android.content.Context;

import com.sellarel.jlimomapprototype.R;
import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.utils.IOUtils;
import com.sellarel.jlimomapprototype.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Translates English texts with the tables of res/raw/translations.json (language code, then
 * English text, then translation) and tells its callbacks when the current language changes.
 */
public class TranslationManager {
    public static final String TAG = TranslationManager.class.getCanonicalName();

    /**
     * Starts empty, so a missing or broken file leaves every text untranslated instead of failing.
     */
    private JSONObject translations = new JSONObject();
    /**
     * Copy-on-write lets a callback add or remove callbacks while setCurrentLangCode is iterating.
     */
    private final List<TranslationManagerCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Package-private, so TranslatorFactory hands out the one instance.
     */
    TranslationManager(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.translations)) {
            translations = new JSONObject(IOUtils.toString(in));
        } catch (IOException | JSONException e) {
            Logger.print(TAG, "translations not read: " + e);
        }
    }

    public void addTranslationManagerCallback(TranslationManagerCallback callback) {
        callbacks.add(callback);
    }

    public void removeTranslationManagerCallback(TranslationManagerCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * The text in that language, or the text as given when it has no translation there.
     */
    public String getTranslation(String langCode, String text) {
        JSONObject table = translations.optJSONObject(langCode);
        // An unknown language or a null text gives the text back unchanged.
        if (table == null || text == null) {
            return text;
        }
        return table.optString(text, text);
    }

    /**
     * The format string translated, then formatted with the arguments.
     */
    public String getTranslation(String langCode, String fmt, Object... args) {
        // The format is translated first, then formatted: "%d minutes" with 5 in ES gives "5
        // minutos".
        return String.format(getTranslation(langCode, fmt), args);
    }

    /**
     * Stores the new current language and tells every registered callback.
     */
    public void setCurrentLangCode(Context context, String langCode) {
        // Stored before any callback runs, so a callback that reads AppState sees the new code.
        AppState.setCurrentLangCode(context, langCode);
        for (TranslationManagerCallback callback : callbacks) {
            callback.onCurrentLanguageChanged(langCode);
        }
    }
}
