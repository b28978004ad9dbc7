/*
 * Binds a layout holding two included text card bindings to a TranslateViewModel. The model's
 * input text view model goes to the first card and its output text view model to the second. Both
 * cards are contained bindings in slots 0 and 1 (bits 1 and 2); setting the model sets bit 4, and
 * full invalidation sets bit 8. Invalidation and pending-binding checks cascade into both cards,
 * and executeBindings runs both cards at its end so their own updates land in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.translate.TranslateViewModel2;
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;

public class TranslateTextBinding extends TranslateFragmentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The same card layout is included twice in the root, its two bindings placed at indices 1
        // and 2 of the three mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"item_translate_text_card", "item_translate_text_card"},
                new int[]{1, 2},
                new int[]{
                        com.peldatec.scanandtranslate.R.layout.item_translate_text_card,
                        com.peldatec.scanandtranslate.R.layout.item_translate_text_card
                }
        );
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mBoundView0;
    private long mDirtyFlags = -1L;


    public TranslateTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 3, sIncludes, sViewsWithIds
                )
        );
    }

    private TranslateTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one per included card, matching the two cases in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (TextEditorBinding) bindings[1],
                (TextEditorBinding) bindings[2]
        );

        // Each card is registered as a contained binding; hasPendingBindings, invalidateAll and
        // executeBindings also reach into both cards directly.
        setContainedBinding(sourceLanguageView);

        mBoundView0 = (LinearLayout) bindings[0];
        mBoundView0.setTag(null);

        setContainedBinding(targetLanguageView);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending work in either card also counts, so the screen is not reported settled while a
        // card still has to bind.
        if (sourceLanguageView.hasPendingBindings()) return true;
        if (targetLanguageView.hasPendingBindings()) return true;
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in the 0xc mask, so a full invalidation hands both cards their models
            // again, and each card is invalidated on its own as well.
            mDirtyFlags = 8L;
        }
        sourceLanguageView.invalidateAll();
        targetLanguageView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelFirstCard((TextEditorBinding) object, fieldId);
            case 1:
                return onChangeModelSecondCard((TextEditorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelFirstCard(TextEditorBinding TextEditor1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSecondCard(TextEditorBinding TextEditor2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _boolean;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((TranslateViewModel) variable);
            _boolean = true;
        } else {
            _boolean = false;
        }
        return _boolean;
    }

    @Override
    public void setViewModel(TranslateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both card models from the new view model.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TranslateViewModel viewModel = this.viewModel;
        TranslateViewModel2 secondCardViewModel = null;
        TranslateViewModel2 firstCardViewModel = null;
        // Only a new model or a full invalidation (0xc) re-reads the card models; a change
        // reported by a card alone (bit 1 or 2) skips this and just lets the cards run their own
        // bindings below. A null model passes null to both cards.
        if ((dirtyFlags & 0xcL) != 0L) {
            secondCardViewModel = viewModel != null ? viewModel.getOutputTextViewModel() : null;
            firstCardViewModel = viewModel != null ? viewModel.getInputTextViewModel() : null;
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            sourceLanguageView.setViewModel(firstCardViewModel);
            targetLanguageView.setViewModel(secondCardViewModel);
        }
        // The cards run after their models are set, so a new card model is applied in this same
        // pass.
        executeBindingsOn(sourceLanguageView);
        executeBindingsOn(targetLanguageView);
    }

}
