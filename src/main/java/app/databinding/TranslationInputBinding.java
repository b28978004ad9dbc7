/*
 * Binds a translation text editor to a TranslateViewModel2 in both directions. Seven view model
 * observables are registered as local fields 0 to 6, each with a dirty bit from 0x1 to 0x40.
 * Setting the view model sets 0x80 and invalidateAll sets 0x100; both bits appear in every mask,
 * so either one refreshes all views. executeBindings snapshots the bits, reads only the groups
 * whose masks are hit, then updates the views, and edits in the text field flow back into
 * InputText through inputTextListener. Clicks, focus changes and two runnables route by callback
 * id to view model methods.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewExtensionsKt;

import app.language.LanguageModel;
import app.translate.TranslateViewModel2;
import com.peldatec.scanandtranslate.customview.AutoEditText;

public class TranslationInputBinding extends TextEditorBinding implements com.peldatec.scanandtranslate.generated.callback.Runnable.Listener, com.peldatec.scanandtranslate.generated.callback.OnFocusChanged.Listener, com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Includes
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.input_container_card, 7);
    sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.input_container, 8);
    sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.input_scroll_view, 9);
  }

    /**
     * Held only here, not in the superclass; it shows the current language name.
     */
    private final TextView statusText;
  private final Runnable speakRunnable;
  private final ViewExtensionsKt.FocusChangeListener inputWatcher;
  private final Runnable vocalizeRunnable;
  private final View.OnClickListener clickListener;
  // two-way binding: writes the edit text's content back into viewModel.InputText
  private InverseBindingListener inputTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.InputText
      //         is viewModel.InputText.set(TextViewBindingAdapter.getTextString(editText))
      String inputTextGet = TextViewBindingAdapter.getTextString(TranslationInputBinding.this.editText);
      TranslateViewModel2 viewModel = TranslationInputBinding.this.mViewModel;
      if (viewModel != null) {
        // read viewModel.InputText
        ObservableField<String> viewModelInputText = null;
        viewModelInputText = viewModel.getInputText();
        if (viewModelInputText != null) {
          // viewModel.InputText set
          viewModelInputText.set(inputTextGet);
        }
      }
    }
  };

  public TranslationInputBinding(DataBindingComponent bindingComponent, View root) {
    // Ten views are collected; indices 7 to 9 come from ids without binding expressions.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private TranslationInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The seven local fields match updateRegistration slots 0 to 6 in executeBindings.
    super(bindingComponent, root, 7
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[4]
      , (AppCompatImageView) bindings[6]
      , (ConstraintLayout) bindings[8]
      , (CardView) bindings[7]
      , (ConstraintLayout) bindings[0]
      , (ScrollView) bindings[9]
      , (AutoEditText) bindings[3]
      , (AppCompatImageView) bindings[1]
      );
    this.backButton.setTag(null);
    this.clearButton.setTag(null);
    this.searchButton.setTag(null);
    this.editorLayout.setTag(null);
    this.editText.setTag(null);
    this.statusText = (TextView) bindings[2];
    this.statusText.setTag(null);
    this.micButton.setTag(null);
    setRootTag(root);
    // listeners
    speakRunnable = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 4);
    // Callback ids: 1 is the focus change on editText, 2 the clear runnable, 3 the back click and
    // 4 the speak runnable; the _internalCallback methods switch on these.
    inputWatcher = new com.peldatec.scanandtranslate.generated.callback.OnFocusChanged(this, 1);
    vocalizeRunnable = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 2);
    clickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is the bit that attaches listeners and the text watcher, and it sits in every value
      // mask, so the first pass binds everything.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((TranslateViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TranslateViewModel2 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x80 is in every value mask, so a new view model re-reads and re-registers all seven
      // observables and the plain getters.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 SoundVisible, 1 InputEnabled, 2
    // Speaking, 3 the language field, 4 HighlightEnd, 5 InputText, 6 Loading. Returning true asks
    // for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSoundVisible((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeInputEnabled((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeSpeaking((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeTranslationResult((ObservableField<LanguageModel>) object, fieldId);
      case 4 :
        return onChangeProgress((ObservableField<Integer>) object, fieldId);
      case 5 :
        return onChangeInputText((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeLoading((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSoundVisible(ObservableBoolean ViewModelSoundVisible, int fieldId) {
    // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField send from
    // set; other property ids are ignored, as in each handler below.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInputEnabled(ObservableBoolean ViewModelInputEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpeaking(ObservableBoolean ViewModelSpeaking, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTranslationResult(ObservableField<LanguageModel> ViewModelTranslationResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgress(ObservableField<Integer> ViewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInputText(ObservableField<String> ViewModelInputText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnFocusChanged(int sourceId, boolean callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    TranslateViewModel2 viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // callbackArg_0 is editText's new focus state.
      viewModel.onFocusChanged(callbackArg_0);
    }
  }

  @Override
  public final void _internalCallbackRun(int sourceId) {
    // Id 2 is wired to clearButton and id 4 to searchButton in executeBindings; with a null view
    // model neither does anything.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TranslateViewModel2 viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onClearClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TranslateViewModel2 viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onSpeakClick();
        }
        break;
      }
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    TranslateViewModel2 viewModel = mViewModel;



    // Id 3 comes from backButton and is ignored without a view model.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onBackClicked();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so observable changes arriving mid-bind set fresh bits
      // and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    TranslateViewModel2 viewModel = mViewModel;
    // viewModel.SoundVisible.get()
    boolean viewModelSoundVisible = false;
    int viewModelSoundVisibleViewVISIBLEViewGONE = 0;
    // viewModel.InputEnabled.get()
    boolean viewModelInputEnabled = false;
    // viewModel.Mode == Mode.OUTPUT
    boolean viewModelModeEqualsOUTPUT = false;
    int viewModelModeEqualsOUTPUTViewVISIBLEViewGONE = 0;
    // viewModel.Speaking.get()
    boolean viewModelSpeaking = false;
    // viewModel.TranslationResult.get().Name
    String viewModelTranslationResultName = null;
    int viewModelHighlightEndInt0 = 0;
    int viewModelHighlightStart = 0;
    int viewModelInputTextSize = 0;
    // viewModel.InputText.get()
    String viewModelInputTextGet = null;
    // TextUtils.isEmpty(viewModel.InputText.get()) ? 0.3f : 1f
    float viewModelInputTextEmptyAlpha = 0f;
    // safeUnbox(viewModel.Loading.get()) && !TextUtils.isEmpty(viewModel.InputText.get()) ? 1f : 0.3f
    float viewModelLoadingAndInputTextAlpha = 0f;

    // 0x1ff covers all nine bits; each group below tests its own bit plus 0x80 and 0x100.
    if ((dirtyFlags & 0x1ffL) != 0) {


      // 0x181 is SoundVisible (0x1) combined with the view model bit (0x80) and the invalidate bit
      // (0x100).
      if((dirtyFlags & 0x181L) != 0) {

          ObservableBoolean viewModelSoundVisibleObservable = null;
          if (viewModel != null) {
            // read viewModel.SoundVisible
            viewModelSoundVisibleObservable = viewModel.actionsVisible();
          }
          // Registering slot 0 on the observable returned by actionsVisible makes its set calls
          // reach onChangeSoundVisible.
          updateRegistration(0, viewModelSoundVisibleObservable);


          if (viewModelSoundVisibleObservable != null) {
            // read viewModel.SoundVisible.get()
            viewModelSoundVisible = viewModelSoundVisibleObservable.get();
          }
        if((dirtyFlags & 0x181L) != 0) {
          if(viewModelSoundVisible) {
              dirtyFlags |= 0x10000L;
          }
          else {
              dirtyFlags |= 0x8000L;
          }
        }

        // read viewModel.SoundVisible.get() ? View.VISIBLE : View.GONE
        viewModelSoundVisibleViewVISIBLEViewGONE = (viewModelSoundVisible) ? View.VISIBLE : View.GONE;
      }


      if((dirtyFlags & 0x182L) != 0) {

          ObservableBoolean viewModelInputEnabledObservable = null;
          if (viewModel != null) {
            // read viewModel.InputEnabled
            viewModelInputEnabledObservable = viewModel.getInputEnabled();
          }
          updateRegistration(1, viewModelInputEnabledObservable);


          if (viewModelInputEnabledObservable != null) {
            // read viewModel.InputEnabled.get()
            viewModelInputEnabled = viewModelInputEnabledObservable.get();
          }
      }


      // Mode and text size come from plain getters, not observables, so they refresh only for a
      // new view model or a full invalidate.
      if((dirtyFlags & 0x180L) != 0) {

          TranslateViewModel2.TextState viewModelMode = null;
          if (viewModel != null) {
            // read viewModel.Mode
            viewModelMode = viewModel.getTextState();
            // read viewModel.InputTextSize
            viewModelInputTextSize = viewModel.getTextSize();
          }

        // read viewModel.Mode == Mode.OUTPUT
        viewModelModeEqualsOUTPUT = (viewModelMode) == (TranslateViewModel2.TextState.OUTPUT);
      if((dirtyFlags & 0x180L) != 0) {
          if(viewModelModeEqualsOUTPUT) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
      }
        // read viewModel.Mode == Mode.OUTPUT ? View.VISIBLE : View.GONE
        viewModelModeEqualsOUTPUTViewVISIBLEViewGONE = (viewModelModeEqualsOUTPUT) ? View.VISIBLE : View.GONE;
      }


      if((dirtyFlags & 0x184L) != 0) {

          ObservableBoolean viewModelSpeakingObservable = null;
          if (viewModel != null) {
            // read viewModel.Speaking
            viewModelSpeakingObservable = viewModel.getSpeaking();
          }
          updateRegistration(2, viewModelSpeakingObservable);


          if (viewModelSpeakingObservable != null) {
            // read viewModel.Speaking.get()
            viewModelSpeaking = viewModelSpeakingObservable.get();
          }
      }


      if((dirtyFlags & 0x188L) != 0) {

          // viewModel.TranslationResult
          ObservableField<LanguageModel> viewModelTranslationResult = null;
          LanguageModel viewModelTranslationResultLanguageModel = null;
          if (viewModel != null) {
            // read viewModel.TranslationResult
            viewModelTranslationResult = viewModel.getLanguage();
          }
          updateRegistration(3, viewModelTranslationResult);


          if (viewModelTranslationResult != null) {
            // read viewModel.TranslationResult.get()
            viewModelTranslationResultLanguageModel = viewModelTranslationResult.get();
          }


        if (viewModelTranslationResultLanguageModel != null) {
          // read viewModel.TranslationResult.get().getName()
          viewModelTranslationResultName = viewModelTranslationResultLanguageModel.getName();
        }
      }


      // HighlightStart is a plain getter read alongside the observable HighlightEnd, so only
      // HighlightEnd changes (bit 0x10) retrigger this group.
      if((dirtyFlags & 0x190L) != 0) {

          // viewModel.HighlightEnd
          ObservableField<Integer> viewModelHighlightEnd = null;
          if (viewModel != null) {
            // read viewModel.HighlightEnd
            viewModelHighlightEnd = viewModel.getHighlightEnd();
            // read viewModel.HighlightStart
            viewModelHighlightStart = viewModel.getHighlightStart();
          }
          // A null HighlightEnd, or a null value inside it, unboxes to 0.
          updateRegistration(4, viewModelHighlightEnd);

          // read viewModel.HighlightEnd.get()
          viewModelHighlightEndInt0 = ViewDataBinding.safeUnbox(viewModelHighlightEnd != null ? viewModelHighlightEnd.get() : null);
      }


      // InputText (0x20) and Loading (0x40) are read together because the search button alpha
      // needs both.
      if((dirtyFlags & 0x1e0L) != 0) {

          // viewModel.InputText
          ObservableField<String> viewModelInputText = null;
          // viewModel.Loading
          ObservableField<Boolean> viewModelLoading = null;
          // viewModel.Loading.get()
          Boolean viewModelLoadingGet = null;

          if (viewModel != null) {
            // read viewModel.InputText
            viewModelInputText = viewModel.getInputText();
            // read viewModel.Loading
            viewModelLoading = viewModel.getLoading();
          }
          updateRegistration(5, viewModelInputText);

          updateRegistration(6, viewModelLoading);


          if (viewModelInputText != null) {
            // read viewModel.InputText.get()
            viewModelInputTextGet = viewModelInputText.get();
          }
          viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.get() : null;


        // read TextUtils.isEmpty(viewModel.InputText.get())
        boolean viewModelInputTextEmpty = TextUtils.isEmpty(viewModelInputTextGet);
        // read safeUnbox(viewModel.Loading.get())
        boolean viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGet);
      // Back button alpha is 0.3 for empty or null text and 1 otherwise, e.g. "" gives 0.3 and
      // "hello" gives 1.
      if((dirtyFlags & 0x1a0L) != 0) {
        if(viewModelInputTextEmpty) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }


        // A null Loading unboxes to false. Loading true with text "hi" gives alpha 1; Loading
        // false, or empty text, gives 0.3.
        boolean viewModelLoadingAndInputTextNotEmpty = viewModelLoadingSafeUnbox & !viewModelInputTextEmpty;
      if((dirtyFlags & 0x1e0L) != 0) {
        if(viewModelLoadingAndInputTextNotEmpty) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }
        // read safeUnbox(viewModel.Loading.get()) && !TextUtils.isEmpty(viewModel.InputText.get()) ? 1f : 0.3f
        viewModelLoadingAndInputTextAlpha = (viewModelLoadingAndInputTextNotEmpty) ? (1f) : (0.3f);
        // Computed only when the InputText bit group is hit, the same mask that applies it below.
        if ((dirtyFlags & 0x1a0L) != 0) {
          // read TextUtils.isEmpty(viewModel.InputText.get()) ? 0.3f : 1f
          viewModelInputTextEmptyAlpha = (viewModelInputTextEmpty) ? (0.3f) : (1f);
        }
      }
    }

    if ((dirtyFlags & 0x1a0L) != 0) {
      // api target 11

      if (getBuildSdkInt() >= 11) {
        // setAlpha needs API 11, hence the runtime check.
        this.backButton.setAlpha(viewModelInputTextEmptyAlpha);
      }
      // View model text flows into editText here; inputTextListener carries edits the other way.
      TextViewBindingAdapter.setText(this.editText, viewModelInputTextGet);
    }
    if ((dirtyFlags & 0x100L) != 0) {

      this.backButton.setOnClickListener(clickListener);
      // The clear and search buttons run their runnables through setClickRunnable with editText
      // passed along; these listeners are attached once because their objects never change.
      ViewExtensionsKt.setClickRunnable(this.clearButton, vocalizeRunnable, this.editText);
      ViewExtensionsKt.setKeyboardVisibilityListener(this.searchButton, false);
      ViewExtensionsKt.setClickRunnable(this.searchButton, speakRunnable, this.editText);
      ViewExtensionsKt.setFocusChangeListener(this.editText, inputWatcher);

            // Only the last argument is given, so edits reach inputTextListener without before, on
            // or after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inputTextListener);
    }
    if ((dirtyFlags & 0x1e0L) != 0) {
      // api target 11

      if (getBuildSdkInt() >= 11) {
        this.searchButton.setAlpha(viewModelLoadingAndInputTextAlpha);
      }
    }
    if ((dirtyFlags & 0x184L) != 0) {

      // Switches searchButton between ic_sound_2 and ic_vocalize_animated according to Speaking.
      ViewExtensionsKt.setImageResourceAnimated(this.searchButton, viewModelSpeaking, com.peldatec.scanandtranslate.R.drawable.ic_sound_2, com.peldatec.scanandtranslate.R.drawable.ic_vocalize_animated);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      // SoundVisible both animates editorLayout's weight and sets it VISIBLE or GONE.
      ViewExtensionsKt.animateWeight(this.editorLayout, viewModelSoundVisible);
      this.editorLayout.setVisibility(viewModelSoundVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      this.editText.setEnabled(viewModelInputEnabled);
    }
    if ((dirtyFlags & 0x180L) != 0) {

      // Applies getTextSize as an sp size.
      ViewExtensionsKt.setTextSizeSp(this.editText, viewModelInputTextSize);
      // micButton shows only when TextState is OUTPUT; a null view model leaves the mode null and
      // hides it.
      this.micButton.setVisibility(viewModelModeEqualsOUTPUTViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      // Highlights from HighlightStart to HighlightEnd in colorAccent, with HighlightEnd
      // defaulting to 0 when missing.
      ViewExtensionsKt.highlightSpans(this.editText, viewModelHighlightStart, viewModelHighlightEndInt0, com.peldatec.scanandtranslate.R.color.colorAccent);
    }
    if ((dirtyFlags & 0x188L) != 0) {

      // Shows the language's name, or null text when no language is set.
      TextViewBindingAdapter.setText(this.statusText, viewModelTranslationResultName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
