/*
 * Binds a camera view and its focus overlay to a CameraViewModel. Three observables are registered
 * in slots: the presenter's reset state (slot 0, bit 0x1), the model's progress flag (slot 1, bit
 * 0x2) and its ad observable (slot 2, bit 0x4). Setting the model sets 0x8, and full invalidation
 * sets 0x10. executeBindings masks these bits to re-read only what changed and pushes the results
 * to the camera view through ViewExtensionsKt helpers. Torch and error events come back through
 * two reusable listener stubs, and photo results come back through the callback created in the
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.billing.error.BillingError;
import app.billing.error.Result;
import app.callback.CameraCallbackListener;
import app.camera.TakePhotoResult;
import camera.CameraPresenter;
import app.ui.binding.ViewExtensionsKt;
import app.window.WindowMetrics;
import com.peldatec.scanandtranslate.customview.CameraFocusView;
import com.peldatec.scanandtranslate.customview.CameraPerformerV2;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;

public class CameraBinding extends CameraFragmentBinding implements CameraCallbackListener.CameraCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the focus view has its own id, mapped to index 1; the camera view is the root at
        // index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.camera_focus, 1);
    }

    private long mDirtyFlags = -1L;
    /**
     * These stubs are created lazily on the first pass that needs them and are then reused, being
     * rebound to the current model or presenter each time.
     */
    private CameraViewModelListener mViewModelListener;
    private PerformerListener mPerformerListener;


    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 2, sIncludes, sViewsWithIds
                )
        );
    }

    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots match the three cases of onFieldChange; the camera view is cast
        // from index 0 and the focus view from index 1.
        super(
                bindingComponent,
                root,
                3,
                (CameraFocusView) bindings[1],
                (CameraPerformerV2) bindings[0]
        );

        cameraView.setTag(null);

        setRootTag(root);

        // The photo callback with id 1 is created once; executeBindings hands it to takePhoto, and
        // its results reach onCameraCallback.
        mCallback = new CameraCallbackListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask tested in executeBindings, so a full invalidation redoes
            // every step, including wiring the focus view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot to its bit; only fieldId 0, a change of the whole
        // value, counts.
        switch (localFieldId) {
            case 0:
                return onChangeModelFlash((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelMode((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelItems((ObservableField<WindowMetrics>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelFlash(ObservableBoolean ObservableBoolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMode(ObservableBoolean ObservableBoolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelItems(ObservableField<WindowMetrics> ObservableField2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _boolean;
        if (3 == variableId) {
            setViewModel((CameraViewModel) variable);
            _boolean = true;
        } else {
            _boolean = false;
        }
        return _boolean;
    }

    @Override
    public void setViewModel(CameraViewModel viewModel) {
        // Bit 8 appears in every mask except the focus-view one, so a new model re-reads all
        // observables and rebinds both listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    // CALLBACK LISTENER
    @Override
    public final void onCameraCallback(int resultCode, Result<TakePhotoResult> result) {
        // The model is read when the result arrives, so a result arriving after the model was
        // cleared is dropped; the result code is not used.
        CameraViewModel cameraViewModel = this.viewModel;
        if (cameraViewModel != null) {
            cameraViewModel.handleAdResult(result);
        }
    }
    private final ViewExtensionsKt.TakePhotoListener mCallback;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x1f covers every bit this binding sets, so this block runs whenever anything is dirty.
        long flags = dirtyFlags & 0x1fL;
        boolean takePhotoEnabled = false;
        ObservableBoolean adLoading = null;
        boolean resetCamera = false;
        WindowMetrics setupCam = null;
        ObservableField<WindowMetrics> setupCameraAsync = null;
        PerformerListener performerListener = null;
        CameraViewModelListener cameraErrorListener = null;
        CameraViewModel viewModel = this.viewModel;
        if (flags != 0L) {

            // The progress flag is re-read on full invalidation, a new model or its own change
            // (0x1a), and its value is what takePhoto receives as its boolean argument below.
            if ((flags & 0x1aL) != 0L) {
                adLoading = viewModel != null ? viewModel.getProgressVisible() : null;
                updateRegistration(1, adLoading);

                takePhotoEnabled = (adLoading != null) ? adLoading.get() : false;
            }

            if ((flags & 0x1cL) != 0L) {
                // The window metrics held by the ad observable are passed to setupCamera; a null
                // model or field yields null.
                setupCameraAsync = viewModel != null ? viewModel.getAdObservable() : null;
                updateRegistration(2, setupCameraAsync);
                setupCam = (setupCameraAsync != null) ? setupCameraAsync.get() : null;
            }

            if ((flags & 0x19L) != 0L) {
                // The reset flag sits on the presenter obtained from the model, so slot 0 follows
                // whichever presenter the current model returns; a change of that flag alone (bit
                // 1) re-reads it but leaves the listeners untouched because 0x18 is clear.
                CameraPresenter cameraPresenter = viewModel != null ? viewModel.getAdState() : null;
                ObservableBoolean inProgressAd = cameraPresenter != null ? cameraPresenter.getResetState() : null;

                updateRegistration(0, inProgressAd);
                resetCamera = (inProgressAd != null) ? inProgressAd.get() : false;

                // The torch listener is bound only when the model was replaced or everything was
                // invalidated and a presenter exists; otherwise performerListener stays null.
                if ((flags & 0x18L) != 0L && cameraPresenter != null) {
                    PerformerListener performer = this.mPerformerListener;
                    if (performer == null) {
                        performer = new PerformerListener();
                        this.mPerformerListener = performer;
                    }
                    performerListener = performer.bind(cameraPresenter);
                }

            }

            // With a null model the error listener stays null, and the view receives null below.
            if ((flags & 0x18L) != 0L && viewModel != null) {
                CameraViewModelListener viewModelListener = this.mViewModelListener;
                if (viewModelListener == null) {
                    viewModelListener = new CameraViewModelListener();
                    this.mViewModelListener = viewModelListener;
                }
                cameraErrorListener = viewModelListener.bind(viewModel);
            }
        }

        if ((flags & 0x18L) != 0L) {
            // Both listeners are set together and only under 0x18, so they always refer to the
            // same model.
            ViewExtensionsKt.setTorchStateListener(cameraView, performerListener);
            ViewExtensionsKt.setCameraErrorListener(cameraView, cameraErrorListener);
        }
        if ((flags & 0x19L) != 0L) {
            ViewExtensionsKt.resetCamera(cameraView, resetCamera);
        }
        if ((flags & 0x10L) != 0L) {
            // The focus view is wired to the camera view only on full invalidation, since neither
            // depends on the model.
            ViewExtensionsKt.bindFocusView(cameraView, focusView);
        }
        if ((flags & 0x1cL) != 0L) {
            ViewExtensionsKt.setupCamera(cameraView, setupCam);
        }
        if ((flags & 0x1aL) != 0L) {
            ViewExtensionsKt.takePhoto(cameraView, takePhotoEnabled, mCallback);
        }
    }

    // Listener Stub Implementations

    public static class CameraViewModelListener implements ViewExtensionsKt.CameraErrorListener {
        private CameraViewModel value;

        @Override
        public void onCameraError(BillingError error) {
            value.onError(error);
        }

        /**
         * Returns itself, or null when the value is null, so the caller installs no stub for a
         * missing model.
         */
        public CameraViewModelListener bind(CameraViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    public static class PerformerListener implements ViewExtensionsKt.TorchStateListener {
        private CameraPresenter value;

        @Override
        public void onTorchStateChanged(CameraPerformerV2.TorchState torchState) {
            // Forwards each torch state change to the bound presenter.
            value.setTorchState(torchState);
        }

        public PerformerListener bind(CameraPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
