/*
 * Declares typed references to the views of the item_translate_text_card layout and holds the
 * TextCardViewModel bound to them. The constructor stores the views that a subclass has already
 * found in the inflated root. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which returns the binding for that layout. The view model is supplied through
 * the abstract setViewModel and read back through getViewModel. Inflate or bind first, then set
 * the model, and the views refresh on the next rebind.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel;
import com.peldatec.scanandtranslate.customview.AutoEditText;

public abstract class ItemTranslateTextCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconCopyInput;

  @NonNull
  public final AppCompatImageView iconFullsizeInput;

  @NonNull
  public final AppCompatImageView iconVocalizeInput;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final CardView inputContainerCard;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ScrollView inputScrollView;

  @NonNull
  public final AutoEditText inputText;

  @Bindable
  protected TextCardViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers. Each
   * view is stored exactly as passed in.
   */
  protected ItemTranslateTextCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconCopyInput,
      AppCompatImageView iconFullsizeInput, AppCompatImageView iconVocalizeInput,
      ConstraintLayout inputContainer, CardView inputContainerCard, ConstraintLayout inputLayout,
      ScrollView inputScrollView, AutoEditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCopyInput = iconCopyInput;
    this.iconFullsizeInput = iconFullsizeInput;
    this.iconVocalizeInput = iconVocalizeInput;
    this.inputContainer = inputContainer;
    this.inputContainerCard = inputContainerCard;
    this.inputLayout = inputLayout;
    this.inputScrollView = inputScrollView;
    this.inputText = inputText;
  }

  /**
   * The concrete binding decides how the model reaches the input views. It is expected to store
   * the value and request a rebind.
   */
  public abstract void setViewModel(@Nullable TextCardViewModel viewModel);

  @Nullable
  public TextCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTranslateTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTranslateTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTranslateTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_translate_text_card under root, attaching it only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<ItemTranslateTextCardBinding>inflateInternal(inflater, R.layout.item_translate_text_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTranslateTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the card unattached and without parent layout params.
    return ViewDataBinding.<ItemTranslateTextCardBinding>inflateInternal(inflater, R.layout.item_translate_text_card, null, false, component);
  }

  public static ItemTranslateTextCardBinding bind(@NonNull View view) {
    // Binds an already inflated card view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTranslateTextCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_translate_text_card layout. The result is
    // cast to this type.
    return (ItemTranslateTextCardBinding)bind(component, view, R.layout.item_translate_text_card);
  }
}
