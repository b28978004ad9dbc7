/*
 * Binds the CCPA consent screen to CcpaViewModel. The view model's message observable drives the
 * description text, and isSwitchChecked drives the consent switch. Toggling the switch calls
 * setAdsPersonalization back on the view model. A state change only sets bits in mDirtyFlags under
 * the object lock, then requestRebind schedules executeBindings, which copies and clears the bits
 * and updates just the views whose bits are set. The bits are 0x1 for a changed message
 * observable, 0x2 for a replaced view model and 0x4 for a full bind.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewExtensionsKt;


import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaViewModel;

public class CcpaBinding extends app.databinding.FragmentCcpaBinding implements com.peldatec.scanandtranslate.generated.callback.OnCheckboxStateChanged.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Wraps this binding as listener id 1, so the switch reports through
     * _internalCallbackOnCheckedStateChanged.
     */
    private final ViewExtensionsKt.CheckedCallback mCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the title (the superclass's titleText); slot 2, tagged, is the bound
        // description. The title's id comes from com.selnodex.R.
        sViewsWithIds.put(com.selnodex.R.id.title, 3);
        sViewsWithIds.put(R.id.scrollView2, 4);
    }

    public CcpaBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // There are five slots: the root at 0, the tagged switch and description at 1 and 2, and
        // the two id-only views at 3 and 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private CcpaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 is the number of observed local fields; only field 0, the message observable, is
        // ever registered.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.SwitchCompat) bindings[1], (android.widget.ScrollView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);

        this.consentSwitch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);

        mCallback = new com.peldatec.scanandtranslate.generated.callback.OnCheckboxStateChanged(this, 1);

        // Marks a full bind so that the first executeBindings attaches the switch callback and
        // sets link movement.
        invalidateAll();

    }

    private boolean onChangeDescription(androidx.databinding.ObservableField<Spanned> object, int fieldId) {

        // Field id 0 is a change of the whole value; any other id sets no bit and returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0) return true;

        }

        return false;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            this.mDirtyFlags = 0x4L;

        }

        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            
            case 0: {
                
                return onChangeDescription((androidx.databinding.ObservableField<Spanned>) object, fieldId);
                
            }
            
        }
        
        return false;
        
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        if (3 == variableId) {

            setViewModel((CcpaViewModel) variable);

        }
        
        else {
            
            variableSet = false;
            
        }
        
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CcpaViewModel viewModel) {

        this.mViewModel = viewModel;

        synchronized (this) {

            // Bit 0x2 makes the next pass re-read both the message and the switch state.
            this.mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(3);

        super.requestRebind();

    }

    @Override
    public final void _internalCallbackOnCheckedStateChanged(int id, boolean checked) {

        CcpaViewModel vm = this.mViewModel;
        int hasViewModel = 0;
        // With no view model the toggle is dropped, and the switch keeps its new state until a
        // pass with 0x2 or 0x4 sets it from isSwitchChecked.
        if (vm != null) hasViewModel = 1;
        if (hasViewModel != 0) vm.setAdsPersonalization(checked);

    }

    @Override
    protected void executeBindings() {

        long dataBindingBuffer;

        synchronized (this) {

            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next one.
            dataBindingBuffer = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        CcpaViewModel vModel = this.mViewModel;
        Spanned moveableSpanned = null;
        boolean isFreeBuffer = false;

        if ((dataBindingBuffer & 0x7L) != 0L) {
            
            androidx.databinding.ObservableField<Spanned> description = null;
            
            if (vModel != null) description = vModel.getMessage();
            
            // Registers the current message observable as local field 0 and replaces any previous
            // one; with a null view model the old registration is dropped and the text below is
            // set to null.
            updateRegistration(0, description);

            if (description != null) moveableSpanned = description.get();
            // For example, a message change sets only 0x1; since 0x1 & 0x6 is 0, the switch is
            // left alone and only the text is rewritten.
            if ((dataBindingBuffer & 0x6L) != 0L) {

                if (vModel != null) isFreeBuffer = vModel.isSwitchChecked();

            }

        }

        // Runs only on a full bind, so the callback and link movement are attached once rather
        // than on every change.
        if ((dataBindingBuffer & 0x4L) != 0L) {

            app.ui.binding.ViewExtensionsKt.setOnCheckedCallback(this.consentSwitch, mCallback);
            app.ui.binding.TextViewBindings.setLinkMovement(this.descriptionText, true);

        }

        if ((dataBindingBuffer & 0x6L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.consentSwitch, isFreeBuffer);

        if ((dataBindingBuffer & 0x7L) != 0L) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, moveableSpanned);

    }

}
