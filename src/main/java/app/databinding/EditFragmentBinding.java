/*
 * Binds the edit screen's layout to an EditFragmentViewModel. The constructor pulls the views and
 * three included menu bindings out of the inflated tree, and executeBindings pushes view-model
 * values into the BoundsView, the four mode icons, the frame swap animation and the menus. Each
 * observable read during binding is registered under a local field id. When one fires,
 * onFieldChange sets a matching bit in mDirtyFlags, and the next executeBindings pass reruns only
 * the blocks whose mask covers that bit. Clicks and bounds-view checks come back through
 * _internalCallbackOnClick and onBoundsChanged, which forward to the view model when one is set.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.callback.CheckListenerImpl;
import app.edit.ui.ProgressController;
import app.edit.ui.RotationEmitter;
import app.edit.ui.SelectionEmitter;
import app.ui.binding.BoundsViewBindings;
import app.ui.binding.IconBindingAdapters;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.bounds.BoundsView;
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;

import peldatec.com.iconview.IconView;

public class EditFragmentBinding extends FragmentEditBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener, CheckListenerImpl.CheckListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(20);
        // Each call maps one include: the layout at parent slot 3, 4 or 5 gets its nested binding
        // stored at slot 16, 17 or 18. The private constructor casts those slots to the three
        // contained menu bindings, so the numbers must stay in step with it.
        sIncludes.setIncludes(
                3,
                new String[]{"editor_rotate_menu"},
                new int[]{16},
                new int[]{R.layout.editor_rotate_menu});
        sIncludes.setIncludes(
                4,
                new String[]{"editor_color_correction_menu"},
                new int[]{17},
                new int[]{R.layout.editor_color_correction_menu});
        sIncludes.setIncludes(
                5,
                new String[]{"editor_image_filter_menu"},
                new int[]{18},
                new int[]{R.layout.editor_image_filter_menu});
        // Only bottomMenu is found by id rather than by tag; it lands in slot 19 and is the first
        // view handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomMenu, 19);
    }

    private final ConstraintLayout constraintRoot;
    private final BoundsView boundsView;
    private final IconView rotateIcon;
    private final LinearLayout rotateButton;
    private final IconView colorIcon;
    private final LinearLayout colorButton;
    private final IconView cropIcon;
    private final ControlsBinding rotateMenuBinding;
    private final EditorColorCorrectionMenuBinding colorMenuBinding;
    private final SingleViewModelBinding filterMenuBinding;
    private final RestoreSizeBinding cropMenuBinding;
    private final LinearLayout filterButton;
    private final IconView filterIcon;
    private final LinearLayout cropButton;
    private final View.OnClickListener cropClickListener;
    private final BoundsViewBindings.PointsChangeListener boundsChangeListener;
    private final View.OnClickListener colorClickListener;
    private final View.OnClickListener rotateClickListener;
    private final View.OnClickListener filterClickListener;
    /**
     * Bit set of pending work: 0x1 ratio, 0x2 rotation, 0x4 bitmap, 0x8 crop bounds, 0x10 mode,
     * 0x20 view model replaced, 0x40 full rebind. It starts as all ones, and the constructor's
     * invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public EditFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-slot array from tags, includes and the id table; every cast in
        // the private constructor depends on those fixed slot numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private EditFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local field ids, 0 to 4, that onFieldChange handles.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[19]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[2]
        );
        // Binding tags are only needed by mapBindings, so each view's tag is cleared once the view
        // has been captured.
        this.topFrame.setTag(null);
        this.leftFrame.setTag(null);
        this.centerFrame.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.boundsView = (com.peldatec.scanandtranslate.customview.bounds.BoundsView) bindings[1];
        this.boundsView.setTag(null);
        this.rotateIcon = (peldatec.com.iconview.IconView) bindings[10];
        this.rotateIcon.setTag(null);
        this.rotateButton = (android.widget.LinearLayout) bindings[11];
        this.rotateButton.setTag(null);
        this.colorIcon = (peldatec.com.iconview.IconView) bindings[12];
        this.colorIcon.setTag(null);
        this.colorButton = (android.widget.LinearLayout) bindings[13];
        this.colorButton.setTag(null);
        this.cropIcon = (peldatec.com.iconview.IconView) bindings[14];
        this.cropIcon.setTag(null);
        this.rotateMenuBinding = (ControlsBinding) bindings[16];
        // Contained menus are invalidated, checked for pending work and executed from this class's
        // own invalidateAll, hasPendingBindings and executeBindings.
        setContainedBinding(rotateMenuBinding);
        this.colorMenuBinding = (EditorColorCorrectionMenuBinding) bindings[17];
        setContainedBinding(colorMenuBinding);
        this.filterMenuBinding = (SingleViewModelBinding) bindings[18];
        setContainedBinding(filterMenuBinding);
        Object cropMenuObject = bindings[15];
        // Slot 15 is checked for null; when it is empty, cropMenuBinding stays null and no restore
        // listener is set. It is not registered as contained, so the cascading methods here never
        // touch it.
        this.cropMenuBinding = cropMenuObject != null ? RestoreSizeBinding.bind((View) cropMenuObject) : null;
        if (cropMenuObject != null) ((View) cropMenuObject).setTag(null);
        // "Original size" sets the crop frame back to the whole displayed page.
        if (cropMenuBinding != null) cropMenuBinding.restoreButton.setOnClickListener(v -> boundsView.resetToRect());
        this.filterButton = (android.widget.LinearLayout) bindings[7];
        this.filterButton.setTag(null);
        this.filterIcon = (peldatec.com.iconview.IconView) bindings[8];
        this.filterIcon.setTag(null);
        this.cropButton = (android.widget.LinearLayout) bindings[9];
        this.cropButton.setTag(null);
        this.rightFrame.setTag(null);
        this.bottomFrame.setTag(null);
        setRootTag(root);
        // The second argument is the source id that comes back to _internalCallbackOnClick (2 to
        // 5) or to onBoundsChanged (1).
        this.cropClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        this.boundsChangeListener = new CheckListenerImpl(this, 1);
        this.colorClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 5);
        this.rotateClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);
        this.filterClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass; the click and bounds listeners are only attached in
        // that pass, under the 0x40 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x40 alone makes every block in executeBindings run,
            // because every mask used there (0x7f, 0x62, 0x61, 0x60, 0x64, 0x68, 0x70) includes
            // it.
            mDirtyFlags = 0x40L;
        }
        // The menus are invalidated too, so a full rebind also refreshes their own bindings before
        // requestRebind schedules the pass.
        rotateMenuBinding.invalidateAll();
        colorMenuBinding.invalidateAll();
        filterMenuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Dirty bits are read under the same lock the setters use; the menus are asked only when
        // this binding itself has nothing pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rotateMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (colorMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (filterMenuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 ratio, 1
        // rotation, 2 bitmap, 3 crop bounds, 4 mode. The handler for id n sets bit 1<<n, and that
        // bit is what the masks in executeBindings test.
        switch (localFieldId) {
            case 0:
                return onRotateStateChanged((ObservableInt) object, fieldId);
            case 1:
                return onColorStateChanged((ObservableInt) object, fieldId);
            case 2:
                return onBitmapChanged((ObservableField<Bitmap>) object, fieldId);
            case 3:
                return onCropStateChanged((ObservableField<BoundsViewBindings.CropCallback>) object, fieldId);
            case 4:
                return onModeChanged((ObservableField<EditFragmentViewModel.EditMode>) object, fieldId);
        }
        return false;
    }

    private boolean onRotateStateChanged(ObservableInt boxRotateDegrees, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks the binding dirty;
        // returning true lets the framework schedule a rebind, and false ignores the event.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onColorStateChanged(ObservableInt boxRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBitmapChanged(ObservableField<Bitmap> boxBitmapData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCropStateChanged(ObservableField<BoundsViewBindings.CropCallback> boxCropBounds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onModeChanged(ObservableField<EditFragmentViewModel.EditMode> boxMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditFragmentViewModel viewModel) {
        // 0x20 is part of every data mask, so a new view model makes every observable be re-read
        // and re-registered. The listener wiring under 0x40 is left as it is.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable id 3 changed before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int rotateState = 0;
        int ratio = 0;
        Bitmap bitmapDataBitmapDataGet = null;
        BoundsViewBindings.CropCallback cropBoundsGet = null;
        EditFragmentViewModel.EditMode modeGet = null;
        boolean modeGetRotateMode = false;
        boolean modeGetFilterMode = false;
        boolean modeGetCropMode = false;
        boolean modeGetColorCorrectionMode = false;
        int boxRotateDegreesGet = 0;
        Size boxBitmapSizeGet = null;
        // The view model is read once, so a setViewModel call during this pass cannot mix values
        // from two models.
        EditFragmentViewModel viewModel = this.viewModel;
        ObservableInt boxRotateDegrees = null;
        ProgressController filterHandlerGet = null;
        SelectionEmitter brightnessHandlerGet = null;
        RotationEmitter contrastHandlerGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> boxBitmapData = null;
        androidx.databinding.ObservableInt boxRatio = null;
        androidx.databinding.ObservableField<BoundsViewBindings.CropCallback> boxCropBounds = null;
        androidx.databinding.ObservableField<com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel.EditMode> boxMode = null;

        // 0x7f covers every defined bit; when none is set, all reads are skipped and only the
        // menus' own bindings run at the end.
        if ((dirtyFlags & 0x7fL) != 0L) {

            // Rotation group. With a null view model the locals keep 0 and null, and
            // updateRegistration(1, null) drops any listener left from an earlier model.
            if ((dirtyFlags & 0x62L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.rotationDegrees
                    boxRotateDegreesGet = viewModel.getRotationDegrees();
                    // read viewModel.bitmapSize
                    boxBitmapSizeGet = viewModel.getImageSize();
                    // read viewModel.rotation
                    boxRotateDegrees = viewModel.getRotation();
                }
                // Registering under id 1 routes later rotation changes to onColorStateChanged,
                // which sets 0x2 and so re-enters this block on the next pass.
                updateRegistration(1, boxRotateDegrees);


                if (boxRotateDegrees != null) {
                    // read viewModel.rotation value
                    rotateState = boxRotateDegrees.get();
                }
            }
            // Ratio group, registered under id 0, which maps back to bit 0x1. For example, a ratio
            // change alone gives dirty 0x1, so only this read and applyThemeColors run.
            if ((dirtyFlags & 0x61L) != 0L) {


                if (viewModel != null) {
                    // read viewModel.ratio
                    boxRatio = viewModel.getRatio();
                }
                updateRegistration(0, boxRatio);


                if (boxRatio != null) {
                    // read viewModel.ratio value
                    ratio = boxRatio.get();
                }
            }

            // The handlers are plain getters with no registration, so they are re-read only when
            // the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.contrastHandler
                    contrastHandlerGet = viewModel.getContrastHandler();
                    // read viewModel.brightnessHandler
                    brightnessHandlerGet = viewModel.getBrightnessHandler();
                    // read viewModel.filterHandler
                    filterHandlerGet = viewModel.getFilterHandler();
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {


                if (viewModel != null) {
                    // read viewModel.bitmapData
                    boxBitmapData = viewModel.getBitmapData();
                }
                // Id 2 maps back to bit 0x4, so a new bitmap value reruns only this read and
                // setBitmapWithPoints.
                updateRegistration(2, boxBitmapData);


                if (boxBitmapData != null) {
                    // read viewModel.bitmapData value
                    bitmapDataBitmapDataGet = boxBitmapData.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0L) {


                if (viewModel != null) {
                    // read viewModel.cropBounds
                    boxCropBounds = viewModel.getCropBounds();
                }
                // Id 3 maps back to bit 0x8, which drives setCropCallback.
                updateRegistration(3, boxCropBounds);


                if (boxCropBounds != null) {
                    // read viewModel.cropBounds value
                    cropBoundsGet = boxCropBounds.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.mode
                    boxMode = viewModel.getMode();
                }
                updateRegistration(4, boxMode);

                if (boxMode != null) {
                    // read viewModel.mode value
                    modeGet = boxMode.get();
                }
                // The enum values are compared by identity. A null mode, or no view model, leaves
                // all four flags false, so no icon is marked selected.
                modeGetFilterMode = (modeGet) == (com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel.EditMode.IMAGE_FILTER_MODE);
                modeGetColorCorrectionMode = (modeGet) == (com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel.EditMode.COLOR_CORRECTION_MODE);
                modeGetCropMode = (modeGet) == (com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel.EditMode.CROP_MODE);
                modeGetRotateMode = (modeGet) == (com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel.EditMode.ROTATE_MODE);
            }
        }
        // Listeners are attached only on a full rebind. They read this.viewModel at click time, so
        // replacing the model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0L) {

            BoundsViewBindings.setPointsListener(this.boundsView, boundsChangeListener);
            this.rotateButton.setOnClickListener(rotateClickListener);
            this.colorButton.setOnClickListener(colorClickListener);
            this.filterButton.setOnClickListener(filterClickListener);
            this.cropButton.setOnClickListener(cropClickListener);
        }
        // Each apply block uses the same mask as its read block, so a view is only updated with
        // values read in this same pass.
        if ((dirtyFlags & 0x68L) != 0L) {

            BoundsViewBindings.setCropCallback(this.boundsView, cropBoundsGet);
        }
        if ((dirtyFlags & 0x61L) != 0L) {

            BoundsViewBindings.applyThemeColors(this.boundsView, ratio);
        }
        if ((dirtyFlags & 0x70L) != 0L) {

            // All mode-dependent views update together from the single modeGet read, including the
            // frame swap among the five frames.
            BoundsViewBindings.setWillNotDraw(this.boundsView, modeGet);
            IconBindingAdapters.setIconSelected(this.rotateIcon, modeGetColorCorrectionMode);
            IconBindingAdapters.setIconSelected(this.colorIcon, modeGetFilterMode);
            IconBindingAdapters.setIconSelected(this.cropIcon, modeGetCropMode);
            IconBindingAdapters.setIconSelected(this.filterIcon, modeGetRotateMode);
            ViewExtensionsKt.animateFrameSwap(this.bottomFrame, modeGet, this.rightFrame, this.topFrame, this.centerFrame, this.leftFrame);
        }
        if ((dirtyFlags & 0x62L) != 0L) {

            // The observable value, the separate rotationDegrees getter and the image size are
            // applied together; the getter values are only refreshed under this mask.
            BoundsViewBindings.animateRotation(this.boundsView, rotateState, boxRotateDegreesGet, boxBitmapSizeGet);
        }
        if ((dirtyFlags & 0x64L) != 0L) {

            // The second argument is always null here, so only the bitmap is handed to the bounds
            // view.
            BoundsViewBindings.setBitmapWithPoints(this.boundsView, bitmapDataBitmapDataGet, null);
        }
        if ((dirtyFlags & 0x60L) != 0L) {

            // Menus get new handlers only when the view model changes or on a full rebind,
            // matching the 0x60 read group.
            this.rotateMenuBinding.setRotateModel(brightnessHandlerGet);
            this.colorMenuBinding.setViewModel(contrastHandlerGet);
            this.filterMenuBinding.setViewModel(filterHandlerGet);
        }
        // The menus run their own pending bindings last, after receiving any new handler above.
        executeBindingsOn(rotateMenuBinding);
        executeBindingsOn(colorMenuBinding);
        executeBindingsOn(filterMenuBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EditFragmentViewModel viewModel = this.viewModel;


        // sourceId is the one fixed when each click listener was built. Each case asks the view
        // model for one edit mode. A click with no view model set does nothing, and ids not listed
        // here are ignored.
        switch (sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectMode(EditFragmentViewModel.EditMode.ROTATE_MODE);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectMode(EditFragmentViewModel.EditMode.COLOR_CORRECTION_MODE);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectMode(EditFragmentViewModel.EditMode.IMAGE_FILTER_MODE);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectMode(EditFragmentViewModel.EditMode.CROP_MODE);
                }
                break;
            }
        }
    }

    @Override
    public final void onBoundsChanged(int sourceId, boolean callbackArg) {
        // localize variables for thread safety
        // viewModel
        EditFragmentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // callbackArg from the bounds view goes straight to setSkipCropAlert; without a view model
        // the event is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.setSkipCropAlert(callbackArg);
        }
    }

}
