/*
 * Abstract base for a layout with two TextViews, holding a SliderRowItem that a subclass binds; it
 * declares no setter or inflate method, so the subclass supplies both views.
 */
package app.databinding;

import android.view.View;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding  {

    protected settings.items.SliderRowItem viewModel;

    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
