/*
 * Declares the abstract data binding for the offline translation settings screen. It keeps a final
 * RecyclerView reference and a protected view model slot that a concrete subclass fills through
 * setViewModel. Both static inflate overloads build it from the
 * fragment_settings_offline_translate layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateViewModel;

public abstract class OfflineTranslateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected OfflineTranslateViewModel viewModel;

  /**
   * Stores the list view after the superclass receives the component, the root and the observable
   * slot count.
   */
  protected OfflineTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable OfflineTranslateViewModel viewModel);

  @NonNull
  public static OfflineTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever inflateInternal returns for the fixed layout resource to this type; root and
   * attachToRoot are passed through unchanged.
   */
  @Deprecated
  @NonNull
  public static OfflineTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((OfflineTranslateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_offline_translate, root, attachToRoot, component));
  }
}
