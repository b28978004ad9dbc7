/*
 * Keeps the translate fragment's two included layouts in step with a TranslateViewModel. It passes
 * the view model down to both nested bindings and picks which one is visible from the view model's
 * observable current state. Changes arrive through setViewModel, invalidateAll or onFieldChange;
 * each sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, recomputes only the parts whose mask matches, and finally runs the
 * nested bindings. The bits are 0x1 horizontal binding, 0x2 vertical binding, 0x4 currentState,
 * 0x8 view model and 0x10 full invalidation.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.BR;
import com.peldatec.scanandtranslate.R;

public class FragmentTranslateBindingImpl extends FragmentTranslateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the vertical-state include goes to bindings slot 1 and the
        // horizontal-state include goes to slot 2, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_translate_vertical_state", "fragment_translate_horizontal_state"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_translate_vertical_state, R.layout.fragment_translate_horizontal_state});
        // No view is looked up by id; every view this class touches comes from the include table
        // or the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array (the root plus the two includes), which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 is the horizontal binding, 1 is the
        // vertical binding and 2 is the view model's currentState field, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.peldatec.scanandtranslate.databinding.FragmentTranslateHorizontalStateBinding) bindings[2]
            , (com.peldatec.scanandtranslate.databinding.FragmentTranslateVerticalStateBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding as a child of this one so that its changes are reported
        // back here.
        setContainedBinding(this.horizontalLayout);
        setContainedBinding(this.verticalLayout);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x10, so the first pass computes
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in both the 0x1c and 0x18 masks, so the next executeBindings
                // recomputes visibility and passes the view model down again; the nested bindings
                // are invalidated too.
                mDirtyFlags = 0x10L;
        }
        verticalLayout.invalidateAll();
        horizontalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either nested binding still has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (verticalLayout.hasPendingBindings()) {
            return true;
        }
        if (horizontalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id given to notifyPropertyChanged for the view model, is
        // accepted; any other id returns false and stores nothing.
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both masks, so a new view model recomputes visibility and is forwarded
            // to both nested layouts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is pushed down to both nested bindings as well.
        verticalLayout.setLifecycleOwner(lifecycleOwner);
        horizontalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to a whole-object change (BR._all) and returns whether it
        // marked something dirty; id 2 is the registration made in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHorizontalLayout((com.peldatec.scanandtranslate.databinding.FragmentTranslateHorizontalStateBinding) object, fieldId);
            case 1 :
                return onChangeVerticalLayout((com.peldatec.scanandtranslate.databinding.FragmentTranslateVerticalStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentState((androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHorizontalLayout(com.peldatec.scanandtranslate.databinding.FragmentTranslateHorizontalStateBinding HorizontalLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is outside both masks tested in executeBindings, so the pass it triggers
                    // only reruns the nested bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerticalLayout(com.peldatec.scanandtranslate.databinding.FragmentTranslateVerticalStateBinding VerticalLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentState(androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel.State> ViewModelCurrentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 lies within 0x1c but not within 0x18, so a state change recomputes
                    // visibility without passing the view model down again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and cleared inside the lock, changes that arrive during
            // this pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel viewModel = mViewModel;
        int viewModelCurrentStateGetVALUEVERTICALViewModelCurrentStateViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel.State> viewModelCurrentState = null;
        int viewModelCurrentStateGetVALUEVERTICALViewModelCurrentStateViewGONEViewVISIBLE = 0;
        boolean viewModelCurrentStateGetVALUEVERTICALViewModelCurrentState = false;
        com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel.State viewModelCurrentStateGetVALUE = null;

        // 0x1c covers the state bit 0x4, the view model bit 0x8 and the full bit 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentState
                    viewModelCurrentState = viewModel.getCurrentState();
                }
                // Listening on slot 2 makes later changes to currentState come back through
                // onFieldChange case 2.
                updateRegistration(2, viewModelCurrentState);


                if (viewModelCurrentState != null) {
                    // read viewModel.currentState.get()
                    viewModelCurrentStateGetVALUE = viewModelCurrentState.get();
                }


                // read viewModel.currentState.get() == VERTICAL
                viewModelCurrentStateGetVALUEVERTICALViewModelCurrentState = (viewModelCurrentStateGetVALUE) == (com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel.State.VERTICAL);
            // The 0x20 to 0x100 bits only record in the local copy which branch was chosen;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelCurrentStateGetVALUEVERTICALViewModelCurrentState) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.currentState.get() == VERTICAL ? View.GONE : View.VISIBLE
                viewModelCurrentStateGetVALUEVERTICALViewModelCurrentStateViewGONEViewVISIBLE = ((viewModelCurrentStateGetVALUEVERTICALViewModelCurrentState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.currentState.get() == VERTICAL ? View.VISIBLE : View.GONE
                viewModelCurrentStateGetVALUEVERTICALViewModelCurrentStateViewVISIBLEViewGONE = ((viewModelCurrentStateGetVALUEVERTICALViewModelCurrentState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: state VERTICAL makes the horizontal root GONE and the vertical root VISIBLE.
        // Any other state, a null field or a null view model gives the reverse, so exactly one of
        // the two roots is visible.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.horizontalLayout.getRoot().setVisibility(viewModelCurrentStateGetVALUEVERTICALViewModelCurrentStateViewGONEViewVISIBLE);
            this.verticalLayout.getRoot().setVisibility(viewModelCurrentStateGetVALUEVERTICALViewModelCurrentStateViewVISIBLEViewGONE);
        }
        // 0x18 covers the view model bit 0x8 and the full bit 0x10, so a change to the state alone
        // skips this forwarding.
        if ((dirtyFlags & 0x18L) != 0) {

            this.horizontalLayout.setViewModel(viewModel);
            this.verticalLayout.setViewModel(viewModel);
        }
        // The nested bindings run after the parent, so they see the view model just passed to
        // them.
        executeBindingsOn(verticalLayout);
        executeBindingsOn(horizontalLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
