/*
 * Connects a TextCardViewModel to the fullscreen translate views: it pushes the model's text,
 * language name, highlight range and speaking, editable and language-supported states into the
 * views, and sends text edits, icon clicks, focus changes and the expand action back to the model.
 * Each observable is registered under a local field id from 0 to 5. When one fires, onFieldChange
 * sets its bit in mDirtyFlags and returns true so the base class requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the groups whose
 * mask matches and writes only the affected views. Bit 0x40 (new model) and 0x80 (full invalidate)
 * are in every group mask.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel;

/**
 * Implements the three listener interfaces so that each callback object built in the constructor
 * reports back here with its source id: 1 for focus, 2 for run, 3 and 4 for clicks.
 */
public class AlertTranslateFullscreenBindingImpl extends AlertTranslateFullscreenBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener, com.peldatec.scanandtranslate.generated.callback.OnFocusChanged.Listener, com.peldatec.scanandtranslate.generated.callback.Runnable.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions, mapped to their slot in the bindings array (6, 7
        // and 8), so that mapBindings can find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_container_card, 6);
        sViewsWithIds.put(R.id.input_container, 7);
        sViewsWithIds.put(R.id.input_scroll_view, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Built with source id 1; the focus handler below passes the focus flag to
     * keyboardStateChanged.
     */
    @Nullable
    private final com.peldatec.scanandtranslate.utils.BindingAdapters.OnFocusChanged mCallback12;
    /**
     * Source id 2, attached to iconFullsizeInput through clickWithClearFocus; the run handler
     * calls expandClick.
     */
    @Nullable
    private final java.lang.Runnable mCallback13;
    /**
     * Source id 3 for the copy icon; mCallback15 uses id 4 for the vocalize icon, and both reach
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when inputText's text changes, once the 0x80 pass has attached it as the text
        // watcher's change listener. The new text becomes viewModel.text, which fires field 4 and
        // schedules a rebind of inputText.
        @Override
        public void onChange() {
            // Inverse of viewModel.text.get()
            //         is viewModel.text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            // localize variables for thread safety
            // viewModel != null, then viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;
            // viewModel.text
            androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
            // viewModel
            TextCardViewModel viewModel = mViewModel;

            // A null model or a null text field drops the edit.
            viewModelTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTextJavaLangObjectNull) {

                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {

                    viewModelText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change bits, listed in the flag mapping at the end; the starting value of -1 is
     * replaced by 0x80 when the constructor calls invalidateAll. Every later read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 9-slot array from the root view; slots 6 to 8 come from sViewsWithIds.
     */
    public AlertTranslateFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlertTranslateFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 container, 1 languageLabel, 2 inputText, 3 fullsize icon, 4 copy icon, 5
        // vocalize icon, 6 card, 7 input container, 8 scroll view.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ScrollView) bindings[8]
            , (com.peldatec.scanandtranslate.customview.AutoEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the lookup used; setRootTag then stores this binding on the root view.
        this.container.setTag(null);
        this.iconCopyInput.setTag(null);
        this.iconFullsizeInput.setTag(null);
        this.iconVocalizeInput.setTag(null);
        this.inputText.setTag(null);
        this.languageLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.peldatec.scanandtranslate.generated.callback.OnFocusChanged(this, 1);
        mCallback13 = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 2);
        mCallback14 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks exist, so the first executeBindings both pushes the initial
        // state and attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 by itself matches every group mask (for example
                // 0xc1 & 0x80 is nonzero), so all views are rewritten.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings clears the 0x80 bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 (viewModel) is accepted; a value for it that is not a TextCardViewModel
     * throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every group mask contains 0x40, so the next pass re-reads all six observables of the
            // new model and re-registers them, replacing the old model's registrations.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that the viewModel property (id 1) changed, before the
        // rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids come from the updateRegistration calls in executeBindings, and each id is always
        // registered with the same observable type, so these casts match. An unknown id returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSpeaking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentLanguage((androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp>) object, fieldId);
            case 3 :
                return onChangeViewModelIndexHighlightEnd((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLanguageSupported((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewModelIsEditable(androidx.databinding.ObservableBoolean ViewModelIsEditable, int fieldId) {
        // Only fieldId 0 counts, which marks bit 0x1 and requests a rebind; the same pattern marks
        // 0x2, 0x4, 0x8, 0x10 and 0x20 in the handlers below.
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
    /**
     * Bit 0x4 feeds only the languageLabel text.
     */
    private boolean onChangeViewModelCurrentLanguage(androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp> ViewModelCurrentLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-runs the highlight group, which also re-reads the plain int indexHighlightStart
     * alongside the observed end index.
     */
    private boolean onChangeViewModelIndexHighlightEnd(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndexHighlightEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in masks 0xd0 and 0xf0, so a text change refreshes inputText, the copy icon
     * alpha and the vocalize icon alpha.
     */
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is only in mask 0xf0, so it changes just the vocalize icon alpha.
     */
    private boolean onChangeViewModelIsLanguageSupported(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLanguageSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change that arrives during this
            // pass sets new bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentLanguageName = null;
        boolean viewModelIsEditableGet = false;
        int viewModelIsSpeakingViewDrawableIcVocalizeActiveViewDrawableIcVocalizeInactive = 0;
        androidx.databinding.ObservableBoolean viewModelIsEditable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableBoolean viewModelIsSpeaking = null;
        boolean viewModelIsSpeakingGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIndexHighlightEnd = null;
        java.lang.Integer viewModelIndexHighlightEndGet = null;
        int viewModelIndexHighlightEndSafeUnbox = 0;
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
        int viewModelIndexHighlightStart = 0;
        java.lang.String viewModelTextGet = null;
        com.peldatec.languageslist.database.LanguageInfoApp viewModelCurrentLanguageGet = null;
        androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp> viewModelCurrentLanguage = null;
        boolean textEmpty = false;
        float viewModelTextEmptyViewIconCopyInputAndroidAlpha = 0f;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLanguageSupported = null;
        boolean viewModelIsLanguageSupportedTextNotEmpty = false;
        float viewModelIsLanguageSupportedTextEmptyViewIconVocalizeInputAndroidAlpha = 0f;
        java.lang.Boolean viewModelIsLanguageSupportedGet = null;
        boolean viewModelIsLanguageSupportedGetSafeUnbox = false;

        // 0xff covers bits 0 to 7; bits 0x100 and above are set only inside this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is 0x1 plus 0x40 plus 0x80. With a null model, viewModelIsEditableGet
            // stays false, so inputText gets disabled.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.isEditable
                    viewModelIsEditable = null;
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEditable()
                            viewModelIsEditable = viewModel.isEditable();
                        }
                        // Registering under id 0 routes later changes of this ObservableBoolean to
                        // onFieldChange case 0; a null value removes any earlier registration.
                        updateRegistration(0, viewModelIsEditable);


                        if (viewModelIsEditable != null) {
                            // read viewModel.isEditable().get()
                            viewModelIsEditableGet = viewModelIsEditable.get();
                        }
                }
            }
            // Mask 0xc2; isSpeaking true picks ic_vocalize_active and false or null picks
            // ic_vocalize_inactive.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.isSpeaking
                    viewModelIsSpeaking = null;
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSpeaking()
                            viewModelIsSpeaking = viewModel.isSpeaking();
                        }
                        updateRegistration(1, viewModelIsSpeaking);


                        if (viewModelIsSpeaking != null) {
                            // read viewModel.isSpeaking().get()
                            viewModelIsSpeakingGet = viewModelIsSpeaking.get();
                        }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsSpeakingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                        // read viewModel.isSpeaking() ? @drawable/ic_vocalize_active : @drawable/ic_vocalize_inactive
                        viewModelIsSpeakingViewDrawableIcVocalizeActiveViewDrawableIcVocalizeInactive = viewModelIsSpeakingGet ? R.drawable.ic_vocalize_active : R.drawable.ic_vocalize_inactive;
                }
            }
            // If the model, the field or its value is null, the name stays null and languageLabel
            // is given null text.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.currentLanguage
                    viewModelCurrentLanguage = null;

                    // read viewModel.currentLanguage.get()
                    viewModelCurrentLanguageGet = null;
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentLanguage()
                            viewModelCurrentLanguage = viewModel.getCurrentLanguage();
                        }
                        updateRegistration(2, viewModelCurrentLanguage);


                        if (viewModelCurrentLanguage != null) {
                            // read viewModel.currentLanguage.get()
                            viewModelCurrentLanguageGet = viewModelCurrentLanguage.get();
                        }


                        if (viewModelCurrentLanguageGet != null) {
                            // read viewModel.currentLanguage.get().name
                            viewModelCurrentLanguageName = viewModelCurrentLanguageGet.getName();
                        }
                }
            }
            // Mask 0xc8. safeUnbox turns a null Integer into 0, so start 3 with a null end passes
            // (3, 0) to setTextHighlightedByIndex; with a null model both are 0.
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewModel.indexHighlightEnd
                    viewModelIndexHighlightEnd = null;
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.indexHighlightEnd()
                            viewModelIndexHighlightEnd = viewModel.getIndexHighlightEnd();
                            // read viewModel.indexHighlightStart()
                            viewModelIndexHighlightStart = viewModel.getIndexHighlightStart();
                        }
                        updateRegistration(3, viewModelIndexHighlightEnd);


                        if (viewModelIndexHighlightEnd != null) {
                            // read viewModel.indexHighlightEnd().get()
                            viewModelIndexHighlightEndGet = viewModelIndexHighlightEnd.get();
                        }


                        viewModelIndexHighlightEndSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndexHighlightEndGet);
                }
            }
            // Mask 0xf0 joins bits 0x10 and 0x20, so text and isLanguageSupported are re-read and
            // re-registered together even when only one of them changed.
            if ((dirtyFlags & 0xf0L) != 0) {


                    // read viewModel.text
                    viewModelText = null;

                    // read viewModel.text.get()
                    viewModelTextGet = null;

                    // read viewModel.isLanguageSupported
                    viewModelIsLanguageSupported = null;

                    // read viewModel.isLanguageSupported.get()
                    viewModelIsLanguageSupportedGet = null;
                if ((dirtyFlags & 0xf0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelText = viewModel.getText();
                            // read viewModel.isLanguageSupported()
                            viewModelIsLanguageSupported = viewModel.isLanguageSupported();
                        }
                        updateRegistration(4, viewModelText);
                        updateRegistration(5, viewModelIsLanguageSupported);


                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelTextGet = viewModelText.get();
                        }
                        if (viewModelIsLanguageSupported != null) {
                            // read viewModel.isLanguageSupported.get()
                            viewModelIsLanguageSupportedGet = viewModelIsLanguageSupported.get();
                        }


                        // read TextUtils.isEmpty(viewModel.text.get())
                        textEmpty = android.text.TextUtils.isEmpty(viewModelTextGet);
                        // A null Boolean unboxes to false, and isEmpty is true for both null and
                        // "".
                        viewModelIsLanguageSupportedGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLanguageSupportedGet);
                // For example, with text "Hi" and support true, both icons get alpha 1.0; with
                // text "" the copy icon drops to 0.3, and the vocalize icon is 0.3 whenever either
                // condition fails.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if(textEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isLanguageSupported.get() & !TextUtils.isEmpty(viewModel.text.get())
                    viewModelIsLanguageSupportedTextNotEmpty = viewModelIsLanguageSupportedGetSafeUnbox & !textEmpty;
                if ((dirtyFlags & 0xf0L) != 0) {
                    if(viewModelIsLanguageSupportedTextNotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.text.get()) ? 0.3f : 1.0f
                viewModelTextEmptyViewIconCopyInputAndroidAlpha = ((textEmpty) ? (0.3f) : (1.0f));
                    // read viewModel.isLanguageSupported.get() & !TextUtils.isEmpty(viewModel.text.get()) ? 1.0f : 0.3f
                    viewModelIsLanguageSupportedTextEmptyViewIconVocalizeInputAndroidAlpha = ((viewModelIsLanguageSupportedTextNotEmpty) ? (1.0f) : (0.3f));
                }
            }
        }
        // batch finished
            if ((dirtyFlags & 0xd0L) != 0) {
                // Mask 0xd0 leaves out 0x20 because the copy alpha and the input text do not
                // depend on isLanguageSupported; setAlpha is applied only on API 11 and higher.
                if (getBuildSdkInt() >= 11) {
                    // api target 11

                    this.iconCopyInput.setAlpha(viewModelTextEmptyViewIconCopyInputAndroidAlpha);
                }
                // On the first pass this runs before the text watcher is attached below, so the
                // initial text is not written back to the model.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelTextGet);
            }
            // Swaps the vocalize icon drawable chosen in the 0xc2 group.
            if ((dirtyFlags & 0xc2L) != 0) {
                // api target 1

                this.iconVocalizeInput.setImageResource(viewModelIsSpeakingViewDrawableIcVocalizeActiveViewDrawableIcVocalizeInactive);
            }
            // Runs only on a full invalidate. Each callback reads mViewModel when it fires, so a
            // model swap through setViewModel needs no reattaching.
            if ((dirtyFlags & 0x80L) != 0) {
                // api target 1

                this.iconCopyInput.setOnClickListener(mCallback14);
                // Gives the adapter inputText together with the run callback.
                com.peldatec.scanandtranslate.utils.BindingAdapters.clickWithClearFocus(this.iconFullsizeInput, mCallback13, inputText);
                this.iconVocalizeInput.setOnClickListener(mCallback15);
                com.peldatec.scanandtranslate.utils.BindingAdapters.setOnFocusChanged(this.inputText, mCallback12);
                // Only the inverse listener is supplied; the three text-change stages are null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextandroidTextAttrChanged);
            }
            // Vocalize alpha from the 0xf0 group; like the copy icon it is set only on API 11 and
            // higher.
            if ((dirtyFlags & 0xf0L) != 0) {
                if (getBuildSdkInt() >= 11) {
                    // api target 11

                    this.iconVocalizeInput.setAlpha(viewModelIsLanguageSupportedTextEmptyViewIconVocalizeInputAndroidAlpha);
                }
            }
            // Locks or unlocks editing from the 0xc1 group; false when there is no model.
            if ((dirtyFlags & 0xc1L) != 0) {
                // api target 1

                this.inputText.setEnabled(viewModelIsEditableGet);
            }
            // Uses the start and end indices from the 0xc8 group and the accent color resource.
            if ((dirtyFlags & 0xc8L) != 0) {
                // api target 1

                com.peldatec.scanandtranslate.utils.BindingAdapters.setTextHighlightedByIndex(this.inputText, viewModelIndexHighlightStart, viewModelIndexHighlightEndSafeUnbox, R.color.colorAccent);
            }
            // Shows the current language name; null when no language is available.
            if ((dirtyFlags & 0xc4L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageLabel, viewModelCurrentLanguageName);
            }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;



        // Id 4 is the vocalize icon and id 3 the copy icon; another id does nothing, and a click
        // while no model is set is ignored.
        switch(sourceId) {
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.vocalizeClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.copyToClipboardClick();
                }
                break;
            }
        }
    }
    /**
     * Only the callback with source id 1 reaches here, so the id is not checked; the focus flag
     * goes to keyboardStateChanged if a model is set.
     */
    public final void _internalCallbackOnFocusChanged(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.keyboardStateChanged(callbackArg_0);
        }
    }
    /**
     * Reached only from the fullsize icon's run callback (id 2); calls expandClick if a model is
     * set.
     */
    public final void _internalCallbackRun(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.expandClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isEditable
        flag 1 (0x2L): viewModel.isSpeaking
        flag 2 (0x4L): viewModel.currentLanguage
        flag 3 (0x8L): viewModel.indexHighlightEnd
        flag 4 (0x10L): viewModel.text
        flag 5 (0x20L): viewModel.isLanguageSupported
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.text.get()) is false
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.text.get()) is true
        flag 10 (0x400L): viewModel.isSpeaking is false
        flag 11 (0x800L): viewModel.isSpeaking is true
        flag 12 (0x1000L): viewModel.isLanguageSupported.get() & !TextUtils.isEmpty(viewModel.text.get()) is false
        flag 13 (0x2000L): viewModel.isLanguageSupported.get() & !TextUtils.isEmpty(viewModel.text.get()) is true
    flag mapping end*/
}
