/*
 * Checks the translating views. Each translates the text, hint or error it gets from XML
 * attributes or setters into the current language, and translates again when TranslationManager
 * announces a change, but only while it is attached. A text set before attachment shows nothing
 * until the view is attached. Texts without an entry stay as given, and setFormatTrText translates
 * a format string before formatting it.
 */
package com.sellarel.jlimomapprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sellarel.jlimomapprototype.activity.MainActivity;
import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.translator.TranslatorFactory;
import com.sellarel.jlimomapprototype.view.TrEditText;
import com.sellarel.jlimomapprototype.view.TrRadioButton;
import com.sellarel.jlimomapprototype.view.TrRobotoTextView;
import com.sellarel.jlimomapprototype.view.TrTextInputEditText;
import com.sellarel.jlimomapprototype.view.TrTextInputLayout;
import com.sellarel.jlimomapprototype.view.TrTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrViewsTest {

    /**
     * Builds an attribute set that holds one framework attribute, as an inflated layout would pass
     * it to a view's constructor.
     */
    private static AttributeSet attribute(int attr, String value) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }

    @Test
    public void viewsShowTheCurrentLanguageAndFollowItsChanges() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppState.setCurrentLangCode(activity, "ES");

        TrTextView textView = new TrTextView(activity);
        textView.setTrText("Loading...");
        // Set before attachment, the text stays empty; the translation appears only once the view
        // is added to the window.
        assertEquals("", textView.getText().toString());
        FrameLayout content = activity.findViewById(R.id.fragment_layout);
        content.addView(textView);
        TrEditText editText = new TrEditText(activity, attribute(android.R.attr.hint, "Name"));
        TrRadioButton radioButton = new TrRadioButton(activity, attribute(android.R.attr.text, "Phone"));
        TrRobotoTextView robotoTextView = new TrRobotoTextView(activity, attribute(android.R.attr.text, "Untranslated"));
        TrTextInputEditText inputEditText = new TrTextInputEditText(activity, attribute(android.R.attr.hint, "Phone"));
        TrTextInputLayout inputLayout = new TrTextInputLayout(activity);
        inputLayout.setHint("Name");
        inputLayout.setError("Required");
        // A hint given through XML attributes, not setHint, must be translated too.
        TrTextInputLayout xmlInputLayout = new TrTextInputLayout(activity, attribute(android.R.attr.hint, "Phone"));
        TrRobotoTextView detachedView = new TrRobotoTextView(activity);
        for (View view : new View[] {editText, radioButton, robotoTextView, inputEditText, inputLayout, xmlInputLayout, detachedView}) {
            content.addView(view);
        }
        // Added and then removed, so this view has been attached once but no longer follows
        // changes; text set now is translated in Spanish and left at that.
        content.removeView(detachedView);
        detachedView.setTrText("Name");

        assertEquals("Cargando...", textView.getText().toString());
        assertEquals("Nombre", editText.getHint().toString());
        assertEquals("Teléfono", radioButton.getText().toString());
        // There is no ES entry for this text, so it is shown as given.
        assertEquals("Untranslated", robotoTextView.getText().toString());
        assertEquals("Teléfono", inputEditText.getHint().toString());
        assertEquals("Nombre", inputLayout.getHint().toString());
        assertEquals("Obligatorio", inputLayout.getError().toString());
        assertEquals("Teléfono", xmlInputLayout.getHint().toString());
        // Clearing the error with null leaves it null rather than turning it into text.
        inputLayout.setError(null);
        assertNull(inputLayout.getError());

        robotoTextView.setTrText("Name");
        // Announces EN to each registered callback; idling the main looper runs any work the views
        // posted in response before the checks.
        TranslatorFactory.getTranslationManager().setCurrentLangCode(activity, "EN");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Loading...", textView.getText().toString());
        assertEquals("Name", editText.getHint().toString());
        assertEquals("Phone", radioButton.getText().toString());
        // Set as Name while ES was current, so it showed Nombre, and it now shows Name again in
        // EN.
        assertEquals("Name", robotoTextView.getText().toString());
        assertEquals("Phone", inputEditText.getHint().toString());
        assertEquals("Name", inputLayout.getHint().toString());
        assertEquals("Phone", xmlInputLayout.getHint().toString());
        // The detached view keeps its Spanish text, since it no longer follows language changes.
        assertEquals("Nombre", detachedView.getText().toString());
    }

    @Test
    public void setFormatTrTextFormatsTheTranslatedFormatString() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppState.setCurrentLangCode(activity, "ES");
        TrRadioButton radioButton = new TrRadioButton(activity);
        TrRobotoTextView robotoTextView = new TrRobotoTextView(activity);

        // The format string is translated first and then formatted: the ES entry for %d minutes
        // gives 5 minutos with 5 and 7 minutos with 7.
        radioButton.setFormatTrText("%d minutes", 5);
        robotoTextView.setFormatTrText("%d minutes", 7);

        assertEquals("5 minutos", radioButton.getText().toString());
        assertEquals("7 minutos", robotoTextView.getText().toString());
    }
}
