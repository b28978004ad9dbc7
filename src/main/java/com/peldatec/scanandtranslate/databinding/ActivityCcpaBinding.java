/*
 * Binds the activity_ccpa layout to a CcpaViewModel. It exposes the layout's switch, toolbar,
 * scroll view and two text views as final fields, and offers static inflate and bind entry points
 * that all resolve to that one layout resource. The overloads without a component fetch
 * DataBindingUtil's default component and pass it to the overloads that take one, which hand the
 * work to ViewDataBinding. The view model is stored here but written only through the abstract
 * setViewModel, so the concrete subclass decides how a new model marks views for refresh.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel;

public abstract class ActivityCcpaBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat agreementSwitch;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * Returned by getViewModel and read by the subclass on each binding pass; assign it through
   * setViewModel so a rebind is scheduled.
   */
  @Bindable
  protected CcpaViewModel mViewModel;

  /**
   * The subclass finds the views before this runs. _localFieldCount is the number of observable
   * slots the subclass may register, and it is passed unchanged to ViewDataBinding.
   */
  protected ActivityCcpaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat agreementSwitch, Toolbar myToolbar, ScrollView scrollView2, TextView textView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementSwitch = agreementSwitch;
    this.myToolbar = myToolbar;
    this.scrollView2 = scrollView2;
    this.textView = textView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CcpaViewModel viewModel);

  @Nullable
  public CcpaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCcpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCcpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any view group,
    // so the caller must place it.
    return ViewDataBinding.<ActivityCcpaBinding>inflateInternal(inflater, R.layout.activity_ccpa, null, false, component);
  }

  @NonNull
  public static ActivityCcpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCcpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCcpaBinding>inflateInternal(inflater, R.layout.activity_ccpa, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCcpaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCcpaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_ccpa.
    return (ActivityCcpaBinding)bind(component, view, R.layout.activity_ccpa);
  }
}
