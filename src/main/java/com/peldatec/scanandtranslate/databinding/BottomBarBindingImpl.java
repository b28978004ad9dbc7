/*
 * Keeps a bottom bar layout of two language buttons and a central action button in step with a
 * BottomBarViewModel. A new model or a change in any of its six observables sets bits in
 * mDirtyFlags, and requestRebind leads to executeBindings. That method re-reads only the
 * observables whose masks overlap the dirty bits, then pushes alpha, background, elevation, bar
 * state and language-code text to the views. Clicks come back through three OnClickListener
 * objects tagged 1 to 3, which _internalCallbackOnClick routes to whatever model is current. Bits
 * 0x40 (model replaced) and 0x80 (full invalidate) are in every view-update mask except the
 * listener one, so either bit refreshes every view.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.peldatec.languageslist.database.LanguageInfoApp;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel;
import com.peldatec.scanandtranslate.utils.BindingAdapters;

public class BottomBarBindingImpl extends BottomBarBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views found only by id, so mapBindings locates every bound view
     * through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the count of bound views, slots 0 to 6 in the array the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, matching cases 0 to 5 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (peldatec.com.roundbackground.RoundBackgroundLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (peldatec.com.roundbackground.RoundBackgroundLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tags on the bound views now that mapBindings has placed them in their
        // slots.
        this.cameraFragmentTakePhoto.setTag(null);
        this.centerButtonContainer.setTag(null);
        this.firstLanguageContainer.setTag(null);
        this.firstLanguageText.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held here because the base constructor
        // takes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondLanguageContainer.setTag(null);
        this.secondLanguageText.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        // The ids 1, 2 and 3 come back as sourceId in _internalCallbackOnClick: 1 is the first
        // language container, 2 the take-photo button and 3 the second language container.
        mCallback8 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners exist, since the 0x80 pass of executeBindings attaches
        // them to the views.
        invalidateAll();
    }

    /**
     * Replaces, rather than merges, the dirty bits with 0x80, which every mask in executeBindings
     * contains, so the next pass re-reads the whole model and re-attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's monitor, since observable
        // callbacks can set bits while a pass is clearing them.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it, so several changes in a row can merge
        // into one pass.
        requestRebind();
    }

    /**
     * Any set bit, including the full-invalidate bit left by the constructor, means a pass is
     * still owed.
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
     * Variable id 1 is the only one handled; its value is cast to BottomBarViewModel, so a value
     * of another type throws ClassCastException, while any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before flagging 0x40, so the pass that follows reads the new model and
     * moves every observable registration onto its fields; a null model makes each read fall back
     * to false or null, which also selects the non-list branch for colour and elevation.
     */
    @Override
    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; each handler sets its bit from the
     * flag map and returns true only when fieldId is 0, a change of the whole observable, so any
     * other fieldId triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOutputSelectedLanguage((androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp>) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel.BottomBarState>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentLanguageType((androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel.BottomBarLanguageType>) object, fieldId);
            case 4 :
                return onChangeViewModelLanguageCanBeSwapped((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelInputSelectedLanguage((androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies in masks 0xc5 and 0xd5, so a loading change re-reads the state as well and
     * re-runs setBottomBarState.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutputSelectedLanguage(androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp> ViewModelOutputSelectedLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in masks 0xc4, 0xc5, 0xd4 and 0xd5, so a state change redoes background,
     * elevation, take-photo alpha and setBottomBarState together.
     */
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel.BottomBarState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLanguageType(androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel.BottomBarLanguageType> ViewModelCurrentLanguageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies in 0xd4 and 0xd5, so the state is re-read along with the swap flag to
     * recompute the take-photo alpha.
     */
    private boolean onChangeViewModelLanguageCanBeSwapped(androidx.databinding.ObservableBoolean ViewModelLanguageCanBeSwapped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputSelectedLanguage(androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp> ViewModelInputSelectedLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change landing while views are being
     * updated sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        BottomBarViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int takePhotoBackgroundColor = 0;
        float takePhotoAlpha = 0f;
        float firstLanguageContainerAlpha = 0f;
        float secondLanguageContainerAlpha = 0f;
        BottomBarViewModel.BottomBarState viewModelStateGet = null;
        int cardElevation = 0;
        String inputIso639_2 = null;
        String outputIso639_2 = null;

        // 0xff covers all eight flag bits; every view-update mask below lies inside it, so with no
        // bit set nothing is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc5 is loading, state and the two refresh bits, because setBottomBarState
            // needs the loading value whenever either of its inputs changes.
            if ((dirtyFlags & 0xc5L) != 0) {
                ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Moves slot 0's listener to the current observable; passing null when there is no
                // model drops the listener on the previous model's field.
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }

            // Mask 0xc2 reads the output language on its own change or a refresh; a missing model,
            // field or language leaves the code null, and that null is what the second text
            // receives.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<LanguageInfoApp> viewModelOutputSelectedLanguage = null;
                if (viewModel != null) {
                    viewModelOutputSelectedLanguage = viewModel.getOutputSelectedLanguage();
                }
                updateRegistration(1, viewModelOutputSelectedLanguage);
                LanguageInfoApp outputLanguage = null;
                if (viewModelOutputSelectedLanguage != null) {
                    outputLanguage = viewModelOutputSelectedLanguage.get();
                }
                if (outputLanguage != null) {
                    outputIso639_2 = outputLanguage.getIso_639_2();
                }
            }

            boolean stateIsLanguagesList = false;
            // Mask 0xd5 reads the state for all its users: background and elevation (0xc4),
            // setBottomBarState (0xc5) and the take-photo alpha (0xd4); so the state is fetched
            // even when only loading changed.
            if ((dirtyFlags & 0xd5L) != 0) {
                ObservableField<BottomBarViewModel.BottomBarState> viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                updateRegistration(2, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                }
                // True only when state is LANGUAGES_LIST and a bit of the swap mask is set; a null
                // state gives false, as any other state does.
                stateIsLanguagesList = (dirtyFlags & 0xd4L) != 0 && viewModelStateGet == BottomBarViewModel.BottomBarState.LANGUAGES_LIST;

                if ((dirtyFlags & 0xc4L) != 0) {
                    boolean languagesList = viewModelStateGet == BottomBarViewModel.BottomBarState.LANGUAGES_LIST;
                    if (languagesList) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    // In LANGUAGES_LIST the action button gets a transparent background and its
                    // card no elevation; any other state, null included, gives the accent colour
                    // and elevation 10.
                    if (languagesList) {
                        takePhotoBackgroundColor = getColorFromResource(cameraFragmentTakePhoto, android.R.color.transparent);
                        cardElevation = 0;
                    }
                    else {
                        takePhotoBackgroundColor = getColorFromResource(cameraFragmentTakePhoto, R.color.colorAccent);
                        cardElevation = 10;
                    }
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<BottomBarViewModel.BottomBarLanguageType> viewModelCurrentLanguageType = null;
                if (viewModel != null) {
                    viewModelCurrentLanguageType = viewModel.getCurrentLanguageType();
                }
                updateRegistration(3, viewModelCurrentLanguageType);
                BottomBarViewModel.BottomBarLanguageType currentLanguageType = null;
                if (viewModelCurrentLanguageType != null) {
                    currentLanguageType = viewModelCurrentLanguageType.get();
                }
                // A null type makes both flags false, so both containers end up at alpha 1.
                boolean isInputLanguage = currentLanguageType == BottomBarViewModel.BottomBarLanguageType.INPUT_LANGUAGE;
                boolean isOutputLanguage = currentLanguageType == BottomBarViewModel.BottomBarLanguageType.OUTPUT_LANGUAGE;
                if (isInputLanguage) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if (isOutputLanguage) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // the container of the language being picked stays opaque, the other one is dimmed
                secondLanguageContainerAlpha = isInputLanguage ? 0.3f : 1f;
                firstLanguageContainerAlpha = isOutputLanguage ? 0.3f : 1f;
            }

            // Mask 0xd4 recomputes the take-photo alpha; it relies on stateIsLanguagesList from
            // the 0xd5 block, whose mask contains every bit of 0xd4, so that block has always run
            // first.
            if ((dirtyFlags & 0xd4L) != 0) {
                ObservableBoolean viewModelLanguageCanBeSwapped = null;
                if (viewModel != null) {
                    viewModelLanguageCanBeSwapped = viewModel.getLanguageCanBeSwapped();
                }
                updateRegistration(4, viewModelLanguageCanBeSwapped);
                // Non-short-circuit AND, with a missing swap flag counted as false. Example:
                // LANGUAGES_LIST with the swap flag false gives true and alpha 0.3; the same state
                // with the flag true, or any other state, gives alpha 1.
                boolean swapDisabled = stateIsLanguagesList & !(viewModelLanguageCanBeSwapped != null ? viewModelLanguageCanBeSwapped.get() : false);
                if (swapDisabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                takePhotoAlpha = swapDisabled ? 0.3f : 1f;
            }

            // Mask 0xe0 reads the input language for the first text; a null anywhere in the chain
            // leaves the code null.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<LanguageInfoApp> viewModelInputSelectedLanguage = null;
                if (viewModel != null) {
                    viewModelInputSelectedLanguage = viewModel.getInputSelectedLanguage();
                }
                updateRegistration(5, viewModelInputSelectedLanguage);
                LanguageInfoApp inputLanguage = null;
                if (viewModelInputSelectedLanguage != null) {
                    inputLanguage = viewModelInputSelectedLanguage.get();
                }
                if (inputLanguage != null) {
                    inputIso639_2 = inputLanguage.getIso_639_2();
                }
            }
        }
        // View.setAlpha exists from API 11, so on older platforms the computed alpha is not
        // applied.
        if ((dirtyFlags & 0xd4L) != 0) {
            if (getBuildSdkInt() >= 11) {
                cameraFragmentTakePhoto.setAlpha(takePhotoAlpha);
            }
        }
        // Background and card elevation change together, only when the state changes or on a
        // refresh.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setBackground(cameraFragmentTakePhoto, Converters.convertColorToDrawable(takePhotoBackgroundColor));
            centerButtonContainer.setCardElevation(cardElevation);
        }
        // Only the full-invalidate bit attaches listeners; a new model needs no re-attach because
        // the callbacks look up mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cameraFragmentTakePhoto.setOnClickListener(mCallback7);
            this.firstLanguageContainer.setOnClickListener(mCallback6);
            this.secondLanguageContainer.setOnClickListener(mCallback8);
        }
        // Receives the state from the 0xd5 block and the loading value from the 0xc5 block, both
        // of which run whenever this mask matches.
        if ((dirtyFlags & 0xc5L) != 0) {
            BindingAdapters.setBottomBarState(cameraFragmentTakePhoto, viewModelStateGet, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (getBuildSdkInt() >= 11) {
                firstLanguageContainer.setAlpha(firstLanguageContainerAlpha);
                secondLanguageContainer.setAlpha(secondLanguageContainerAlpha);
            }
        }
        // The first text shows the input language code and the second the output code, each
        // updated only under its own mask.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLanguageText, inputIso639_2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLanguageText, outputIso639_2);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;

    /**
     * Looks up mViewModel when the click happens, so clicks before a model is set, or after it is
     * set to null, do nothing; sourceId 1 and 3 pick the language type passed to onLanguageClick,
     * and 2 calls onActionButtonClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel viewModel = null;
        com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel viewModel1 = null;
        com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel viewModel2 = null;

        switch(sourceId) {
            case 1: {

                    viewModel = mViewModel;

                if ((viewModel) != null) {
                    (viewModel).onLanguageClick(com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel.BottomBarLanguageType.INPUT_LANGUAGE);
                }
                break;
            }
            case 3: {

                    viewModel1 = mViewModel;

                if ((viewModel1) != null) {
                    (viewModel1).onLanguageClick(com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel.BottomBarLanguageType.OUTPUT_LANGUAGE);
                }
                break;
            }
            case 2: {

                    viewModel2 = mViewModel;

                if ((viewModel2) != null) {
                    (viewModel2).onActionButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.outputSelectedLanguage
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.currentLanguageType
        flag 4 (0x10L): viewModel.languageCanBeSwapped
        flag 5 (0x20L): viewModel.inputSelectedLanguage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
