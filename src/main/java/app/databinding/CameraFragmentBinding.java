/*
 * Abstract data-binding holder for a camera screen that keeps the focus overlay view and the
 * camera view found in the inflated layout. The constructor passes the binding component, root
 * view and count of watched observables up to ViewDataBinding, then stores both views in final
 * public fields. Storing the view model and binding it to the views is left to a subclass through
 * the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.customview.CameraFocusView;
import com.peldatec.scanandtranslate.customview.CameraPerformerV2;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;

public abstract class CameraFragmentBinding extends ViewDataBinding {
    protected CameraFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CameraFocusView focusView,
            CameraPerformerV2 cameraView
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );
        this.focusView = focusView;
        this.cameraView = cameraView;
    }

    public abstract void setViewModel(
            @Nullable CameraViewModel ViewModel
    );

    public final CameraFocusView focusView;

    public final CameraPerformerV2 cameraView;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    @Nullable
    protected CameraViewModel viewModel;
}
