/*
 * Holds direct references to the views of the alert_rate layout and lets callers inflate that
 * layout into a typed binding. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.alert_rate. The three-argument form only adds the default binding component from
 * DataBindingUtil. The concrete subclass supplies setViewModel, which is where the rate view model
 * kept in mViewModel reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.rate.RateAlertViewModel;

public abstract class AlertRateBinding extends ViewDataBinding {
    /**
     * Holds the model handed to setViewModel by the concrete subclass; this base class never
     * assigns it.
     */
    protected RateAlertViewModel mViewModel;
    public abstract void setViewModel(RateAlertViewModel model);
    public final android.widget.TextView downloadText;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView messageView;
    public final androidx.appcompat.widget.AppCompatTextView positiveButton;
    public final androidx.appcompat.widget.AppCompatTextView negativeButton;
    public final androidx.recyclerview.widget.RecyclerView ratingList;

    /**
     * The super call must run first. Each view argument is then stored once in a final field, so
     * the references cannot change for the life of the binding.
     */
    protected AlertRateBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView downloadText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView messageView
        , androidx.appcompat.widget.AppCompatTextView positiveButton
        , androidx.appcompat.widget.AppCompatTextView negativeButton
        , androidx.recyclerview.widget.RecyclerView ratingList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.downloadText = downloadText;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.ratingList = ratingList;
    }

    public static AlertRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object component) {
        // The cast assumes the binding created for R.layout.alert_rate is an AlertRateBinding; any
        // other binding type for that layout fails here with a ClassCastException.
        return (AlertRateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_rate, root, attachToRoot, component);
    }
}
