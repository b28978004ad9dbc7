/*
 * Declares the abstract typed binding for the item_banner_reward layout. It holds final references
 * to a text view, an image view and a SpinKitView, plus a bindable SubscriptionBannerViewModel.
 * The subclass constructor supplies those views from its mapped bindings and implements
 * setViewModel. The static inflate and bind overloads reach ViewDataBinding with the
 * item_banner_reward layout id, and they use DataBindingUtil's default component when none is
 * passed.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * This class will be used by the Data Binding library to bind the layout files
 * with the UI elements in your code.
 *
 * This is generated code.
 */
@SuppressWarnings("unchecked")
public abstract class ItemBannerRewardBinding extends ViewDataBinding {
  @NonNull
  public final CustomAutoFitTextView getMoreScansText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * Stays null until setViewModel is called on the concrete subclass, and getViewModel returns
   * whatever was stored.
   */
  @Bindable
  protected SubscriptionBannerViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass and sizes the base class's table of observable slots.
   * The three view arguments are stored once and never reassigned.
   */
  protected ItemBannerRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAutoFitTextView getMoreScansText, ImageView icon, SpinKitView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getMoreScansText = getMoreScansText;
    this.icon = icon;
    this.loadingView = loadingView;
  }

  public abstract void setViewModel(@Nullable SubscriptionBannerViewModel viewModel);

  @Nullable
  public SubscriptionBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBannerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemBannerRewardBinding>inflateInternal(inflater, R.layout.item_banner_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ItemBannerRewardBinding>inflateInternal(inflater, R.layout.item_banner_reward, null, false, component);
  }

  public static ItemBannerRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_banner_reward layout for the cast to this binding type
    // to hold.
    return (ItemBannerRewardBinding)bind(component, view, R.layout.item_banner_reward);
  }
}
