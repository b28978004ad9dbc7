/*
 * Concrete binding for one offer card. It copies price, title, subtitle, icon, savings and trial
 * data from an ItemOfferViewModel into the card's views. It shows cl only while the model's
 * isSelected observable is true, and it forwards clicks on the root to onOfferSelected.
 * setViewModel sets bit 0x2, invalidateAll sets bit 0x4, and a change to the watched
 * ObservableBoolean arrives through onFieldChange and sets bit 0x1. executeBindings copies and
 * clears the bits under the lock, then uses them to choose what to refresh. Bits 0x2 or 0x4
 * refresh all the model-driven views, any of the three bits refreshes the selection visibility,
 * and only 0x4 attaches the click listener.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.BR;
import com.peldatec.scanandtranslate.R;

public class ItemBannerOfferBindingImpl extends ItemBannerOfferBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go into fixed slots 11 to 14, so the base class
        // can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.qwe, 12);
        sViewsWithIds.put(R.id.card_layout, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    public ItemBannerOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots. Slot 0 is the root, slots 1 to 10 hold views with expressions, and
        // slots 11 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBannerOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches viewModel.isSelected, which executeBindings registers on
        // each pass.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (peldatec.com.roundbackground.RoundBackgroundLayout) bindings[9]
            , (android.view.View) bindings[14]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[1]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.peldatec.scanandtranslate.customview.SaleTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.cl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerTypeText.setTag(null);
        this.percentage.setTag(null);
        this.periodText.setTag(null);
        this.price.setTag(null);
        this.sale.setTag(null);
        this.saleText.setTag(null);
        this.trialIcon.setTag(null);
        this.trialText.setTag(null);
        this.trialTextLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone, replacing their all-ones starting value.
                // That bit falls inside every mask executeBindings tests (0x7, 0x6 and 0x4), so
                // every bound view is refreshed and the click listener is attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.banner.offers.ItemOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.banner.offers.ItemOfferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the model-driven views and the selection state but not the click
            // listener. That listener stays attached from the first pass and reads mViewModel at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // Only a whole-object notification (BR._all) of isSelected counts. It sets bit 0x1, which
        // passes only the 0x7 mask, so a selection change updates cl's visibility without touching
        // the other views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear happens under the lock, so bits set while this pass runs schedule a later
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldatec.scanandtranslate.activities.banner.offers.ItemOfferViewModel viewModel = mViewModel;
        // These defaults stand when the view model is null. Booleans are false and ints are 0, so
        // the trial text, sale, percentage and cl visibilities all resolve to GONE.
        boolean viewModelIsSelectedGet = false;
        int viewModelIsSelectedVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        java.lang.String viewModelOneMonthPrice = null;
        boolean viewModelHasFreeTrial = false;
        int viewModelSavePercentage = 0;
        boolean viewModelSavePercentageAboveZero = false;
        java.lang.String viewModelPrice = null;
        int viewModelTitle = 0;
        int viewModelIcon = 0;
        int viewModelSubtitle = 0;
        java.lang.String viewModelPercentageText = null;
        java.lang.String viewModelSaveText = null;
        int viewModelTrialTextVisibility = 0;
        int viewModelTrialActiveBackground = 0;
        int viewModelSaleVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bits 0x2 or 0x4 mean the model was replaced or everything was invalidated. The plain
            // getters are read again, and the text, visibility and background values derived from
            // them are recomputed. Bit 0x1 alone skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.oneMonthPrice
                    viewModelOneMonthPrice = viewModel.getOneMonthPrice();
                    // read viewModel.hasFreeTrial
                    viewModelHasFreeTrial = viewModel.getHasFreeTrial();
                    // read viewModel.savePercentage
                    viewModelSavePercentage = viewModel.getSavePercentage();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelHasFreeTrial) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read @string/percentage_of_the_monthly, viewModel.oneMonthPrice
                viewModelPercentageText = percentage.getResources().getString(R.string.percentage_of_the_monthly, viewModelOneMonthPrice);
                // read viewModel.hasFreeTrial ? View.VISIBLE : View.GONE
                viewModelTrialTextVisibility = ((viewModelHasFreeTrial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasFreeTrial ? R.drawable.three_days_free_background : R.color.colorWhite
                viewModelTrialActiveBackground = ((viewModelHasFreeTrial) ? (R.drawable.three_days_free_background) : (R.color.colorWhite));
                // read viewModel.savePercentage > 0
                viewModelSavePercentageAboveZero = viewModelSavePercentage > 0;
                // read @string/save_percentage, viewModel.savePercentage
                viewModelSaveText = saleText.getResources().getString(R.string.save_percentage, viewModelSavePercentage);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSavePercentageAboveZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.savePercentage > 0 ? View.VISIBLE : View.GONE
                viewModelSaleVisibility = ((viewModelSavePercentageAboveZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs for any of bits 0x1, 0x2 or 0x4, so the observable is fetched again after a
            // model change as well as after a selection change.
            if (viewModel != null) {
                // read viewModel.isSelected
                viewModelIsSelected = viewModel.isSelected();
            }
            // Registers slot 0 on the current isSelected observable so its later changes reach
            // onFieldChange. A null observable leaves the slot unwatched.
            updateRegistration(0, viewModelIsSelected);

            // A null observable counts as not selected.
            if(viewModelIsSelected != null) {
                // read viewModel.isSelected.get()
                viewModelIsSelectedGet = viewModelIsSelected.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
            viewModelIsSelectedVisibility = ((viewModelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, if isSelected.get() returns true, cl becomes VISIBLE. If it returns
            // false, or if the view model or its observable is null, cl becomes GONE.
            this.cl.setVisibility(viewModelIsSelectedVisibility);
        }
        // Only invalidateAll's bit reaches this. The listener object never changes, so one attach
        // per full refresh is enough.
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Integer fields go through TextView.setText(int), which treats the value as a string
            // resource id. String fields use TextViewBindingAdapter.setText instead.
            this.offerTypeText.setText(viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentage, viewModelPercentageText);
            // percentage and sale take the same value, so they appear and disappear together. For
            // example, savePercentage 25 makes both VISIBLE, and saleText reads save_percentage
            // formatted with 25. Zero or a negative value makes both GONE.
            this.percentage.setVisibility(viewModelSaleVisibility);
            this.periodText.setText(viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelPrice);
            this.sale.setVisibility(viewModelSaleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, viewModelSaveText);
            this.trialIcon.setImageResource(viewModelIcon);
            // For example, hasFreeTrial true shows trialText and gives trialTextLayout the
            // three_days_free_background drawable. False hides trialText and uses the colorWhite
            // colour resource instead.
            this.trialText.setVisibility(viewModelTrialTextVisibility);
            this.trialTextLayout.setBackgroundResource(viewModelTrialActiveBackground);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a model set after the listener was attached still
        // receives the click. sourceId is not checked because this binding creates only one
        // callback.
        com.peldatec.scanandtranslate.activities.banner.offers.ItemOfferViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onOfferSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.hasFreeTrial false
        flag 4 (0x10L): viewModel.hasFreeTrial true
        flag 5 (0x20L): viewModel.savePercentage > 0 false
        flag 6 (0x40L): viewModel.savePercentage > 0 true
        flag 7 (0x80L): viewModel.hasFreeTrial false
        flag 8 (0x100L): viewModel.hasFreeTrial true
        flag 9 (0x200L): viewModel.isSelected.get() false
        flag 10 (0x400L): viewModel.isSelected.get() true
    flag mapping end*/
}
