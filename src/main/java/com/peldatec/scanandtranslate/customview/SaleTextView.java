package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view that shows an offer's sale label; the bindings only set its text and visibility.
 */
public class SaleTextView extends AppCompatTextView {

    public SaleTextView(Context context) {
        super(context);
    }

    public SaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
