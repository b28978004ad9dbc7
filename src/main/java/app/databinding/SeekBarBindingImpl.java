/*
 * Binds a BubbleSeekBar to a text-size slider model. When the model is set, executeBindings pushes
 * its progress to the bar through ViewExtensionsKt.setProgressValue. On a full rebind it attaches
 * one progress listener, which forwards each progress change to the model current at that moment.
 * No observables are watched, so the bar refreshes only when a model is set or the binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.BubbleSeekBar;

import app.ui.binding.ViewExtensionsKt;

public class SeekBarBindingImpl extends SeekBarBinding implements callback.SeekBarListener.SeekBarHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Bit 0x1 means the model was replaced and 0x2 that a full rebind is due. -1 starts with
     * everything pending.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ViewExtensionsKt.ProgressChangeListener seekBarListener;

    public SeekBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        includedLayouts,
                        viewIds
                )
        );
    }

    private SeekBarBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 0 means no observable slots. bindings[1] is the seek bar that the superclass stores
        // as seekBar.
        super(
                bindingComponent,
                root,
                0,
                (BubbleSeekBar) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(
                null
        );
        seekBar.setTag(
                null
        );
        setRootTag(
                root
        );
        // The 1 is the source id handed back to onProgressChanged. That method ignores it, since
        // this is the only listener.
        seekBarListener = new callback.SeekBarListener(
                this,
                1
        );
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone falls inside both the 0x3 progress mask and the 0x2 listener mask, so both
            // steps run.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setSeekBarModel(
                    (settings.items.TextSizeSliderItem) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

     /**
      * Bit 0x1 re-runs only the progress step. The listener stays attached because it looks up the
      * model on each callback.
      */
     public void setSeekBarModel(@Nullable settings.items.TextSizeSliderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(
                3
        );
        super.requestRebind();
    }

    @Override
    public final void onProgressChanged(int sourceId, int callbackArg_0) {
        settings.items.TextSizeSliderItem ViewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (ViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            ViewModel.onProgressChanged(
                    callbackArg_0
            );
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With no model the bar is set to progress 0.
        int ViewModelProgress = 0;
        settings.items.TextSizeSliderItem ViewModel = this.mViewModel;
        // 0x3 is the model bit or the full-rebind bit.
        if ((0x3L & dirtyFlags) != 0L) {

            if (ViewModel != null) {
                ViewModelProgress = ViewModel.getProgress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {

            ViewExtensionsKt.setProgressValue(
                    seekBar,
                    ViewModelProgress
            );
        }
        // The listener reads mViewModel at callback time, so swapping the model needs no new
        // listener.
        if ((dirtyFlags & 0x2L) != 0L) {

            ViewExtensionsKt.setBubbleProgressListener(
                    seekBar,
                    seekBarListener
            );
        }
    }
}
