/*
 * Binds a GetNowButtonViewModel to a purchase button layout with a price line, sale labels, a
 * free-trial block and a title that falls back to a default string. Each of six observable fields
 * owns one dirty bit from 0x1 to 0x20; setViewModel owns 0x40 and invalidateAll owns 0x80.
 * executeBindings takes and clears the bits under a lock, recomputes only the values whose masks
 * match, then writes to the views. A tap on the button container goes through mCallback28 to
 * _internalCallbackOnClick, which forwards it to the model's onButtonClick.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatec.scanandtranslate.R;

public class ItemGetNowButtonBindingImpl extends ItemGetNowButtonBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id lookups fill slots 8 to 11; slots 0 to 7 come from binding tags, and the constructor
     * allocates 12 slots in total.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading_view, 8);
        sViewsWithIds.put(R.id.card_layout, 9);
        sViewsWithIds.put(R.id.labels_layout, 10);
        sViewsWithIds.put(R.id.test, 11);
    }
    // views
    @NonNull
    private final com.peldatec.scanandtranslate.customview.CustomAutoFitTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ItemGetNowButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemGetNowButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable registrations, one per onFieldChange case. Slot order: 9 cardLayout, 4
        // freeDaysContainer, 1 getNowButtonContainer, 2 getNowText, 10 labelsLayout, 8
        // loadingView, 0 main, 3 priceInfo, 5 sale, 7 saleDescription, 11 test.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[3]
            , (com.peldatec.scanandtranslate.customview.SaleTextView) bindings[5]
            , (me.grantland.widget.AutofitTextView) bindings[7]
            , (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[11]
            );
        // Tags are cleared on the tag-mapped views (slots 0 to 7) once mapBindings has read them;
        // the views found by id are left alone.
        this.freeDaysContainer.setTag(null);
        this.getNowButtonContainer.setTag(null);
        this.getNowText.setTag(null);
        this.main.setTag(null);
        this.mboundView6 = (com.peldatec.scanandtranslate.customview.CustomAutoFitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.priceInfo.setTag(null);
        this.sale.setTag(null);
        this.saleDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        // The listener must exist before this first pass, because the 0x80 bit set here is what
        // attaches it to getNowButtonContainer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask below except 0x100, so a full pass recomputes every
                // value; it is also the only bit that attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a field, the model or a full invalidate still has to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.banner.getnow.GetNowButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.banner.getnow.GetNowButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 lies in every value mask, so swapping the model re-reads all fields and moves
            // the observers. Unlike 0x80 it does not re-attach the click listener, which reads
            // mViewModel at tap time anyway.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isLoading, 1 hasPrice, 2 price,
        // 3 hasSavePercent, 4 buttonTitle, 5 hasTrial.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasSavePercent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelButtonTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelHasTrial((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 is the whole-object change that set() reports; any other property id returns
        // false and dirties nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPrice(androidx.databinding.ObservableBoolean ViewModelHasPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSavePercent(androidx.databinding.ObservableBoolean ViewModelHasSavePercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasTrial(androidx.databinding.ObservableBoolean ViewModelHasTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive mid-pass set bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        com.peldatec.scanandtranslate.activities.banner.getnow.GetNowButtonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelButtonTitle = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelHasTrial = null;
        java.lang.String viewModelPriceGet = null;
        boolean viewModelHasSavePercentGet = false;
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        java.lang.Integer viewModelButtonTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelHasTrialGet = false;
        int viewModelButtonTitleSafeUnbox = 0;
        androidx.databinding.ObservableBoolean viewModelHasSavePercent = null;
        java.lang.String viewModelOneMonthPrice = null;
        java.lang.String saleDescriptionText = null;
        java.lang.String mboundView6Text = null;
        java.lang.String rootContextButtonTitle = null;
        java.lang.String getNowTextText = null;
        int viewModelHasTrialViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasPrice = null;
        boolean buttonTitleIsZero = false;
        boolean viewModelHasPriceGet = false;
        int viewModelHasSavePercentViewVISIBLEViewINVISIBLE = 0;
        int viewModelSavePercentage = 0;
        int viewModelHasPriceViewVISIBLEViewINVISIBLE = 0;

        // 0xff covers the eight input bits. Each mask below pairs one field bit with 0x40 and
        // 0x80; for example, 0xc1 is isLoading plus model plus full pass.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Re-registering on every pass moves the observer onto the current model's
                    // field, or unregisters slot 0 when the model or the field is null.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelIsLoadingGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read viewModel.isLoading.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // hasTrial chooses GONE rather than INVISIBLE, so freeDaysContainer takes no space
            // without a trial, unlike the price and sale views.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTrial
                        viewModelHasTrial = viewModel.getHasTrial();
                    }
                    updateRegistration(5, viewModelHasTrial);


                    if (viewModelHasTrial != null) {
                        // read viewModel.hasTrial.get()
                        viewModelHasTrialGet = viewModelHasTrial.get();
                    }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelHasTrialGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // read viewModel.hasTrial.get() ? View.VISIBLE : View.GONE
                    viewModelHasTrialViewVISIBLEViewGONE = ((viewModelHasTrialGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPrice
                        viewModelHasPrice = viewModel.getHasPrice();
                    }
                    updateRegistration(1, viewModelHasPrice);


                    if (viewModelHasPrice != null) {
                        // read viewModel.hasPrice.get()
                        viewModelHasPriceGet = viewModelHasPrice.get();
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelHasPriceGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // read viewModel.hasPrice.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelHasPriceViewVISIBLEViewINVISIBLE = ((viewModelHasPriceGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // oneMonthPrice and savePercentage are not observed, so these texts refresh only when
            // the model is set or everything is invalidated. With a null model the formats receive
            // null and 0.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oneMonthPrice
                        viewModelOneMonthPrice = viewModel.getOneMonthPrice();
                        // read viewModel.savePercentage
                        viewModelSavePercentage = viewModel.getSavePercentage();
                    }
                    // read @string/percentage_of_the_monthly with viewModel.oneMonthPrice
                    saleDescriptionText = this.saleDescription.getResources().getString(R.string.percentage_of_the_monthly, viewModelOneMonthPrice);
                    // read @string/save_percentage with viewModel.savePercentage
                    mboundView6Text = this.mboundView6.getResources().getString(R.string.save_percentage, viewModelSavePercentage);
            }
            // priceInfo takes its text from price here but its visibility from hasPrice under mask
            // 0xc2, so the two update independently.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(2, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSavePercent
                        viewModelHasSavePercent = viewModel.getHasSavePercent();
                    }
                    updateRegistration(3, viewModelHasSavePercent);


                    if (viewModelHasSavePercent != null) {
                        // read viewModel.hasSavePercent.get()
                        viewModelHasSavePercentGet = viewModelHasSavePercent.get();
                    }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelHasSavePercentGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read viewModel.hasSavePercent.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelHasSavePercentViewVISIBLEViewINVISIBLE = ((viewModelHasSavePercentGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // A null buttonTitle unboxes to 0 through safeUnbox, so a missing model or value takes
            // the default-title path.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonTitle
                        viewModelButtonTitle = viewModel.getButtonTitle();
                    }
                    updateRegistration(4, viewModelButtonTitle);


                    if (viewModelButtonTitle != null) {
                        // read viewModel.buttonTitle.get()
                        viewModelButtonTitleGet = viewModelButtonTitle.get();
                    }
                    // read safeUnbox(viewModel.buttonTitle.get())
                    viewModelButtonTitleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonTitleGet);
                    // read viewModel.buttonTitle.get() == 0
                    buttonTitleIsZero = viewModelButtonTitleSafeUnbox == 0;
                    if((dirtyFlags & 0xd0L) != 0) {
                        // 0x200 selects the default title; 0x100 makes the next step look the
                        // value up as a string resource id.
                        if(buttonTitleIsZero) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
        }
        // Example: a nonzero id shows that resource's string, while 0 or null skips the lookup
        // entirely, so getString is never called with 0.
        if ((dirtyFlags & 0x100L) != 0) {
            // read the string resource held in viewModel.buttonTitle
            rootContextButtonTitle = getRoot().getContext().getString(viewModelButtonTitleSafeUnbox);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // without a title resource the default @string/get_now is shown
            getNowTextText = buttonTitleIsZero ? this.getNowText.getResources().getString(R.string.get_now) : rootContextButtonTitle;
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.freeDaysContainer.setVisibility(viewModelHasTrialViewVISIBLEViewGONE);
        }
        // Attached only on a full pass; since the callback reads mViewModel on each tap, a model
        // swap needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.getNowButtonContainer.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // While loading, the button container is INVISIBLE and keeps its space in the layout.
            this.getNowButtonContainer.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getNowText, getNowTextText);
        }
        // mboundView6 is the view in slot 6, found by tag and not exposed as a public field.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleDescription, saleDescriptionText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInfo, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.priceInfo.setVisibility(viewModelHasPriceViewVISIBLEViewINVISIBLE);
        }
        // One flag drives both sale labels, so they always appear or vanish together.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.sale.setVisibility(viewModelHasSavePercentViewVISIBLEViewINVISIBLE);
            this.saleDescription.setVisibility(viewModelHasSavePercentViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.peldatec.scanandtranslate.activities.banner.getnow.GetNowButtonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading mViewModel into a local first makes the null check and the call use the same
        // object even if the model is swapped in between; with no model, a tap does nothing.
        // sourceId is not checked because mCallback28, created with id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
