/*
 * Keeps a language-selection panel in sync with a LanguageSwapper presenter: two texts show the
 * codes returned by getIso6392Code for the input and output languages, the alpha of three views
 * reflects the list direction and whether swapping is enabled, and three click targets call back
 * into the presenter. Observables read from the presenter are registered as local fields 0 to 3,
 * so their changes set dirty bits through onFieldChange, while setPresenter and invalidateAll set
 * bits of their own. executeBindings copies and clears the bits under the lock, recomputes only
 * the values whose mask is hit, and writes them into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.language.LanguageModel;
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel;

public class FragmentLanguagesBinding extends ContentBaseBinding  implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * centerButtonContainer has an id but no binding expression; mapping it to slot 6 lets
     * mapBindings place it where the constructor reads it as frameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.centerButtonContainer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final View.OnClickListener onClearClick;
    @NonNull
    private final View.OnClickListener onInputClick;
    @NonNull
    private final View.OnClickListener onSwapClick;
    /**
     * Bits: 0x1 list direction field, 0x2 input language field, 0x4 output language field, 0x8
     * swap-enabled field, 0x10 presenter, 0x20 full rebind. Starting at -1 sets all of them until
     * the constructor's invalidateAll replaces the value with 0x20.
     */
    private long dirtyFlags = -1L;

    public FragmentLanguagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 hold the views that have binding expressions, and 6 holds
        // centerButtonContainer from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLanguagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 local fields matches the four observables that executeBindings registers
        // under ids 0 to 3.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.titleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.targetContainer.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        onClearClick = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        onInputClick = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        onSwapClick = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is part of every mask in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38), so
                // one full invalidation recomputes every value and also reattaches the click
                // listeners.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Each id matches the updateRegistration slot used in executeBindings; returning true tells
     * the base class a rebind is needed, false that the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOutputLanguageChanged((ObservableField<LanguagesViewModel.LanguageDirection>) object, fieldId);
            case 1 :
                return onInputLanguageChanged((ObservableField<LanguageModel>) object, fieldId);
            case 2 :
                return onSecondLanguageChanged((ObservableField<LanguageModel>) object, fieldId);
            case 3 :
                return onOutputFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onOutputLanguageChanged(ObservableField<LanguagesViewModel.LanguageDirection> object, int fieldId) {
        // fieldId 0 is the id for a change of the whole observable, which is what set() on an
        // ObservableField or ObservableBoolean reports; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputLanguageChanged(ObservableField<LanguageModel> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondLanguageChanged(ObservableField<LanguageModel> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onOutputFlagChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the presenter's variable id, matching notifyPropertyChanged(3) in setPresenter; any
        // other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setPresenter((app.languages.ui.LanguageSwapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.languages.ui.LanguageSwapper presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // 0x10 is in every value mask but is not 0x20, so a new presenter makes all four
            // observables be reread and re-registered, while the listeners stay attached and read
            // presenter at click time.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case copies presenter into a local before the null check so the call uses the
        // reference that was checked; with no presenter a click does nothing.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                app.languages.ui.LanguageSwapper viewModel = presenter;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestOutputSwap();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                app.languages.ui.LanguageSwapper viewModel2 = presenter;
                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel2.onSwapClicked();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                app.languages.ui.LanguageSwapper viewModel3 = presenter;
                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel3.requestInputSwap();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float outputAlpha = 0;
        float inputAlpha = 0;
        float swapAlpha = 0;
        java.lang.String inputLanguageGetIso6392Code = null;
        java.lang.String secondLanguageGetIso6392Code = null;
        app.languages.ui.LanguageSwapper presenter = this.presenter;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<LanguagesViewModel.LanguageDirection> outputLanguage = null;
                    LanguagesViewModel.LanguageDirection outputLanguageGet = null;
                    if (presenter != null) {
                        // read presenter.outputLanguage
                        outputLanguage = presenter.getLanguagesListType();
                    }
                    // Registration runs even when presenter is null: updateRegistration with null
                    // drops the old observer, so a replaced presenter's field no longer marks this
                    // binding dirty.
                    updateRegistration(0, outputLanguage);
                    if (outputLanguage != null) {
                        // read presenter.outputLanguage.get()
                        outputLanguageGet = outputLanguage.get();
                    }
                    // Example: direction INPUT gives outputAlpha 1.0 and inputAlpha 0.3, OUTPUT
                    // gives 0.3 and 1.0, and null leaves both at 1.0.
                    boolean isOutput = outputLanguageGet == LanguagesViewModel.LanguageDirection.OUTPUT;
                    boolean isInput = outputLanguageGet == LanguagesViewModel.LanguageDirection.INPUT;

                    if ((dirtyFlags & 0x31L) != 0) {
                        if(isOutput) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x31L) != 0) {
                        if(isInput) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                outputAlpha = (isOutput) ? (0.3f) : (1.0f);
                inputAlpha = (isInput) ? (0.3f) : (1.0f);
            }

            // Field 1 feeds titleText; a null presenter, field or value leaves the code null, and
            // that null is passed to setText as it is.
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<LanguageModel> inputLanguage = null;
                    LanguageModel inputLanguageGet = null;
                    if (presenter != null) {
                        // read presenter.inputLanguage
                        inputLanguage = presenter.getInputLanguage();
                    }
                    updateRegistration(1, inputLanguage);
                    if (inputLanguage != null) {
                        // read presenter.inputLanguage.get()
                        inputLanguageGet = inputLanguage.get();
                    }
                    if (inputLanguageGet != null) {
                        // read presenter.inputLanguage.get().getIso6392Code()
                        inputLanguageGetIso6392Code = inputLanguageGet.getIso6392Code();
                    }
            }

            // Field 2 comes from getOutputLanguage and feeds subtitleText in the same way.
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<LanguageModel> secondLanguage = null;
                    LanguageModel secondLanguageGet = null;
                    if (presenter != null) {
                        // read presenter.secondLanguage
                        secondLanguage = presenter.getOutputLanguage();
                    }
                    updateRegistration(2, secondLanguage);
                    if (secondLanguage != null) {
                        // read presenter.secondLanguage.get()
                        secondLanguageGet = secondLanguage.get();
                    }
                    if (secondLanguageGet != null) {
                        // read presenter.secondLanguage.get().getIso6392Code()
                        secondLanguageGetIso6392Code = secondLanguageGet.getIso6392Code();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableBoolean swapEnabled = null;
                    boolean swapEnabledGet = false;
                    if (presenter != null) {
                        // read presenter.swapEnabled
                        swapEnabled = presenter.getSwapEnabled();
                    }
                    updateRegistration(3, swapEnabled);
                    if (swapEnabled != null) {
                        // read presenter.swapEnabled.get()
                        swapEnabledGet = swapEnabled.get();
                    }

                    if ((dirtyFlags & 0x38L) != 0) {
                        if(swapEnabledGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                // Example: swap enabled gives imageView alpha 1.0; disabled, or no presenter,
                // gives 0.3.
                swapAlpha = (swapEnabledGet) ? (1.0f) : (0.3f);
            }
        }
        // View.setAlpha exists only from API 11, so older builds skip the alpha writes even though
        // the values are computed.
        if ((dirtyFlags & 0x38L) != 0 && getBuildSdkInt() >= 11) {

            this.imageView.setAlpha(swapAlpha);
        }
        // Listeners are attached only on a full invalidation: imageView fires source 2,
        // linearLayout source 1 and targetContainer source 3.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageView.setOnClickListener(this.onClearClick);
            this.linearLayout.setOnClickListener(this.onSwapClick);
            this.targetContainer.setOnClickListener(this.onInputClick);
        }
        // linearLayout dims when the direction is OUTPUT, and targetContainer dims when it is
        // INPUT.
        if ((dirtyFlags & 0x31L) != 0 && getBuildSdkInt() >= 11) {

            this.linearLayout.setAlpha(outputAlpha);
            this.targetContainer.setAlpha(inputAlpha);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, inputLanguageGetIso6392Code);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, secondLanguageGetIso6392Code);
        }
    }
}
