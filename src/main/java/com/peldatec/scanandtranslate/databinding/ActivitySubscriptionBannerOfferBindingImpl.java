/*
 * Concrete binding for the offer banner. It finds its 13 views by index, wires five click
 * listeners that forward to SubscriptionBannerViewModel, and pushes view-model state into the
 * views. Changes are kept in the mDirtyFlags bit mask. setViewModel, invalidateAll and the
 * onChange handlers set bits and request a rebind; executeBindings then takes and clears the mask
 * and updates only the groups whose bits are set. The observable recyclerList and hasVideoReward
 * are registered in slots 2 and 3, so their changes arrive through onFieldChange. The two included
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatec.scanandtranslate.R;

public class ActivitySubscriptionBannerOfferBindingImpl extends ActivitySubscriptionBannerOfferBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots match the bindings array. Index 3, the inner ConstraintLayout, holds both
        // included layouts, and their bindings land at indexes 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, 
            new String[] {"item_banner_reward", "item_get_now_button"},
            new int[] {8, 9},
            new int[] { com.peldatec.scanandtranslate.R.layout.item_banner_reward,
                        com.peldatec.scanandtranslate.R.layout.item_get_now_button});
        // These views are found by resource id rather than by binding tag and are stored at
        // indexes 10 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.header_layout, 10);
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.premium_user_container, 11);
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.hints, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Index 3 is the container of both included layouts.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * mboundView6 and mboundView7 get mCallback4 and mCallback5, which lead to privacyPolicyClick
     * and eulaClick.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 1 restore
     * purchase, 2 close, 3 get more scans, 4 privacy policy, 5 EULA.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySubscriptionBannerOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-slot array using the include and id tables, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBannerOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: the two included bindings (0, 1) and the view
        // model's recyclerList and hasVideoReward (2, 3). Each index picks the view its field
        // expects; for example, index 2 is the close button and index 1 the restore-purchase text.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.peldatec.scanandtranslate.databinding.ItemBannerRewardBinding) bindings[8]
            , (com.peldatec.scanandtranslate.databinding.ItemGetNowButtonBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[11]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Binding tags are cleared once the views are resolved.
        this.closeButton.setTag(null);
        // Makes this binding the parent of each included binding.
        setContainedBinding(this.getMoreScansContainer);
        setContainedBinding(this.getNow);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.offerList.setTag(null);
        this.purchaseBonuses.setTag(null);
        this.restorePurchase.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        // Forces a complete first bind; without it the views would show layout defaults until
        // something else changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone gives a full rebind because every mask tested in executeBindings
                // (0x3c, 0x30, 0x34, 0x38) contains it. It also gates the one-time setup of
                // listeners and text.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        getMoreScansContainer.invalidateAll();
        getNow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if either included binding reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (getMoreScansContainer.hasPendingBindings()) {
            return true;
        }
        if (getNow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in the 0x30, 0x34 and 0x38 groups, so the nested get-now model, the
            // list and the reward visibility are all read again.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(1) reports the @Bindable viewModel field to property listeners;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings use the same lifecycle owner as this one.
        getMoreScansContainer.setLifecycleOwner(lifecycleOwner);
        getNow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its bit and
        // returns true, which makes the base class request a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeGetMoreScansContainer((com.peldatec.scanandtranslate.databinding.ItemBannerRewardBinding) object, fieldId);
            case 1 :
                return onChangeGetNow((com.peldatec.scanandtranslate.databinding.ItemGetNowButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRecyclerList((androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.RecyclerViewItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelHasVideoReward((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeGetMoreScansContainer(com.peldatec.scanandtranslate.databinding.ItemBannerRewardBinding GetMoreScansContainer, int fieldId) {
        // Other field ids are ignored, so property-level changes in the included binding do not
        // dirty this one.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGetNow(com.peldatec.scanandtranslate.databinding.ItemGetNowButtonBinding GetNow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerList(androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.RecyclerViewItem>> ViewModelRecyclerList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls only in the 0x34 group, so just the list is read again and
                    // offerList refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasVideoReward(androidx.databinding.ObservableBoolean ViewModelHasVideoReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 falls only in the 0x38 group, which reads hasVideoReward again and
                    // updates the reward container's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;
        java.util.List<com.peldatec.scanandtranslate.adapters.RecyclerViewItem> viewModelRecyclerListGet = null;
        int viewModelHasVideoRewardVisibleViewGone = 0;
        com.peldatec.scanandtranslate.activities.banner.getnow.GetNowButtonViewModel getNowButtonViewModel = null;
        androidx.databinding.ObservableField<java.util.List<com.peldatec.scanandtranslate.adapters.RecyclerViewItem>> viewModelRecyclerList = null;
        // These defaults apply when viewModel or a field is null: with no view model,
        // hasVideoReward reads as false and the reward container becomes GONE.
        boolean viewModelHasVideoRewardGet = false;
        androidx.databinding.ObservableBoolean viewModelHasVideoReward = null;

        // 0x3c covers bits 2 to 5, and view-model data is read only when one of them is set.
        if ((dirtyFlags & 0x3cL) != 0) {


            // 0x30 means the view model was replaced or a full rebind is due, so the nested
            // GetNowButtonViewModel is read again.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNowButtonViewModel
                        getNowButtonViewModel = viewModel.getGetNowButtonViewModel();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recyclerList
                        viewModelRecyclerList = viewModel.getRecyclerList();
                    }
                    // updateRegistration runs even with null, which drops the listener on a
                    // previous observable and attaches one to the current field in slot 2.
                    updateRegistration(2, viewModelRecyclerList);


                    if (viewModelRecyclerList != null) {
                        // read viewModel.recyclerList.get()
                        viewModelRecyclerListGet = viewModelRecyclerList.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasVideoReward
                        viewModelHasVideoReward = viewModel.getHasVideoReward();
                    }
                    // Same for slot 3: a new or null hasVideoReward field replaces the previous
                    // registration.
                    updateRegistration(3, viewModelHasVideoReward);


                    if (viewModelHasVideoReward != null) {
                        // read viewModel.hasVideoReward.get()
                        viewModelHasVideoRewardGet = viewModelHasVideoReward.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelHasVideoRewardGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.hasVideoReward.get() ? View.VISIBLE : View.GONE
                    viewModelHasVideoRewardVisibleViewGone = ((viewModelHasVideoRewardGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Done only when bit 0x20 is set: the listeners and the purchaseBonuses text do not
            // depend on the view model.
            this.closeButton.setOnClickListener(mCallback2);
            // The listener goes on the included layout's root view, so the whole reward container
            // responds to taps.
            this.getMoreScansContainer.getRoot().setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            // The text joins four string resources with newlines, one per line, resolved through
            // the root view's context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseBonuses, (((((((getRoot().getContext().getString(R.string.unlimited_recognitions))
                        + ("\n"))
                        + (getRoot().getContext().getString(R.string.ad_s_free)))
                        + ("\n"))
                        + (getRoot().getContext().getString(R.string.offline_text_recognition)))
                        + ("\n"))
                        + (getRoot().getContext().getString(R.string.offline_translation))));
            this.restorePurchase.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // VISIBLE when hasVideoReward is true; otherwise GONE, also when the view model or the
            // field is null.
            this.getMoreScansContainer.getRoot().setVisibility(viewModelHasVideoRewardVisibleViewGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The reward item receives the whole banner view model, while the get-now item
            // receives only the nested model, which is null when viewModel is null.
            this.getMoreScansContainer.setViewModel(viewModel);
            this.getNow.setViewModel(getNowButtonViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null list reaches setRecyclerViewItems when the view model or its recyclerList is
            // null.
            com.peldatec.scanandtranslate.utils.BindingAdapters.setRecyclerViewItems(this.offerList, viewModelRecyclerListGet);
        }
        // The included bindings execute after this one, so they see the view models just set on
        // them.
        executeBindingsOn(getMoreScansContainer);
        executeBindingsOn(getNow);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given to each OnClickListener in the constructor. The view model
        // is read once into a local, so a concurrent setViewModel cannot swap it between the null
        // check and the call, and a click with no view model does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel.privacyPolicyClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.privacyPolicyClick();
                }
                break;
            }
            case 2: {
                // viewModel.closeBannerClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeBannerClick();
                }
                break;
            }
            case 5: {
                // viewModel.eulaClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.eulaClick();
                }
                break;
            }
            case 3: {
                // viewModel.getMoreScans()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getMoreScans();
                }
                break;
            }
            case 1: {
                // viewModel.restorePurchaseClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.restorePurchaseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getMoreScansContainer
        flag 1 (0x2L): getNow
        flag 2 (0x4L): viewModel.recyclerList
        flag 3 (0x8L): viewModel.hasVideoReward
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.hasVideoReward.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.hasVideoReward.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
