/*
 * Binds a single title TextView to a ValueHolder whose getValue returns a string resource id,
 * where zero means no text. Setting the holder marks bit 0x1 and a full bind marks 0x2, and
 * executeBindings applies the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.languages.ValueHolder;

public class TextOnlyBinding extends SingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextOnlyBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, the root layout at 0 and the title at 1, with no id-only views or
        // includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    private TextOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, so onFieldChange always returns false. A
        // change inside the holder is picked up only when setViewModel is called again.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        
        return false;
        
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        if (3 == variableId) {
            setViewModel((ValueHolder) variable);
        }
        
        else {
            
            variableSet = false;
            
        }
        
        return variableSet;

    }

    public void setViewModel(@Nullable ValueHolder mValueHolder) {

        this.mValueHolder = mValueHolder;

        synchronized (this) {

            this.mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(3);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dataBuffer;

        synchronized (this) {
            dataBuffer = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ValueHolder vModel = this.mValueHolder;
        // Stays 0 when no holder is set, and the branch below turns that into cleared text.
        int stringId = 0;

        if ((dataBuffer & 0x3L) != 0L) {

            if (vModel != null) stringId = vModel.getValue();

        }

        if ((dataBuffer & 0x3L) != 0L) {
            // For example, getValue returning 0, or a null holder, calls setText(null) and empties
            // the title, while any non-zero id is resolved as a string resource.
            if (stringId != 0) this.titleText.setText(stringId);
            else this.titleText.setText(null);
        }

    }

}
