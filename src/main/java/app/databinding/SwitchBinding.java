/*
 * Binds a settings row with a label and a switch to a SwitchRowItem. Nothing is observed: setting
 * the item sets bit 1, full invalidation sets bit 2, and executeBindings copies the item's text
 * and checked state into the views whenever either bit is set. Checked-state changes come back
 * through a callback that forwards them to the current item's onCheckedChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ViewExtensionsKt;
import settings.items.SwitchRowItem;

public class SwitchBinding extends SettingsItemBinding implements com.peldatec.scanandtranslate.generated.callback.OnCheckboxStateChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mBoundView0;

    public SwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 3, sIncludes, sViewsWithIds
                )
        );
    }

    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, which is why onFieldChange always returns false; later
        // changes inside the item reach the views only through setSwitchModel or invalidateAll.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[1],
                (SwitchCompat) bindings[2]
        );

        mBoundView0 = (ConstraintLayout) bindings[0];
        mBoundView0.setTag(null);
        labelView.setTag(null);
        switchView.setTag(null);

        setRootTag(root);

        // The callback with id 1 is created once and wired by setSwitchClick on full invalidation.
        mCallback = new com.peldatec.scanandtranslate.generated.callback.OnCheckboxStateChanged(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean _boolean;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setSwitchModel((SwitchRowItem) variable);
            _boolean = true;
        } else {
            _boolean = false;
        }
        return _boolean;
    }

    public void setSwitchModel(SwitchRowItem switchModel) {
        this.viewModel = switchModel;
        synchronized (this) {
            // Bit 1 alone makes the next pass copy the text and checked state from the new item.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    // CHECKED CHANGE LISTENER
    @Override
    public final void _internalCallbackOnCheckedStateChanged(int resultCode, boolean result) {
        // The item is read when the state changes, so replacing the item needs no new callback;
        // with no item the change is ignored.
        SwitchRowItem switchRowItem = this.viewModel;
        if (switchRowItem != null) {
            switchRowItem.onCheckedChange(result);
        }
    }
    private final ViewExtensionsKt.SwitchClickListener mCallback;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SwitchRowItem switchModel1 = this.viewModel;
        boolean switchModelChecked = false;
        String switchModelText = null;

        long flags = 3L & dirtyFlags;
        if (flags != 0L) {

            // A null item leaves the label text null and the switch unchecked.
            if (switchModel1 != null) {
                switchModelText = switchModel1.getText();
                switchModelChecked = switchModel1.isChecked();
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            // The root, the callback and the switch are wired together only on full invalidation,
            // because none of them depends on the item.
            ViewExtensionsKt.setSwitchClick(mBoundView0, mCallback, switchView);
        }
        if (flags != 0L) {
            TextViewBindingAdapter.setText(labelView, switchModelText);
            CompoundButtonBindingAdapter.setChecked(switchView, switchModelChecked);
        }
    }
}
