/*
 * Declares the typed binding for the horizontal-state layout of the translate screen, exposing its
 * TabLayout, its ViewPager2 and a bindable TranslateViewModel. The static inflate overloads
 * inflate R.layout.fragment_translate_horizontal_state, and bind wraps an existing view of that
 * layout, all through ViewDataBinding. The concrete subclass supplies setViewModel. The parent
 * translate binding holds an instance of this type as its horizontalLayout and passes its own view
 * model into it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTranslateHorizontalStateBinding extends ViewDataBinding {
  /**
   * The tab strip is not bound by itself; the subclass hands it to the pager setup together with
   * viewPager.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only by the subclass's setViewModel; null until a view model is set.
   */
  @Bindable
  protected TranslateViewModel mViewModel;

  protected FragmentTranslateHorizontalStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TranslateViewModel viewModel);

  @Nullable
  public TranslateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTranslateHorizontalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the deprecated form that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateHorizontalStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateHorizontalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateHorizontalStateBinding>inflateInternal(inflater, R.layout.fragment_translate_horizontal_state, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateHorizontalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateHorizontalStateBinding>inflateInternal(inflater, R.layout.fragment_translate_horizontal_state, null, false, component);
  }

  public static FragmentTranslateHorizontalStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateHorizontalStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of fragment_translate_horizontal_state.
    return (FragmentTranslateHorizontalStateBinding)bind(component, view, R.layout.fragment_translate_horizontal_state);
  }
}
