package com.sellarel.jlimomapprototype.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.translator.TranslationManager;
import com.sellarel.jlimomapprototype.translator.TranslationManagerCallback;
import com.sellarel.jlimomapprototype.translator.TranslatorFactory;

/**
 * TextInputLayout that translates every hint and error as it is set, using the language read at
 * construction.
 */
public class TrTextInputLayout extends TextInputLayout {

    private String originalHint = "";
    private String currentLangCode = "EN";
    private TranslationManager translationManager;
    private Handler handler = new Handler();

    public TrTextInputLayout(Context context) {
        super(context);
        init();
    }

    public TrTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        translationManager = TranslatorFactory.getTranslationManager();
        // Without a context the language code stays at the "EN" default.
        if (getContext() != null) {
            currentLangCode = AppState.getCurrentLangCode(getContext());
        }
        // An XML hint was set by TextInputLayout's constructor before the manager was here.
        setHint(getHint());
    }

    public void setTrError(CharSequence error) {
        setError(error);
    }

    @Override
    public void setError(CharSequence error) {
        // A null error is passed to super, which clears an existing error.
        if (error != null && error.toString() != null) {
            String translatedError = translationManager.getTranslation(currentLangCode, error.toString());
            super.setError(translatedError);
        } else {
            super.setError(error);
        }
    }

    @Override
    public void setHint(CharSequence hint) {
        // Falls back to the untranslated hint when the manager returns null, and passes a null
        // hint, or any hint set before init, straight through.
        if (translationManager != null && hint != null && hint.toString() != null) {
            originalHint = hint.toString();
            String translatedHint = translationManager.getTranslation(currentLangCode, hint.toString());
            if (translatedHint != null) {
                super.setHint(translatedHint);
            } else {
                super.setHint(hint);
            }
        } else {
            super.setHint(hint);
        }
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
            TrTextInputLayout.this.currentLangCode = currentLangCode;
            // setHint keeps the last hint given in originalHint and translates it into the new
            // language.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TrTextInputLayout.this.setHint(originalHint);
                    TrTextInputLayout.this.invalidate();
                }
            });
        }
    };
}
