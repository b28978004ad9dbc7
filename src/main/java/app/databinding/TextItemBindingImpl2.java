/*
 * Binds a settings row to a TextRowItem, showing its text in the label and forwarding clicks on
 * the root frame to its onClick. A new item or a full invalidation reloads the text. The click
 * listener is attached only on full invalidation, which the constructor triggers. The click
 * handler reads the current item when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import settings.items.TextRowItem;

public class TextItemBindingImpl2 extends TextItemBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout mboundView0;

  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation; the constructor's invalidateAll replaces
   * -1 with 0x2.
   */
  private long mDirtyFlags = -1L;

  public TextItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // Two slots: root frame at 0 and label at 1, matching the cast passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TextItemBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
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
      setTextViewModel((TextRowItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTextViewModel(TextRowItem TextViewModel) {
    this.mTextViewModel = TextViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    TextRowItem textViewModel = this.mTextViewModel;
    // A null item makes the click do nothing; otherwise the item set at click time receives it.
    boolean callbackArg_textViewModel_0 = textViewModel != null;
    if (callbackArg_textViewModel_0) {
            textViewModel.onClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String textViewModelText = null;
    TextRowItem textViewModel = this.mTextViewModel;
    // 0x3 is either bit, so the text is reloaded for a new item or a full refresh; getText is not
    // observed, so a changed text shows only after one of these.
    long textDirtyFlags = dirtyFlags & 0x3L;
    if (textDirtyFlags != 0 && textViewModel != null) {
        textViewModelText = textViewModel.getText();
    }

    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView0.setOnClickListener(this.mCallback1);
    }
    if (textDirtyFlags != 0) {
        // A null item leaves the text null, which clears the label.
        TextViewBindingAdapter.setText(this.label, textViewModelText);
    }
  }
}
