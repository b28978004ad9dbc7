/*
 * Binds an input card layout to a TranslateViewModel2. Five observables from the model (isPlaying,
 * loadingFlag, color, text, isEnabled) each set their own bit in dirtyFlags when they change, and
 * setViewModel and invalidateAll set wider bits. executeBindings then takes a snapshot of those
 * bits and updates only the affected views. Text typed in the field flows back into the model's
 * text through an inverse listener, and the clear, copy, speak and focus events reach the matching
 * model methods through numbered callbacks. After construction, dirtyFlags is read and written
 * only under a lock on the binding.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.binding.ViewExtensionsKt;



import com.peldatec.scanandtranslate.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.translate.TranslateViewModel2;

/**
 * Implements the three generated listener interfaces so that each callback object built in the
 * constructor can call back into this binding with its source id.
 */
public class InputFragmentBinding extends InputFragmentBindingBase implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener, com.peldatec.scanandtranslate.generated.callback.Runnable.Listener, com.peldatec.scanandtranslate.generated.callback.OnFocusChanged.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the three untagged layout ids to slots 5 to 7 of the binding array, after the tagged
    // views in slots 0 to 4. mapBindings reads this table to fill the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input_container_card, 5);
    sViewsWithIds.put(R.id.input_container, 6);
    sViewsWithIds.put(R.id.input_scroll_view, 7);
  }
  // variables
  @NonNull
  private final android.view.View.OnClickListener mCallback1;
  @NonNull
  private final java.lang.Runnable mCallback2;
  @NonNull
  private final ViewExtensionsKt.FocusChangeListener mCallback3;
  @NonNull
  private final java.lang.Runnable mCallback4;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40. Bits:
   * 0x1 isPlaying, 0x2 loadingFlag, 0x4 color, 0x8 text, 0x10 isEnabled, 0x20 model set, 0x40 full
   * rebind.
   */
  private long dirtyFlags = -1;
  public InputFragmentBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // Collects eight views: the tagged views in slots 0 to 4 and the id-mapped views in slots 5 to
    // 7.
    this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
  }
  private InputFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
      // The 5 is the number of observable slots. It matches cases 0 to 4 in onFieldChange and the
      // five updateRegistration calls in executeBindings.
      super(component, root, 5
      , (android.widget.FrameLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.cardview.widget.CardView) bindings[5]
      , (android.widget.ScrollView) bindings[7]
      , (com.peldatec.scanandtranslate.customview.AutoEditText) bindings[1]
      );
    this.inputFrame.setTag(null);
    this.clearButton.setTag(null);
    this.copyButton.setTag(null);
    this.speakButton.setTag(null);
    this.inputText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
    // Source IDs must match the handlers: 3 clear (onClick), 1 focus (onCheckedChanged), 2 copy
    // and 4 speak (_internalCallbackRun).
    mCallback2 = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 4);
    mCallback3 = new com.peldatec.scanandtranslate.generated.callback.OnFocusChanged(this, 1);
    mCallback4 = new com.peldatec.scanandtranslate.generated.callback.Runnable(this, 2);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Sets only 0x40. Every mask in executeBindings includes that bit, so the next pass rebinds all
   * values and also installs the listeners, which no other bit triggers.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0X40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * Only variable id 3 is accepted, and any other id returns false and changes nothing. A value of
   * the wrong type fails the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((TranslateViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x20, which every value mask includes but the listener block does not. A new model
   * therefore refreshes all bound values while the installed listeners stay, and those listeners
   * read this.viewModel at call time, so they still reach the new model.
   */
  public void setViewModel(@Nullable TranslateViewModel2 ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0X20L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot passed to updateRegistration, so each case casts to the type
   * registered in that slot. Unknown slots report no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsPlaying((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelLoadingFlag((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelColor((ObservableField<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelText((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelIsEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets the bit and reports a change; any other field id returns false and leaves
   * dirtyFlags alone. The four handlers below follow the same rule, each with its own bit.
   */
  private boolean onChangeViewModelIsPlaying(ObservableBoolean ViewModelIsPlaying, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingFlag(ObservableBoolean ViewModelLoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelColor(ObservableField<java.lang.Integer> ViewModelColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelText(ObservableField<java.lang.String> ViewModelText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEnabled(ObservableField<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means that a change arriving during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TranslateViewModel2 viewModel = this.viewModel;
    boolean viewModelIsPlayingGet = false;
    boolean viewModelLoadingFlagGet = false;
    int viewModelTextSize = 0;
    int viewModelColorGet = 0;
    java.lang.String viewModelTextGet = null;
    float speakButtonAlpha = 0.0f;
    float clearButtonAlpha = 0.0f;
    int viewModelHighlightStart = 0;

    // 0x7f covers bits 0x1 to 0x40. Each inner block tests its own bit together with 0x20 and
    // 0x40, so a new model or a full rebind re-reads everything.
    if ((dirtyFlags & 0x7fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {
            ObservableBoolean viewModelIsPlaying = null;

            if (viewModel != null) {
              // read viewModel.isPlaying
              viewModelIsPlaying = viewModel.getIsPlaying();
            }
            // Registering slot 0 moves the change listener to the current model's observable. A
            // null model drops the registration and leaves the value false.
            updateRegistration(0, viewModelIsPlaying);

            if (viewModelIsPlaying != null) {
              // read viewModel.isPlaying.getValue()
              viewModelIsPlayingGet = viewModelIsPlaying.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableBoolean viewModelLoadingFlag = null;

            if (viewModel != null) {
              // read viewModel.loadingFlag
              viewModelLoadingFlag = viewModel.getLoadingFlag();
            }
            updateRegistration(1, viewModelLoadingFlag);

            if (viewModelLoadingFlag != null) {
              // read viewModel.loadingFlag.getValue()
              viewModelLoadingFlagGet = viewModelLoadingFlag.get();
            }
        }
        // Mask 0x60 has no observable bit because textSize is a plain getter, so it is re-read
        // only when the model is set or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            // read viewModel.textSize
            viewModelTextSize = viewModel.getTextSize();
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableField<java.lang.Integer> viewModelColor = null;

            if (viewModel != null) {
              // read viewModel.color
              viewModelColor = viewModel.getColor();
              // The highlight start is also a plain value and is re-read only together with the
              // color observable.
              viewModelHighlightStart = viewModel.getHighlightStart();
            }
            updateRegistration(2, viewModelColor);

            // safeUnbox turns a missing model, observable or value into 0.
            viewModelColorGet = ViewDataBinding.safeUnbox(viewModelColor != null ? viewModelColor.get() : null);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            ObservableField<java.lang.String> viewModelText = null;
            ObservableField<java.lang.Boolean> viewModelIsEnabled = null;

            if (viewModel != null) {
              // read viewModel.text
              viewModelText = viewModel.getText();
              // read viewModel.isEnabled
              viewModelIsEnabled = viewModel.getIsEnabled();
            }
            updateRegistration(3, viewModelText);
            updateRegistration(4, viewModelIsEnabled);

            if (viewModelText != null) {
              // read viewModel.text.getValue()
              viewModelTextGet = viewModelText.get();
            }
            java.lang.Boolean viewModelIsEnabledGet1 = viewModelIsEnabled != null ? viewModelIsEnabled.get() : null;
            // TextUtils.isEmpty treats null as empty, so a missing model or text gives textEmpty
            // true.
            boolean textEmpty = TextUtils.isEmpty(viewModelTextGet);
            boolean viewModelIsEnabledGet = ViewDataBinding.safeUnbox(viewModelIsEnabledGet1);
            if ((dirtyFlags & 0x68L) != 0) {
              dirtyFlags |= textEmpty ? 0x100L : 0x80L;
            }
            // the speak button is active only when enabled and there is text
            boolean speakActive = viewModelIsEnabledGet & !textEmpty;
            if ((dirtyFlags & 0x78L) != 0) {
              dirtyFlags |= speakActive ? 0x400L : 0x200L;
            }
            // Example: isEnabled true with text "hi" gives alpha 1.0. isEnabled false or null, or
            // empty text, gives 0.3.
            speakButtonAlpha = speakActive ? 1.0f : 0.3f;
            // The clear alpha is computed only when a text-related bit is dirty. A change to
            // isEnabled alone (0x10) leaves it at 0.0, but the clear button is not updated in that
            // case either.
            if ((dirtyFlags & 0x68L) != 0) {
              clearButtonAlpha = textEmpty ? 0.3f : 1.0f;
            }
        }
    }

    // Runs when the text, the model or a full rebind is dirty. The alpha call is skipped when the
    // build SDK is below 11.
    if ((dirtyFlags & 0x68L) != 0) {
        if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.clearButton.setAlpha(clearButtonAlpha);
        }
        TextViewBindingAdapter.setText(this.inputText, viewModelTextGet);
    }
    // Only bit 0x40 installs the listeners and the text watcher. The constructor's invalidateAll
    // guarantees that bit on the first pass.
    if ((dirtyFlags & 0x40L) != 0) {
        this.clearButton.setOnClickListener(mCallback1);
        ViewExtensionsKt.setClickRunnable(this.copyButton, mCallback4, this.inputText);
        ViewExtensionsKt.setKeyboardVisibilityListener(this.speakButton, false);
        ViewExtensionsKt.setClickRunnable(this.speakButton, mCallback2, this.inputText);
        ViewExtensionsKt.setFocusChangeListener(this.inputText, mCallback3);
        // The watcher passes each edit to mInputTextAttrChanged, which completes the two-way
        // binding of the text.
        TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mInputTextAttrChanged);
    }
    // speakActive depends on both text and isEnabled, so either change updates the speak alpha.
    if ((dirtyFlags & 0x78L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
        this.speakButton.setAlpha(speakButtonAlpha);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // Switches the speak icon between the two drawables according to loadingFlag.
        ViewExtensionsKt.setImageResourceAnimated(this.speakButton, viewModelLoadingFlagGet, R.drawable.ic_sound_2, R.drawable.ic_vocalize_animated);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // A true isPlaying value disables the field, and false enables it.
        this.inputText.setEnabled(!viewModelIsPlayingGet);
    }
    // With no model, the size passed here is 0.
    if ((dirtyFlags & 0x60L) != 0) {
        ViewExtensionsKt.setTextSizeSp(this.inputText, viewModelTextSize);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // Receives the highlight start, the unboxed color and the colorAccent resource; with no
        // model, both numbers are 0.
        ViewExtensionsKt.highlightSpans(this.inputText, viewModelHighlightStart, viewModelColorGet, R.color.colorAccent);
    }
  }

  /**
   * Only mCallback1 (source 3) reaches this method, so sourceId is not checked. Without a model,
   * the click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    TranslateViewModel2 viewModel = this.viewModel;
    boolean viewModelJavaLangObject = false;

    viewModelJavaLangObject = (viewModel) != (null);
    if (viewModelJavaLangObject) {
      viewModel.onClearClick();
    }
  }
  /**
   * Passes the focus state from mCallback3 straight to the model; nothing happens without a model.
   */
  @Override
  public final void _internalCallbackOnFocusChanged(int sourceId, boolean callbackArg_0) {
    // localize variables for thread safety
    TranslateViewModel2 viewModel = this.viewModel;
    boolean viewModelInt = false;

    viewModelInt = (viewModel) != (null);
    if (viewModelInt) {
      viewModel.onFocusChanged(callbackArg_0);
    }
  }
  /**
   * Both Runnable callbacks share this method, so the source id picks the model action. Unknown
   * ids and a missing model do nothing.
   */
  @Override
  public final void _internalCallbackRun(int sourceId) {
    switch(sourceId) {
      case 2: {
        TranslateViewModel2 viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onCopyClick();
        }
        break;
      }
      case 4: {
        TranslateViewModel2 viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onSpeakClick();
        }
        break;
      }
    }
  }
  // writes the edited text back into viewModel.text
  private InverseBindingListener mInputTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text as a string, and skips the write when there is no model or
      // its text observable is null. Setting the text sets 0x8 through onChangeViewModelText,
      // which schedules a rebind of the field.
      java.lang.String inputTextAndroidTextValue = TextViewBindingAdapter.getTextString(inputText);
      TranslateViewModel2 viewModel = InputFragmentBinding.this.viewModel;

      if (viewModel != null) {
        ObservableField<java.lang.String> viewModelText = viewModel.getText();
        if (viewModelText != null) {
          viewModelText.set(inputTextAndroidTextValue);
        }
      }
    }
  };
}
