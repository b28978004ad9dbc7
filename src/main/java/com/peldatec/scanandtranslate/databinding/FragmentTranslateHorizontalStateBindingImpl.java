/*
 * Drives the horizontal layout's ViewPager2 and tabs from a TranslateViewModel and reports page
 * changes back to it. executeBindings reads the view model's observable pager list and its
 * required page. It then hands both values, the tabs and a page-change listener to
 * BindingAdapters.setViewPager in a single call. The listener is built on this object, so page
 * changes return through _internalCallbackOnPageChanged, which forwards the position to the view
 * model. The dirty bits are 0x1 pager list changed, 0x2 view model set and 0x4 full invalidation.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.BR;
import com.peldatec.scanandtranslate.R;

public class FragmentTranslateHorizontalStateBindingImpl extends FragmentTranslateHorizontalStateBinding implements com.peldatec.scanandtranslate.generated.callback.OnViewPagerPageChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the tabs are found by id, in slot 2; the root (slot 0) and the pager (slot 1) are
        // bound through their tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final com.peldatec.scanandtranslate.utils.BindingAdapters.OnViewPagerPageChanged mCallback23;

    public FragmentTranslateHorizontalStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTranslateHorizontalStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only slot 0, the view model's pager list, is observed;
        // getRequiredViewPagerPage is a plain read and has no slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.peldatec.scanandtranslate.generated.callback.OnViewPagerPageChanged(this, 1);
        // The listener with source id 1 is created before invalidateAll schedules the first pass,
        // so the first setViewPager call already receives it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask, so the next pass runs the pager setup again.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // 0x2 also lies within 0x7, so a new view model runs setViewPager again; it also
            // becomes the target of later page callbacks, because the callback reads mViewModel at
            // call time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewPagerList((androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.ViewPagerItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewPagerList(androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.ViewPagerItem>> ViewModelViewPagerList, int fieldId) {
        // Only a whole-object change counts; setting 0x1 runs setViewPager again with the new
        // list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        int viewModelRequiredViewPagerPage = 0;
        com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel viewModel = mViewModel;
        java.util.List<com.peldatec.scanandtranslate.adapters.ViewPagerItem> viewModelViewPagerListGet = null;
        androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.ViewPagerItem>> viewModelViewPagerList = null;

        // 0x7 covers every bit, so any change re-reads both values; with a null view model the
        // list stays null and the page stays 0.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewPagerList
                    viewModelViewPagerList = viewModel.getViewPagerList();
                    // read viewModel.getRequiredViewPagerPage()
                    viewModelRequiredViewPagerPage = viewModel.getRequiredViewPagerPage();
                }
                // Listening on slot 0 brings later list changes back through onFieldChange.
                updateRegistration(0, viewModelViewPagerList);


                if (viewModelViewPagerList != null) {
                    // read viewModel.viewPagerList.get()
                    viewModelViewPagerListGet = viewModelViewPagerList.get();
                }
        }
        // A change to the required page alone is not observed; it is picked up only when the list,
        // the view model or a full invalidation triggers this call. Example: if the list is
        // updated while the view model reports page 2, setViewPager receives the new list and page
        // 2.
        if ((dirtyFlags & 0x7L) != 0) {

            com.peldatec.scanandtranslate.utils.BindingAdapters.setViewPager(this.viewPager, viewModelViewPagerListGet, this.tabs, mCallback23, viewModelRequiredViewPagerPage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnPageChanged(int sourceId , int position) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel viewModel = mViewModel;


        // sourceId is not consulted here; the view model is read at call time, so a page change
        // that arrives while no view model is set is dropped rather than throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onViewPagerPageChanged(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
