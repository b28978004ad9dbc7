/*
 * Binds a subscription banner screen with fixed texts, a features grid, a close control, clickable
 * price and call-to-action texts, and two included layouts inside an inner ConstraintLayout. A
 * SubscriptionBannerViewModel supplies a rewarded-video flag that shows or hides planBinding's
 * root, a state holder handed to bannerIncludeBinding, and an item list for the features grid.
 * Field and include changes set bits in dirtyFlags, and executeBindings consumes them, refreshes
 * only the affected views, then flushes both includes. Four generated click listeners carry source
 * ids 1 to 4 into _internalCallbackOnClick, which forwards each one to a view-model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.SubscriptionBannerStateHolder;
import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldatec.scanandtranslate.BR;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

import java.util.List;

public class SubscriptionBannerBinding3 extends FragmentSubscriptionBannerBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
    /**
     * Fourteen slots: 0 is the root, 3 the inner layout that hosts the two includes in slots 8 and
     * 9, which is why the constructor casts bindings[8] and bindings[9] to binding types.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 10 to 13 are found by id: the header layout, the scroll view, the label and the hints
     * text.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3,
                new String[]{"get_bonus_scans_button", "item_get_now_button"},
                new int[]{8, 9},
                new int[]{R.layout.get_bonus_scans_button, R.layout.item_get_now_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.old_offer_banner_scroll, 11);
        sViewsWithIds.put(R.id.offer_premium_user_label_old_design, 12);
        sViewsWithIds.put(R.id.hints, 13);
    }

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout secondaryLayout;
    private final View.OnClickListener onFirstClickListener;
    private final View.OnClickListener onSecondClickListener;
    private final View.OnClickListener onThirdClickListener;
    private final View.OnClickListener onFourthClickListener;
    /**
     * 0x1 the SubscriptionBannerBinding6 include, 0x2 the rewarded-video flag, 0x4 the
     * PaywallBinding include, 0x8 the offer list, 0x10 a new view model, 0x20 a full rebind; every
     * bit starts set.
     */
    private long dirtyFlags = -1L;

    public SubscriptionBannerBinding3(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 14, sIncludes, sViewsWithIds));
    }

    private SubscriptionBannerBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(component, root, 4,
                (AppCompatImageView) bindings[2],
                (SubscriptionBannerBinding6) bindings[8],
                (PaywallBinding) bindings[9],
                (FrameLayout) bindings[10],
                (TextView) bindings[13],
                (RecyclerView) bindings[5],
                (CustomAutoFitTextView) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (NestedScrollView) bindings[11],
                (CustomAutoFitTextView) bindings[4],
                (TextView) bindings[1]);
        closeButton.setTag(null);
        setContainedBinding(planBinding);
        setContainedBinding(bannerIncludeBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        secondaryLayout = (ConstraintLayout) bindings[3];
        secondaryLayout.setTag(null);
        featuresList.setTag(null);
        ctaText.setTag(null);
        subtitleText.setTag(null);
        ctaSubtext.setTag(null);
        priceText.setTag(null);
        setRootTag(root);
        // listeners
        onFirstClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        onSecondClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        onThirdClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);
        onFourthClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    //BINDING
    private boolean onChangeHeaderState(SubscriptionBannerBinding6 binding, int fieldId) {
        // Only a BR._all notification marks dirty; other field ids return false, and the other
        // three handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGetNowButtonState(PaywallBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBonusFlagState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferList(ObservableField<List<RecyclerViewItem>> observableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while either include still holds unexecuted changes.
        if (planBinding.hasPendingBindings()) {
            return true;
        }
        if (bannerIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask in executeBindings (0x3a, 0x32, 0x30, 0x38) and alone
            // gates the fixed setup, so a full pass follows.
            dirtyFlags = 0x20L;
        }
        planBinding.invalidateAll();
        bannerIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings: 1 for the bonus
        // flag and 3 for the offer list.
        switch (localFieldId) {
            case 0: {
                return onChangeHeaderState((SubscriptionBannerBinding6) object, fieldId);
            }
            case 1: {
                return onChangeBonusFlagState((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeGetNowButtonState((PaywallBinding) object, fieldId);
            }
            case 3: {
                return onChangeOfferList((ObservableField<List<RecyclerViewItem>>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((SubscriptionBannerViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionBannerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        boolean value = false;
        switch (sourceId) {
            case 1: {
                // The model is read at click time, so with no model the click does nothing; the
                // other three cases follow the same pattern.
                SubscriptionBannerViewModel viewModel = mViewModel;
                value = viewModel != null;
                if (value) {
                    viewModel.onBannerClick();
                }
                break;
            }
            case 2: {
                SubscriptionBannerViewModel viewModel = mViewModel;
                value = viewModel != null;
                if (value) {
                    viewModel.closeBanner();
                }
                break;
            }
            case 3: {
                SubscriptionBannerViewModel viewModel = mViewModel;
                value = viewModel != null;
                if (value) {
                    viewModel.skipBanner();
                }
                break;
            }
            case 4: {
                SubscriptionBannerViewModel viewModel = mViewModel;
                value = viewModel != null;
                if (value) {
                    viewModel.onBannerClick();
                }
                break;
            }
        }
    }

    //EXECUTE BINDINGS
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SubscriptionBannerViewModel model = mViewModel;

        int bonusScansButtonBonusFlagStateVISIBLEViewGONE = 0;
        SubscriptionBannerStateHolder bannerStateHolder = null;
        ObservableBoolean bonusFlagState = null;
        ObservableField<List<RecyclerViewItem>> offerList = null;
        boolean isBonusEligible = false;
        List<RecyclerViewItem> recyclerViewItems = null;

        // 0x3a covers the bonus flag, the list, a new model and a full rebind; for example flags
        // of only 0x1 or 0x4 (an include change) skip every read and section and reach only the
        // final flushes.
        if ((0x3aL & flags) != 0) {
            if ((flags & 0x32L) != 0) {
                if (model != null) {
                    bonusFlagState = model.getHasRewardedVideoButton();
                }
                // Moves slot 1's listener to the current flag; null drops it when the model or
                // flag is absent.
                updateRegistration(1, bonusFlagState);
                // A missing model or flag reads as false, giving GONE; a flag whose get() is true
                // gives VISIBLE.
                isBonusEligible = bonusFlagState != null ? bonusFlagState.get() : false;
                if ((flags & 0x32L) != 0) {
                    if (isBonusEligible) {
                        flags |= 0x80L;
                    } else {
                        flags |= 0x40L;
                    }
                }
                bonusScansButtonBonusFlagStateVISIBLEViewGONE = isBonusEligible ? View.VISIBLE : View.GONE;
            }
            // The state holder is re-read only on a new model or a full rebind, not on field
            // changes, and stays null with no model.
            if ((flags & 0x30L) != 0) {
                if (model != null) {
                    bannerStateHolder = model.getStateHolder();
                }
            }
            if ((flags & 0x38L) != 0) {
                if (model != null) {
                    offerList = model.getItems();
                }
                updateRegistration(3, offerList);
                recyclerViewItems = offerList != null ? offerList.get() : null;
            }
        }

        // Model-independent setup runs only on a full rebind: listeners are attached and
        // ctaSubtext is built from four strings joined by newlines with none at the end, so a new
        // view model does not rebuild it.
        if ((flags & 0x20L) != 0) {
            closeButton.setOnClickListener(onFourthClickListener);
            ctaText.setOnClickListener(onThirdClickListener);
            subtitleText.setOnClickListener(onFirstClickListener);
            String offerDescription = getRoot().getContext().getString(R.string.unlimited_recognitions) + "\n"
                    + getRoot().getContext().getString(R.string.ad_s_free) + "\n"
                    + getRoot().getContext().getString(R.string.offline_text_recognition) + "\n"
                    + getRoot().getContext().getString(R.string.offline_translation);
            TextViewBindingAdapter.setText(this.ctaSubtext, offerDescription);
            priceText.setOnClickListener(onSecondClickListener);
        }

        if ((flags & 0x32L) != 0) {
            planBinding.getRoot().setVisibility(bonusScansButtonBonusFlagStateVISIBLEViewGONE);
        }

        // Both includes receive their variables before the executeBindingsOn calls below, so they
        // bind these values in the same pass; a null model passes null to both.
        if ((0x30L & flags) != 0) {
            this.planBinding.setSubscriptionViewModel(model);
            this.bannerIncludeBinding.setViewModel(bannerStateHolder);
        }
        if ((flags & 0x38L) != 0) {
            // recyclerViewItems is null when the model or its list is missing and is passed on
            // unchanged.
            ViewExtensionsKt.bindGridAdapter(featuresList, recyclerViewItems);
        }
        executeBindingsOn(planBinding);
        executeBindingsOn(bannerIncludeBinding);
    }
}
