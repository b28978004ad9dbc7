/*
 * Binds a camera screen whose root ConstraintLayout holds three included layouts: a no-permission
 * placeholder, the camera view and a bottom bar. Change handlers and setViewModel record pending
 * work as bits in mDirtyFlags. executeBindings takes and clears those bits, hands the view model
 * or its getAdState() presenter to the includes, and switches the placeholder and bottom bar from
 * the model's camera-permission ObservableBoolean. hasPendingBindings, invalidateAll and each
 * binding pass also reach into the three includes, so they are invalidated and executed together
 * with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import camera.CameraPresenter;

import com.peldatec.scanandtranslate.BR;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;

public class CameraViewBinding extends FragmentCameraBinding {

    /**
     * Four slots: slot 0 is the root layout and slots 1 to 3 take the includes in the order named
     * below, which is why the constructor casts bindings[1] to CameraBindingBase, bindings[2] to
     * CameraFragmentBinding and bindings[3] to SpinnerBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(0,
                new String[]{"camera_view_no_permission", "camera_view", "camera_bottom_bar"},
                new int[]{1, 2, 3},
                new int[]{R.layout.camera_view_no_permission, R.layout.camera_view,
                        R.layout.camera_bottom_bar});
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * 0x1, 0x2 and 0x8 mark changes from the three includes, 0x4 the permission flag, 0x10 a new
     * view model and 0x20 a full rebind; it starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public CameraViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CameraViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (SpinnerBinding) bindings[3],
                (CameraFragmentBinding) bindings[2], (CameraBindingBase) bindings[1]);
        // Marks the includes as contained in this binding, so their rebind requests are handled
        // through this one.
        setContainedBinding(this.cameraBindingBase);
        setContainedBinding(this.spinnerBinding);
        setContainedBinding(this.cameraFragmentBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit so the first executeBindings runs every section.
        invalidateAll();
    }

    //BINDING
    private boolean onChangeNoPermissionViewModel(SpinnerBinding binding, int fieldId) {
        // Only a whole-object notification (BR._all) marks dirty; any other field id returns false
        // and schedules nothing, and the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCameraBottomBarState(CameraFragmentBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCameraViewState(CameraBindingBase binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCameraFlagState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cameraFragmentBinding.hasPendingBindings()) {
            return true;
        }
        if (spinnerBinding.hasPendingBindings()) {
            return true;
        }
        if (cameraBindingBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so earlier bits are replaced; 0x20 alone still enters
            // both the 0x30 and 0x34 sections of executeBindings.
            mDirtyFlags = 0x20L;
        }
        cameraFragmentBinding.invalidateAll();
        spinnerBinding.invalidateAll();
        cameraBindingBase.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeNoPermissionViewModel((SpinnerBinding) object, fieldId);
            }
            case 1: {
                return onChangeCameraViewState((CameraBindingBase) object, fieldId);
            }
            case 2: {
                return onChangeCameraFlagState((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeCameraBottomBarState((CameraFragmentBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only variable id 3 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (3 == variableId) {
            setViewModel((CameraViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    //EXECUTE BINDINGS
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CameraViewModel viewModel = mViewModel;
        ObservableBoolean cameraEnabled = null;
        CameraPresenter adState = null;
        boolean isCameraPermissionGranted = false;
        int cameraViewBoolPermissionGrantedViewVISIBLEViewGONE = 0;
        int cameraBottomBarCameraEnabledViewVISIBLEViewGONE = 0;

        if ((0x30L & dirtyFlags) != 0) {
            if (viewModel != null) {
                adState = viewModel.getAdState();
            }
            // The bottom bar (spinnerBinding) receives the view model's camera presenter (adState),
            // the permission view the view model itself. A null view model passes null to all
            // three includes.
            this.cameraBindingBase.setViewModel(viewModel);
            this.spinnerBinding.setViewModel(adState);
            this.cameraFragmentBinding.setViewModel(viewModel);
        }
        if ((0x34L & dirtyFlags) != 0) {
            if (viewModel != null) {
                cameraEnabled = viewModel.getCameraPermissionGranted();
            }
            // Moves slot 2's listener to the current flag so later set() calls reach
            // onChangeCameraFlagState; passing null drops the registration when the model or its
            // flag is absent.
            updateRegistration(2, cameraEnabled);
            // A missing model or flag counts as not granted, so for example a null view model
            // shows the placeholder and hides the bottom bar.
            isCameraPermissionGranted = cameraEnabled != null ? cameraEnabled.get() : false;
            if ((dirtyFlags & 0x34) != 0) {
                if (isCameraPermissionGranted) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // When granted, the bottom bar is shown and the no-permission placeholder is hidden.
            // When not granted, it is the reverse.
            cameraViewBoolPermissionGrantedViewVISIBLEViewGONE = isCameraPermissionGranted ? View.VISIBLE : View.GONE;
            cameraBottomBarCameraEnabledViewVISIBLEViewGONE = isCameraPermissionGranted ? View.GONE : View.VISIBLE;
        }

        if ((0x34L & dirtyFlags) != 0) {
            this.spinnerBinding.getRoot().setVisibility(cameraViewBoolPermissionGrantedViewVISIBLEViewGONE);
            this.cameraBindingBase.getRoot().setVisibility(cameraBottomBarCameraEnabledViewVISIBLEViewGONE);
        }
        // The includes are flushed after their variables and visibility are set above, so they
        // bind against the new values in this same pass.
        executeBindingsOn(this.cameraFragmentBinding);
        executeBindingsOn(this.spinnerBinding);
        executeBindingsOn(this.cameraBindingBase);
    }
}
