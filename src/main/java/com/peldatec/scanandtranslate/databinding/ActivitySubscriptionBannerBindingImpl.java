/*
 * Connects the subscription banner layout to its view model. It shows the start page when the
 * model's current banner state is START and the offer page when it is OFFER, hides both for any
 * other or missing state, and passes the same model into both nested page bindings. Bits in
 * mDirtyFlags record what changed: setViewModel sets one, the state observable and both nested
 * bindings report through onFieldChange, and invalidateAll sets the full-refresh bit.
 * executeBindings snapshots and clears the bits under the lock, updates the matching views, then
 * runs the start binding and then the offer binding. Invalidation, pending checks and the
 * lifecycle owner are forwarded to both nested bindings.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel;

public class ActivitySubscriptionBannerBindingImpl extends ActivitySubscriptionBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes the start layout into bindings slot 1 and the offer layout into
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"activity_subscription_banner_start", "activity_subscription_banner_offer"},
            new int[] {1, 2},
            new int[] {R.layout.activity_subscription_banner_start,
                R.layout.activity_subscription_banner_offer});
        // No view is looked up by id; every bound object comes from the include table or the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySubscriptionBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching onFieldChange: 0 for the offer binding, 1 for
        // currentBannerState and 2 for the start binding. The argument order passes offer
        // (bindings slot 2) before start (bindings slot 1).
        super(bindingComponent, root, 3
            , (com.peldatec.scanandtranslate.databinding.ActivitySubscriptionBannerOfferBinding) bindings[2]
            , (com.peldatec.scanandtranslate.databinding.ActivitySubscriptionBannerStartBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both nested bindings are attached to this one, so their rebind requests go through this
        // binding.
        setContainedBinding(this.offer);
        setContainedBinding(this.start);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in masks 0x1e, 0x1a and 0x18, so it alone forces a state read, both
                // visibility updates and the model hand-off.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated too, so a full refresh reaches every page view.
        start.invalidateAll();
        offer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts, even when this binding's own flags are
        // clear.
        if (start.hasPendingBindings()) {
            return true;
        }
        if (offer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((SubscriptionBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SubscriptionBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is covered by masks 0x1a and 0x18, so a new model re-reads the state and is
            // passed to both pages.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Start then offer, the same order as the other forwarding methods; both share the owner
        // given here.
        start.setLifecycleOwner(lifecycleOwner);
        offer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot from the constructor count or from updateRegistration; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOffer((com.peldatec.scanandtranslate.databinding.ActivitySubscriptionBannerOfferBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentBannerState((androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel.BannerState>) object, fieldId);
            case 2 :
                return onChangeStart((com.peldatec.scanandtranslate.databinding.ActivitySubscriptionBannerStartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffer(com.peldatec.scanandtranslate.databinding.ActivitySubscriptionBannerOfferBinding Offer, int fieldId) {
        // Only a whole-object notification (field id 0) marks the slot dirty; other field ids
        // return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBannerState(androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel.BannerState> ViewModelCurrentBannerState, int fieldId) {
        // A state change sets bit 0x2. Of the view masks, only the visibility mask 0x1a covers it,
        // so a state flip does not re-send the model to the pages.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStart(com.peldatec.scanandtranslate.databinding.ActivitySubscriptionBannerStartBinding Start, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel.BannerState> viewModelCurrentBannerState = null;
        com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;
        int viewModelCurrentBannerStateOfferViewModelViewsVISIBLEViewGONE = 0;
        boolean viewModelCurrentBannerStateOfferViewModel = false;
        boolean viewModelCurrentBannerStateStartViewModel = false;
        int viewModelCurrentBannerStateStartViewModelViewsVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentBannerState
                        viewModelCurrentBannerState = viewModel.getCurrentBannerState();
                    }
                    // Registers slot 1 for the state observable fetched in this pass; with a null
                    // model the slot is given null.
                    updateRegistration(1, viewModelCurrentBannerState);



                    // read viewModel.currentBannerState.get()
                    com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel.BannerState viewModelCurrentBannerStateGet = null;
                    // A missing model or observable leaves the state null. The == comparisons that
                    // follow are false for null against both START and OFFER, so both pages end up
                    // GONE.
                    if (viewModelCurrentBannerState != null) {
                        viewModelCurrentBannerStateGet = viewModelCurrentBannerState.get();
                    }


                    // read viewModel.currentBannerState.get() == BannerState.START
                    viewModelCurrentBannerStateStartViewModel = (viewModelCurrentBannerStateGet) == (com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel.BannerState.START);
                    // read viewModel.currentBannerState.get() == BannerState.OFFER
                    viewModelCurrentBannerStateOfferViewModel = (viewModelCurrentBannerStateGet) == (com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel.BannerState.OFFER);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelCurrentBannerStateStartViewModel) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelCurrentBannerStateOfferViewModel) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.currentBannerState.get() == BannerState.START ? View.VISIBLE : View.GONE
                    viewModelCurrentBannerStateStartViewModelViewsVISIBLEViewGONE = ((viewModelCurrentBannerStateStartViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.currentBannerState.get() == BannerState.OFFER ? View.VISIBLE : View.GONE
                    viewModelCurrentBannerStateOfferViewModelViewsVISIBLEViewGONE = ((viewModelCurrentBannerStateOfferViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: setting the state to OFFER fires bit 0x2. Since 0x2 & 0x1a = 0x2, the offer
        // root becomes VISIBLE and the start root GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is set on each included page's root view, because offer and start are
            // bindings, not views.
            this.offer.getRoot().setVisibility(viewModelCurrentBannerStateOfferViewModelViewsVISIBLEViewGONE);
            this.start.getRoot().setVisibility(viewModelCurrentBannerStateStartViewModelViewsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both pages get the same model, null included. Since 0x2 & 0x18 = 0, this runs only
            // on a new model or a full refresh.
            this.offer.setViewModel(viewModel);
            this.start.setViewModel(viewModel);
        }
        // Start runs before offer, after this binding has set their visibility and model.
        executeBindingsOn(start);
        executeBindingsOn(offer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): viewModel.currentBannerState
        flag 2 (0x4L): start
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.currentBannerState.get() == BannerState.START ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.currentBannerState.get() == BannerState.START ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.currentBannerState.get() == BannerState.OFFER ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.currentBannerState.get() == BannerState.OFFER ? View.VISIBLE : View.GONE
    flag mapping end*/
}
