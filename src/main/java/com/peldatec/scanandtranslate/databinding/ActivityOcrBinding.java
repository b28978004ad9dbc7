/*
 * Binds the activity_ocr layout to a TranslateActivityViewModel. It exposes the ad container, the
 * toolbar and the included bottom bar, which has its own nested binding. The static inflate and
 * bind overloads all resolve to activity_ocr, and the short forms fill in DataBindingUtil's
 * default component. The view model is stored here and written only through the abstract
 * setViewModel of the concrete subclass.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel;

public abstract class ActivityOcrBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  /**
   * A binding of its own for the included bottom bar layout, not a plain view; its root view is
   * reached with getRoot().
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * Read by the subclass on each binding pass; assign it through setViewModel so the views are
   * marked for refresh.
   */
  @Bindable
  protected TranslateActivityViewModel mViewModel;

  /**
   * _localFieldCount sets the number of observable slots the subclass registers, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, BottomBarBinding bottomBar, Toolbar myToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.bottomBar = bottomBar;
    this.myToolbar = myToolbar;
  }

  public abstract void setViewModel(@Nullable TranslateActivityViewModel viewModel);

  @Nullable
  public TranslateActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root in a view hierarchy.
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, null, false, component);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_ocr.
    return (ActivityOcrBinding)bind(component, view, R.layout.activity_ocr);
  }
}
