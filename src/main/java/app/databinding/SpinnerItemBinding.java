/*
 * Binds a login settings row to a LoginRowItem: two texts taken from the item, and a spinner whose
 * visibility follows the item's observable state flag. A state change sets bit 0x1 in mDirtyFlags,
 * setting the item sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears those
 * bits under the lock and updates only the affected views. A click on the row calls the item's
 * onClick through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import settings.items.LoginRowItem;

/**
 * Implements the click Listener so that the row's OnClickListener, built with source id 1, calls
 * back into _internalCallbackOnClick.
 */
public class SpinnerItemBinding extends SpinnerBannerBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    // 0x1: loading flag, 0x2: item model, 0x4: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null because no view is located by id alone; all four slots come from the root and the
        // bound views.
        sViewsWithIds = null;
    }

    public SpinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SpinnerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable registration, id 0, made for the
        // state flag.
        super(bindingComponent, root, 1
                , (SpinKitView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]
        );
        this.spinnerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        this.clickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        // Replaces the all-bits start value with bit 0x4, which lies in both the 0x7 and 0x6
        // masks, so the first pass writes visibility, texts and the click listener.
        invalidateAll();
    }

    /**
     * Marks bit 0x1 only for property id 0, the whole-value change that ObservableBoolean reports
     * when set.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean p1, int p2) {
        if (p2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object p2, int p3) {
        // Field id 0 is the only registration; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeLoadingFlag((ObservableBoolean) p2, p3);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean m = true;
        // Variable id 3 is the item; any other id returns false.
        if (3 == variableId) {
            this.setItemModel((LoginRowItem) variable);
        } else {
            m = false;
        }

        return m;
    }

    public void setItemModel(LoginRowItem ItemModel) {
        // Stored in the inherited mViewModel, which is read both at bind time and at click time.
        this.mViewModel = ItemModel;

        synchronized (this) {
            // Bit 0x2 refreshes both the texts and the visibility, since both come from the item.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the item at click time, so a click made before any item is set does nothing. The
        // source id is not checked because only one listener exists.
        LoginRowItem localItemModel = this.mViewModel;
        boolean itemModelJavaLangObjectNull = (localItemModel != null);
        if (itemModelJavaLangObjectNull) {
            localItemModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock keeps any change made during binding
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String currentValue = null;
        int itemClickVisibility = 0;
        boolean onClick = false;
        String selectedSelected = null;
        int headerVisibility = 0;
        ObservableBoolean flagsOnClick = null;
        LoginRowItem itemModel = this.mViewModel;
        if ((7L & dirtyFlags) != 0L) {
            // The texts are read only on item or full-rebind passes. A state-only pass leaves them
            // null, and they are not written then because the text block uses the same 0x6 mask.
            if ((6L & dirtyFlags) != 0L) {
                if (itemModel != null) {
                    selectedSelected = itemModel.getSecondText();
                    currentValue = itemModel.getText();
                }
            }

            // The state is read on every pass that reaches here, including item changes, so the
            // registration follows the current item.
            if (itemModel != null) {
                flagsOnClick = itemModel.getState();
            }

            // Registers field id 0 on the item's state; a null item or state removes the
            // registration and leaves the flag false.
            this.updateRegistration(0, flagsOnClick);
            if (flagsOnClick != null) {
                onClick = flagsOnClick.get();
            }

            if ((dirtyFlags & 0x7L) != 0L) {
                if (onClick) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: state true gives a VISIBLE (0) spinner and INVISIBLE (4) texts that keep
            // their space; state false gives VISIBLE (0) texts and a GONE (8) spinner.
            if (onClick) {
                headerVisibility = 4;
            } else {
                headerVisibility = 0;
            }

            if (onClick) {
                itemClickVisibility = 0;
            } else {
                itemClickVisibility = 8;
            }
        }

        if ((7L & dirtyFlags) != 0L) {
            this.spinnerView.setVisibility(itemClickVisibility);
            this.secondaryText.setVisibility(headerVisibility);
            this.primaryText.setVisibility(headerVisibility);
        }

        if ((4L & dirtyFlags) != 0L) {
            // The listener is set only on the full-rebind pass, and it reads the item at click
            // time.
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, currentValue);
            TextViewBindingAdapter.setText(this.primaryText, selectedSelected);
        }
    }
}
