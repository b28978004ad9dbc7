/*
 * Binds a checkable row to a CheckableItemViewModel. The model's checked and active
 * ObservableBooleans are registered as local fields 0 and 1, so a change to either sets a dirty
 * bit through onFieldChange and schedules a rebind. executeBindings then copies the checked state
 * to the icon's visibility, the active state to the icon drawable and the item's label and
 * sublabel to the two text views. Each view is written only when a bit it depends on is set. Click
 * and long-click callbacks are attached once on full invalidation and forward to the current
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewExtensionsKt;
import com.peldatec.scanandtranslate.R;
import app.history2.HistoryItem;
import listitem.CheckableItemViewModel;

public class ListItemBindingImpl extends ListItemBinding2 implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final CardView mboundView0;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback1;

  /**
   * Bits: 0x1 checked changed, 0x2 active changed, 0x4 new item view model, 0x8 full invalidation;
   * 0x10 to 0x80 only ever appear in executeBindings' local copy.
   */
  private long mDirtyFlags = -1L;

  public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: root card 0, icon 1, subtitle 2, title 3, which matches the casts passed to the
    // superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 for the checked observable and slot 1 for the active one, both
    // registered in executeBindings.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.icon.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Id 1 goes to the long-click branch of _internalCallbackOnClick and id 2 to the click branch.
    this.mCallback2 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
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
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Returning true marks the binding dirty so a rebind follows; unknown local ids return false and
   * cause no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeChecked((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeLabel((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
    // Field id 0 is the catch-all property id that an ObservableBoolean reports when its value is
    // set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLabel(ObservableBoolean Label, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setItemViewModel((CheckableItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewModel(CheckableItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // The model is read when the tap happens, so a null model makes either click do nothing.
        CheckableItemViewModel itemViewModel = this.mItemViewModel;
        boolean callbackArg_itemViewModel_0 = itemViewModel != null;
        if (callbackArg_itemViewModel_0) {
            itemViewModel.onItemLongClick();
        }
        break;
      }
      case 2: {
        CheckableItemViewModel itemViewModel = this.mItemViewModel;
        boolean callbackArg_itemViewModel_0 = itemViewModel != null;
        if (callbackArg_itemViewModel_0) {
            itemViewModel.onItemClick();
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
    CheckableItemViewModel itemViewModel = this.mItemViewModel;
    String itemViewModelLabelItemSubLabel = null;
    String itemViewModelLabelItemLabel = null;
    int iconVisibility = 0;
    int iconResource = 0;

    // Example: after setItemViewModel the flags are 0x4, so 0x4 & 0xd and 0x4 & 0xe recompute the
    // icon and the labels are reloaded under 0xc, but 0x8 is clear and the listeners are left as
    // they are; a later checked change alone (0x1) only touches visibility.
    if ((dirtyFlags & 0xfL) != 0) {
        long checkedDirtyFlags = dirtyFlags & 0xdL;
        if (checkedDirtyFlags != 0) {
            ObservableBoolean checked = null;
            if (itemViewModel != null) {
                checked = itemViewModel.getChecked();
            }
            // Moves the listener from the previous observable to this one; a null argument just
            // drops the old registration.
            updateRegistration(0, checked);

            boolean isChecked = false;
            if (checked != null) {
                isChecked = checked.get();
            }
            if (checkedDirtyFlags != 0) {
                dirtyFlags |= isChecked ? 0x20L : 0x10L;
            }
            // A null model or null observable counts as unchecked, which hides the icon with GONE
            // rather than INVISIBLE.
            iconVisibility = isChecked ? View.VISIBLE : View.GONE;
        }
        long activeDirtyFlags = dirtyFlags & 0xeL;
        if (activeDirtyFlags != 0) {
            ObservableBoolean active = null;
            if (itemViewModel != null) {
                active = itemViewModel.getActive();
            }
            updateRegistration(1, active);

            boolean isActive = false;
            if (active != null) {
                isActive = active.get();
            }
            if (activeDirtyFlags != 0) {
                dirtyFlags |= isActive ? 0x80L : 0x40L;
            }
            // Active picks ic_check_w2 and anything else, including a null model, picks
            // ic_check_w1.
            iconResource = isActive ? R.drawable.ic_check_w2 : R.drawable.ic_check_w1;
        }
        // Label and sublabel are plain getters on the item, not observed, so they refresh only
        // when a new model is set or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            HistoryItem itemViewModelLabelItem = null;
            if (itemViewModel != null) {
                itemViewModelLabelItem = itemViewModel.getItem();
            }

            if (itemViewModelLabelItem != null) {
                itemViewModelLabelItemSubLabel = itemViewModelLabelItem.getSubLabel();
                itemViewModelLabelItemLabel = itemViewModelLabelItem.getLabel();
            }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Listeners depend only on the callback objects, so they are attached only on full
        // invalidation.
        ViewExtensionsKt.setOnLongClick(this.mboundView0, this.mCallback1);
        this.mboundView0.setOnClickListener(this.mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.icon.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.icon.setImageResource(iconResource);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // When the model or its item is null both texts are set to null.
        TextViewBindingAdapter.setText(this.titleText, itemViewModelLabelItemLabel);
        TextViewBindingAdapter.setText(this.subtitleText, itemViewModelLabelItemSubLabel);
    }
  }
}
