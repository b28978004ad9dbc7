/*
 * Binds a SubscriptionBannerViewModel to a card layout. A text view shows either a countdown
 * string or, when that string is empty, an offer string formatted with a scans count. A spinner
 * and the card's inner layout swap visibility while a reward video loads. Setting the view model,
 * or a change to any of its three observed fields (timer text, scans amount reward,
 * reward-video-loading flag), ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the instance lock and updates only the views whose inputs
 * changed.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatec.scanandtranslate.R;

public class ItemBannerRewardBindingImpl extends ItemBannerRewardBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.icon to slot 4 of the bindings array; slots 0 to 3 are located by their binding
     * tags instead, so the array size of 5 given to mapBindings must reach slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Inner content layout whose visibility is always set opposite to the loading spinner's.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ItemBannerRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 5 views by slot; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBannerRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable registrations, matching localFieldId cases 0 to 2 in
        // onFieldChange; slots 3, 4 and 1 become getMoreScansText, icon and loadingView.
        super(bindingComponent, root, 3
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views once they are held in fields;
        // setRootTag then links the root view back to this binding.
        this.getMoreScansText.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is used by no observer or setter, yet it lies inside every mask
                // executeBindings tests (0x1f, 0x1b, 0x1c), so assigning it forces a full pass; it
                // also replaces the initial all-ones value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a field change, setViewModel or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id passed to notifyPropertyChanged in setViewModel; any other id
        // returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel ViewModel) {
        // Bit 0x8 lies in both masks 0x1b and 0x1c, so a new model re-reads every field and moves
        // the observers onto the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // tells the base class that this change dirtied the binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelScansAmountReward((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRewardVideoLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimerText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerText, int fieldId) {
        // fieldId 0 is the whole-object change that set() on an ObservableField or
        // ObservableBoolean reports; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScansAmountReward(androidx.databinding.ObservableField<java.lang.Integer> ViewModelScansAmountReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRewardVideoLoading(androidx.databinding.ObservableBoolean ViewModelIsRewardVideoLoading, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelScansAmountReward = null;
        com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;
        boolean viewModelTimerTextIsEmpty = false;
        java.lang.String viewModelTimerTextGet = null;
        java.lang.Integer viewModelScansAmountRewardGet = null;
        java.lang.String getMoreScansTextReward = null;
        int viewModelIsRewardVideoLoadingViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsRewardVideoLoadingViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelIsRewardVideoLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsRewardVideoLoading = null;

        // 0x1f covers all five input bits; when none is set, the pass writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1b combines timer text (0x1), scans amount (0x2), view model (0x8) and full pass
            // (0x10); a scans change also re-runs this branch because the displayed text depends
            // on both values.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.timerText
                    viewModelTimerText = viewModel.getTimerText();
                }
                // Re-registering slot 0 on every pass moves the observer onto the current model's
                // field, or drops it when the model or the field is null.
                updateRegistration(0, viewModelTimerText);

                if (viewModelTimerText != null) {
                    // read viewModel.timerText.get()
                    viewModelTimerTextGet = viewModelTimerText.get();
                }

                // read viewModel.timerText.get().isEmpty()
                viewModelTimerTextIsEmpty = viewModelTimerTextGet != null ? viewModelTimerTextGet.isEmpty() : false;
                // An empty timer text sets 0x100, which gates reading the scans reward below; a
                // null or non-empty text sets 0x80 instead.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelTimerTextIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x1c combines the loading flag (0x4), view model (0x8) and full pass (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRewardVideoLoading
                    viewModelIsRewardVideoLoading = viewModel.isRewardVideoLoading();
                }
                updateRegistration(2, viewModelIsRewardVideoLoading);

                if (viewModelIsRewardVideoLoading != null) {
                    // read viewModel.isRewardVideoLoading.get()
                    viewModelIsRewardVideoLoadingGet = viewModelIsRewardVideoLoading.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsRewardVideoLoadingGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.isRewardVideoLoading.get() ? View.VISIBLE : View.INVISIBLE
                viewModelIsRewardVideoLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsRewardVideoLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.isRewardVideoLoading.get() ? View.INVISIBLE : View.VISIBLE
                viewModelIsRewardVideoLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsRewardVideoLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // scansAmountReward is read and registered in slot 1 only when the timer text is empty, so
        // its changes are not observed while a countdown is shown. Example: timer "" and a reward
        // of 3 give get_more_scans_text formatted with 3.
        if ((dirtyFlags & 0x100L) != 0) {

            if (viewModel != null) {
                // read viewModel.scansAmountReward
                viewModelScansAmountReward = viewModel.getScansAmountReward();
            }
            updateRegistration(1, viewModelScansAmountReward);

            if (viewModelScansAmountReward != null) {
                // read viewModel.scansAmountReward.get()
                viewModelScansAmountRewardGet = viewModelScansAmountReward.get();
            }
            // read @string/get_more_scans_text with viewModel.scansAmountReward.get()
            getMoreScansTextReward = this.getMoreScansText.getResources().getString(R.string.get_more_scans_text, viewModelScansAmountRewardGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Example: a timer text of "04:59" is shown as is, and "" shows the formatted reward
            // string. A null text counts as not empty, so null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getMoreScansText, viewModelTimerTextIsEmpty ? getMoreScansTextReward : viewModelTimerTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: with loading true the spinner is VISIBLE and mboundView2 is INVISIBLE,
            // keeping its space in the layout; with false both are reversed.
            this.loadingView.setVisibility(viewModelIsRewardVideoLoadingViewVISIBLEViewINVISIBLE);
            this.mboundView2.setVisibility(viewModelIsRewardVideoLoadingViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
