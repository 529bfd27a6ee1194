/*
 * Text view that swaps whatever typeface the inflater or style set for the platform's sans-serif
 * face, in each of the three ways the view can be constructed.
 */
package com.sellarel.jlimomapprototype.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in Roboto, which is Android's own sans-serif family.
 */
public class RobotoTextView extends AppCompatTextView {

    public RobotoTextView(Context context) {
        super(context);
        setTypeface(Typeface.SANS_SERIF);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has applied the XML attributes, so it overrides any font those
        // attributes chose.
        setTypeface(Typeface.SANS_SERIF);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.SANS_SERIF);
    }
}
