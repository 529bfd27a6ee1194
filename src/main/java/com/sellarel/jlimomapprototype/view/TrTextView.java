/*
 * Translates an AppCompatTextView's text and hint into the app's current language, with setup
 * deferred to attachment. The constructors do nothing extra; onAttachedToWindow calls init, which
 * fetches the shared manager, registers the language callback and translates the stored text and
 * hint sources. Until then translationManager is null, so setTrText, setTrHint and setFormatTrText
 * record their sources and show empty strings, and init replays them. Detaching removes the
 * callback, and every later attach runs init again.
 */
package com.sellarel.jlimomapprototype.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.translator.TranslationManager;
import com.sellarel.jlimomapprototype.translator.TranslationManagerCallback;
import com.sellarel.jlimomapprototype.translator.TranslatorFactory;

public class TrTextView extends AppCompatTextView {
    private String originalText = "";
    private String originalHintText = "";
    private String currentLangCode = "EN";
    /**
     * Format and arguments saved only when setFormatTrText is called while translationManager is
     * still null; init replays them.
     */
    private String formatedText = "";
    private Object formatedArg[];

    private TranslationManager translationManager;
    private Handler handler = new Handler();

    /**
     * No init call here, so inflated text stays untranslated until the view is attached.
     */
    public TrTextView(Context context) {
        super(context);
    }

    public TrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        translationManager = TranslatorFactory.getTranslationManager();
        translationManager.addTranslationManagerCallback(translationManagerCallback);
        // keep text given through setTrText before attaching, otherwise take the view's own text
        if (this.originalText.length() == 0) {
            originalText = getText().toString();
        }
        currentLangCode = AppState.getCurrentLangCode(getContext());
        String translatedText = translationManager.getTranslation(currentLangCode, originalText);
        String translatedHint = translationManager.getTranslation(currentLangCode, originalHintText);

        setText(translatedText);
        setHint(translatedHint);
        // Runs after setText, so a saved format replaces the plain translated text. Example:
        // setTrText("A") then setFormatTrText("B %s", x) before attach; on attach "A" is
        // translated and shown, then overwritten by the manager's result for "B %s" with x.
        // formatedText is never cleared, so this replay repeats on each attach.
        if (formatedText.length() > 0) {
            setFormatTrText(formatedText, formatedArg);

        }
    }

    public void setTrText(String originalText) {
        this.originalText = originalText;
        String translatedText;
        // A null manager means the view has not been attached yet. Example: setTrText("Hello")
        // before attach shows "" and stores "Hello"; on attach init keeps "Hello" because it is
        // non-empty and translates it with the AppState code.
        if (translationManager != null) {
            translatedText = translationManager.getTranslation(currentLangCode, this.originalText);
        } else {
            translatedText = "";
            this.originalText = originalText;
        }
        setText(translatedText);
    }


    public void setFormatTrText(String fmt, Object... args) {
        String translatedText;
        if (translationManager != null) {
            translatedText = translationManager.getTranslation(currentLangCode, fmt, args);
        } else {
            translatedText = "";
            this.formatedText = fmt;
            this.formatedArg = args;
        }

        setText(translatedText);
    }

    public void setTrHint(String originalHint) {
        String translatedText;
        // Unlike setFormatTrText, the hint source is stored after attach too, for re-attach and
        // language changes.
        this.originalHintText = originalHint;
        if (translationManager != null) {
            translatedText = translationManager.getTranslation(currentLangCode, originalHint);
        } else {
            translatedText = "";
        }

        setHint(translatedText);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        init();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // init sets translationManager during attach, so it is non-null here when detach follows
        // an attach.
        translationManager.removeTranslationManagerCallback(translationManagerCallback);
    }


    private TranslationManagerCallback translationManagerCallback = new TranslationManagerCallback() {
        @Override
        public void onCurrentLanguageChanged(String currentLangCode) {
            TrTextView.this.currentLangCode = currentLangCode;
            // Text and hint are both translated on the callback's thread; only the three view
            // calls are posted to the Handler.
            final String translatedText = translationManager.getTranslation(TrTextView.this.currentLangCode, originalText);
            final String translatedHint = translationManager.getTranslation(TrTextView.this.currentLangCode, originalHintText);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TrTextView.this.setText(translatedText);
                    TrTextView.this.setHint(translatedHint);
                    TrTextView.this.invalidate();
                }
            });
        }
    };
}
