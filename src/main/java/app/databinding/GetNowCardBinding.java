/*
 * Binds a subscription card to a SubscriptionBannerStateHolder: price, subtitle and discount
 * texts, visibility of the footer, sale and content parts, and a footer click that calls
 * publishSubscription. Four view model observables sit in local fields 0 to 3 (isLoading,
 * priceText, isYearly, isTrialEligible) and mark bits 0x1, 0x2, 0x4 and 0x8. setViewModel marks
 * 0x10 and invalidateAll marks 0x20. executeBindings takes a snapshot of these bits, recomputes
 * only the values whose mask they hit, and applies each value to its views under the same mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.purchase.PurchaseOption;
import app.ui.banner.SubscriptionBannerStateHolder;
import app.ui.binding.ViewExtensionsKt;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.customview.SaleTextView;
import com.peldatec.scanandtranslate.customview.WrapContentFitTextView;
import com.github.ybq.android.spinkit.SpinKitView;

public class GetNowCardBinding extends PaywallBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Views that have ids but no binding expression take slots 7 to 11, after the seven tagged
        // views at 0 to 6, which gives the 12 slots requested from mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loading_view, 7);
        viewsWithIds.put(R.id.card_layout, 8);
        viewsWithIds.put(R.id.labels_layout, 9);
        viewsWithIds.put(R.id.get_now_text, 10);
        viewsWithIds.put(R.id.test, 11);
    }

    private final FrameLayout rootLayout;
    private final CustomAutoFitTextView priceText;
    private final View.OnClickListener saleClickListener;
    // Bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public GetNowCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private GetNowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observable slots that executeBindings
        // registers.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (WrapContentFitTextView) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (SpinKitView) bindings[7]
                , (WrapContentFitTextView) bindings[2]
                , (SaleTextView) bindings[4]
                , (TextView) bindings[6]
                , (CustomAutoFitTextView) bindings[11]
        );
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (CustomAutoFitTextView) bindings[5];
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.saleText.setTag(null);
        this.label.setTag(null);
        // The tags cleared above are the markers mapBindings uses to find bound views; setting the
        // root tag links the root view back to this binding.
        setRootTag(root);
        // listeners
        this.saleClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeSaleModel(ObservableBoolean SaleModel, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports when it is set; this is
        // slot 2, isYearly, and bit 0x4 reaches the sale text and label visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds isTrialEligible; a change marks 0x8, which drives contentLayout visibility.
     */
    private boolean onChangeDiscountModel(ObservableBoolean DiscountModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelModel(ObservableBoolean LabelModel, int fieldId) {
        // Slot 0 holds isLoading; bit 0x1 makes executeBindings recompute only the footer
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleObservable(ObservableField<String> TitleObservable, int fieldId) {
        // Slot 1 holds the view model's priceText field; bit 0x2 refreshes only the subtitle text.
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
        // The bits start at -1, so the binding reports pending work until its first
        // executeBindings clears them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which falls inside every mask executeBindings tests, so a full pass
            // recomputes everything and attaches the click listener again.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework the change dirtied this binding, so it schedules a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeLabelModel((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSaleModel((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeDiscountModel((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setViewModel((SubscriptionBannerStateHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SubscriptionBannerStateHolder ViewModel) {
        // Bit 0x10 is in every value mask (0x32, 0x31, 0x30, 0x34, 0x38) but not in 0x20, so a new
        // view model refreshes all texts and visibilities without attaching the listener again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SubscriptionBannerStateHolder mViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The model is read at click time, so replacing it needs no new listener; with no model
        // the click does nothing.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            mViewModel.publishSubscription();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubscriptionBannerStateHolder mViewModel = this.mViewModel;
        int viewModelIsTrialEligibleTrialLayoutVISIBLEViewGONE = 0;
        String viewModelCurrentSubscriptionProductId;
        String priceTextTitleObservablePriceText;
        int viewModelIsLoadingFooterLayoutINVISIBLEViewVISIBLE;
        String labelText;
        String priceTextText;
        int viewModelIsYearlyLabelVISIBLEViewINVISIBLE;

        // 0x3f is the union of all six bits. When none is set, the else branch only fills in
        // defaults, and every setter below is skipped because each of their masks lies inside
        // 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x32 means a full pass, a new view model or a priceText change.
            if ((dirtyFlags & 0x32L) != 0) {
                PurchaseOption viewModelCurrentSubscription;
                ObservableField<String> titleObservablePriceText;
                if (mViewModel != null) {
                    // read mViewModel.currentSubscription
                    viewModelCurrentSubscription = mViewModel.getCurrentSubscription();
                    // read mViewModel.priceText
                    titleObservablePriceText = mViewModel.getPriceText();
                } else {
                    viewModelCurrentSubscription = null;
                    titleObservablePriceText = null;
                }
                // Pointing slot 1 at the current observable means a replaced view model's old
                // priceText no longer triggers this binding.
                updateRegistration(1, titleObservablePriceText);
                // read mViewModel.currentSubscription.productId
                viewModelCurrentSubscriptionProductId = (viewModelCurrentSubscription) == (null) ? (null) : (viewModelCurrentSubscription).getProductId();
                // read mViewModel.priceText.get()
                priceTextTitleObservablePriceText = (titleObservablePriceText) == (null) ? (null) : (titleObservablePriceText).get();
            } else {
                viewModelCurrentSubscriptionProductId = null;
                priceTextTitleObservablePriceText = null;
            }

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean isLoading;
                if (mViewModel != null) {
                    // read mViewModel.isLoading
                    isLoading = mViewModel.isLoading();
                } else {
                    isLoading = null;
                }
                // Slot 0 now watches this isLoading; a null observable reads as false, which
                // leaves the footer visible.
                updateRegistration(0, isLoading);
                boolean viewModelIsLoading = false;
                if (isLoading != null) {
                    viewModelIsLoading = isLoading.get();
                }
                // Example: isLoading true hides the footer with INVISIBLE, which keeps its space
                // in the layout; false shows it.
                if (viewModelIsLoading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // read mViewModel.isLoading.get() ? View.INVISIBLE : View.VISIBLE
                viewModelIsLoadingFooterLayoutINVISIBLEViewVISIBLE = viewModelIsLoading ? View.INVISIBLE : View.VISIBLE;
            } else {
                viewModelIsLoadingFooterLayoutINVISIBLEViewVISIBLE = View.VISIBLE;
            }

            if ((dirtyFlags & 0x30L) != 0) {
                String viewModelMonthlyPrice;
                int viewModelTrialDays;
                if (mViewModel != null) {
                    // read mViewModel.monthlyPrice
                    viewModelMonthlyPrice = mViewModel.getMonthlyPrice();
                    // read mViewModel.trialDays
                    viewModelTrialDays = mViewModel.getTrialDays();
                } else {
                    viewModelMonthlyPrice = null;
                    viewModelTrialDays = 0;
                }
                // These strings are computed only under 0x30 because monthly price and trial days
                // are plain getters with no observable. They change only on a new view model or a
                // full pass, and a null view model formats null and 0.
                labelText = label.getResources().getString(R.string.percentage_of_the_monthly, viewModelMonthlyPrice);
                priceTextText = priceText.getResources().getString(R.string.save_percentage, Integer.valueOf(viewModelTrialDays));
            } else {
                priceTextText = null;
                labelText = null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean isYearly;
                if (mViewModel != null) {
                    // read mViewModel.isYearly
                    isYearly = mViewModel.isYearly();
                } else {
                    isYearly = null;
                }
                updateRegistration(2, isYearly);
                boolean viewModelIsYearly = false;
                if (isYearly != null) {
                    viewModelIsYearly = isYearly.get();
                }
                // A null isYearly counts as false, so both the sale text and the label become
                // INVISIBLE.
                if (viewModelIsYearly) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                // read mViewModel.isYearly.get() ? View.VISIBLE : View.INVISIBLE
                viewModelIsYearlyLabelVISIBLEViewINVISIBLE = viewModelIsYearly ? View.VISIBLE : View.INVISIBLE;
            } else {
                viewModelIsYearlyLabelVISIBLEViewINVISIBLE = View.VISIBLE;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean isTrialEligible;
                if (mViewModel != null) {
                    // read mViewModel.isTrialEligible
                    isTrialEligible = mViewModel.isTrialEligible();
                } else {
                    isTrialEligible = null;
                }
                updateRegistration(3, isTrialEligible);
                boolean viewModelIsTrialEligible = false;
                if (isTrialEligible != null) {
                    viewModelIsTrialEligible = isTrialEligible.get();
                }
                if (viewModelIsTrialEligible) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
                // The visibility starts at 0, which is View.VISIBLE, and becomes GONE only when
                // trial eligibility is false or its observable is null.
                if (!viewModelIsTrialEligible) {
                    viewModelIsTrialEligibleTrialLayoutVISIBLEViewGONE = View.GONE;
                }
            }
        } else {
            viewModelCurrentSubscriptionProductId = null;
            priceTextTitleObservablePriceText = null;
            priceTextText = null;
            labelText = null;
            viewModelIsYearlyLabelVISIBLEViewINVISIBLE = 0;
            viewModelIsLoadingFooterLayoutINVISIBLEViewVISIBLE = 0;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.contentLayout.setVisibility(viewModelIsTrialEligibleTrialLayoutVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes, so it is attached only on a full pass (bit 0x20),
            // such as the one the constructor requests.
            this.footerLayout.setOnClickListener(this.saleClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.footerLayout.setVisibility(viewModelIsLoadingFooterLayoutINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextText);
            TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // setTextWithUnit receives the price text and the current subscription's product id,
            // and either one may be null.
            ViewExtensionsKt.setTextWithUnit(this.subtitleText, priceTextTitleObservablePriceText, viewModelCurrentSubscriptionProductId);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The same visibility value drives both views, so they are always shown or hidden
            // together.
            this.saleText.setVisibility(viewModelIsYearlyLabelVISIBLEViewINVISIBLE);
            this.label.setVisibility(viewModelIsYearlyLabelVISIBLEViewINVISIBLE);
        }
    }
}
