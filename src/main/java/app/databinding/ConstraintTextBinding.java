/*
 * Abstract base for a layout with a ConstraintLayout root and two TextViews, holding an
 * OcrHistoryCategoryViewModel that a subclass binds.
 */
package app.databinding;

import android.view.View;

public abstract class ConstraintTextBinding extends androidx.databinding.ViewDataBinding  {

    protected app.history.ocr.OcrHistoryCategoryViewModel viewModel;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        ) {
        // The subclass resolves the three views and passes them in here; this class declares no
        // setter or inflate method of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
