/*
 * Binds a counter row, with a root ConstraintLayout and two TextViews, to an
 * OcrHistoryCategoryViewModel. Setting the view model, or a change in either of its two tracked
 * observables, ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites only the views whose inputs changed. Clicks on the
 * root layout come back through a numbered callback into _internalCallbackOnClick, which forwards
 * them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.history.ocr.OcrHistoryCategoryViewModel;
import app.ui.binding.ViewExtensionsKt;


public class ItemCounterBinding extends ConstraintTextBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 count observable, 0x2 selection observable, 0x4 view model replaced, 0x8
     * full refresh. Starting at -1 leaves every bit pending until the first executeBindings clears
     * them.
     */
    private long dirtyFlags = -1L;

    public ItemCounterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views from the inflated tree: index 0 the root
        // ConstraintLayout, and 1 and 2 the two TextViews, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ItemCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots tracked. Slot 0 is the count field and slot 1 is
        // the selection flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.layoutRoot.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with the full-refresh bit.
            // Every mask tested in executeBindings includes 0x8, so the next pass recomputes every
            // view and reattaches the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onCountChanged(ObservableField<Integer> count, int fieldId) {
        // Only fieldId 0, a change to the observable's whole value, marks the binding dirty.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onSelectedChanged(ObservableBoolean isSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id returns false so the caller knows
        // the variable was not taken.
        if (3 == variableId) {
            setViewModel((OcrHistoryCategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OcrHistoryCategoryViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x4 is in every mask executeBindings tests except the click-listener mask 0x8. A new
        // view model therefore refreshes the text and color but leaves the listener as it is.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OcrHistoryCategoryViewModel viewModel = this.viewModel;
        boolean viewModelIsSelected;
        int count;
        int viewModelTotalCount;
        int viewModelId;
        int secondTextColor;

        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<Integer> viewModelCount;
            ObservableBoolean viewModelSelected;
            // With a null view model both observables become null, count later unboxes to 0,
            // selection defaults to false and the total count is 0.
            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.getSelectedCount();
                // read viewModel.isSelected
                viewModelSelected = viewModel.getEditMode();
                // read viewModel.totalCount
                viewModelTotalCount = viewModel.getTotalCount();
            } else {
                viewModelCount = null;
                viewModelSelected = null;
                viewModelTotalCount = 0;
            }
            // Registering a null observable releases whatever was tracked in that slot before, so
            // an old view model's fields stop triggering rebinds.
            updateRegistration(0, viewModelCount);
            updateRegistration(1, viewModelSelected);

            Integer countValue = viewModelCount != null ? viewModelCount.get() : null;
            if (viewModelSelected != null) {
                viewModelIsSelected = viewModelSelected.get();
            } else {
                viewModelIsSelected = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // safeUnbox turns a null Integer into 0, so an unset count renders as zero instead of
            // throwing.
            count = ViewDataBinding.safeUnbox(countValue);
            // Mask 0xe covers the selection bit, the view-model bit and full refresh, so a
            // count-only change (0x1) keeps the current color. Example: selection turns true,
            // which sets 0x2; 0x2 & 0xe is nonzero, so colorAccent is loaded.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelIsSelected) {
                    secondTextColor = ViewDataBinding.getColorFromResource(this.secondText, com.peldatec.scanandtranslate.R.color.colorAccent);
                } else {
                    secondTextColor = ViewDataBinding.getColorFromResource(this.secondText, com.peldatec.scanandtranslate.R.color.titleAndIconsColor);
                }
            } else {
                secondTextColor = 0;
            }
            // Mask 0xc means the id is re-read only when the view model is replaced or on a full
            // refresh, since the id is not an observable.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelId = viewModel.getId();
            } else {
                viewModelId = 0;
            }
        } else {
            secondTextColor = 0;
            count = 0;
            viewModelIsSelected = false;
            viewModelId = 0;
            viewModelTotalCount = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutRoot.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The int goes to the TextView resource-id overload, so the text shown is the string
            // resource that id names, not the number itself.
            this.firstText.setText(viewModelId);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.secondText.setTextColor(secondTextColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xf: any change re-renders the selection text from the selection flag, the
            // selected count and the total count together, so all three must already be computed
            // here.
            ViewExtensionsKt.setSelectionText(this.secondText, viewModelIsSelected, count, viewModelTotalCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int clickEvent, View view) {
        OcrHistoryCategoryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // When no view model is set, the click is dropped.
            viewModel.emitSelectionEvent();
        }
    }
}
