/*
 * Abstract base for camera bindings: holds the CameraViewModel shared with subclasses, which
 * implement setViewModel to store it and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;

public abstract class CameraBindingBase extends ViewDataBinding {

    protected CameraViewModel viewModel;


    protected CameraBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    public abstract void setViewModel(CameraViewModel viewModel);

}
