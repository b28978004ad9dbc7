/*
 * Binds a two-text row to a SliderRowItem, but only stores the item. It tracks no observables, and
 * executeBindings just clears the dirty flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import settings.items.SliderRowItem;

public class TwoTextBinding2 extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two TextView ids to slots 1 and 2 of the array that mapBindings fills; slot 0 is
     * the root layout, which has no id entry.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.peldatec.scanandtranslate.R.id.textView3, 1);
        viewIds.put(com.peldatec.scanandtranslate.R.id.textView4, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TwoTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TwoTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange below never has a change to report.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Only the full-refresh bit exists here; setStatusModel sets no bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 maps to setStatusModel; any other id returns false.
        if (3 == variableId) {
            setStatusModel((SliderRowItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatusModel(@Nullable SliderRowItem statusModel) {
        // Only stores the item; no dirty bit is set and no rebind is requested.
        this.viewModel = statusModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings report false after the first pass.
            this.dirtyFlags = 0;
        }
    }
}
