/*
 * Declares the typed binding for the translate languages layout, exposing its RecyclerView of
 * languages, the no-language icon and a bindable LanguagesViewModel. The static inflate overloads
 * inflate R.layout.fragment_translate_languages, and bind wraps an existing view of that layout,
 * both through ViewDataBinding. The subclass implements setViewModel and fills the recycler and an
 * empty-state container from the view model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel;

public abstract class FragmentTranslateLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languagesRecycler;

  /**
   * The subclass binds no value to this view directly; it only looks it up by id.
   */
  @NonNull
  public final ImageView noLanguageIcon;

  /**
   * Written only by the subclass's setViewModel; null until a view model is set.
   */
  @Bindable
  protected LanguagesViewModel mViewModel;

  protected FragmentTranslateLanguagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView languagesRecycler, ImageView noLanguageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languagesRecycler = languagesRecycler;
    this.noLanguageIcon = noLanguageIcon;
  }

  public abstract void setViewModel(@Nullable LanguagesViewModel viewModel);

  @Nullable
  public LanguagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTranslateLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the deprecated form that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateLanguagesBinding>inflateInternal(inflater, R.layout.fragment_translate_languages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateLanguagesBinding>inflateInternal(inflater, R.layout.fragment_translate_languages, null, false, component);
  }

  public static FragmentTranslateLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateLanguagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of fragment_translate_languages.
    return (FragmentTranslateLanguagesBinding)bind(component, view, R.layout.fragment_translate_languages);
  }
}
