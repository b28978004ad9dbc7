/*
 * Typed binding for the fragment_camera layout that holds three bindings of nested layouts rather
 * than plain views. It also declares an abstract setViewModel that a concrete subclass implements
 * to hand over the camera view model. The short inflate adds the default binding component, and
 * the longer one casts the result of inflateInternal for R.layout.fragment_camera.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;

public abstract class FragmentCameraBinding extends ViewDataBinding {
    protected CameraViewModel mViewModel;
    public abstract void setViewModel(CameraViewModel model);
    /**
     * These are bindings for nested layouts, so their own views are reached through these objects
     * and not through this class.
     */
    public final app.databinding.SpinnerBinding spinnerBinding;
    public final app.databinding.CameraFragmentBinding cameraFragmentBinding;
    public final app.databinding.CameraBindingBase cameraBindingBase;

    protected FragmentCameraBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.SpinnerBinding spinnerBinding
        , app.databinding.CameraFragmentBinding cameraFragmentBinding
        , app.databinding.CameraBindingBase cameraBindingBase
        ) {
        super(bindingComponent, root, localFieldCount);
        this.spinnerBinding = spinnerBinding;
        this.cameraFragmentBinding = cameraFragmentBinding;
        this.cameraBindingBase = cameraBindingBase;
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object component) {
        return (FragmentCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
    }
}
