package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.util.AttributeSet;

import me.grantland.widget.AutofitTextView;

/**
 * The text view the paywall and attempts rows bind their labels to: it shrinks its text to fit
 * its width (AutofitTextView does the fitting).
 */
public class CustomAutoFitTextView extends AutofitTextView {

    public CustomAutoFitTextView(Context context) {
        super(context);
    }

    public CustomAutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
