/*
 * Binds a RecyclerView, which is also the layout root, to the item list of an
 * OfflineTranslateViewModel. setViewModel and changes to the items observable set dirty bits under
 * synchronized(this) and request a rebind. executeBindings then snapshots the bits, re-registers
 * slot 0 to the current items observable and hands the list to bindGridAdapter. A full rebind also
 * adds the divider drawable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateViewModel;

import java.util.List;

public class OfflineTranslateListBinding extends OfflineTranslateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 items field changed, 0x2 view model replaced, 0x4 full rebind. The value starts at
     * -1 until the constructor's invalidateAll sets it.
     */
    private long dirtyFlags = -1;

    static {

        sIncludes = null;

        sViewsWithIds = null;

    }

        public OfflineTranslateListBinding(DataBindingComponent bindingComponent, View root) {

                // Only one view is mapped: the RecyclerView, at slot 0.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

        }

        private OfflineTranslateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

                super(bindingComponent, root, 1

                        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
                );

                this.recyclerView.setTag(null);

                setRootTag(root);

                invalidateAll();

        }

        /**
         * Only a fieldId of 0 marks the list dirty and reports a change; other ids return false.
         */
        private boolean onListChanged(ObservableField<List<RecyclerViewItem>> Items, int fieldId) {

                switch (fieldId) {

                        case 0: {

                                synchronized(this) {

                                        dirtyFlags |= 0x1L;

                                }

                                return true;

                        }

                }

            return false;

        }

@Override

        public boolean hasPendingBindings() {

        synchronized(this) {

                        if (dirtyFlags != 0) {

                            return true;

                        }

        }

                    return false;

        }



    @Override

        public void invalidateAll() {

        synchronized(this) {

                // Replaces any pending bits with 0x4, which every mask in executeBindings
                // includes.
                this.dirtyFlags = 0x4L;

        }

        requestRebind();

    }

        @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

                switch (localFieldId) {

                        case 0 :

                            return onListChanged((ObservableField<List<RecyclerViewItem>>) object, fieldId);

                }

            return false;

        }

@Override

        public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only id 3 is accepted; a value that is not an OfflineTranslateViewModel throws
        // ClassCastException on the cast.
        if (3 == variableId) {

                setViewModel((OfflineTranslateViewModel) variable);

        }

        else {

            variableSet = false;

        }

            return variableSet;

        }

        @Override

        public void setViewModel(OfflineTranslateViewModel Viewmodel) {

                this.viewModel = Viewmodel;

                synchronized(this) {

                        this.dirtyFlags |= 0x2L;

                }

                notifyPropertyChanged(3);

                super.requestRebind();

        }

        @Override

        protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

                        dirtyFlags = this.dirtyFlags;

                        this.dirtyFlags = 0;

        }

            OfflineTranslateViewModel offlineTranslateViewModel = viewModel;

            ObservableField<List<RecyclerViewItem>> androidDatabindingCollectionsViewModelItems = null;

            List<RecyclerViewItem> viewModelGetItemsGet = null;

            // With no view model or no items field, the list stays null and null is passed to
            // bindGridAdapter.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (offlineTranslateViewModel != null) {
                        androidDatabindingCollectionsViewModelItems = offlineTranslateViewModel.getItems();
                    }
                    // Moves slot 0 to the current view model's items observable, so a replaced
                    // view model's list changes stop triggering onListChanged.
                    updateRegistration(0, androidDatabindingCollectionsViewModelItems);

                    if (androidDatabindingCollectionsViewModelItems != null) {
                        viewModelGetItemsGet = androidDatabindingCollectionsViewModelItems.get();
                    }
            }

        // The divider is added only on a full rebind, not when the list or view model changes.
        // Each invalidateAll calls addDividerColor again.
        if ((dirtyFlags & 0x4L) != 0) {

                ViewExtensionsKt.addDividerColor(this.recyclerView, com.peldatec.scanandtranslate.R.drawable.settings_divider);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                ViewExtensionsKt.bindGridAdapter(this.recyclerView, viewModelGetItemsGet);
        }
    }
}
