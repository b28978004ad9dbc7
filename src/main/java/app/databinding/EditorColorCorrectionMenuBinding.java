/*
 * Binds the colour-correction menu: the constructor takes the root layout and both sliders from
 * the mapped view array, clears their tags and asks for a first rebind. executeBindings attaches
 * one ProgressListener to each slider when a full rebind is pending. A listener forwards a slider
 * move to whatever view model is set at that moment, so setViewModel only sets its dirty bit and
 * never re-attaches listeners. The dirty flags are read and cleared under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.edit.ui.RotationEmitter;

/**
 * Binding of editor_color_correction_menu (the mapper builds it; EditFragmentBinding hands it the
 * RotationEmitter): two sliders, brightness (b1, 0..400, centre 200, sent through emitRotation)
 * and contrast (b2, 0..200, centre 100, sent through emitZoom). Dirty bits: 0x1 view model,
 * 0x2 full rebind.
 */
public class EditorColorCorrectionMenuBinding extends ViewModelBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  private final SeekBar brightnessSeekBar;

  private final SeekBar contrastSeekBar;

  private final SeekBar.OnSeekBarChangeListener brightnessListener;

  private final SeekBar.OnSeekBarChangeListener contrastListener;

  private long mDirtyFlags = -1L;

  public EditorColorCorrectionMenuBinding(DataBindingComponent bindingComponent, View root) {
    // 3 is the count of bound views mapBindings collects; the constructor below reads array
    // indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EditorColorCorrectionMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the binding observes nothing, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.brightnessSeekBar = (SeekBar) bindings[1];
    this.brightnessSeekBar.setTag(null);
    this.contrastSeekBar = (SeekBar) bindings[2];
    this.contrastSeekBar.setTag(null);
    setRootTag(root);
    // Both listeners are built once and kept final, so every full rebind re-attaches the same two
    // instances.
    this.brightnessListener = new ProgressListener(true);
    this.contrastListener = new ProgressListener(false);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment rather than OR: a full rebind already covers the view-model bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 3 is the variable id this binding treats as its view model; any other id returns false and
    // changes nothing.
    if (3 == variableId) {
      setViewModel((RotationEmitter) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(RotationEmitter ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared inside the lock, a setViewModel that runs during this pass
      // sets its bit again and gets a later rebind.
      mDirtyFlags = 0;
    }
    // Listeners are attached on full invalidation; they read the view model when a slider moves.
    if ((dirtyFlags & 0x2L) != 0) {
      brightnessSeekBar.setOnSeekBarChangeListener(brightnessListener);
      contrastSeekBar.setOnSeekBarChangeListener(contrastListener);
    }
  }

  private final class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    private final boolean brightness;

    ProgressListener(boolean brightness) {
      this.brightness = brightness;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      RotationEmitter model = mViewModel;
      // Changes made from code (fromUser false) and moves made before a view model is set are
      // dropped, so setting a slider from code never echoes back into the model.
      if (!fromUser || model == null) {
        return;
      }
      // true sends brightness to emitRotation and false sends contrast to emitZoom, with the raw
      // progress unscaled; for example, the brightness slider at its centre sends 200.
      if (brightness) {
        model.emitRotation(progress);
      } else {
        model.emitZoom(progress);
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
  }
}
