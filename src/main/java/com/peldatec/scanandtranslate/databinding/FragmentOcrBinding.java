/*
 * Declares the binding type for the fragment_ocr layout: public fields for the crop image, crop
 * view, image container and loading frame, plus a bindable OcrFragmentViewModel that a subclass
 * stores through setViewModel. Every static inflate and bind overload ends in inflateInternal or
 * bind with R.layout.fragment_ocr, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel;
import com.peldatec.scanandtranslate.editorutils.CropView;

public abstract class FragmentOcrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final FrameLayout loading;

  /**
   * Written only by the concrete setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected OcrFragmentViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register, one slot each.
   */
  protected FragmentOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cropImage, CropView cropView, FrameLayout imageContainer, FrameLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImage = cropImage;
    this.cropView = cropView;
    this.imageContainer = imageContainer;
    this.loading = loading;
  }

  public abstract void setViewModel(@Nullable OcrFragmentViewModel viewModel);

  @Nullable
  public OcrFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.getDefaultComponent() to get
   * the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_ocr and wraps it in this binding type; with attachToParent true the new
    // view is added to parent.
    return ViewDataBinding.<FragmentOcrBinding>inflateInternal(inflater, R.layout.fragment_ocr, parent, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.getDefaultComponent() to get
   * the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOcrBinding>inflateInternal(inflater, R.layout.fragment_ocr, null, false, component);
  }

  @NonNull
  public static FragmentOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Use DataBindingUtil.getDefaultComponent() to get
   * the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_ocr view and casts the result to this type.
    return (FragmentOcrBinding)bind(component, view, R.layout.fragment_ocr);
  }
}
