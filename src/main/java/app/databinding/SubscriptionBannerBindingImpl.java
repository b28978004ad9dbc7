/*
 * Binds the subscription banner view model to a layout with a loading spinner, an offers grid, a
 * nested bonus-button layout and four clickable views. Three observables from the model are
 * registered as local fields 0, 1 and 2: the loading state, a bonus-button flag and the offers
 * list. A change in one of them reaches onFieldChange, which sets its dirty bit (0x1, 0x2 or 0x4)
 * and returns true so the base class schedules a rebind. A new model sets 0x10 and invalidateAll
 * sets 0x20. executeBindings takes the bits under lock, rewrites only what they cover, and then
 * runs the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class SubscriptionBannerBindingImpl extends SubscriptionBannerBinding2 implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots. The include entry says the layout in slot 4 contains
        // get_bonus_scans_button, whose binding lands in slot 9 and becomes planBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
                4
                , new String[] {"get_bonus_scans_button"}
                , new int[] {9}
                , new int[] {R.layout.get_bonus_scans_button});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 10 to 15; together with slots 0 to 9 they fill the
        // sixteen-slot array.
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.new_offer_banner_scroll, 11);
        sViewsWithIds.put(R.id.bonuses_container, 12);
        sViewsWithIds.put(R.id.offer_premium_user_label_new_design, 13);
        sViewsWithIds.put(R.id.hints, 14);
        sViewsWithIds.put(R.id.privacyAndEula, 15);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private final SpinKitView mSpinner;
    // click listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;

    public SubscriptionBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SubscriptionBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields are tracked, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[12]
                , (AppCompatImageView) bindings[2]
                , (SubscriptionBannerBinding6) bindings[9]
                , (FrameLayout) bindings[10]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (NestedScrollView) bindings[11]
                , (RecyclerView) bindings[5]
                , (CustomAutoFitTextView) bindings[13]
                , (LinearLayout) bindings[15]
                , (CustomAutoFitTextView) bindings[3]
                , (TextView) bindings[1]
                );
        this.closeIcon.setTag(null);
        // Links planBinding to this binding as its container before any pass runs; its pending
        // work is then flushed by executeBindingsOn at the end of each pass here.
        setContainedBinding(planBinding);
        this.contentLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSpinner = (SpinKitView) bindings[6];
        this.mSpinner.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.featuresList.setTag(null);
        this.ctaSubtext.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        // Overwrites the all-ones starting value with 0x20 alone. Every mask in executeBindings
        // includes that bit, so the first pass reads the whole model and wires each listener.
        invalidateAll();
    }

    private boolean onChangePlanBinding(SubscriptionBannerBinding6 binding, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x8; any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasSale(ObservableBoolean viewModelHasSale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 drives the nested layout's visibility in the next pass.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSpinnerVisible(ObservableBoolean viewModelSpinnerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 drives both the spinner's visibility and the grid's alpha.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOffers(ObservableField<List<RecyclerViewItem>> viewModelOffers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 makes the next pass reread the list and rebind the grid adapter.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested layout counts as pending here too, since that layout is
        // bound only from this binding's executeBindings.
        if (planBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated as well, so both redraw fully on the next pass.
        planBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is the loading flag, 1 the bonus-button flag, 2 the offers
        // list and 3 the nested layout. Any other id is ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangePlanBinding((SubscriptionBannerBinding6) object, fieldId);
                }
                return onChangeViewModelOffers((ObservableField) object, fieldId);
            }
            return onChangeViewModelHasSale((ObservableBoolean) object, fieldId);
        }
        return onChangeViewModelSpinnerVisible((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((SubscriptionBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SubscriptionBannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every observable mask, so a new model rereads and re-registers all
            // three observables. Listeners on the old model's observables are dropped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads the current model at click time and does nothing when it is null.
        if (sourceId == 1) {
            SubscriptionBannerViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.restorePurchaseClick();
            }
        } else if (sourceId == 2) {
            SubscriptionBannerViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.closeBanner();
            }
        } else if (sourceId == 3) {
            SubscriptionBannerViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.skipBanner();
            }
        } else if (sourceId == 4) {
            SubscriptionBannerViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onBannerClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps changes that arrive during
            // the pass for a later pass.
            mDirtyFlags = 0;
        }
        SubscriptionBannerViewModel viewModel = this.viewModel;
        int viewModelSpinnerVisibleVisibility;
        int viewModelHasSaleVisibility;
        List<RecyclerViewItem> viewModelOffersValue;
        float viewModelSpinnerVisibleAlpha;

        // Mask 0x37 is the union of the three observable masks below, so this block is skipped
        // when only bit 0x8 (the nested layout) is set.
        if ((dirtyFlags & 0x37L) != 0) {
            // Mask 0x31 means the loading flag changed, the model was replaced or a full redraw
            // was requested.
            long spinnerFlags = dirtyFlags & 0x31L;
            if (spinnerFlags != 0) {
                ObservableBoolean viewModelSpinnerVisible = null;
                if (viewModel != null) {
                    // read viewModel.spinnerVisible
                    viewModelSpinnerVisible = viewModel.isLoading();
                }
                // Registering even a null observable clears any listener left on field 0 from an
                // earlier model.
                updateRegistration(0, viewModelSpinnerVisible);
                boolean spinnerVisible = false;
                if (viewModelSpinnerVisible != null) {
                    spinnerVisible = viewModelSpinnerVisible.get();
                }
                if (spinnerFlags != 0) {
                    if (spinnerVisible) {
                        dirtyFlags |= 0x200L | 0x800L;
                    } else {
                        dirtyFlags |= 0x100L | 0x400L;
                    }
                }
                // Example: loading true gives VISIBLE and alpha 0.3. Loading false, or a null
                // model or observable, gives GONE and alpha 1.0.
                viewModelSpinnerVisibleVisibility = spinnerVisible ? View.VISIBLE : View.GONE;
                // the list is dimmed while the spinner shows
                viewModelSpinnerVisibleAlpha = spinnerVisible ? 0.3f : 1.0f;
            } else {
                // These placeholder values are never applied, because the view writes below check
                // the same mask.
                viewModelSpinnerVisibleVisibility = 0;
                viewModelSpinnerVisibleAlpha = 0.0f;
            }
            // Mask 0x32 means the bonus-button flag changed, the model was replaced or a full
            // redraw was requested.
            long hasSaleFlags = dirtyFlags & 0x32L;
            if (hasSaleFlags != 0) {
                ObservableBoolean viewModelHasSale = null;
                if (viewModel != null) {
                    // read viewModel.hasSale
                    viewModelHasSale = viewModel.getHasRewardedVideoButton();
                }
                updateRegistration(1, viewModelHasSale);
                boolean hasSale = false;
                if (viewModelHasSale != null) {
                    hasSale = viewModelHasSale.get();
                }
                if (hasSaleFlags != 0) {
                    dirtyFlags |= hasSale ? 0x80L : 0x40L;
                }
                // True shows the nested layout; false or a missing observable hides it with GONE.
                viewModelHasSaleVisibility = hasSale ? View.VISIBLE : View.GONE;
            } else {
                viewModelHasSaleVisibility = 0;
            }
            // Mask 0x34 means the offers list changed, the model was replaced or a full redraw was
            // requested.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<List<RecyclerViewItem>> viewModelOffers = null;
                if (viewModel != null) {
                    // read viewModel.offers
                    viewModelOffers = viewModel.getItems();
                }
                updateRegistration(2, viewModelOffers);
                // A null observable leaves the list null, and that null is still passed to
                // bindGridAdapter.
                if (viewModelOffers != null) {
                    viewModelOffersValue = viewModelOffers.get();
                } else {
                    viewModelOffersValue = null;
                }
            } else {
                viewModelOffersValue = null;
            }
        } else {
            viewModelHasSaleVisibility = 0;
            viewModelSpinnerVisibleAlpha = 0.0f;
            viewModelOffersValue = null;
            viewModelSpinnerVisibleVisibility = 0;
        }
        // Bit 0x20 is set only by invalidateAll. The listeners and the fixed feature text do not
        // depend on the model, so they are set once per full redraw.
        if ((dirtyFlags & 0x20L) != 0) {
            this.closeIcon.setOnClickListener(mCallback5);
            this.priceText.setOnClickListener(mCallback6);
            this.subtitleText.setOnClickListener(mCallback7);
            // Four string resources are read from the root view's context and joined by line
            // breaks into one block of text.
            TextViewBindingAdapter.setText(this.ctaSubtext, getRoot().getContext().getString(R.string.unlimited_recognitions) 
                + '\n' + getRoot().getContext().getString(R.string.ad_s_free)
                + '\n' + getRoot().getContext().getString(R.string.offline_text_recognition) 
                + '\n'+ getRoot().getContext().getString(R.string.offline_translation));
            this.footerText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The nested layout is shown or hidden as a whole through its root view.
            this.planBinding.getRoot().setVisibility(viewModelHasSaleVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Mask 0x30 passes the model on only when the model itself was replaced or on a
                // full redraw.
                this.planBinding.setSubscriptionViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mSpinner.setVisibility(viewModelSpinnerVisibleVisibility);
            // View.setAlpha exists only from API level 11, so on older builds the grid is not
            // dimmed.
            if (getBuildSdkInt() >= 11) {
                this.featuresList.setAlpha(viewModelSpinnerVisibleAlpha);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewExtensionsKt.bindGridAdapter(this.featuresList, viewModelOffersValue);
        }
        // Runs the nested layout's pending pass now, after it has received the model and its
        // visibility above.
        executeBindingsOn(planBinding);
    }
    // dirty flags
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
