/*
 * Fills a RecyclerView with the view model's package list and refreshes it whenever that list
 * changes. setViewModel stores the model and sets dirty bit 1, invalidateAll sets bit 2, and
 * onItems sets bit 0 when the watched ObservableField reports a change. executeBindings fetches
 * the field through getPackages and re-registers it in local slot 0. It then passes the current
 * list to bindGridAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel;

import java.util.List;

public class AttemptsListBinding extends AttemptsBottomSheetBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final RecyclerView mboundView1;
    /**
     * Bit 0: the package list changed; bit 1: a new view model; bit 2: a full rebind.
     */
    private long mDirtyFlags;

    public AttemptsListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, 0 the root LinearLayout and 1 the RecyclerView; the layout has no includes
        // and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AttemptsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot that holds the observed packages
        // field.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItems((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((AttemptsBottomSheetViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(AttemptsBottomSheetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List<RecyclerViewItem> items = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AttemptsBottomSheetViewModel viewModel = this.mViewModel;
        // Mask 7 covers all three bits, so any of them refetches the list; for example,
        // setViewModel alone sets bit 1 and passes this check.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<List<RecyclerViewItem>> items2;
            if (viewModel != null) {
                items2 = viewModel.getPackages();
            } else {
                items2 = null;
            }
            // This replaces whatever slot 0 observed before, and a null clears it, so a replaced
            // view model's old field stops triggering rebinds.
            updateRegistration(0, items2);
            if (items2 != null) {
                items = items2.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // A null view model or field leaves items null, and that null is handed to
            // bindGridAdapter unchanged.
            ViewExtensionsKt.bindGridAdapter(this.mboundView1, items);
        }
    }

    private boolean onItems(ObservableField<List<RecyclerViewItem>> localFieldObject, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a value change with field id 0, which marks the list dirty;
            // any other id is ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
