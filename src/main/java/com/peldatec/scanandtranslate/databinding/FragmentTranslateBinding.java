/*
 * Declares the typed binding for the translate fragment layout. It holds two included sub-layout
 * bindings, one for a horizontal state and one for a vertical state, plus a bindable
 * TranslateViewModel. Callers get an instance from the static inflate overloads, which inflate
 * R.layout.fragment_translate, or from bind, which wraps a view of that layout that is already
 * inflated. Both routes hand off to ViewDataBinding, and the concrete subclass supplies
 * setViewModel.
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
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel;

public abstract class FragmentTranslateBinding extends ViewDataBinding {
  /**
   * Binding of the included horizontal-state layout; the subclass sets the visibility of its root
   * from the view model state.
   */
  @NonNull
  public final FragmentTranslateHorizontalStateBinding horizontalLayout;

  @NonNull
  public final FragmentTranslateVerticalStateBinding verticalLayout;

  /**
   * Backing field for getViewModel; only the subclass's setViewModel writes it, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected TranslateViewModel mViewModel;

  protected FragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentTranslateHorizontalStateBinding horizontalLayout,
      FragmentTranslateVerticalStateBinding verticalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalLayout = horizontalLayout;
    this.verticalLayout = verticalLayout;
  }

  public abstract void setViewModel(@Nullable TranslateViewModel viewModel);

  @Nullable
  public TranslateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The convenience overloads pass the default component from DataBindingUtil to the deprecated
    // forms that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateBinding>inflateInternal(inflater, R.layout.fragment_translate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateBinding>inflateInternal(inflater, R.layout.fragment_translate, null, false, component);
  }

  public static FragmentTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_translate, since the lookup is keyed
    // on that layout id.
    return (FragmentTranslateBinding)bind(component, view, R.layout.fragment_translate);
  }
}
