/*
 * Binds the translate screen layout to a BannerAdViewModel and a TranslateViewModel. The
 * constructor captures two frames and three included bindings from a 6-slot array. executeBindings
 * reads the models' observables, registers each under a local field id, sets visibilities, hands
 * the models down to the included bindings and places the ad view into the banner frame.
 * Observable changes mark bits in mDirtyFlags through onFieldChange, and setting either model
 * marks its own bit, so the next pass redoes only the affected blocks. A click routed from the
 * banner container reaches _internalCallbackOnClick, which calls onCloseClicked on the banner
 * model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;

import app.ui.binding.ViewExtensionsKt;
import card.CardViewModel;

public class TranslateFragmentBinding extends FragmentTranslateBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(6);
        // All three includes sit under the root at slot 0, with their bindings stored in slots 3
        // to 5.
        sIncludes.setIncludes(
                0,
                new String[]{"fragment_translate_vertical_state", "fragment_translate_horizontal_state", "bottom_bar_ml"},
                new int[]{3, 4, 5},
                new int[]{R.layout.fragment_translate_vertical_state,
                        R.layout.fragment_translate_horizontal_state,
                        R.layout.bottom_bar_ml});
        // No view is looked up by id, so the id table is null.
        sViewsWithIds = null;
    }

    /**
     * Handed to setContainerView together with the ad view; its source id 1 is not checked when a
     * click arrives.
     */
    private final View.OnClickListener bannerClickListener;

    // views
    private final ConstraintLayout constraintRoot;
    /**
     * Bits 0x1 to 0x80 stand for local field ids 0 to 7, 0x100 for a new banner model, 0x200 for a
     * new translate model and 0x400 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public TranslateFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TranslateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 8 is the number of local field ids; the handlers in onFieldChange cover ids 0 to 7.
        super(bindingComponent, root, 8
                , (app.databinding.TranslateBinding) bindings[4]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (app.databinding.CardBaseBinding) bindings[5]
                , (app.databinding.TranslateFragmentBinding2) bindings[3]
        );
        // The three included bindings are contained, and invalidateAll, hasPendingBindings and
        // executeBindings below cascade into each one.
        setContainedBinding(toolbar);
        this.contentFrame.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.bannerFrame.setTag(null);
        setContainedBinding(bannerBinding);
        setContainedBinding(controls);
        setRootTag(root);
        this.bannerClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask used in executeBindings, so a full rebind reruns every block;
            // assigning also discards any older bits.
            mDirtyFlags = 0x400L;
        }
        controls.invalidateAll();
        toolbar.invalidateAll();
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The included bindings are asked only when this binding itself has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controls.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the banner model and id 3 the translate model; any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setBannerViewModel((com.peldatec.scanandtranslate.ui.BannerAdViewModel) variable);
        } else if (3 == variableId) {
            setTranslateViewModel((com.peldatec.scanandtranslate.ui.translate.TranslateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration calls in executeBindings: 1 inputVisible, 2
        // layoutOrientation, 4 loadingVisible, 5 adView, 7 outputVisible. The handler for id n
        // sets bit 1<<n.
        switch (localFieldId) {
            case 0:
                return onBottomBarChanged((CardBaseBinding) object, fieldId);
            case 1:
                return onOrientationChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onLanguageChanged((ObservableField<TranslateViewModel.LayoutOrientation>) object, fieldId);
            case 3:
                return onVerticalStateChanged((TranslateBinding) object, fieldId);
            case 4:
                return onSourceChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onAdViewChanged((ObservableField<View>) object, fieldId);
            case 6:
                return onHorizontalStateChanged((TranslateFragmentBinding2) object, fieldId);
            case 7:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onBottomBarChanged(CardBaseBinding boxBottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onOrientationChanged(ObservableBoolean boxOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLanguageChanged(ObservableField<TranslateViewModel.LayoutOrientation> boxLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onVerticalStateChanged(TranslateBinding boxControls, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSourceChanged(ObservableBoolean boxSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onAdViewChanged(ObservableField<View> boxAdView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onHorizontalStateChanged(TranslateFragmentBinding2 boxToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean boxLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBannerViewModel(BannerAdViewModel bannerViewModel) {
        this.bannerViewModel = bannerViewModel;
        synchronized (this) {
            // 0x100 appears only in mask 0x520, so a new banner model re-reads just the ad view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTranslateViewModel(TranslateViewModel translateViewModel) {
        this.translateViewModel = translateViewModel;
        synchronized (this) {
            // 0x200 is in every translate-model mask, so all its observables are re-read and the
            // included bindings receive the new model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int booleanVisibilityInputVisibleGetValueVISIBLEGONE = 0;
        int booleanVisibilityLoadingVisibleGetValueVISIBLEGONE = 0;
        int booleanVisibilitySourceVisibleGetValueVISIBLEGONE = 0;
        CardViewModel cardViewModel = null;
        android.view.View bannerViewModelAdViewGet = null;
        androidx.databinding.ObservableBoolean InputVisible = null;
        boolean inputVisibleGet = false;
        TranslateViewModel.LayoutOrientation orientationGet = null;
        boolean orientationGetVertical = false;
        int orientationGetVerticalVISIBLEGONE = 0;
        int orientationGetVerticalVISIBLE = 0;
        androidx.databinding.ObservableBoolean LoadingVisible = null;
        boolean loadingVisibleGet = false;
        androidx.databinding.ObservableBoolean SourceVisible = null;
        boolean sourceVisibleGet = false;
        androidx.databinding.ObservableField<android.view.View> AdView = null;
        androidx.databinding.ObservableField<TranslateViewModel.LayoutOrientation> orientation = null;
        com.peldatec.scanandtranslate.ui.BannerAdViewModel bannerViewModel = this.bannerViewModel;
        com.peldatec.scanandtranslate.ui.translate.TranslateViewModel translateViewModel = this.translateViewModel;

        // Mask 0x520 covers a full rebind, a new banner model or an adView change (id 5, bit
        // 0x20). A null model or an empty field leaves the view null for setContainerView.
        if ((dirtyFlags & 0x520L) != 0L) {
            if (bannerViewModel != null) {
                // read bannerViewModel.adView
                AdView = bannerViewModel.getAdView();
            }
            updateRegistration(5, AdView);


            if (AdView != null) {
                // read bannerViewModel.adView value
                bannerViewModelAdViewGet = AdView.get();
            }
        }

        // 0x696 joins the bits of the four translate observables (0x2, 0x4, 0x10, 0x80) with the
        // model and full-rebind bits, so the inner groups are skipped at once when only the banner
        // side changed.
        if ((dirtyFlags & 0x696L) != 0L) {

            if ((dirtyFlags & 0x602L) != 0L) {

                if (translateViewModel != null) {
                    // read translateViewModel.inputVisible
                    InputVisible = translateViewModel.getInputVisible();
                }
                updateRegistration(1, InputVisible);


                if (InputVisible != null) {
                    // read translateViewModel.inputVisible value
                    inputVisibleGet = InputVisible.get();
                }
                if (inputVisibleGet) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                // For example, inputVisible true gives VISIBLE; false, a null field or no model
                // gives GONE. The result is applied to bannerBinding's root.
                booleanVisibilityInputVisibleGetValueVISIBLEGONE = inputVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0L) {

                if (translateViewModel != null) {
                    // read translateViewModel.layoutOrientation
                    orientation = translateViewModel.getLayoutOrientation();
                }
                updateRegistration(2, orientation);


                if (orientation != null) {
                    // read translateViewModel.layoutOrientation value
                    orientationGet = orientation.get();
                }
                // A null orientation counts as not vertical, which makes the toolbar root VISIBLE
                // and the controls root GONE; VERTICAL swaps the two.
                orientationGetVertical = (orientationGet) == (com.peldatec.scanandtranslate.ui.translate.TranslateViewModel.LayoutOrientation.VERTICAL);
                if (orientationGetVertical) {
                    dirtyFlags |= 0x1000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x800L | 0x8000L;
                }


                orientationGetVerticalVISIBLE = orientationGetVertical ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                orientationGetVerticalVISIBLEGONE = orientationGetVertical ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // translateButtonState is a plain getter with no registration, so it only refreshes
            // when the translate model is set or on a full rebind.
            if ((dirtyFlags & 0x600L) != 0L && translateViewModel != null) {
                // read translateViewModel.translateButtonState
                cardViewModel = translateViewModel.getTranslateButtonState();
            }
            if ((dirtyFlags & 0x610L) != 0L) {

                if (translateViewModel != null) {
                    // read translateViewModel.loadingVisible
                    LoadingVisible = translateViewModel.getLoadingVisible();
                }
                updateRegistration(4, LoadingVisible);


                if (LoadingVisible != null) {
                    // read translateViewModel.loadingVisible value
                    loadingVisibleGet = LoadingVisible.get();
                }
                if (loadingVisibleGet) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                booleanVisibilityLoadingVisibleGetValueVISIBLEGONE = loadingVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x680L) != 0L) {

                if (translateViewModel != null) {
                    // read translateViewModel.outputVisible
                    SourceVisible = translateViewModel.getOutputVisible();
                }
                // outputVisible is registered under id 7, bit 0x80, and its value drives
                // bannerFrame's visibility.
                updateRegistration(7, SourceVisible);


                if (SourceVisible != null) {
                    // read translateViewModel.outputVisible value
                    sourceVisibleGet = SourceVisible.get();
                }
                if (sourceVisibleGet) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                booleanVisibilitySourceVisibleGetValueVISIBLEGONE = sourceVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x604L) != 0L) {

            // The two included roots get opposite visibilities, so exactly one of them shows for
            // any orientation value.
            this.toolbar.getRoot().setVisibility(orientationGetVerticalVISIBLEGONE);
            this.controls.getRoot().setVisibility(orientationGetVerticalVISIBLE);
        }
        if ((dirtyFlags & 0x600L) != 0L) {

            // Two of the included bindings get the whole translate model, while bannerBinding
            // receives only the translate button state.
            this.toolbar.setViewModel(translateViewModel);
            this.bannerBinding.setViewModel(cardViewModel);
            this.controls.setViewModel(translateViewModel);
        }
        if ((dirtyFlags & 0x610L) != 0L) {

            // contentFrame is shown only while loadingVisible is true. False, or no model, makes it
            // GONE.
            this.contentFrame.setVisibility(booleanVisibilityLoadingVisibleGetValueVISIBLEGONE);
        }
        if ((dirtyFlags & 0x680L) != 0L) {

            this.bannerFrame.setVisibility(booleanVisibilitySourceVisibleGetValueVISIBLEGONE);
        }
        if ((dirtyFlags & 0x520L) != 0L) {

            // Runs after bannerFrame's visibility has been set; the ad view and the click listener
            // go into the frame together.
            ViewExtensionsKt.setContainerView(this.bannerFrame, bannerViewModelAdViewGet, bannerClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0L) {

            this.bannerBinding.getRoot().setVisibility(booleanVisibilityInputVisibleGetValueVISIBLEGONE);
        }
        // The included bindings execute last, after any new model has been handed to them above.
        executeBindingsOn(controls);
        executeBindingsOn(toolbar);
        executeBindingsOn(bannerBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // bannerViewModel
        com.peldatec.scanandtranslate.ui.BannerAdViewModel bannerViewModel = this.bannerViewModel;
        // bannerViewModel != null
        boolean bannerViewModelJavaLangObjectNull = false;


        // With a banner model set, a click ends in onCloseClicked; with no model set, the click is
        // ignored.
        bannerViewModelJavaLangObjectNull = (bannerViewModel) != (null);
        if (bannerViewModelJavaLangObjectNull) {

            bannerViewModel.onCloseClicked();
        }
    }

}
