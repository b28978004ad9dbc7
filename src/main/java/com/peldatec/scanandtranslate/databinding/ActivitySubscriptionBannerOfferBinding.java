/*
 * Typed handle for the activity_subscription_banner_offer layout. It exposes the layout's views as
 * final fields, two of them bindings of included item layouts, and keeps the
 * SubscriptionBannerViewModel that feeds them. Callers get an instance through the static inflate
 * or bind factories, and all of them end in ViewDataBinding.inflateInternal or bind with this
 * layout id. The non-deprecated overloads supply DataBindingUtil's default component, and the
 * concrete subclass implements setViewModel and does the view updates.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;

public abstract class ActivitySubscriptionBannerOfferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ItemBannerRewardBinding getMoreScansContainer;

  @NonNull
  public final ItemGetNowButtonBinding getNow;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView hints;

  @NonNull
  public final RecyclerView offerList;

  @NonNull
  public final CustomAutoFitTextView premiumUserContainer;

  @NonNull
  public final CustomAutoFitTextView purchaseBonuses;

  @NonNull
  public final TextView restorePurchase;

  @Bindable
  protected SubscriptionBannerViewModel mViewModel;

  protected ActivitySubscriptionBannerOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton,
      ItemBannerRewardBinding getMoreScansContainer, ItemGetNowButtonBinding getNow,
      FrameLayout headerLayout, TextView hints, RecyclerView offerList,
      CustomAutoFitTextView premiumUserContainer, CustomAutoFitTextView purchaseBonuses,
      TextView restorePurchase) {
    // _localFieldCount tells the base class how many observable slots to track; the views arrive
    // already resolved and are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.getMoreScansContainer = getMoreScansContainer;
    this.getNow = getNow;
    this.headerLayout = headerLayout;
    this.hints = hints;
    this.offerList = offerList;
    this.premiumUserContainer = premiumUserContainer;
    this.purchaseBonuses = purchaseBonuses;
    this.restorePurchase = restorePurchase;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable SubscriptionBannerViewModel viewModel);

  @Nullable
  public SubscriptionBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBannerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot true adds
    // the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionBannerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBannerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout and builds its binding; the cast holds because
    // this layout maps to this binding class.
    return (ActivitySubscriptionBannerOfferBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_subscription_banner_offer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBannerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, so the caller attaches the returned
    // root itself.
    return (ActivitySubscriptionBannerOfferBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_subscription_banner_offer, null, false, component);
  }

  @NonNull
  public static ActivitySubscriptionBannerOfferBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBannerOfferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for view.
    return (ActivitySubscriptionBannerOfferBinding)bind(component, view, R.layout.activity_subscription_banner_offer);
  }
}
