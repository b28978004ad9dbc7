/*
 * Declares the abstract data binding base for layouts bound to one ProgressController. A concrete
 * subclass implements setViewModel and can keep the model in the protected viewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.edit.ui.ProgressController;

public abstract class SingleViewModelBinding extends ViewDataBinding {
  protected ProgressController viewModel;

  protected SingleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProgressController viewModel);
}
