/*
 * Connects a TextCardViewModel to a text page layout with an editable input field and three icons:
 * copy, expand and vocalize. Five observable fields of the view model are registered by slot
 * number. A change to one of them sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. Input flows
 * back two ways: typed text is written into viewModel.text through an inverse binding listener,
 * and clicks and focus changes arrive through callback objects tagged with source ids that forward
 * to view model methods.
 */
package com.peldatec.scanandtranslate.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel;
import com.peldatec.scanandtranslate.utils.BindingAdapters;

public class ItemTranslateTextPageBindingImpl extends ItemTranslateTextPageBinding implements com.peldatec.scanandtranslate.generated.callback.Runnable.Listener, com.peldatec.scanandtranslate.generated.callback.OnFocusChanged.Listener, com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions; mapBindings places them at indices 5 to 7
        // of the bindings array, which is where the constructor's casts read them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_container_card, 5);
        sViewsWithIds.put(R.id.input_container, 6);
        sViewsWithIds.put(R.id.input_scroll_view, 7);
    }
    // listeners
    @NonNull
    private final Runnable mCallback27;
    /**
     * Source id 1: the focus callback for inputText, which forwards the focus flag to
     * keyboardStateChanged.
     */
    @NonNull
    private final BindingAdapters.OnFocusChanged mCallback24;
    /**
     * Source id 2: the expand icon's action, routed through _internalCallbackRun to expandClick.
     */
    @NonNull
    private final Runnable mCallback25;
    /**
     * Source id 3: the copy icon's click, routed through _internalCallbackOnClick to
     * copyToClipboardClick.
     */
    @NonNull
    private final View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            TextCardViewModel viewModel = mViewModel;
            // With no view model, or a view model whose text field is null, the typed text is
            // dropped and nothing is stored.
            if (viewModel != null) {
                ObservableField<String> viewModelText = viewModel.getText();
                if (viewModelText != null) {
                    viewModelText.set(callbackArg_0);
                }
            }
        }
    };

    // 0x1 isEditable, 0x2 isSpeaking, 0x4 indexHighlightEnd, 0x8 text, 0x10 isLanguageSupported,
    // 0x20 viewModel, 0x40 all bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTranslateTextPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array to hold every mapped view: indices 0 to 4 are the
        // bound views and 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTranslateTextPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (com.peldatec.scanandtranslate.customview.AutoEditText) bindings[1]
            );
        // Bound views are located through their tags during mapBindings, and the tags are cleared
        // once each view has been captured.
        this.container.setTag(null);
        this.iconCopyInput.setTag(null);
        this.iconFullsizeInput.setTag(null);
        this.iconVocalizeInput.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 4);
        mCallback24 = new com.peldatec.scanandtranslate.generated.callback.OnFocusChanged(this, 1);
        mCallback25 = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 2);
        mCallback26 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        // Marks all bindings dirty so the first executeBindings installs the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every mask tested in
                // executeBindings includes 0x40, so this one bit forces a full pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included child bindings, so pending work is judged only from this
            // object's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 (viewModel) belongs to this layout; any other id returns false so the
        // caller knows the variable was not applied.
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel ViewModel) {
        // Bit 0x20 is part of every value mask (0x61, 0x62, 0x64, 0x68, 0x78) but not of the
        // listener-only mask 0x40. Swapping the view model therefore re-reads all values but
        // leaves the listeners alone, which works because the callbacks read mViewModel each time
        // they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding itself that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isEditable, 1 isSpeaking, 2
        // indexHighlightEnd, 3 text, 4 isLanguageSupported. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSpeaking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIndexHighlightEnd((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLanguageSupported((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEditable(androidx.databinding.ObservableBoolean ViewModelIsEditable, int fieldId) {
        // Field id 0 means the observable's whole value changed; other property ids are ignored,
        // set no bit and return false. The same rule holds for each onChange method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSpeaking(androidx.databinding.ObservableBoolean ViewModelIsSpeaking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndexHighlightEnd(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndexHighlightEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLanguageSupported(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLanguageSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // under way then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextCardViewModel viewModel = mViewModel;
        boolean viewModelIsEditableGet = false;
        int viewModelIsSpeakingIcVocalizeActiveIcVocalizeInactive = 0;
        int inputTextViewModelIndexHighlightEndIntegerValue = 0;
        int viewModelIndexHighlightStart = 0;
        java.lang.String viewModelTextGet = null;
        boolean viewModelIsTextEmpty = false;
        boolean viewModelIsLanguageSupportedAndTextNotEmpty = false;

        // Bits: 0x1 isEditable, 0x2 isSpeaking, 0x4 indexHighlightEnd, 0x8 text, 0x10
        // isLanguageSupported, 0x20 viewModel, 0x40 all. Each mask below joins one field's bit
        // with 0x20 and 0x40; for example, 0x61 re-reads editability when it changed, when the
        // view model was replaced, or on a full pass.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                        // read viewModel.isEditable
                        ObservableBoolean viewModelIsEditable = ((viewModel != null) ? viewModel.isEditable() : null);
                        // Re-registering moves slot 0's listener to the current view model's
                        // observable; passing null clears the slot, so a removed view model stops
                        // triggering rebinds.
                        updateRegistration(0, viewModelIsEditable);
                        if (viewModelIsEditable != null) {
                            // read viewModel.isEditable.get()
                            viewModelIsEditableGet = viewModelIsEditable.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                        // read viewModel.isSpeaking
                        ObservableBoolean viewModelIsSpeaking = ((viewModel != null) ? viewModel.isSpeaking() : null);
                        updateRegistration(1, viewModelIsSpeaking);
                        boolean viewModelIsSpeakingGet = false;
                        if (viewModelIsSpeaking != null) {
                            // read viewModel.isSpeaking.get()
                            viewModelIsSpeakingGet = viewModelIsSpeaking.get();
                    }
                        if ((dirtyFlags & 0x62L) != 0) {
                            if (viewModelIsSpeakingGet) {
                                        dirtyFlags |= 0x400L;
                            }
                            else {
                                        dirtyFlags |= 0x200L;
                            }
                    }

                        // read viewModel.isSpeaking.get() ? @drawable/ic_vocalize_active : @drawable/ic_vocalize_inactive
                        viewModelIsSpeakingIcVocalizeActiveIcVocalizeInactive = ((viewModelIsSpeakingGet) ? (R.drawable.ic_vocalize_active) : (R.drawable.ic_vocalize_inactive));
            }
            // indexHighlightStart is a plain value read alongside the end field, so a change to
            // the start alone reaches the view only when the end changes, the view model is
            // replaced, or a full pass runs.
            if ((dirtyFlags & 0x64L) != 0) {
                        ObservableField<java.lang.Integer> viewModelIndexHighlightEnd = null;
                        if (viewModel != null) {
                            // read viewModel.indexHighlightEnd
                            viewModelIndexHighlightEnd = viewModel.getIndexHighlightEnd();
                            // read viewModel.indexHighlightStart
                            viewModelIndexHighlightStart = viewModel.getIndexHighlightStart();
                        }
                        updateRegistration(2, viewModelIndexHighlightEnd);

                        // read safeUnbox(viewModel.indexHighlightEnd.get())
                        inputTextViewModelIndexHighlightEndIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIndexHighlightEnd != null) ? viewModelIndexHighlightEnd.get() : null);
            }
            // Text and language support are read together because the vocalize icon's alpha
            // depends on both; mask 0x78 covers either field, the view model or a full pass.
            if ((dirtyFlags & 0x78L) != 0) {
                        ObservableField<java.lang.String> viewModelText = null;
                        ObservableField<java.lang.Boolean> viewModelIsLanguageSupported = null;
                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelText = viewModel.getText();
                            // read viewModel.isLanguageSupported
                            viewModelIsLanguageSupported = viewModel.isLanguageSupported();
                        }
                        updateRegistration(3, viewModelText);
                        updateRegistration(4, viewModelIsLanguageSupported);

                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelTextGet = viewModelText.get();
                        }
                        // read viewModel.isLanguageSupported.get()
                        java.lang.Boolean viewModelIsLanguageSupportedGet = ((viewModelIsLanguageSupported != null) ? viewModelIsLanguageSupported.get() : null);

                        // read TextUtils.isEmpty(viewModel.text.get())
                        viewModelIsTextEmpty = TextUtils.isEmpty(viewModelTextGet);
                        // read safeUnbox(viewModel.isLanguageSupported.get())
                        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsLanguageSupported = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLanguageSupportedGet);
                        if ((dirtyFlags & 0x68L) != 0) {
                            if (viewModelIsTextEmpty) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                    }
                        // read safeUnbox(viewModel.isLanguageSupported.get()) && !TextUtils.isEmpty(viewModel.text.get())
                        viewModelIsLanguageSupportedAndTextNotEmpty = androidDatabindingViewDataBindingSafeUnboxViewModelIsLanguageSupported & !viewModelIsTextEmpty;
                        if ((dirtyFlags & 0x78L) != 0) {
                            if (viewModelIsLanguageSupportedAndTextNotEmpty) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                    }
            }
        }
        // Mask 0x68 leaves out 0x10, so a change in language support alone does not touch the copy
        // icon or reset the input text.
        if ((dirtyFlags & 0x68L) != 0) {
                // copy icon is dimmed while there is no text
                if (getBuildSdkInt() >= 11) {

                    this.iconCopyInput.setAlpha(viewModelIsTextEmpty ? 0.3f : 1.0f);
                }
                // Writing the text here can coincide with the inverse listener pushing the same
                // text back into the view model, since both directions are bound to inputText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelTextGet);
        }
        // Listeners are installed only on a full pass. They hold no view model reference, so they
        // stay valid across setViewModel calls.
        if ((dirtyFlags & 0x40L) != 0) {

            this.iconCopyInput.setOnClickListener(mCallback26);
            // The expand icon (source id 2) and the vocalize icon (source id 4) are bound through
            // clickWithClearFocus together with inputText.
            com.peldatec.scanandtranslate.utils.BindingAdapters.clickWithClearFocus(this.iconFullsizeInput, mCallback25, this.inputText);
            com.peldatec.scanandtranslate.utils.BindingAdapters.changeVisibilityOnKeyboardState(this.iconVocalizeInput, false);
            com.peldatec.scanandtranslate.utils.BindingAdapters.clickWithClearFocus(this.iconVocalizeInput, mCallback27, this.inputText);
            com.peldatec.scanandtranslate.utils.BindingAdapters.setOnFocusChanged(this.inputText, mCallback24);
            // Only the inverse binding listener is attached; the before, on and after text-changed
            // hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x78L) != 0) {

                // vocalize icon is dimmed unless the language is supported and there is text
                if (getBuildSdkInt() >= 11) {

                        // Full opacity only when the language is supported and text is present;
                        // otherwise 0.3, the same dimmed level the copy icon uses.
                        this.iconVocalizeInput.setAlpha(viewModelIsLanguageSupportedAndTextNotEmpty ? 1.0f : 0.3f);
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                this.iconVocalizeInput.setImageResource(viewModelIsSpeakingIcVocalizeActiveIcVocalizeInactive);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // A null view model or null isEditable leaves viewModelIsEditableGet false, which
                // disables the input field.
                this.inputText.setEnabled(viewModelIsEditableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // Highlights inputText from start to end in colorAccent; with no view model both
                // indices are 0.
                com.peldatec.scanandtranslate.utils.BindingAdapters.setTextHighlightedByIndex(this.inputText, viewModelIndexHighlightStart, inputTextViewModelIndexHighlightEndIntegerValue, R.color.colorAccent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // Only the Runnable callbacks arrive here: id 2 is expand and id 4 is vocalize. Ids 1 and
        // 3 use the focus and click methods below.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.expandClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.vocalizeClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnFocusChanged(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;


        // Only the inputText focus callback (source id 1) reaches this method, so sourceId is not
        // checked; callbackArg_0 is the new focus state.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.keyboardStateChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;


        // Only the copy icon's click (source id 3) reaches this method; the clicked view is not
        // used, and nothing happens when no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.copyToClipboardClick();
        }
    }
}
