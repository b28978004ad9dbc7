/*
 * Abstract binding whose single variable is a RotationEmitter, stored in mViewModel by the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.edit.ui.RotationEmitter;

public abstract class ViewModelBindingBase extends ViewDataBinding {

  protected ViewModelBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setViewModel(RotationEmitter ViewModel);

  protected RotationEmitter mViewModel;

}
