package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a scan-history row (item_ocr_history): holds the row's card and takes its clicks.
 */
public class ScansContainerView extends FrameLayout {

    public ScansContainerView(Context context) {
        super(context);
    }

    public ScansContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScansContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
