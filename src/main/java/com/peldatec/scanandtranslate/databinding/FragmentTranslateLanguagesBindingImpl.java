/*
 * Fills the languages screen from a LanguagesViewModel. The recycler receives the view model's
 * observable item list through BindingAdapters.setRecyclerViewItems, and a container is shown or
 * hidden from the observable noLanguagesMatch flag. setViewModel, invalidateAll and the two
 * observed fields each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and updates only the output whose mask matches. The bits are 0x1
 * noLanguagesMatch, 0x2 recyclerList, 0x4 view model and 0x8 full invalidation.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.BR;
import com.peldatec.scanandtranslate.R;

public class FragmentTranslateLanguagesBindingImpl extends FragmentTranslateLanguagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon is found by id, in slot 3; the root (0), the recycler (1) and the
        // container (2) are bound through their tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_language_icon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentTranslateLanguagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, recycler, container and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTranslateLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is noLanguagesMatch and slot 1 is recyclerList, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.languagesRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both 0xd and 0xe, so the first pass sets both the recycler items
                // and the container visibility.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model refreshes both outputs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoLanguagesMatch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRecyclerList((androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.RecyclerViewItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoLanguagesMatch(androidx.databinding.ObservableBoolean ViewModelNoLanguagesMatch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies only in 0xd, so a flag change re-evaluates visibility without
                    // resetting the recycler.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerList(androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.RecyclerViewItem>> ViewModelRecyclerList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies only in 0xe, so a new list updates the recycler without touching
                    // visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelNoLanguagesMatch = null;
        java.util.List<com.peldatec.scanandtranslate.adapters.RecyclerViewItem> viewModelRecyclerListGet = null;
        androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.RecyclerViewItem>> viewModelRecyclerList = null;
        com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel viewModel = mViewModel;
        boolean viewModelNoLanguagesMatchGet = false;
        int viewModelNoLanguagesMatchViewVISIBLEViewGONE = 0;

        // 0xf is the union of both masks; with a null view model the flag reads false and the list
        // reads null.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the flag bit 0x1, the view model bit 0x4 and the full bit 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noLanguagesMatch
                        viewModelNoLanguagesMatch = viewModel.getNoLanguagesMatch();
                    }
                    // Listening on slot 0 brings later changes to the flag back through
                    // onFieldChange.
                    updateRegistration(0, viewModelNoLanguagesMatch);


                    if (viewModelNoLanguagesMatch != null) {
                        // read viewModel.noLanguagesMatch.get()
                        viewModelNoLanguagesMatchGet = viewModelNoLanguagesMatch.get();
                    }
                // The 0x10 and 0x20 bits only note in the local copy which branch was chosen.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelNoLanguagesMatchGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.noLanguagesMatch.get() ? View.VISIBLE : View.GONE
                    viewModelNoLanguagesMatchViewVISIBLEViewGONE = ((viewModelNoLanguagesMatchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers the list bit 0x2, the view model bit 0x4 and the full bit 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recyclerList
                        viewModelRecyclerList = viewModel.getRecyclerList();
                    }
                    // Listening on slot 1 brings a replaced list back through onFieldChange.
                    updateRegistration(1, viewModelRecyclerList);


                    if (viewModelRecyclerList != null) {
                        // read viewModel.recyclerList.get()
                        viewModelRecyclerListGet = viewModelRecyclerList.get();
                    }
            }
        }
        // Example: if only recyclerList changed, the flags are 0x2. 0x2 & 0xe is nonzero, so the
        // recycler is updated, while 0x2 & 0xd is zero, so visibility is left as it was.
        if ((dirtyFlags & 0xeL) != 0) {

            com.peldatec.scanandtranslate.utils.BindingAdapters.setRecyclerViewItems(this.languagesRecycler, viewModelRecyclerListGet);
        }
        // Example: noLanguagesMatch true gives VISIBLE; false, or a null view model, gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelNoLanguagesMatchViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
