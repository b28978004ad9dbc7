/*
 * Holds typed references to the views of the item_language layout, along with the
 * LanguageListItemViewModel that drives them. The static inflate and bind factories pass the
 * layout id to ViewDataBinding, which builds the view tree and returns the concrete binding for
 * it. The constructor only stores view references that a subclass has already found in the
 * inflated root. The subclass must implement setViewModel, and getViewModel reads the stored model
 * back. Callers inflate or bind first and then set a view model, and the views take their values
 * on the next rebind.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.item.LanguageListItemViewModel;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final View downloadProgressBackground;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView languageDownload;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final ConstraintLayout languageIconLayout;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView selectArrow;

  @Bindable
  protected LanguageListItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   * Each view argument is stored as given and is expected to be non-null.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar downloadProgress, View downloadProgressBackground, FrameLayout fl,
      ImageView languageDownload, ImageView languageIcon, ConstraintLayout languageIconLayout,
      TextView languageTitle, ConstraintLayout progressLayout, ImageView selectArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadProgress = downloadProgress;
    this.downloadProgressBackground = downloadProgressBackground;
    this.fl = fl;
    this.languageDownload = languageDownload;
    this.languageIcon = languageIcon;
    this.languageIconLayout = languageIconLayout;
    this.languageTitle = languageTitle;
    this.progressLayout = progressLayout;
    this.selectArrow = selectArrow;
  }

  /**
   * The concrete binding stores the model, marks it dirty and schedules a rebind. A null model
   * leaves the views bound to default values.
   */
  public abstract void setViewModel(@Nullable LanguageListItemViewModel viewModel);

  @Nullable
  public LanguageListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_language under root, attaching it when attachToRoot
    // is true. It returns the binding tied to the new root view.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the row is inflated without parent layout params and left
    // unattached, which suits adapters that add the view themselves.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_language layout. The result is cast to this
    // type.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
