/*
 * Keeps final references to a loading spinner and two text views of a banner layout, together with
 * a login row model field that this class never assigns. Construction sets up the base
 * ViewDataBinding first and then stores the three views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import settings.items.LoginRowItem;

public abstract class SpinnerBannerBinding extends ViewDataBinding {
    protected LoginRowItem mViewModel;
    public final com.github.ybq.android.spinkit.SpinKitView spinnerView;
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;

    protected SpinnerBannerBinding(Object bindingComponent, View root, int localFieldCount
        , com.github.ybq.android.spinkit.SpinKitView spinnerView
        , androidx.appcompat.widget.AppCompatTextView primaryText
        , androidx.appcompat.widget.AppCompatTextView secondaryText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.spinnerView = spinnerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
