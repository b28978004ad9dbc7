/*
 * Connects the activity_ocr layout to TranslateActivityViewModel. Two observable booleans on the
 * model show or hide the ad container and the bottom bar, and the model's bottom-bar view model is
 * passed down to the included bottom-bar binding. Each source of change owns one bit of
 * mDirtyFlags: setViewModel, invalidateAll and the observable callbacks in onFieldChange set bits.
 * executeBindings snapshots and clears them, then updates only the views whose mask matches. The
 * lifecycle owner, invalidation, pending checks and binding passes are all forwarded to the nested
 * bottom-bar binding so the two stay in step.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel;

public class ActivityOcrBindingImpl extends ActivityOcrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes bottom_bar, whose binding goes into bindings slot 2. The table is
        // sized to the 4 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_bar"},
            new int[] {2},
            new int[] {R.layout.bottom_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at slot 3; slots 0 to 2 are the root, the ad container
        // and the bottom bar.
        sViewsWithIds.put(R.id.my_toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the cases in onFieldChange: 0 for the bottom-bar
        // binding, 1 for isBottomBarVisible and 2 for isAddVisible.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (com.peldatec.scanandtranslate.databinding.BottomBarBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.adLayout.setTag(null);
        // Makes the bottom-bar binding route its rebind requests through this binding.
        setContainedBinding(this.bottomBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask used in executeBindings (0x1e, 0x1a, 0x1c and 0x18),
                // so this single bit re-reads the model and re-applies every view.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the nested binding too, so a full refresh also reaches the bottom-bar views.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the nested bottom bar is dirty, even if this binding's
        // own flags are clear.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and leaves state unchanged.
        if (1 == variableId) {
            setViewModel((TranslateActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TranslateActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x1a, 0x1c and 0x18, so a new model re-reads both visibility
            // flags and the bottom-bar view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the bottom bar's own observables follow the same lifecycle.
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or taken by the contained binding;
        // an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((com.peldatec.scanandtranslate.databinding.BottomBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsBottomBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsAddVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(com.peldatec.scanandtranslate.databinding.BottomBarBinding BottomBar, int fieldId) {
        // Only a whole-object notification (field id 0) marks the slot dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBottomBarVisible(androidx.databinding.ObservableBoolean ViewModelIsBottomBarVisible, int fieldId) {
        // Same rule as onChangeBottomBar: field id 0 sets bit 0x2, which among the view masks only
        // 0x1a (bottom-bar visibility) covers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAddVisible(androidx.databinding.ObservableBoolean ViewModelIsAddVisible, int fieldId) {
        // Field id 0 sets bit 0x4, which among the view masks only 0x1c covers, so an ad toggle
        // leaves the bottom bar untouched.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshot and clear under the lock; flags raised while views update stay in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsBottomBarVisible = null;
        com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel viewModelBottomBarViewModel = null;
        com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsAddVisible = null;
        int viewModelIsAddVisibleGetViewVISIBLEViewGONE = 0;
        int viewModelIsBottomBarVisibleGetViewVISIBLEViewGONE = 0;

        // 0x1e joins every bit that needs a model read: 0x2, 0x4, 0x8 and 0x10.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Example: a flip of isBottomBarVisible sets 0x2. Since 0x2 & 0x1a = 0x2, this block
            // runs, while 0x2 & 0x1c = 0 skips the ad block.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBottomBarVisible
                        viewModelIsBottomBarVisible = viewModel.isBottomBarVisible();
                    }
                    // Re-registers slot 1 on every pass so the listener follows the current
                    // observable; a null model unregisters it.
                    updateRegistration(1, viewModelIsBottomBarVisible);


                    boolean viewModelIsBottomBarVisibleGet = false;
                    // A missing model or observable reads as false, which hides the bottom bar.
                    if (viewModelIsBottomBarVisible != null) {
                        // read viewModel.isBottomBarVisible.get()
                        viewModelIsBottomBarVisibleGet = viewModelIsBottomBarVisible.get();
                    }


                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelIsBottomBarVisibleGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.isBottomBarVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsBottomBarVisibleGetViewVISIBLEViewGONE = ((viewModelIsBottomBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // Same pattern for the ad container through slot 2; a missing value hides it with
                // View.GONE.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isAddVisible
                            viewModelIsAddVisible = viewModel.isAddVisible();
                        }
                        updateRegistration(2, viewModelIsAddVisible);


                        boolean viewModelIsAddVisibleGet = false;
                        if (viewModelIsAddVisible != null) {
                            // read viewModel.isAddVisible.get()
                            viewModelIsAddVisibleGet = viewModelIsAddVisible.get();
                        }


                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelIsAddVisibleGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read viewModel.isAddVisible.get() ? View.VISIBLE : View.GONE
                        viewModelIsAddVisibleGetViewVISIBLEViewGONE = ((viewModelIsAddVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The bottom-bar view model is re-read only on a new model or a full refresh, not
                // on visibility flips.
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.bottomBarViewModel
                            viewModelBottomBarViewModel = viewModel.getBottomBarViewModel();
                        }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // GONE rather than INVISIBLE, so a hidden ad container takes no layout space.
            this.adLayout.setVisibility(viewModelIsAddVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is set on the included layout's root view, because bottomBar is a binding
            // rather than a view.
            this.bottomBar.getRoot().setVisibility(viewModelIsBottomBarVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes null when there is no model, which clears the nested binding's view model.
            this.bottomBar.setViewModel(viewModelBottomBarViewModel);
        }
        // Runs the nested binding's pending pass after this binding's own updates, so it sees the
        // view model just set.
        executeBindingsOn(bottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): viewModel.isBottomBarVisible
        flag 2 (0x4L): viewModel.isAddVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isAddVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isAddVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isBottomBarVisible.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isBottomBarVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
