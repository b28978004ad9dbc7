/*
 * Declares the binding for the CCPA settings screen layout: the consent switch, scroll view, and
 * title and description texts, plus a view model that a concrete subclass binds through
 * setViewModel. Callers create it through inflate, which passes the parent and attach flag
 * straight through to layout inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaViewModel;

public abstract class FragmentCcpaBinding extends ViewDataBinding {

    protected CcpaViewModel mViewModel;
    public final SwitchCompat consentSwitch;
    public final android.widget.ScrollView scrollView;
    public final TextView titleText;
    public final TextView descriptionText;

    protected FragmentCcpaBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat consentSwitch
            , android.widget.ScrollView scrollView, TextView titleText
            , TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.consentSwitch = consentSwitch;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(CcpaViewModel ViewModel);

    /**
     * Delegates with the default component. With attachToRoot true the inflated view is added to
     * root; with false, root only supplies layout parameters.
     */
    public static FragmentCcpaBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCcpaBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object bindingComponent) {
        return (FragmentCcpaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ccpa
                , root, attachToRoot, bindingComponent);
    }
}
