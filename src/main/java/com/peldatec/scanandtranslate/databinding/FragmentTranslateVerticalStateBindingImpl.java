/*
 * Concrete binding for the vertical translate layout. It wires a root LinearLayout and two
 * included item_translate_text_card bindings, then pushes the input and output text-card view
 * models taken from the TranslateViewModel down to them. Setting the view model or invalidating
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later copies and clears those
 * bits under the lock, and it re-reads the two child view models only when bit 0x4 or 0x8 is set.
 * It then hands those models to the nested bindings and makes each nested binding run its own
 * pending work. The flag mapping at the bottom names each bit.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.BR;
import com.peldatec.scanandtranslate.R;

public class FragmentTranslateVerticalStateBindingImpl extends FragmentTranslateVerticalStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. Index 0 is the root, and its includes are the two text
        // cards at indices 1 and 2, both inflated from the same item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_translate_text_card", "item_translate_text_card"},
            new int[] {1, 2},
            new int[] {R.layout.item_translate_text_card,
                R.layout.item_translate_text_card});
        // No extra view ids are collected, because only the root and the two includes are
        // referenced.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTranslateVerticalStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 3 entries in the order fixed by
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTranslateVerticalStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for inputTextCard and slot 1 for outputTextCard,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.peldatec.scanandtranslate.databinding.ItemTranslateTextCardBinding) bindings[1]
            , (com.peldatec.scanandtranslate.databinding.ItemTranslateTextCardBinding) bindings[2]
            );
        // Registers each nested card binding as a child of this binding.
        setContainedBinding(this.inputTextCard);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.outputTextCard);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first executeBindings pushes child models to both cards
        // even if no view model was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards earlier bits. Bit 0x8 alone is enough because
                // executeBindings tests the mask 0xc, which includes it. The field's all-ones
                // starting value is replaced here.
                mDirtyFlags = 0x8L;
        }
        // Both nested cards are invalidated as well, so a full refresh reaches every view in the
        // tree.
        inputTextCard.invalidateAll();
        outputTextCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either nested card counts, and the first true
            // result returns immediately.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputTextCard.hasPendingBindings()) {
            return true;
        }
        if (outputTextCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the child view models. A null model is accepted,
            // and both cards then receive null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both nested cards, so their bindings observe with the owner
        // used here.
        super.setLifecycleOwner(lifecycleOwner);
        inputTextCard.setLifecycleOwner(lifecycleOwner);
        outputTextCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputTextCard((com.peldatec.scanandtranslate.databinding.ItemTranslateTextCardBinding) object, fieldId);
            case 1 :
                return onChangeOutputTextCard((com.peldatec.scanandtranslate.databinding.ItemTranslateTextCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputTextCard(com.peldatec.scanandtranslate.databinding.ItemTranslateTextCardBinding InputTextCard, int fieldId) {
        // Only a whole-object change (BR._all) of the input card is recorded, as bit 0x1, and
        // other field ids return false. Bit 0x1 falls outside the 0xc mask, so it does not re-read
        // the child models. The card is still brought up to date by executeBindingsOn at the end
        // of executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutputTextCard(com.peldatec.scanandtranslate.databinding.ItemTranslateTextCardBinding OutputTextCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives while bindings
        // run therefore sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel viewModel = mViewModel;
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModelInputTextViewModel = null;
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModelOutputTextViewModel = null;

        // Mask 0xc covers bit 0x4 (setViewModel) and bit 0x8 (invalidateAll). For example,
        // setViewModel right after construction leaves 0xc, so both getters are read. A pass where
        // only 0x1 is set fails this test, and the cards keep their current models.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model, both locals stay null and each card receives null.
                if (viewModel != null) {
                    // read viewModel.inputTextViewModel
                    viewModelInputTextViewModel = viewModel.getInputTextViewModel();
                    // read viewModel.outputTextViewModel
                    viewModelOutputTextViewModel = viewModel.getOutputTextViewModel();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.inputTextCard.setViewModel(viewModelInputTextViewModel);
            this.outputTextCard.setViewModel(viewModelOutputTextViewModel);
        }
        // These calls run whatever the flags are, so each nested card flushes its own pending
        // bindings in this same pass.
        executeBindingsOn(inputTextCard);
        executeBindingsOn(outputTextCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputTextCard
        flag 1 (0x2L): outputTextCard
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
