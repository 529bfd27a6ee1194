/*
 * Keeps a Material TextInputEditText's hint in the app's current language. Each constructor calls
 * init, which saves the inflated hint as originalHint and replaces it with its translation for the
 * AppState language code. Between attach and detach a callback is registered with the shared
 * manager; on a language change it re-translates originalHint and posts the new hint through the
 * view's Handler. setTrHint swaps the stored source, while setTrText translates text once and
 * keeps nothing.
 */
package com.sellarel.jlimomapprototype.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.translator.TranslationManager;
import com.sellarel.jlimomapprototype.translator.TranslationManagerCallback;
import com.sellarel.jlimomapprototype.translator.TranslatorFactory;

public class TrTextInputEditText extends TextInputEditText {

    /**
     * Untranslated hint; language changes always translate from this, not from the translated hint
     * on screen.
     */
    private String originalHint = "";
    private String currentLangCode = "EN";
    private TranslationManager translationManager;
    /**
     * Posts to the Looper of the constructing thread, so hint updates from the callback run there.
     */
    private Handler handler = new Handler();

    public TrTextInputEditText(Context context) {
        super(context);
        init();
    }

    public TrTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrTextInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs after field initializers, so handler and the callback already exist. A null hint
     * becomes "" so originalHint is never null.
     */
    private void init() {
        translationManager = TranslatorFactory.getTranslationManager();
        if (getHint() != null) {
            originalHint = getHint().toString();
        } else {
            originalHint = "";
        }
        currentLangCode = AppState.getCurrentLangCode(this.getContext());
        String translatedHint = translationManager.getTranslation(currentLangCode, originalHint);
        setHint(translatedHint);
    }

    public void setTrText(String originalText) {
        // The hint's source stays, so a language change still re-translates the hint.
        String translatedText = translationManager.getTranslation(currentLangCode, originalText);
        setText(translatedText);
    }

    public void setTrHint(String originalHint) {
        this.originalHint = originalHint;
        String translatedHint = translationManager.getTranslation(currentLangCode, originalHint);
        setHint(translatedHint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The manager holds this view only while it is in a window, and the callback needs no
        // setup beyond this registration.
        translationManager.addTranslationManagerCallback(translationManagerCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow.
        translationManager.removeTranslationManagerCallback(translationManagerCallback);
    }

    private TranslationManagerCallback translationManagerCallback = new TranslationManagerCallback() {
        @Override
        public void onCurrentLanguageChanged(String currentLangCode) {
            TrTextInputEditText.this.currentLangCode = currentLangCode;
            // Lookup happens on the callback's thread; setHint and invalidate are posted.
            final String translatedHint = translationManager.getTranslation(TrTextInputEditText.this.currentLangCode, originalHint);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TrTextInputEditText.this.setHint(translatedHint);
                    TrTextInputEditText.this.invalidate();
                }
            });
        }
    };
}
