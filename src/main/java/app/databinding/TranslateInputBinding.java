/*
 * Binds the translate input screen to TranslateViewModel2 with two-way text. The view model's
 * observables drive the input's enabled state, text, size and highlight, the speak icon's
 * animation and alpha, the clear icon's alpha and the result text. An inverse text listener writes
 * edits back into the view model's input text. Six observables are registered as local fields 0 to
 * 5, each setting one dirty bit when it changes, while bit 0x40 marks a replaced view model and
 * 0x80 a full bind. executeBindings copies and clears the bits, re-reads only the values whose
 * masks match and applies the matching view updates, and it forwards clicks, focus changes and a
 * long press on the copy icon to view model methods.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.language.LanguageModel;
import app.translate.TranslateViewModel2;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.AutoEditText;

public class TranslateInputBinding extends AlertTranslateFullscreenBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener, com.peldatec.scanandtranslate.generated.callback.OnFocusChanged.Listener, com.peldatec.scanandtranslate.generated.callback.Runnable.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener's id selects its callback branch: 1 for focus, 2 for the long press, 3 for the
     * clear icon click to onRetryClick and 4 for the speak icon click to onSpeakClick.
     */
    private final View.OnClickListener mRetryClickListener;
    private final Runnable mLongClickListener;
    private final View.OnClickListener mSpeakClickListener;
    private final ViewExtensionsKt.FocusChangeListener mTextChangeListener;
    /**
     * The constructor's invalidateAll replaces this initial value with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_container_card, 6);
        sViewsWithIds.put(R.id.input_container, 7);
        sViewsWithIds.put(R.id.input_scroll_view, 8);
    }

    // Two-way binding: pushes the edited text back into the view model
    private androidx.databinding.InverseBindingListener inputTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            // Runs on each text change of inputEditText. Setting getInputText then fires
            // onChangeText and a rebind, whose setText leaves the view alone when the text is
            // unchanged, so the round trip stops there.
            String inputTextBufferr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);

            TranslateViewModel2 vm = mViewModel;
            int hasViewModel = 0;
            if (vm != null) hasViewModel = 1;
            // With no view model, or no input observable, the edit exists only in the view.
            if (hasViewModel != 0) {

                androidx.databinding.ObservableField<String> observableString = vm.getInputText();
                int hasObservable = 0;
                if (observableString != null) hasObservable = 1;
                if (hasObservable != 0) {

                    observableString.set(inputTextBufferr);

                }
            }
        }
    };

    public TranslateInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are nine slots: the root, the tagged views 1 to 5, and the id-only card, container
        // and scroll view at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TranslateInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 6 is the count of observed local fields, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.cardview.widget.CardView) bindings[6],
                (ScrollView) bindings[8],
                (AutoEditText) bindings[2],
                (TextView) bindings[1]
        );

        rootLayout.setTag(null);
        clearIcon.setTag(null);
        copyIcon.setTag(null);
        speakIcon.setTag(null);
        inputEditText.setTag(null);
        resultText.setTag(null);

        setRootTag(root);

        mRetryClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        mSpeakClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);
        mTextChangeListener = new com.peldatec.scanandtranslate.generated.callback.OnFocusChanged(this, 1);
        mLongClickListener = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 2);

        // Sets only the full-bind bit, which makes the first pass read every value and attach the
        // listeners.
        invalidateAll();
    }

    private boolean onChangeTranslation(androidx.databinding.ObservableField<LanguageModel> object, int fieldId) {

        // Field id 0 is a change of the whole value; any other id leaves the bit unset and returns
        // false.
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x4L;

            }

            return true;
        }

        return false;

    }

    private boolean onChangeProgress(androidx.databinding.ObservableField<Integer> object, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x8L;

            }
            return true;
        }

        return false;

    }

    private boolean onChangeLoading(androidx.databinding.ObservableBoolean object, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            return true;
        }

        return false;
    }

    private boolean onChangeEnabled(androidx.databinding.ObservableField<Boolean> object, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x20L;

            }
            return true;
        }

        return false;

    }

    private boolean onChangeVisible(androidx.databinding.ObservableBoolean object, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x2L;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeText(androidx.databinding.ObservableField<String> object, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x10L;

            }

            return true;

        }

        return false;

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) return true;

        }

        return false;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x80L;

        }

        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Fields map to bits as follows: 0 input enabled to 0x1, 1 speaking to 0x2, 2 language to
        // 0x4, 3 highlight end to 0x8, 4 input text to 0x10 and 5 speak available to 0x20.
        switch (localFieldId) {

            case 0: {

                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);

            }
            case 1: {

                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);

            }
            case 2: {

                return onChangeTranslation((androidx.databinding.ObservableField<LanguageModel>) object, fieldId);

            }
            case 3: {

                return onChangeProgress((androidx.databinding.ObservableField<Integer>) object, fieldId);

            }
            case 4: {

                return onChangeText((androidx.databinding.ObservableField<String>) object, fieldId);

            }
            case 5: {

                return onChangeEnabled((androidx.databinding.ObservableField<Boolean>) object, fieldId);

            }
        }

        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // 3 is the mViewModel variable id. Any other id returns false so the caller knows it was
        // not taken.
        if (3 == variableId) {

            setViewModel((TranslateViewModel2) variable);

        } else variableSet = false;

        return variableSet;

    }

    @Override
    public final void _internalCallbackOnFocusChanged(int id, boolean isChecked) {

        TranslateViewModel2 vm = mViewModel;
        int hasViewModel = 0;
        if (vm != null) hasViewModel = 1;
        // Focus changes are dropped when no view model is set, and the long press and click
        // callbacks below do the same.
        if (hasViewModel != 0) vm.onInputFocusChanged(isChecked);

    }

    @Override
    public final void _internalCallbackRun(int id) {

        TranslateViewModel2 vm = mViewModel;
        int hasViewModel = 0;
        if (vm != null) hasViewModel = 1;

        if (hasViewModel != 0) vm.onLongPress();

    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable TranslateViewModel2 mViewModel) {

        this.mViewModel = mViewModel;

        synchronized (this) {

            // Every mask below contains 0x40, so a new view model re-reads all six observables
            // plus the text size and highlight start.
            mDirtyFlags |= 0x40L;

        }

        notifyPropertyChanged(3);

        super.requestRebind();

    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {

        switch (id) {

            case 3: {

                TranslateViewModel2 vm = mViewModel;
                int hasViewModel = 0;
                if (vm != null) hasViewModel = 1;
                if (hasViewModel != 0) vm.onRetryClick();
                break;

            }
            case 4: {

                TranslateViewModel2 vm = mViewModel;
                int hasViewModel = 0;
                if (vm != null) hasViewModel = 1;
                if (hasViewModel != 0) vm.onSpeakClick();
                break;

            }

        }

    }

    @Override
    protected void executeBindings() {

        long dataBindingBufferr;

        synchronized (this) {

            dataBindingBufferr = mDirtyFlags;
            mDirtyFlags = 0L;

        }

        String languageCodeBufferTo = null;
        String inputTextBuffer = null;
        boolean retryButtonEnabled = false;
        float speakButtonAlpha = 0f;
        float retryButtonAlpha = 0f;
        int textSize = 0;
        boolean loading = false;
        int startIndexOfHighlight = 0;
        int endIndexOfHughlight = 0;
        boolean speakButtonEnabled = false;

        TranslateViewModel2 vm = mViewModel;

        // 0xff covers every source bit. Each inner mask is 0x80 and 0x40 plus the observable's own
        // bit, such as 0xc1 for input enabled and 0xc8 for the highlight end.
        if ((dataBindingBufferr & 0xffL) != 0L) {

            if ((dataBindingBufferr & 0xc1L) != 0L) {

                androidx.databinding.ObservableBoolean permission = null;
                if (vm != null) permission = vm.getInputEnabled();

                // Points field 0 at the current observable and drops any old one; with no view
                // model the flag stays false and the input ends up disabled.
                updateRegistration(0, permission);

                if (permission != null) loading = permission.get();

            }

            if ((dataBindingBufferr & 0xc2L) != 0L) {

                androidx.databinding.ObservableBoolean recognitionAllowed = null;
                if (vm != null) recognitionAllowed = vm.getSpeaking();

                updateRegistration(1, recognitionAllowed);

                if (recognitionAllowed != null) speakButtonEnabled = recognitionAllowed.get();

            }

            if ((dataBindingBufferr & 0xc4L) != 0L) {

                androidx.databinding.ObservableField<LanguageModel> translation = null;
                if (vm != null) translation = vm.getLanguage();
                updateRegistration(2, translation);

                LanguageModel translationModel = null;
                if (translation != null) translationModel = translation.get();

                if (translationModel != null) languageCodeBufferTo = translationModel.getName();

            }

            // Text size is not observed, so it is read only on a new view model or a full bind.
            if ((dataBindingBufferr & 0xc0L) != 0L) {
                if (vm != null) {

                    textSize = vm.getTextSize();

                }
            }

            if ((dataBindingBufferr & 0xc8L) != 0L) {

                androidx.databinding.ObservableField<Integer> observableClick = null;
                if (vm != null) {

                    observableClick = vm.getHighlightEnd();
                    // The start index is read whenever the end observable changes, but a change of
                    // the start alone triggers no rebind.
                    startIndexOfHighlight = vm.getHighlightStart();

                }

                updateRegistration(3, observableClick);

                Integer observableValue = null;
                if (observableClick != null) observableValue = observableClick.get();

                // safeUnbox turns a null end into 0.
                endIndexOfHughlight = ViewDataBinding.safeUnbox(observableValue);

            }

            // 0xf0 adds bits 0x10 for input text and 0x20 for speak available. Both values feed
            // the speak icon's alpha, while the clear icon and the text use only 0x10 through mask
            // 0xd0.
            if ((dataBindingBufferr & 0xf0L) != 0L) {

                androidx.databinding.ObservableField<Boolean> loadingObservable = null;
                androidx.databinding.ObservableField<String> moveableText = null;

                if (vm != null) {

                    moveableText = vm.getInputText();
                    loadingObservable = vm.getSpeakAvailable();

                }

                updateRegistration(4, moveableText);
                updateRegistration(5, loadingObservable);

                Boolean booleanValue = false;
                if (moveableText != null) inputTextBuffer = moveableText.get();

                if (loadingObservable != null) booleanValue = loadingObservable.get();

                boolean isInputBufferEmpty = TextUtils.isEmpty(inputTextBuffer);
                // A null speak-available value unboxes to false.
                boolean isLoading = safeUnbox(booleanValue);

                if ((dataBindingBufferr & 0xd0L) != 0L) {

                    dataBindingBufferr |= isInputBufferEmpty ? 0x200L : 0x100L;

                }

                // For example, text "hi" with speak available true gives true and a speak alpha of
                // 1.0, while empty text, or speak available false or null, gives false and an
                // alpha of 0.3.
                retryButtonEnabled = !isInputBufferEmpty & isLoading;

                if ((dataBindingBufferr & 0xf0L) != 0L) {

                    dataBindingBufferr |= retryButtonEnabled ? 0x800L : 0x400L;

                }

                speakButtonAlpha = retryButtonEnabled ? 1.0f : 0.3f;

                if ((dataBindingBufferr & 0xd0L) != 0L) {

                    // For example, empty text gives the clear icon an alpha of 0.3, and any text
                    // gives 1.0.
                    retryButtonAlpha = isInputBufferEmpty ? 0.3f : 1.0f;

                }

            }

        }

        // Runs before the 0x80 block, so on the first pass the text is set before the text watcher
        // is attached and does not echo back through inputTextCallback.
        if ((dataBindingBufferr & 0xd0L) != 0L) {

            // View.setAlpha needs API level 11, hence the guard.
            if (getBuildSdkInt() >= 11) clearIcon.setAlpha(retryButtonAlpha);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputEditText, inputTextBuffer);

        }

        // Initial full bind: listeners are attached only once
        if ((dataBindingBufferr & 0x80L) != 0L) {

            clearIcon.setOnClickListener(mRetryClickListener);
            app.ui.binding.ViewExtensionsKt.setLongPressAction(copyIcon, mLongClickListener, inputEditText);
            speakIcon.setOnClickListener(mSpeakClickListener);
            app.ui.binding.ViewExtensionsKt.setOnFocusChanged(inputEditText, mTextChangeListener);
            // Only the attribute-changed listener is passed, so the adapter calls
            // inputTextCallback.onChange on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, inputTextCallback);

        }

        // A pass where only 0x20 is set updates this alpha but skips the clear icon and setText,
        // whose mask 0xd0 excludes 0x20.
        if (((dataBindingBufferr & 0xf0L) != 0L) && (getBuildSdkInt() >= 11)) speakIcon.setAlpha(speakButtonAlpha);

        if ((dataBindingBufferr & 0xc2L) != 0L)
            app.ui.binding.ViewExtensionsKt.setAnimatedImage(speakIcon, speakButtonEnabled, R.drawable.ic_sound_2, R.drawable.ic_vocalize_animated);

        // The enabled state is the getInputEnabled value read under mask 0xc1.
        if ((dataBindingBufferr & 0xc1L) != 0L) inputEditText.setEnabled(loading);

        if ((dataBindingBufferr & 0xc0L) != 0L)
            app.ui.binding.ViewExtensionsKt.setTextSizeValue(inputEditText, textSize);

        if ((dataBindingBufferr & 0xc8L) != 0L)
            app.ui.binding.ViewExtensionsKt.setHighlight(inputEditText, startIndexOfHighlight, endIndexOfHughlight, R.color.colorAccent);

        // Shows the language's getName, or null when there is no view model, no language
        // observable or no language.
        if ((dataBindingBufferr & 0xc4L) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(resultText, languageCodeBufferTo);

    }

}
