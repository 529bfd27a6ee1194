package com.sellarel.jlimomapprototype.translator;

import com.sellarel.jlimomapprototype.JLimoMapPrototype;

public class TranslatorFactory {
    private static TranslationManager translationManager;

    /**
     * The one TranslationManager, made from the app's context on the first call.
     */
    public static synchronized TranslationManager getTranslationManager() {
        if (translationManager == null) {
            // Needs the app's context, so the first call must come after the app has started.
            translationManager = new TranslationManager(JLimoMapPrototype.getContext());
        }
        return translationManager;
    }
}
