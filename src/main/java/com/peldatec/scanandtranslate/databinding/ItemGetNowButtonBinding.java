/*
 * Declares the view fields and the view-model slot for the binding of layout item_get_now_button,
 * plus the static methods that inflate or bind it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_get_now_button and cast the result.
 * The subclass ItemGetNowButtonBindingImpl supplies the views through this constructor and
 * implements setViewModel.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.banner.getnow.GetNowButtonViewModel;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.customview.SaleTextView;
import com.github.ybq.android.spinkit.SpinKitView;

import me.grantland.widget.AutofitTextView;

public abstract class ItemGetNowButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout freeDaysContainer;

  @NonNull
  public final ConstraintLayout getNowButtonContainer;

  @NonNull
  public final CustomAutoFitTextView getNowText;

  @NonNull
  public final ConstraintLayout labelsLayout;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CustomAutoFitTextView priceInfo;

  @NonNull
  public final SaleTextView sale;

  @NonNull
  public final AutofitTextView saleDescription;

  @NonNull
  public final CustomAutoFitTextView test;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  @Nullable
  protected GetNowButtonViewModel mViewModel;

  /**
   * Each final view field is assigned exactly once here, from the views the subclass found in the
   * inflated layout.
   */
  protected ItemGetNowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout freeDaysContainer,
      ConstraintLayout getNowButtonContainer, CustomAutoFitTextView getNowText,
      ConstraintLayout labelsLayout, SpinKitView loadingView, ConstraintLayout main,
      CustomAutoFitTextView priceInfo, SaleTextView sale, AutofitTextView saleDescription,
      CustomAutoFitTextView test) {
    // _localFieldCount sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.freeDaysContainer = freeDaysContainer;
    this.getNowButtonContainer = getNowButtonContainer;
    this.getNowText = getNowText;
    this.labelsLayout = labelsLayout;
    this.loadingView = loadingView;
    this.main = main;
    this.priceInfo = priceInfo;
    this.sale = sale;
    this.saleDescription = saleDescription;
    this.test = test;
  }

  /**
   * The implementation stores the model, marks its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable GetNowButtonViewModel viewModel);

  @Nullable
  public GetNowButtonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater.inflate: when it is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ItemGetNowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGetNowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, since the overload it reaches passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGetNowButtonBinding bind(@NonNull View view) {
    // For a view already inflated from item_get_now_button, returns a binding wired to that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGetNowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout
    // id.
    return ((ItemGetNowButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_get_now_button, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ItemGetNowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((ItemGetNowButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_get_now_button, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ItemGetNowButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGetNowButtonBinding)bind(component, view, R.layout.item_get_now_button);
  }
}
