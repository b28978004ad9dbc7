/*
 * Binding for an intro screen whose layout binds no expressions. It maps one root view, watches no
 * observables, accepts the view model under variable id 3, and on each pass only clears the
 * pending-bind flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.intro.IntroFragmentViewModel;

public class IntroFragmentBindingImpl extends IntroFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Bit 0x2 is the full-rebind flag. Starting at -1 makes hasPendingBindings true before the
     * first pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public IntroFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        1,
                        includedLayouts,
                        viewIds
                )
        );
    }

    private IntroFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0
        );
        // mapBindings was asked for one slot, so index 0, the root layout, is the only entry.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(
                null
        );
        setRootTag(
                root
        );
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 0x2 and schedules a pass, which only clears them
            // again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observables are registered (field count 0), so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel(
                    (IntroFragmentViewModel) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IntroFragmentViewModel ViewModel) {
        // Only stores the model. No layout expression reads it, so no flags are set and no rebind
        // is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
