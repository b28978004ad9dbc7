/*
 * Declares the abstract typed binding for the fragment_translate_vertical_state layout, which
 * exposes two nested text-card bindings and a bindable TranslateViewModel. The static inflate and
 * bind factories all reach ViewDataBinding with that layout id. Some pass a binding component
 * given by the caller, and the rest pass the default component held by DataBindingUtil. The
 * concrete subclass supplies setViewModel and the logic that pushes view-model data into the
 * cards.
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

/**
 * This class will be used by the Data Binding library to bind the layout files
 * with the UI elements in your code.
 *
 * This is generated code.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentTranslateVerticalStateBinding extends ViewDataBinding {
  /**
   * Nested binding for the first included text card. The subclass constructor passes it in, and it
   * stays fixed for the life of this binding.
   */
  @NonNull
  public final ItemTranslateTextCardBinding inputTextCard;

  @NonNull
  public final ItemTranslateTextCardBinding outputTextCard;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected TranslateViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The subclass passes
   * 2, one for each nested card.
   */
  protected FragmentTranslateVerticalStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemTranslateTextCardBinding inputTextCard,
      ItemTranslateTextCardBinding outputTextCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTextCard = inputTextCard;
    this.outputTextCard = outputTextCard;
  }

  /**
   * Besides storing the model, the subclass marks the bindings dirty and requests a rebind, so the
   * cards update on the next pass.
   */
  public abstract void setViewModel(@Nullable TranslateViewModel viewModel);

  @Nullable
  public TranslateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTranslateVerticalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateVerticalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateVerticalStateBinding>inflateInternal(inflater, R.layout.fragment_translate_vertical_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTranslateVerticalStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateVerticalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is not attached anywhere, so the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentTranslateVerticalStateBinding>inflateInternal(inflater, R.layout.fragment_translate_vertical_state, null, false, component);
  }

  public static FragmentTranslateVerticalStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateVerticalStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already belong to a fragment_translate_vertical_state layout for the cast to
    // the binding type to hold.
    return (FragmentTranslateVerticalStateBinding)bind(component, view, R.layout.fragment_translate_vertical_state);
  }
}
