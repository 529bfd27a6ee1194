/*
 * Keeps an EditText's hint in the app's current language. init reads the hint set from XML or
 * code, stores it untranslated in originalHint, and shows its translation from the shared manager
 * for the AppState language code. While the view is attached, a callback registered with the
 * manager re-translates originalHint on each language change and posts the new hint through the
 * view's Handler. setTrHint replaces the stored source, while setTrText translates the text once
 * against the current code.
 */
package com.sellarel.jlimomapprototype.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.EditText;

import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.translator.TranslationManager;
import com.sellarel.jlimomapprototype.translator.TranslationManagerCallback;
import com.sellarel.jlimomapprototype.translator.TranslatorFactory;

public class TrEditText extends EditText {

    /**
     * Untranslated hint source. The callback translates from this rather than from the displayed
     * hint, which would already be in the old language.
     */
    private String originalHint = "";
    private String currentLangCode = "EN";
    private TranslationManager translationManager;
    /**
     * Created during construction, so it posts to the Looper of the thread that built the view.
     * The callback uses it so setHint runs there, whichever thread reports the language change.
     */
    private Handler handler = new Handler();

    public TrEditText(Context context) {
        super(context);
        init();
    }

    public TrEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Registration with the manager waits for onAttachedToWindow and is removed in
     * onDetachedFromWindow, so only attached views are registered.
     */
    private void init() {
        translationManager = TranslatorFactory.getTranslationManager();
        // getHint returns null when no hint was set; storing "" keeps originalHint non-null for
        // later lookups.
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
            TrEditText.this.currentLangCode = currentLangCode;
            // The lookup runs on the thread that delivers the callback, and only setHint and
            // invalidate are posted.
            final String translatedHint = translationManager.getTranslation(TrEditText.this.currentLangCode, originalHint);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TrEditText.this.setHint(translatedHint);
                    TrEditText.this.invalidate();
                }
            });
        }
    };
}
