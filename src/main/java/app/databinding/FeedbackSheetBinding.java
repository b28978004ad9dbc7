/*
 * Binds a two-text sheet to a FeedbackBottomSheetViewModel purely through clicks. The constructor
 * wraps two callback ids in click listeners and invalidateAll marks the first bind.
 * executeBindings then attaches both listeners once. A click lands in _internalCallbackOnClick,
 * which reads the current view model and calls the send method for that id. Because handlers look
 * up mViewModel at click time, a new view model takes effect without reattaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackBottomSheetViewModel;

public class FeedbackSheetBinding extends SuggestionSheetBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Includes
    sIncludes = null;

    sViewsWithIds = null;
  }

    private final LinearLayout rootLayout;
  private final View.OnClickListener sendListener;
  private final View.OnClickListener closeListener;

  public FeedbackSheetBinding(DataBindingComponent bindingComponent, View root) {
    // Three views are collected, at indices 0 to 2, with no extra ids or included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FeedbackSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[1]
      );
    this.titleText.setTag(null);
    this.bodyText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    sendListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
    // Callback id 1 routes to sendSuggestion and id 2 to sendBugReport in
    // _internalCallbackOnClick.
    closeListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the only bit executeBindings tests, so this is what makes the first pass attach
      // the listeners; it replaces the all-ones initial value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((FeedbackBottomSheetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(FeedbackBottomSheetViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is set, but executeBindings acts only on 0x2, so this rebind attaches nothing;
      // clicks simply pick up the new view model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    FeedbackBottomSheetViewModel viewModel = mViewModel;



    // A null view model turns either click into a no-op.
    switch(sourceId) {
      case 2: {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.sendBugReport();
        }
        break;
      }
      case 1: {

        // viewModel != null
        boolean viewModelJavaLangObjectNull_0 = false;


        viewModelJavaLangObjectNull_0 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull_0) {


          viewModel.sendSuggestion();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // titleText clicks end in sendBugReport (id 2) and bodyText clicks in sendSuggestion (id 1).
      this.titleText.setOnClickListener(this.sendListener);
      this.bodyText.setOnClickListener(this.closeListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
