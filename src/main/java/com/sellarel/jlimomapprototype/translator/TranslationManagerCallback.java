/*
 * Listener that TranslationManager calls with the new code each time the current language is set.
 */
package com.sellarel.jlimomapprototype.translator;

public interface TranslationManagerCallback {

    void onCurrentLanguageChanged(String langCode);
}
