/*
 * Text view that, after each text change, resets to a maximum pixel size and then posts uniform
 * auto-sizing so the text can shrink toward a minimum. Both bounds are read from XML attributes at
 * construction, and a maximum of 0, the default, turns fitting off.
 */
package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.StyleableAttrs;

public class WrapContentFitTextView extends AppCompatTextView {

    int minTextSize = 0;
    int maxTextSize = 0;

    public WrapContentFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    private void applyUniformAutoSize() {
        // Example: min 12 and max 40 give auto-sizing from 12 to 40 px in 1 px steps; a min of 0
        // is raised to 1.
        int lowerTextSize = Math.max(1, minTextSize);
        // With no room between the bounds the maximum size already set is kept as it is.
        if (lowerTextSize >= maxTextSize) return;
        setAutoSizeTextTypeUniformWithConfiguration(lowerTextSize,
                maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
    }

    void loadAttributes(AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableAttrs.WrapContentFitTextView);

        // Entry 1 is the minimum, defaulting to 1 px; entry 0 is the maximum, defaulting to 0 so
        // fitting stays off when it is unset.
        minTextSize = array.getDimensionPixelSize(1, 1);
        maxTextSize = array.getDimensionPixelSize(0, 0);

        array.recycle();

        // Only a set maximum below the minimum is rejected: min 20 with max 10 throws.
        if (maxTextSize != 0 && maxTextSize < minTextSize) {
            throw new RuntimeException("maxTextSize must be greater than minTextSize");
        }
    }

    void fitText() {
        if (maxTextSize > 0) {
            // Start again from the maximum size, then let uniform auto-sizing shrink it
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);

            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);

            post(this::applyUniformAutoSize);
        }

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        fitText();
    }
}
