/*
 * Abstract base binding for the subscription banner screen. It holds the three included
 * sub-bindings for the start, old-design offer and offer layouts, plus the view model slot. Its
 * static inflate methods create the concrete binding from fragment_subscription_banner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

abstract public class SubscriptionBannerBinding extends ViewDataBinding {

    protected SubscriptionBannerViewModel model;
    public final SubscriptionBannerBinding2 offerLayout;
    public final FragmentSubscriptionBannerBinding offerOldDesignLayout;
    public final SubscriptionBannerBinding4 startLayout;

    protected SubscriptionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SubscriptionBannerBinding2 offerLayout
            , FragmentSubscriptionBannerBinding offerOldDesignLayout
            , SubscriptionBannerBinding4 startLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerLayout = offerLayout;
        this.offerOldDesignLayout = offerOldDesignLayout;
        this.startLayout = startLayout;
    }

    public static SubscriptionBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent from DataBindingUtil, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding generated for fragment_subscription_banner is a
        // SubscriptionBannerBinding subclass; any other binding type would throw
        // ClassCastException.
        return (SubscriptionBannerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_subscription_banner, root, attachToRoot, component);
    }

    public abstract void setViewModel(SubscriptionBannerViewModel ViewModel);
}
