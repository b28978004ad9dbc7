/*
 * Wires three image buttons in a LinearLayout to a SelectionEmitter. The constructor builds one
 * generated click listener per button, with source ids 1, 2 and 3, and each routes back to
 * _internalCallbackOnClick. That method maps the id to an angle and calls emitSelection on
 * whatever model is set at click time. executeBindings only attaches the listeners, and only on
 * the full-invalidation bit 0x2, so setting a new model needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.edit.ui.SelectionEmitter;

public class RotateControlsBinding extends ControlsBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageButton leftButton;
    private final ImageButton centerButton;
    private final ImageButton rightButton;
    private final View.OnClickListener leftClickListener;
    private final View.OnClickListener centerClickListener;
    private final View.OnClickListener rightClickListener;
    // Bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public RotateControlsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 4 views: the root LinearLayout at index 0 and the left, center and
        // right buttons at 1 to 3.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private RotateControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftButton = (ImageButton) bindings[1];
        this.leftButton.setTag(null);
        this.centerButton = (ImageButton) bindings[2];
        this.centerButton.setTag(null);
        this.rightButton = (ImageButton) bindings[3];
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        this.leftClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        this.centerClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        this.rightClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        // This replaces the initial -1 with 0x2 and schedules the pass that attaches the three
        // listeners.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setRotateModel((SelectionEmitter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRotateModel(SelectionEmitter RotateModel) {
        this.model = RotateModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean modelJavaLangObjectNull = false;
        SelectionEmitter model = this.model;
        SelectionEmitter model1 = this.model;
        boolean modelJavaLangObjectNull1 = false;
        SelectionEmitter model2 = this.model;
        boolean modelJavaLangObjectNull2 = false;

        // Each button rotates by its own angle
        switch (sourceId) {
            // Ids map to angles: 1 gives -90, 2 gives 180 and 3 gives 90. A null model turns the
            // click into a no-op, and an unknown id matches no case.
            case 2: {
                modelJavaLangObjectNull1 = (model1) != (null);
                if (modelJavaLangObjectNull1) {
                    model1.emitSelection(180);
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull2 = (model2) != (null);
                if (modelJavaLangObjectNull2) {
                    model2.emitSelection(90);
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.emitSelection(-90);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation (the initial -1 or the 0x2 from invalidateAll) passes this
        // mask, so the listeners are set once per invalidation rather than on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            leftButton.setOnClickListener(leftClickListener);
            centerButton.setOnClickListener(centerClickListener);
            rightButton.setOnClickListener(rightClickListener);
        }
    }
}
