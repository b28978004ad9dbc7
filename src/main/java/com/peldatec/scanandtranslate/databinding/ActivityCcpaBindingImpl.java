/*
 * Connects the activity_ccpa layout to its view model. It pushes the model's personal-data-sale
 * status into the agreement switch and sends switch toggles back to the model. Pending work is
 * kept as bits in mDirtyFlags: invalidateAll and setViewModel set them, and executeBindings
 * snapshots and clears them under the instance lock. A new model refreshes only the switch's
 * checked state, while the full-refresh bit also installs the switch listener and applies
 * setCcpaBody to the text view. Toggles arrive through the listener interface this class
 * implements and reach the model via _internalCallbackOnCheckedStateChanged.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;

public class ActivityCcpaBindingImpl extends ActivityCcpaBinding implements com.peldatec.scanandtranslate.generated.callback.OnCheckboxStateChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 3 to 5 hold views found by id, while
        // slots 0 to 2 hold the root, the switch and the text view, as the private constructor
        // reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.scrollView2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final com.peldatec.scanandtranslate.utils.BindingAdapters.OnCheckboxStateChanged mCallback20;

    public ActivityCcpaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, indices 0 to 5, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCcpaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because nothing in this layout is observed; the view model is
        // read only when its variable is set.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tag of each view taken from the bindings array. setRootTag then tags the root
        // with this binding, so ViewDataBinding lookups on the root find it.
        this.agreementSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.peldatec.scanandtranslate.generated.callback.OnCheckboxStateChanged(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit alone and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x2 lies inside both masks tested in
                // executeBindings (0x3 and 0x2), so it alone forces every step.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1. The next pass re-reads the switch state (mask 0x3) but skips the
            // listener and body step guarded by 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so flags raised while views are updated stay in
            // mDirtyFlags for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUserSalePersonalDataStatus = false;
        com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the status false, so the switch is shown unchecked.
                if (viewModel != null) {
                    // read viewModel.userSalePersonalDataStatus
                    viewModelUserSalePersonalDataStatus = viewModel.getUserSalePersonalDataStatus();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after setViewModel alone, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so this
            // step is skipped; after invalidateAll, it is 0x2 and the step runs.
            com.peldatec.scanandtranslate.utils.BindingAdapters.setOnSwitchChecked(this.agreementSwitch, this.mCallback20);
            com.peldatec.scanandtranslate.utils.BindingAdapters.setCcpaBody(this.textView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit. For instance 0x1 & 0x3 = 0x1, so a new model always updates the
            // checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementSwitch, viewModelUserSalePersonalDataStatus);
        }
    }
    /**
     * sourceId is not read, and every toggle goes to whichever model is held when it happens.
     */
    public final void _internalCallbackOnCheckedStateChanged(int sourceId , boolean checked) {
        // localize variables for thread safety
        // viewModel
        com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set yet, the toggle is dropped and nothing is notified.
        if (viewModelJavaLangObjectNull) {




            viewModel.onPersonalDataAgreementSwitch(checked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
