/*
 * Displays a RobotoTextView's text translated into the app's current language. init takes the
 * inflated text as originalText, translates it with the shared manager and the AppState language
 * code, logs the source and result, and sets the translation. Both setTrText forms replace
 * originalText, so language changes reported while the view is attached re-translate the new
 * source, and the callback posts the result through the view's Handler. setFormatTrText sends a
 * format with arguments to the manager without storing them.
 */
package com.sellarel.jlimomapprototype.view;

import android.content.Context;
import android.os.Handler;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.AttributeSet;

import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.font.RobotoTextView;
import com.sellarel.jlimomapprototype.translator.TranslationManager;
import com.sellarel.jlimomapprototype.translator.TranslationManagerCallback;
import com.sellarel.jlimomapprototype.translator.TranslatorFactory;
import com.sellarel.jlimomapprototype.utils.Logger;

public class TrRobotoTextView extends RobotoTextView {
    /**
     * Log tag built from the class's canonical name.
     */
    public static final String TAG = TrRobotoTextView.class.getCanonicalName();

    private String originalText = "";
    private String currentLangCode = "EN";
    private TranslationManager translationManager;
    /**
     * Bound to the Looper of the thread that constructed the view; posted label updates run there.
     */
    private Handler handler = new Handler();

    public TrRobotoTextView(Context context) {
        super(context);
        init();
    }

    public TrRobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrRobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Registered while attached, so the manager keeps no reference to a detached view.
     */
    private void init() {
        translationManager = TranslatorFactory.getTranslationManager();
        originalText = getText().toString();
        currentLangCode = AppState.getCurrentLangCode(getContext());
        String translatedText = translationManager.getTranslation(currentLangCode, originalText);
        // Logs on every construction, showing the language code, the source and the translated
        // result side by side.
        Logger.print(TAG, "current language is " + currentLangCode + ", originalText = " + originalText + ", translatedText = " + translatedText);
        setText(translatedText);
    }

    public void setTrText(String originalText) {
        this.originalText = originalText;
        String translatedText = translationManager.getTranslation(currentLangCode, originalText);
        setText(translatedText);
    }

    /**
     * The source is flattened to a String before lookup, and a SpannedString built from a String
     * carries no spans, so the view shows plain text without the original styling.
     */
    public void setTrText(Spanned originalText) {
        this.originalText = originalText.toString();
        String translatedText = translationManager.getTranslation(currentLangCode, this.originalText);
        setText(new SpannedString(translatedText));
    }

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
            TrRobotoTextView.this.currentLangCode = currentLangCode;
            // The lookup runs on whichever thread delivers the callback; only the view updates are
            // posted to the Handler.
            final String translatedText = translationManager.getTranslation(TrRobotoTextView.this.currentLangCode, originalText);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TrRobotoTextView.this.setText(translatedText);
                    TrRobotoTextView.this.invalidate();
                }
            });
        }
    };
}
