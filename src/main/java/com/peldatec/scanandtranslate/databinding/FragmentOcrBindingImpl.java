/*
 * Binds the OCR fragment layout to an OcrFragmentViewModel, where three observable booleans on the
 * model drive the image redraw, the crop action and the loading overlay. Each observable change
 * sets its bit in mDirtyFlags, and executeBindings re-reads only the observables whose masks
 * overlap those bits before calling the BindingAdapters methods or setting the loading visibility.
 * Three callback objects carry results back: a Function0 that ends image loading, plus crop
 * success and crop error listeners, each forwarding to the model set when it fires. Bits 0x8 (new
 * model) and 0x10 (full invalidate) are in every mask, so either refreshes all three outputs.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel;
import com.peldatec.scanandtranslate.utils.BindingAdapters;

/**
 * Implements all three callback listener interfaces itself, so the callback objects built in the
 * constructor call back into this binding.
 */
public class FragmentOcrBindingImpl extends FragmentOcrBinding implements com.peldatec.scanandtranslate.generated.callback.OnCropError.Listener, com.peldatec.scanandtranslate.generated.callback.OnCropSuccess.Listener, com.peldatec.scanandtranslate.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imageContainer carries an id but no binding expression, so it is found by
     * R.id.imageContainer and placed in slot 4; unlike the other views it has no tag cleared
     * below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the bound views at 1 to 3 and imageContainer at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.peldatec.scanandtranslate.editorutils.CropView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the lookup tags on the bound views now that they sit in their slots.
        this.cropImage.setTag(null);
        this.cropView.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.peldatec.scanandtranslate.generated.callback.OnCropError(this, 2);
        // Source ids 1 to 3 come back to the _internalCallback methods, which ignore them because
        // each listener type has a single instance here.
        mCallback35 = new com.peldatec.scanandtranslate.generated.callback.OnCropSuccess(this, 3);
        mCallback33 = new com.peldatec.scanandtranslate.generated.callback.Function0(this, 1);
        // Comes after the callbacks exist because the first pass hands them to the adapters.
        invalidateAll();
    }

    /**
     * Sets only 0x10, which every mask contains, so the next pass re-reads all three observables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and flags 0x8 so the next pass re-registers all three observables on it;
     * with a null model every value falls back to false and the overlay is hidden.
     */
    @Override
    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slots 0 to 2 are crop trigger, redraw trigger and image loading; each handler sets its bit
     * only for fieldId 0, a change of the whole value, and returns whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCropTrigger((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRedrawImageTrigger((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsImageLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCropTrigger(androidx.databinding.ObservableBoolean ViewModelCropTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedrawImageTrigger(androidx.databinding.ObservableBoolean ViewModelRedrawImageTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsImageLoading(androidx.databinding.ObservableBoolean ViewModelIsImageLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then re-reads each observable whose mask
     * overlaps them. Example: only isImageLoading turns true, setting 0x4; just the 0x1c block and
     * the visibility update run, giving VISIBLE, while neither the crop nor the redraw adapter is
     * called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OcrFragmentViewModel viewModel = mViewModel;
        boolean viewModelCropTriggerGet = false;
        boolean viewModelRedrawImageTriggerGet = false;
        int loadingVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelCropTrigger = null;
                if (viewModel != null) {
                    // read ViewModel.cropTrigger
                    viewModelCropTrigger = viewModel.getCropTrigger();
                }
                // Registers on the current crop trigger or, with null, drops the listener on the
                // previous model's field.
                updateRegistration(0, viewModelCropTrigger);
                if (viewModelCropTrigger != null) {
                    viewModelCropTriggerGet = viewModelCropTrigger.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean viewModelRedrawImageTrigger = null;
                if (viewModel != null) {
                    // read ViewModel.redrawImageTrigger
                    viewModelRedrawImageTrigger = viewModel.getRedrawImageTrigger();
                }
                updateRegistration(1, viewModelRedrawImageTrigger);
                if (viewModelRedrawImageTrigger != null) {
                    viewModelRedrawImageTriggerGet = viewModelRedrawImageTrigger.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean viewModelIsImageLoading = null;
                if (viewModel != null) {
                    // read ViewModel.isImageLoading
                    viewModelIsImageLoading = viewModel.isImageLoading();
                }
                updateRegistration(2, viewModelIsImageLoading);
                boolean viewModelIsImageLoadingGet = false;
                if (viewModelIsImageLoading != null) {
                    viewModelIsImageLoadingGet = viewModelIsImageLoading.get();
                }
                if (viewModelIsImageLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // A null model or observable counts as not loading, which hides the overlay with
                // GONE rather than INVISIBLE.
                loadingVisibility = viewModelIsImageLoadingGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs when the redraw trigger or the model changes; it gets both views, the trigger
            // value and mCallback33, whose invoke sets image loading to false on the model.
            com.peldatec.scanandtranslate.utils.BindingAdapters.setImageFromCurrentBitmap(this.cropImage, this.cropView, mCallback33, viewModelRedrawImageTriggerGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs under the crop-trigger mask with the trigger value and the success and error
            // callbacks, which forward their results to the model.
            com.peldatec.scanandtranslate.utils.BindingAdapters.setCropView(this.cropView, viewModelCropTriggerGet, mCallback35, mCallback34);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.loading.setVisibility(loadingVisibility);
        }
    }
    /**
     * Reads mViewModel when the error is reported, so an error with no model set is ignored.
     */
    @Override
    public final void _internalCallbackOnCropError(int sourceId) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // ViewModel
        com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel ViewModel = mViewModel;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
                        ViewModel.onCropError();
        }
    }
    /**
     * Runs as the Function0 handed to setImageFromCurrentBitmap; it turns image loading off on the
     * model, if one is set, and returns null as its result.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // ViewModel
        com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel ViewModel = mViewModel;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
                        ViewModel.setImageLoading(false);
        }
        return null;
    }
    /**
     * Passes the cropped bitmap to the model set at the moment of success; with no model the
     * bitmap goes nowhere.
     */
    @Override
    public final void _internalCallbackOnCropSuccess(int sourceId , android.graphics.Bitmap bitmap) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // ViewModel
        com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel ViewModel = mViewModel;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
                        ViewModel.onCropSuccess(bitmap);
        }
    }
    // callback impls
    private final BindingAdapters.OnCropError mCallback34;
    private final BindingAdapters.OnCropSuccess mCallback35;
    private final kotlin.jvm.functions.Function0 mCallback33;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cropTrigger
        flag 1 (0x2L): viewModel.redrawImageTrigger
        flag 2 (0x4L): viewModel.isImageLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
