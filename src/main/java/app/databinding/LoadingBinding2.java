/*
 * Binds a RestoreRowItem to a loading row made of a progress view, a message text and a clickable
 * container. The item's state observable and each setViewModel call set their own bit in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and updates visibility and
 * text only for the bits that were set. While the state is true the progress view shows and the
 * message is hidden; otherwise the progress view is gone and the message shows. A click on the
 * container calls the item's onClick when an item is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoadingBinding2 extends LoadingBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There are no included layouts and no id-only views, so each of the three slots comes from a
     * tagged view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;
    private final android.view.View.OnClickListener clickListener;

    public LoadingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the state flag; slot 2 is the progress view, slot 1 the message
        // text and slot 0 the root container.
        super(bindingComponent, root, 1
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.loadingContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.progressView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        clickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 on its own stands for a full rebind, since every mask below includes it; it
            // also replaces the initial -1.
            mDirtyFlags = 0x4L;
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

    private boolean onChangeViewModelState(ObservableBoolean ViewModelState, int fieldId) {
        if (fieldId == com.peldatec.scanandtranslate.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setViewModel((settings.items.RestoreRowItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(settings.items.RestoreRowItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        settings.items.RestoreRowItem viewModel = this.viewModel;
        ObservableBoolean viewModelState = null;
        java.lang.String viewModelText = null;
        int progressVisibility = 0;
        int messageVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // The text is not observable, so it is read only when the model was set or everything
            // was invalidated. A state-only change leaves it null here, but the text update below
            // is skipped in that case.
            viewModelText = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.getText() : null;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }
            // Keeps slot 0 watching the current model's state; with no model, the state counts as
            // false.
            updateRegistration(0, viewModelState);
            boolean viewModelStateValue;
            if (viewModelState != null) {
                viewModelStateValue = viewModelState.get();
            } else {
                viewModelStateValue = false;
            }
            if (viewModelStateValue) {
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x8L | 0x20L;
            }
            // Example: state true makes the message INVISIBLE and leaves progressVisibility at 0,
            // which is View.VISIBLE; state false makes the message VISIBLE and the progress view
            // GONE.
            messageVisibility = viewModelStateValue ? View.INVISIBLE : View.VISIBLE;
            if (!viewModelStateValue) {
                progressVisibility = View.GONE;
            }
        } else {
            messageVisibility = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener does not depend on the model, so it is attached only on a full
            // invalidation.
            this.loadingContainer.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressView.setVisibility(progressVisibility);
            this.messageText.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        settings.items.RestoreRowItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no item set, the click is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
}
