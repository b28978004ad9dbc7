package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import settings.items.AppVersionItem;

/**
 * Shows an AppVersionItem's text in label. Dirty bits: 0x1 mItem replaced, 0x2 full invalidation;
 * both pass the 0x3 mask.
 */
public class DecoratedTextBinding extends ItemLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    // Bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public DecoratedTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private DecoratedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root keeps the literal tag "no_decorator" instead of having its tag cleared like
        // label, so code reading the root's tag finds that value.
        this.rootLayout.setTag("no_decorator");
        this.label.setTag(null);
        setRootTag(root);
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
        // No observables are registered (local field count 0), so changes inside the mItem never
        // refresh the text; only setTextModel does.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setTextModel((AppVersionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextModel(AppVersionItem TextModel) {
        this.mItem = TextModel;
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
        AppVersionItem mItem = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null mItem sets the label text to null.
            if (mItem != null) {
                // read mItem.text
                itemText = mItem.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, itemText);
        }
    }
}
