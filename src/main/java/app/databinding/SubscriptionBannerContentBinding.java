/*
 * Switches a CoordinatorLayout between three included banner layouts according to the view model's
 * observable BannerState, and forwards the view model to each of them. Dirty bits 0x1, 0x4 and 0x8
 * belong to the offer, old-design offer and start child bindings (local fields 0, 2 and 3). Bit
 * 0x2 is the BannerState observable (field 1), 0x10 is setViewModel and 0x20 is invalidateAll.
 * executeBindings derives visibilities under mask 0x32, pushes the view model under 0x30, and then
 * always runs the children's pending bindings; invalidateAll and hasPendingBindings also cascade
 * to the three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

public class SubscriptionBannerContentBinding extends SubscriptionBannerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // There are four binding slots. setIncludes(0, …) places the three layouts under the root
        // view at index 0 and puts their bindings at indices 1, 2 and 3, which the constructor
        // casts back as start, old-design offer and offer.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0,
                new String[]{"fragment_subscription_banner_start",
                        "fragment_subscription_banner_offer_old_design",
                        "fragment_subscription_banner_offer"},
                new int[]{1, 2, 3},
                new int[]{R.layout.fragment_subscription_banner_start,
                        R.layout.fragment_subscription_banner_offer_old_design,
                        R.layout.fragment_subscription_banner_offer});
        viewsWithIds = null;
    }

    private final CoordinatorLayout rootLayout;
    // Bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public SubscriptionBannerContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SubscriptionBannerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (SubscriptionBannerBinding2) bindings[3]
                , (FragmentSubscriptionBannerBinding) bindings[2]
                , (SubscriptionBannerBinding4) bindings[1]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marking each child as contained in this binding routes a rebind request from the child
        // through this one.
        setContainedBinding(this.offerLayout);
        setContainedBinding(this.offerOldDesignLayout);
        setContainedBinding(this.startLayout);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeOfferLayout(SubscriptionBannerBinding2 OfferLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferOldDesignLayout(FragmentSubscriptionBannerBinding OfferOldDesignLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStartLayout(SubscriptionBannerBinding4 StartLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferTypeObservable(ObservableField<SubscriptionBannerViewModel.BannerState> OfferTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        // Pending work in any included child counts as pending here, because executeBindings runs
        // the children's bindings at its end.
        if (startLayout.hasPendingBindings()) {
            return true;
        }
        if (offerOldDesignLayout.hasPendingBindings()) {
            return true;
        }
        if (offerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The children are invalidated too, so one rebind of this binding refreshes every included
        // layout.
        startLayout.invalidateAll();
        offerOldDesignLayout.invalidateAll();
        offerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are 0 offer, 1 BannerState observable, 2 old-design offer and 3 start; each
        // handler sets its own bit only when fieldId is 0.
        switch (localFieldId) {
            case 0:
                return onChangeOfferLayout((SubscriptionBannerBinding2) object, fieldId);
            case 1:
                return onChangeOfferTypeObservable((ObservableField<SubscriptionBannerViewModel.BannerState>) object, fieldId);
            case 2:
                return onChangeOfferOldDesignLayout((FragmentSubscriptionBannerBinding) object, fieldId);
            case 3:
                return onChangeStartLayout((SubscriptionBannerBinding4) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((SubscriptionBannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SubscriptionBannerViewModel ViewModel) {
        // This sets bit 0x10, which passes both the visibility mask 0x32 and the forwarding mask
        // 0x30, so a new view model re-reads the state and reaches all three children.
        this.model = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubscriptionBannerViewModel viewModel = this.model;
        int offerLayoutVISIBLEViewGONE = 0;
        int startLayoutVISIBLEViewGONE;
        int offerOldDesignLayoutVISIBLEViewGONE;
        // 0x32 covers invalidateAll, a new view model and a BannerState change. For example, a
        // state change alone (0x2) recomputes visibilities but fails 0x30, so it does not push the
        // view model to the children again.
        if ((dirtyFlags & 0x32L) != 0) {
            SubscriptionBannerViewModel.BannerState viewModelOfferTypeObservableGet = null;
            ObservableField<SubscriptionBannerViewModel.BannerState> viewModelOfferTypeObservable;
            if (viewModel != null) {
                // read viewModel.offerTypeObservable
                viewModelOfferTypeObservable = viewModel.getBannerState();
            } else {
                viewModelOfferTypeObservable = null;
            }
            // This points slot 1 at the current view model's BannerState observable, so later
            // changes to it call onChangeOfferTypeObservable.
            updateRegistration(1, viewModelOfferTypeObservable);
            if (viewModelOfferTypeObservable != null) {
                // read viewModel.offerTypeObservable.get()
                viewModelOfferTypeObservableGet = viewModelOfferTypeObservable.get();
            }

            // A null view model or null state makes all three flags false and hides every child;
            // at most one flag is true for any state, since each compares against a different
            // constant.
            boolean viewModelOfferTypeObservableSTART = viewModelOfferTypeObservableGet == SubscriptionBannerViewModel.BannerState.START;
            boolean viewModelOfferTypeObservableOFFEROLDDESIGN = viewModelOfferTypeObservableGet == SubscriptionBannerViewModel.BannerState.OFFER_OLD_DESIGN;
            boolean viewModelOfferTypeObservableOFFER = viewModelOfferTypeObservableGet == SubscriptionBannerViewModel.BannerState.OFFER;
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelOfferTypeObservableSTART) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelOfferTypeObservableOFFEROLDDESIGN) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelOfferTypeObservableOFFER) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // Example: state OFFER_OLD_DESIGN gives start GONE, old-design VISIBLE and offer GONE.
            // The offer value starts at 0, which is View.VISIBLE, and is set to GONE only when the
            // state is not OFFER.
            startLayoutVISIBLEViewGONE = ((viewModelOfferTypeObservableSTART) ? (View.VISIBLE) : (View.GONE));
            offerOldDesignLayoutVISIBLEViewGONE = ((viewModelOfferTypeObservableOFFEROLDDESIGN) ? (View.VISIBLE) : (View.GONE));
            if (!viewModelOfferTypeObservableOFFER) {
                offerLayoutVISIBLEViewGONE = View.GONE;
            }
        } else {
            startLayoutVISIBLEViewGONE = 0;
            offerOldDesignLayoutVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.offerLayout.getRoot().setVisibility(offerLayoutVISIBLEViewGONE);
            this.offerOldDesignLayout.getRoot().setVisibility(offerOldDesignLayoutVISIBLEViewGONE);
            this.startLayout.getRoot().setVisibility(startLayoutVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The view model is forwarded before the children execute below, so each child binds
            // against the new view model in the same pass.
            this.offerLayout.setViewModel(viewModel);
            this.offerOldDesignLayout.setViewModel(viewModel);
            this.startLayout.setViewModel(viewModel);
        }
        // executeBindingsOn runs each child's pending bindings after this binding's own updates,
        // on every pass, whatever this binding's own bits are.
        executeBindingsOn(startLayout);
        executeBindingsOn(offerOldDesignLayout);
        executeBindingsOn(offerLayout);
    }
}
