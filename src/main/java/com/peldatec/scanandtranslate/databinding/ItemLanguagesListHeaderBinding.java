/*
 * Holds the single text view of the item_languages_list_header layout and the
 * LanguageHeaderItemViewModel bound to it. The static factories inflate or bind the layout through
 * ViewDataBinding. The concrete subclass writes the model's string resource into the text view
 * when it rebinds.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.item.LanguageHeaderItemViewModel;

public abstract class ItemLanguagesListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingsFragmentAdapterText;

  @Bindable
  protected LanguageHeaderItemViewModel mViewModel;

  /**
   * Stores the text view that the subclass located through mapBindings.
   */
  protected ItemLanguagesListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingsFragmentAdapterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsFragmentAdapterText = settingsFragmentAdapterText;
  }

  /**
   * The concrete binding stores the model and schedules a rebind of the header text.
   */
  public abstract void setViewModel(@Nullable LanguageHeaderItemViewModel viewModel);

  @Nullable
  public LanguageHeaderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLanguagesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguagesListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguagesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_languages_list_header under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemLanguagesListHeaderBinding>inflateInternal(inflater, R.layout.item_languages_list_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLanguagesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the header unattached and without parent layout params.
    return ViewDataBinding.<ItemLanguagesListHeaderBinding>inflateInternal(inflater, R.layout.item_languages_list_header, null, false, component);
  }

  public static ItemLanguagesListHeaderBinding bind(@NonNull View view) {
    // Binds an already inflated header view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguagesListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an item_languages_list_header layout. The result is
    // cast to this type.
    return (ItemLanguagesListHeaderBinding)bind(component, view, R.layout.item_languages_list_header);
  }
}
