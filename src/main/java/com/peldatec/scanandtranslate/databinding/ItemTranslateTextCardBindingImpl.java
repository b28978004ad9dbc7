/*
 * Binds a TextCardViewModel to a text card layout. Its observable fields drive the input text,
 * icon alphas and image, visibility, enabled state, highlight range and language label, and view
 * events call back into the view model. Each observable reported through onFieldChange sets one
 * bit in mDirtyFlags, setViewModel sets the view-model bit and invalidateAll sets the initial-bind
 * bit. executeBindings then takes and clears those bits and refreshes only the views whose mask
 * matches. Click, run and focus events reach the view model through four callback objects that
 * route by source id, and text typed into inputText flows back into viewModel.text through an
 * inverse binding listener.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;

/**
 * Implements the three callback listener interfaces so that one instance receives every view event
 * and dispatches it by the source id given to each callback object when it was built.
 */
public class ItemTranslateTextCardBindingImpl extends ItemTranslateTextCardBinding implements com.peldatec.scanandtranslate.generated.callback.Runnable.Listener, com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener, com.peldatec.scanandtranslate.generated.callback.OnFocusChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Holds views that have ids but no binding expressions; each value is the slot mapBindings
        // fills for that view, matching the indexes 7, 8 and 9 cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_container_card, 7);
        sViewsWithIds.put(R.id.input_container, 8);
        sViewsWithIds.put(R.id.input_scroll_view, 9);
    }
    // views
    @NonNull
    private final peldatec.com.roundbackground.RoundBackgroundLayout mboundView1;
    /**
     * mboundView1 is shown only in the OUTPUT state, and mboundView2 shows the current language
     * name.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final java.lang.Runnable mCallback30;
    @Nullable
    private final java.lang.Runnable mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final com.peldatec.scanandtranslate.utils.BindingAdapters.OnFocusChanged mCallback29;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits inputText and copies its current text into viewModel.text;
        // nothing happens when there is no view model or no text field. Setting the field marks
        // bit 0x20 through onChangeViewModelText, so the next pass writes the same text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.text.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelText = viewModel.getText();
                if (viewModelText != null) {
                    viewModelText.set(callbackArg_0);
                }
            }
        }
    };

    // bits 0x1-0x40: observed fields of the view model, 0x80: view model, 0x100: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills an array of 10 slots: bound views are found by
     * their layout tags and views with ids by sViewsWithIds.
     */
    public ItemTranslateTextCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTranslateTextCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, one for each updateRegistration index from 0 to 6
        // used in executeBindings.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[9]
            , (com.peldatec.scanandtranslate.customview.AutoEditText) bindings[3]
            );
        // The tags used to locate the bound views are cleared now that the references are held in
        // fields.
        this.iconCopyInput.setTag(null);
        this.iconFullsizeInput.setTag(null);
        this.iconVocalizeInput.setTag(null);
        this.inputLayout.setTag(null);
        this.inputText.setTag(null);
        this.mboundView1 = (peldatec.com.roundbackground.RoundBackgroundLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        // listeners
        mCallback30 = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 2);
        // Source ids are 1 for focus change, 2 for expand, 3 for the copy click and 4 for
        // vocalize; the _internalCallback methods switch on these ids.
        mCallback32 = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 4);
        mCallback31 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.peldatec.scanandtranslate.generated.callback.OnFocusChanged(this, 1);
        // Requests the first full bind; without it no view would be set until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x100 alone matches every mask
                // in executeBindings, so every view is refreshed and every observable is
                // registered again.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id used for viewModel, matching notifyPropertyChanged(1) in
        // setViewModel. A value of another type makes the cast throw ClassCastException, and any
        // other id returns false so the caller knows the variable was not taken.
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: executeBindings then falls back to false, 0 and null, so inputLayout and
     * mboundView1 go GONE and inputText is disabled.
     */
    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every field mask, so a new view model re-reads every field and moves
            // each registration slot onto the new observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        // Only schedules a rebind; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slot n belongs to the field
        // read under that slot in executeBindings. Returning true asks for a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsSpeaking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentLanguage((androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp>) object, fieldId);
            case 4 :
                return onChangeViewModelIndexHighlightEnd((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLanguageSupported((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        // fieldId 0 is the whole-object id that ObservableBoolean and ObservableField report when
        // set, so any other id is ignored. The same rule holds in each handler below, each of
        // which sets its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditable(androidx.databinding.ObservableBoolean ViewModelIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSpeaking(androidx.databinding.ObservableBoolean ViewModelIsSpeaking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLanguage(androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp> ViewModelCurrentLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndexHighlightEnd(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndexHighlightEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLanguageSupported(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLanguageSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives while the views are being updated sets fresh bits and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or one of its fields is null.
        java.lang.String viewModelTextGet = null;
        boolean viewModelIsEditableGet = false;
        java.lang.String javaLangStringViewModelCurrentLanguageGetName = null;
        int viewModelIsSpeakingGetIconId = 0;
        boolean viewModelIsSpeakingGet = false;
        boolean viewModelIsLanguageSupportedGetAndViewModelTextNotEmpty = false;
        boolean viewModelIsVisibleGet = false;
        float viewModelTextEmptyAlpha = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndexHighlightEndGet = 0;
        com.peldatec.languageslist.database.LanguageInfoApp viewModelCurrentLanguageGet = null;
        java.lang.Boolean viewModelIsLanguageSupportedGet = null;
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;
        float viewModelIsLanguageSupportedGetAndViewModelTextNotEmptyAlpha = 0;
        boolean viewModelTextEmpty = false;
        boolean viewModelStateOUTPUT = false;
        int viewModelStateOUTPUTViewVISIBLEViewGONE = 0;
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel.State viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelIsSpeaking = null;
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsEditable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLanguageSupported = null;
        androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp> viewModelCurrentLanguage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIndexHighlightEnd = null;
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
        int viewModelIndexHighlightStart = 0;

        // 0x1ff covers bits 0x1 through 0x100. Each mask below combines one field's bit with the
        // view-model bit 0x80 and the initial-bind bit 0x100; for example, 0x181 = 0x100 | 0x80 |
        // 0x1 for isVisible.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel != null ? viewModel.isVisible() : null;
                    // Moves slot 0 onto the current observable and drops the listener on any old
                    // one, so later set calls reach onFieldChange; a null value only unregisters
                    // the slot.
                    updateRegistration(0, viewModelIsVisible);


                // read viewModel.isVisible.get()
                viewModelIsVisibleGet = viewModelIsVisible != null ? viewModelIsVisible.get() : false;
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.isVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.isEditable
                    viewModelIsEditable = viewModel != null ? viewModel.isEditable() : null;
                    updateRegistration(1, viewModelIsEditable);


                // read viewModel.isEditable.get()
                viewModelIsEditableGet = viewModelIsEditable != null ? viewModelIsEditable.get() : false;
            }
            // state is read without a registration, so a change to it shows only after the view
            // model is replaced or all bindings are invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                        // read viewModel.state
                        viewModelState = viewModel != null ? viewModel.getState() : null;

                        // read viewModel.state == TextCardViewModel.State.OUTPUT
                        viewModelStateOUTPUT = (viewModelState) == (com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel.State.OUTPUT);
                    if((dirtyFlags & 0x180L) != 0) {
                        if(viewModelStateOUTPUT) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.state == TextCardViewModel.State.OUTPUT ? View.VISIBLE : View.GONE
                    viewModelStateOUTPUTViewVISIBLEViewGONE = ((viewModelStateOUTPUT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.isSpeaking
                    viewModelIsSpeaking = viewModel != null ? viewModel.isSpeaking() : null;
                    updateRegistration(2, viewModelIsSpeaking);


                // read viewModel.isSpeaking.get()
                viewModelIsSpeakingGet = viewModelIsSpeaking != null ? viewModelIsSpeaking.get() : false;
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelIsSpeakingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isSpeaking.get() ? R.drawable.ic_vocalize_active : R.drawable.ic_vocalize_inactive
                    viewModelIsSpeakingGetIconId = ((viewModelIsSpeakingGet) ? (R.drawable.ic_vocalize_active) : (R.drawable.ic_vocalize_inactive));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.currentLanguage
                    viewModelCurrentLanguage = viewModel != null ? viewModel.getCurrentLanguage() : null;
                    updateRegistration(3, viewModelCurrentLanguage);


                // read viewModel.currentLanguage.get()
                viewModelCurrentLanguageGet = viewModelCurrentLanguage != null ? viewModelCurrentLanguage.get() : null;


                // read viewModel.currentLanguage.get().getName()
                javaLangStringViewModelCurrentLanguageGetName = (viewModelCurrentLanguageGet) != null ? (viewModelCurrentLanguageGet).getName() : null;
            }
            // indexHighlightStart is a plain value read here. It is refreshed only when
            // indexHighlightEnd changes or the view model is replaced, and it stays 0 when there
            // is no view model.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indexHighlightEnd
                        viewModelIndexHighlightEnd = viewModel.getIndexHighlightEnd();
                        // read viewModel.indexHighlightStart
                        viewModelIndexHighlightStart = viewModel.getIndexHighlightStart();
                    }
                    updateRegistration(4, viewModelIndexHighlightEnd);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indexHighlightEnd.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIndexHighlightEndGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndexHighlightEnd != null ? viewModelIndexHighlightEnd.get() : null);
            }
            // text and isLanguageSupported are read together because the vocalize alpha depends on
            // both; the narrower mask 0x1a0 reacts to text changes alone, for the copy alpha and
            // the input text.
            if ((dirtyFlags & 0x1e0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                        // read viewModel.isLanguageSupported
                        viewModelIsLanguageSupported = viewModel.isLanguageSupported();
                    }
                    updateRegistration(5, viewModelText);
                    updateRegistration(6, viewModelIsLanguageSupported);


                // read viewModel.text.get()
                viewModelTextGet = viewModelText != null ? viewModelText.get() : null;
                // read viewModel.isLanguageSupported.get()
                viewModelIsLanguageSupportedGet = viewModelIsLanguageSupported != null ? viewModelIsLanguageSupported.get() : null;


                // read android.text.TextUtils.isEmpty(viewModel.text.get())
                viewModelTextEmpty = android.text.TextUtils.isEmpty(viewModelTextGet);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelTextEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.isLanguageSupported.get() && (!android.text.TextUtils.isEmpty(viewModel.text.get()))
                viewModelIsLanguageSupportedGetAndViewModelTextNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLanguageSupportedGet) & (!viewModelTextEmpty);
                // Example: text "Hi" with isLanguageSupported null unboxes to false, so the
                // vocalize alpha is 0.3 while the copy alpha is 1.0. Empty text gives 0.3 for
                // both, whatever the language support.
                if((dirtyFlags & 0x1e0L) != 0) {
                    if(viewModelIsLanguageSupportedGetAndViewModelTextNotEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read (viewModel.isLanguageSupported.get() && (!android.text.TextUtils.isEmpty(viewModel.text.get()))) ? 1.0f : 0.3f
                viewModelIsLanguageSupportedGetAndViewModelTextNotEmptyAlpha = ((viewModelIsLanguageSupportedGetAndViewModelTextNotEmpty) ? (1.0f) : (0.3f));
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read android.text.TextUtils.isEmpty(viewModel.text.get()) ? 0.3f : 1.0f
                    viewModelTextEmptyAlpha = ((viewModelTextEmpty) ? (0.3f) : (1.0f));
                }
            }
        }

        if ((dirtyFlags & 0x1a0L) != 0) {

            // View.setAlpha needs API 11, so on older builds the icon alpha is left unchanged.
            if (getBuildSdkInt() >= 11) {

                this.iconCopyInput.setAlpha(viewModelTextEmptyAlpha);
            }
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // when a user edit echoes back from viewModel.text it is not rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelTextGet);
        }
        // Listeners are attached only on the initial bind. They read mViewModel when fired, so
        // replacing the view model needs no re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.iconCopyInput.setOnClickListener(mCallback31);
            com.peldatec.scanandtranslate.utils.BindingAdapters.clickWithClearFocus(this.iconFullsizeInput, mCallback30, this.inputText);
            com.peldatec.scanandtranslate.utils.BindingAdapters.changeVisibilityOnKeyboardState(this.iconVocalizeInput, false);
            com.peldatec.scanandtranslate.utils.BindingAdapters.clickWithClearFocus(this.iconVocalizeInput, mCallback32, this.inputText);
            com.peldatec.scanandtranslate.utils.BindingAdapters.setOnFocusChanged(this.inputText, mCallback29);
            // Only the inverse listener is passed, so each change to inputText's text calls
            // inputTextandroidTextAttrChanged and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.iconVocalizeInput.setAlpha(viewModelIsLanguageSupportedGetAndViewModelTextNotEmptyAlpha);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.iconVocalizeInput.setImageResource(viewModelIsSpeakingGetIconId);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.peldatec.scanandtranslate.utils.BindingAdapters.setPoppingAnimationVisibility(this.inputLayout, viewModelIsVisibleGet);
            this.inputLayout.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.inputText.setEnabled(viewModelIsEditableGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Highlights the range from indexHighlightStart to the unboxed end in colorAccent; a
            // null end becomes 0.
            com.peldatec.scanandtranslate.utils.BindingAdapters.setTextHighlightedByIndex(this.inputText, viewModelIndexHighlightStart, androidxDatabindingViewDataBindingSafeUnboxViewModelIndexHighlightEndGet, R.color.colorAccent);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView1.setVisibility(viewModelStateOUTPUTViewVISIBLEViewGONE);
        }
        // The name is null when there is no view model, no current language field, or no language
        // value, and the label is then cleared.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringViewModelCurrentLanguageGetName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackRun(int sourceId) {
        // Only source ids 2 and 4 belong to Runnable callbacks; any other id does nothing.
        switch(sourceId) {
            case 2: {
                com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
                // mViewModel is read at event time, so an event that fires before a view model is
                // set is dropped.
                if (viewModel != null) {
                    viewModel.expandClick();
                }
                break;
            }
            case 4: {
                com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.vocalizeClick();
                }
                break;
            }
        }
    }
    /**
     * Only one OnClickListener exists here (source id 3), so neither sourceId nor the clicked view
     * is checked.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.copyToClipboardClick();
        }
    }
    @Override
    public final void _internalCallbackOnFocusChanged(int sourceId, boolean callbackArg_0) {
        // Forwards the focus flag of inputText, from source id 1, to the view model, and does
        // nothing when no view model is set.
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.keyboardStateChanged(callbackArg_0);
        }
    }
}
