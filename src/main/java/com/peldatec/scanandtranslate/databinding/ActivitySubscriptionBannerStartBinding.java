/*
 * Typed handle for the activity_subscription_banner_start layout, also driven by
 * SubscriptionBannerViewModel. It exposes the bonus texts, the illustration, the close and restore
 * controls and one included get-now button binding as final fields. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with this layout id, and the
 * non-deprecated ones supply DataBindingUtil's default component. A concrete subclass implements
 * setViewModel and updates the views, and getViewModel returns the model last stored.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;

public abstract class ActivitySubscriptionBannerStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView adBonus;

  @NonNull
  public final FrameLayout bonusContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * This is the binding of an included layout, not a view; its views are reached through it and
   * its root through getRoot().
   */
  @NonNull
  public final ItemGetNowButtonBinding getNow;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView hints;

  @NonNull
  public final ImageView ilustrationImage;

  @NonNull
  public final TextView ocrBonus;

  @NonNull
  public final TextView offlineRecognitionBonus;

  @NonNull
  public final CustomAutoFitTextView premiumUserContainer;

  @NonNull
  public final TextView restorePurchase;

  @Bindable
  protected SubscriptionBannerViewModel mViewModel;

  protected ActivitySubscriptionBannerStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adBonus, FrameLayout bonusContainer,
      AppCompatImageView closeButton, ItemGetNowButtonBinding getNow, FrameLayout headerLayout,
      TextView hints, ImageView ilustrationImage, TextView ocrBonus,
      TextView offlineRecognitionBonus, CustomAutoFitTextView premiumUserContainer,
      TextView restorePurchase) {
    // _localFieldCount sets how many observable slots the base class tracks; the views arrive
    // already resolved and are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBonus = adBonus;
    this.bonusContainer = bonusContainer;
    this.closeButton = closeButton;
    this.getNow = getNow;
    this.headerLayout = headerLayout;
    this.hints = hints;
    this.ilustrationImage = ilustrationImage;
    this.ocrBonus = ocrBonus;
    this.offlineRecognitionBonus = offlineRecognitionBonus;
    this.premiumUserContainer = premiumUserContainer;
    this.restorePurchase = restorePurchase;
  }

  /**
   * The implementation is expected to store the model and schedule a rebind; the views are not
   * refreshed by this declaration itself.
   */
  public abstract void setViewModel(@Nullable SubscriptionBannerViewModel viewModel);

  @Nullable
  public SubscriptionBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBannerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload; attachToRoot true adds the
    // inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionBannerStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBannerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout and builds its binding, which is why the cast
    // holds.
    return (ActivitySubscriptionBannerStartBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_subscription_banner_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBannerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot false, so the caller attaches the returned root itself.
    return (ActivitySubscriptionBannerStartBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_subscription_banner_start, null, false, component);
  }

  @NonNull
  public static ActivitySubscriptionBannerStartBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBannerStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for view.
    return (ActivitySubscriptionBannerStartBinding)bind(component, view, R.layout.activity_subscription_banner_start);
  }
}
