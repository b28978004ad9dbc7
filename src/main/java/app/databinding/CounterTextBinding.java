/*
 * Binds a row layout and its text to a RatingItemViewModel. The model's selected flag is observed
 * in slot 0 (bit 1); setting the model sets bit 2, and full invalidation sets bit 4.
 * executeBindings uses these bits to refresh the selected state of both views, the rating text and
 * the click listener, and clicks are routed back to the current model's onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import rating.RatingItemViewModel;
import app.ui.binding.IconBindingAdapters;

public class CounterTextBinding extends ContentBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final TextView mBoundView1;
    private final ConstraintLayout rootLayout;


    public CounterTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 2, sIncludes, sViewsWithIds
                )
        );
    }

    private CounterTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching the single case in onFieldChange.
        super(
                bindingComponent,
                root,
                1
        );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        mBoundView1 = (TextView) bindings[1];
        mBoundView1.setTag(null);

        setRootTag(root);

        // The click callback with id 1 is created once and attached to the root in the first
        // executeBindings.
        mCallback = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);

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
            // Bit 4 is covered by both masks 7 and 6 and by the listener check, so a full
            // invalidation rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelVisible(ObservableBoolean ObservableBoolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _boolean;
        // Only variable id 3 is accepted; the model is stored in the inherited viewModel field.
        if (3 == variableId) {
            setCounterModel((RatingItemViewModel) variable);
            _boolean = true;
        } else {
            _boolean = false;
        }
        return _boolean;
    }

    public void setCounterModel(RatingItemViewModel counterModel) {
        this.viewModel = counterModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read both the selected flag and the rating.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    // CLICK LISTENER
    @Override
    public final void _internalCallbackOnClick(int resultCode, View result) {
        // The model is read at click time, so swapping models needs no new listener; with no model
        // the click is ignored.
        RatingItemViewModel itemViewModel = this.viewModel;
        if (itemViewModel != null) {
            itemViewModel.onClick();
        }
    }
    private final View.OnClickListener mCallback;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RatingItemViewModel counterModel = this.viewModel;
        String boundViewTextMBoundView1 = null;
        boolean boundViewVisibility = false;
        int boundViewTextMBoundView1Int = 0;

        // 7 means any bit, so the selected state is recomputed on every change. A null model
        // registers nothing in slot 0 and leaves both views unselected.
        long bool = 7L & dirtyFlags;
        ObservableBoolean visibleObservable = null;
        if (bool != 0L) {

            visibleObservable = counterModel != null ? counterModel.getSelected() : null;
            // Re-registering slot 0 moves the listener to the current model's selected flag.
            updateRegistration(0, visibleObservable);

            boundViewVisibility = visibleObservable != null ? visibleObservable.get() : false;
            // The rating is not observable, so it is re-read only for a new model or a full
            // invalidation; a null model gives rating 0 and the text "0".
            if ((dirtyFlags & 6L) != 0L) {
                boundViewTextMBoundView1Int = counterModel != null ? counterModel.getRating() : 0;
                boundViewTextMBoundView1 = String.valueOf(boundViewTextMBoundView1Int);
            }

        }

        // Example: when only the selected flag changes, bit 1 is set, so 7&1 is nonzero and both
        // views get the new selected state, while 6&1 is zero and the text and listener stay as
        // they were.
        if ((bool) != 0) {
            IconBindingAdapters.setSelectedState(this.rootLayout, boundViewVisibility);
            IconBindingAdapters.setSelectedState(this.mBoundView1, boundViewVisibility);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The callback never changes, so it is attached only on full invalidation.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mBoundView1, boundViewTextMBoundView1);
        }
    }
}
