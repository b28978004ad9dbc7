/*
 * Binds a HeaderItem's text into a TextView. Setting the item through setTextModel or
 * setVariable(3, …) marks dirty bit 0x1 and invalidateAll marks 0x2. executeBindings reads getText
 * only when one of those bits (mask 0x3) is set. No observables are registered, so later edits
 * inside the item show only after the item is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import settings.items.HeaderItem;

public class PlainTextBinding extends BaseTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    // Bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public PlainTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // text view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private PlainTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag("no_decorator");
        this.textView.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with the whole-binding bit, so the first pass writes the
        // text even before an item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is ever registered, so no field change can dirty
        // this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setTextModel((HeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextModel(HeaderItem TextModel) {
        this.item = TextModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemText = null;
        HeaderItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the text null, so the TextView is emptied.
            if (item != null) {
                // read item.text
                itemText = item.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemText);
        }
    }
}
