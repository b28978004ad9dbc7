/*
 * Binds a single clickable view to a CameraViewModel so that tapping it calls requestPermission on
 * the model. The constructor wraps the root view, clears its tag, creates one click callback with
 * id 1 and calls invalidateAll, so the first executeBindings attaches that callback as the root's
 * click listener. Setting a view model only marks it dirty and asks for a rebind. The click
 * handler reads the current model when the tap happens, so the listener never has to be swapped
 * when the model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;


public class CameraControlBinding extends CameraBindingBase implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
  /**
   * Both tables are null because this layout includes no other layouts and has no views with ids,
   * so mapBindings with a count of 1 only fills slot 0 with the root view.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final View mboundView0;

  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 marks a newly set view model and bit 0x2 a full invalidation; the starting value of -1
   * is replaced with 0x2 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public CameraControlBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CameraControlBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The id 1 comes back as sourceId in _internalCallbackOnClick.
    this.mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((CameraViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CameraViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    CameraViewModel viewModel = this.viewModel;
    // The model is read at click time, so taps go to whichever model is set now and do nothing
    // while it is null.
    boolean callbackArg_viewModel_0 = viewModel != null;
    if (callbackArg_viewModel_0) {
      viewModel.requestPermission();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full invalidation attaches the listener; a new view model (bit 0x1 alone) changes no
    // view here, because the callback looks up the model when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(this.mCallback1);
    }
  }
}
