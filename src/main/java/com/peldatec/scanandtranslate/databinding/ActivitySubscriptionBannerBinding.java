/*
 * Binds the activity_subscription_banner layout to a SubscriptionBannerViewModel through two
 * included layouts, a start page and an offer page. Each page is exposed as its own nested
 * binding. The static inflate and bind overloads all resolve to activity_subscription_banner, and
 * the short forms fill in DataBindingUtil's default component. The view model is stored here and
 * written only through the abstract setViewModel of the concrete subclass.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel;

public abstract class ActivitySubscriptionBannerBinding extends ViewDataBinding {
  /**
   * Nested binding for the offer page; its root view is reached with getRoot().
   */
  @NonNull
  public final ActivitySubscriptionBannerOfferBinding offer;

  @NonNull
  public final ActivitySubscriptionBannerStartBinding start;

  /**
   * Read on each binding pass and handed to both nested bindings; assign it through setViewModel
   * so that pass is scheduled.
   */
  @Bindable
  protected SubscriptionBannerViewModel mViewModel;

  /**
   * The nested bindings arrive already built. _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ActivitySubscriptionBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivitySubscriptionBannerOfferBinding offer,
      ActivitySubscriptionBannerStartBinding start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offer = offer;
    this.start = start;
  }

  public abstract void setViewModel(@Nullable SubscriptionBannerViewModel viewModel);

  @Nullable
  public SubscriptionBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBannerBinding>inflateInternal(inflater, R.layout.activity_subscription_banner, null, false, component);
  }

  @NonNull
  public static ActivitySubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false, the returned root stays detached.
    return ViewDataBinding.<ActivitySubscriptionBannerBinding>inflateInternal(inflater, R.layout.activity_subscription_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_subscription_banner.
    return (ActivitySubscriptionBannerBinding)bind(component, view, R.layout.activity_subscription_banner);
  }
}
