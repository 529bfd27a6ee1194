/*
 * Checks the shared translation manager. The factory must hand back one instance every time.
 * Lookups translate plain texts, and fill format strings with their arguments. They return the
 * text unchanged when the language or the text has no entry. Setting the language stores it in app
 * state and notifies only the callbacks still registered.
 */
package com.sellarel.jlimomapprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.translator.TranslationManager;
import com.sellarel.jlimomapprototype.translator.TranslationManagerCallback;
import com.sellarel.jlimomapprototype.translator.TranslatorFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    @Test
    public void translatesTextsAndFormatStrings() {
        TranslationManager manager = TranslatorFactory.getTranslationManager();

        assertSame(manager, TranslatorFactory.getTranslationManager());
        assertEquals("Cargando...", manager.getTranslation("ES", "Loading..."));
        // The key is the unformatted pattern; the 5 fills its %d in the Spanish result.
        assertEquals("5 minutos", manager.getTranslation("ES", "%d minutes", 5));
        assertEquals("Untranslated", manager.getTranslation("ES", "Untranslated"));
        assertEquals("Loading...", manager.getTranslation("EN", "Loading..."));
        // The unknown code XX returns the text as given, even when that text is Spanish.
        assertEquals("Cargando...", manager.getTranslation("XX", "Cargando..."));
    }

    @Test
    public void changingTheLanguageStoresItAndTellsTheCallbacks() {
        Context context = RuntimeEnvironment.getApplication();
        TranslationManager manager = TranslatorFactory.getTranslationManager();
        List<String> told = new ArrayList<>();
        // Records each language code the manager announces.
        TranslationManagerCallback callback = told::add;
        TranslationManagerCallback removed = langCode -> told.add("removed " + langCode);
        manager.addTranslationManagerCallback(callback);
        manager.addTranslationManagerCallback(removed);
        // Registered and then removed before the change, so its "removed ..." entry must not reach
        // told.
        manager.removeTranslationManagerCallback(removed);

        // Before any change, the stored language is EN.
        assertEquals("EN", AppState.getCurrentLangCode(context));
        manager.setCurrentLangCode(context, "ES");
        // Removing it after the change leaves the shared manager without this test's callback.
        manager.removeTranslationManagerCallback(callback);

        assertEquals("ES", AppState.getCurrentLangCode(context));
        // Exactly one notification, carrying the new code.
        assertEquals(List.of("ES"), told);
    }
}
