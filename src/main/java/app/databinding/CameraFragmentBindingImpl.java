/*
 * Binds a camera screen's flash, capture and close controls and its loading spinner to a
 * presenter. Setters and observable-change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose inputs
 * changed. It watches two observables from the presenter: the torch state, which picks the flash
 * icon drawable and its alpha, and the loading flag, which shows or hides the spinner. Click
 * listeners built in the constructor carry ids 1 to 3, and _internalCallbackOnClick routes each id
 * to the matching presenter method.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.customview.CameraPerformerV2;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class CameraFragmentBindingImpl extends SpinnerBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts viewStateDirtyHandler = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The take-photo and browse views are looked up by id into slots 6 and 7 of the bindings
        // array. The other slots come from views tagged for binding.
        viewIds = new SparseIntArray();
        viewIds.put(com.peldatec.scanandtranslate.R.id.camera_fragment_take_photo, 6);
        viewIds.put(com.peldatec.scanandtranslate.R.id.camera_fragment_browse, 7);
    }

    /**
     * Bit 0x1 means the torch field changed, 0x2 the loading field changed, 0x4 the presenter was
     * replaced, and 0x8 a full rebind is due. Starting at -1 sets every bit, so hasPendingBindings
     * reports true before the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener captureClickListener;

    @Nullable
    private final View.OnClickListener closeClickListener;

    @Nullable
    private final View.OnClickListener flashClickListener;

    /**
     * Eight slots cover bindings indices 0 to 7: the root, five tagged views and the two id-mapped
     * views.
     */
    public CameraFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        viewStateDirtyHandler,
                        viewIds
                )
        );
    }

    private CameraFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 sets how many observables can be registered: slot 0 for the torch state and slot 1
        // for loading. The bindings indices fix which view fills each superclass field.
        super(
                bindingComponent,
                root,
                2,
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[6],
                (CardView) bindings[3],
                (SpinKitView) bindings[4]
        );
        // Tags were only needed for mapBindings to find these views, so they are cleared once the
        // views are held.
        topLayout.setTag(
                null
        );
        secondLayout.setTag(
                null
        );
        secondIcon.setTag(
                null
        );
        cardView.setTag(
                null
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(
                null
        );
        spinner.setTag(
                null
        );
        setRootTag(
                root
        );
        // The ids given here (capture 2, close 3, flash 1) are the sourceId values that
        // _internalCallbackOnClick switches on.
        captureClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(
                this,
                2
        );
        closeClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(
                this,
                3
        );
        flashClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(
                this,
                1
        );
        // Sets only the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags, because setters and change callbacks update it as well.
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
            // This overwrites any pending bits with just 0x8. That bit lies inside the 0xF, 0xD
            // and 0xE masks, so every section of executeBindings runs.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 marks bit 0x2 and reports the change. Any other id returns false and leaves
     * the flags untouched.
     */
    private boolean onChangeLoadingObservable(ObservableBoolean loadingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlashStateObservable(ObservableField<CameraPerformerV2.TorchState> flashStateObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the torch
        // state and 1 is loading. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeFlashStateObservable(
                        (ObservableField<CameraPerformerV2.TorchState>) object,
                        fieldId
                );
            case 1:
                return onChangeLoadingObservable(
                        (ObservableBoolean) object,
                        fieldId
                );
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the presenter. Any other id returns false so the caller knows it was
        // not handled.
        if (3 == variableId) {
            setViewModel(
                    (camera.CameraPresenter) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable camera.CameraPresenter ViewModel) {
        // Bit 0x4 belongs to both the 0xD and 0xE masks, so replacing the presenter refreshes the
        // flash icon and the spinner. notifyPropertyChanged(3) tells observers of this binding
        // that variable 3 changed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(
                3
        );
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. A click that arrives while
        // no presenter is set is dropped.
        switch (sourceId) {
            case 1: {
                camera.CameraPresenter ViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (ViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    ViewModel.onFlashClicked();
                }
                break;
            }
            case 2: {
                camera.CameraPresenter ViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (ViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    ViewModel.onCaptureClicked();
                }
                break;
            }
            case 3: {
                camera.CameraPresenter ViewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (ViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    ViewModel.onCloseClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        camera.CameraPresenter ViewModel = this.mViewModel;
        ObservableField<CameraPerformerV2.TorchState> FlashState = null;
        CameraPerformerV2.TorchState FlashStateValue = null;
        boolean FlashState_On = false;
        boolean FlashState_Unavailable = false;
        float flashIconAlpha = 0.0F;
        Drawable FlashStateViewModelTernary = null;
        int loadingVisibility = 0;
        boolean Loading = false;
        ObservableBoolean LoadingObservable = null;
        if ((0xFL & dirtyFlags) != 0L) {

            // 0xD is 0x1, 0x4 and 0x8 together. For example, a loading-only change (0x2) skips
            // this torch section entirely.
            if ((0xDL & dirtyFlags) != 0L) {

                if (ViewModel != null) {
                    FlashState = ViewModel.getTorchState();
                }
                // This re-points slot 0 at the current presenter's torch observable, so a replaced
                // presenter's old field no longer triggers rebinds.
                updateRegistration(
                        0,
                        FlashState
                );
                if (FlashState != null) {
                    FlashStateValue = FlashState.get();
                }


                // A null value, as when there is no presenter, matches neither ON nor UNAVAILABLE,
                // which gives ic_flash at alpha 1.0.
                FlashState_On = FlashStateValue == CameraPerformerV2.TorchState.ON;
                FlashState_Unavailable = FlashStateValue == CameraPerformerV2.TorchState.UNAVAILABLE;
                if ((dirtyFlags & 0xDL) != 0L) {
                    if (FlashState_On) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xDL) != 0L) {
                    if (FlashState_Unavailable) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // ON selects ic_flash_off. Every other state, including null, selects ic_flash.
                if (FlashState_On) {
                    FlashStateViewModelTernary = AppCompatResources.getDrawable(
                        secondIcon.getContext(),
                        com.peldatec.scanandtranslate.R.drawable.ic_flash_off
                );
                } else {
                    FlashStateViewModelTernary = AppCompatResources.getDrawable(
                        secondIcon.getContext(),
                        com.peldatec.scanandtranslate.R.drawable.ic_flash
                );
                }


                // The flash icon is dimmed while the flash is unavailable.
                if (FlashState_Unavailable) {
                    flashIconAlpha = 0.3F;
                } else {
                    flashIconAlpha = 1.0F;
                }
            }
            // 0xE is 0x2, 0x4 and 0x8 together, so a torch-only change (0x1) leaves the spinner
            // alone.
            if ((0xEL & dirtyFlags) != 0L) {

                if (ViewModel != null) {
                    LoadingObservable = ViewModel.getLoadingState();
                }
                updateRegistration(
                        1,
                        LoadingObservable
                );
                if (LoadingObservable != null) {
                    Loading = LoadingObservable.get();
                }
                if ((dirtyFlags & 0xEL) != 0L) {
                    if (Loading) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the spinner takes no space while not
                // loading.
                if (Loading) {
                    loadingVisibility = 0;
                } else {
                    loadingVisibility = 8;
                }
            }
        }
        // The listeners never change, so they are attached only on a full rebind (bit 0x8).
        if ((0x8L & dirtyFlags) != 0L) {


            topLayout.setOnClickListener(
                    closeClickListener
            );


            secondLayout.setOnClickListener(
                    flashClickListener
            );


            cardView.setOnClickListener(
                    captureClickListener
            );
        }
        if ((dirtyFlags & 0xDL) != 0) {


            // View.setAlpha exists only from API 11, so older builds keep full opacity.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                secondIcon.setAlpha(
                        flashIconAlpha
                );
            }


            // The drawable is applied as the icon's background, not its image source.
            ViewBindingAdapter.setBackground(
                    secondIcon,
                    FlashStateViewModelTernary
            );
        }
        if ((0xEL & dirtyFlags) != 0L) {


            spinner.setVisibility(
                    loadingVisibility
            );
        }
    }
}
