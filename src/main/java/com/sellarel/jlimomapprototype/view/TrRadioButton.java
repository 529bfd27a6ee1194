/*
 * Shows a RadioButton's label in the app's current language. init takes the label set at inflation
 * as originalText, translates it with the shared manager and the AppState language code, and sets
 * the result; setTrText replaces that source. While the button is attached, a callback registered
 * with the manager re-translates originalText on each language change and posts the new label
 * through the view's Handler.
 */
package com.sellarel.jlimomapprototype.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.translator.TranslationManager;
import com.sellarel.jlimomapprototype.translator.TranslationManagerCallback;
import com.sellarel.jlimomapprototype.translator.TranslatorFactory;

public class TrRadioButton extends RadioButton {

    /**
     * Untranslated label that language changes re-translate; only init and setTrText write it.
     */
    private String originalText = "";
    private String currentLangCode = "EN";
    private TranslationManager translationManager;
    private Handler handler = new Handler();

    public TrRadioButton(Context context) {
        super(context);
        init();
    }

    public TrRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Registered on attach and removed on detach, so only an attached button is registered.
     */
    private void init() {
        translationManager = TranslatorFactory.getTranslationManager();
        // Read before setText, so the inflated label, not a translated one, becomes the source.
        originalText = getText().toString();
        currentLangCode = AppState.getCurrentLangCode(getContext());
        String translatedText = translationManager.getTranslation(currentLangCode, originalText);
        setText(translatedText);
    }

    public void setTrText(String originalText) {
        this.originalText = originalText;
        String translatedText = translationManager.getTranslation(currentLangCode, originalText);
        setText(translatedText);
    }

    /**
     * Passes the format and its arguments to the manager in one call. Neither is stored, so a
     * later language change translates originalText rather than this formatted label.
     */
    public void setFormatTrText(String fmt, Object... args) {
        String translatedText = translationManager.getTranslation(currentLangCode, fmt, args);
        setText(translatedText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        translationManager.addTranslationManagerCallback(translationManagerCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        translationManager.removeTranslationManagerCallback(translationManagerCallback);
    }

    private TranslationManagerCallback translationManagerCallback = new TranslationManagerCallback() {
        @Override
        public void onCurrentLanguageChanged(String currentLangCode) {
            TrRadioButton.this.currentLangCode = currentLangCode;
            // Translated on the callback's thread; only setText and invalidate are posted, so they
            // run on the Looper thread that constructed the button.
            final String translatedText = translationManager.getTranslation(TrRadioButton.this.currentLangCode, originalText);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TrRadioButton.this.setText(translatedText);
                    TrRadioButton.this.invalidate();
                }
            });
        }
    };
}
