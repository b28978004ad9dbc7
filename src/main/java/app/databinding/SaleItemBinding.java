/*
 * Fills a subscription offer card from a SubscriptionBannerItem and reports a click on the card
 * root back to that item. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits, reads every getter once, and derives texts,
 * visibilities and a background. It then pushes them into the inherited views. The root listener
 * is attached only on the full-invalidate pass, while values refresh on either a full invalidate
 * or a new view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.banner2.SubscriptionBannerItem;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.customview.SaleTextView;

public class SaleItemBinding extends PriceCardBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Includes
    sIncludes = null;

    // These three ids have no binding expressions; registering them lets mapBindings place their
    // views at indices 10 to 12 so the superclass can hold them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.qwe, 10);
    sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.card_layout, 11);
    sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.divider, 12);
  }

  private final LinearLayout rootLayout2;
  private final View.OnClickListener clickListener;

  public SaleItemBinding(DataBindingComponent bindingComponent, View root) {
    // Thirteen views are collected, with index 0 the root LinearLayout that receives the click
    // listener.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private SaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[11]
      , (View) bindings[12]
      , (CustomAutoFitTextView) bindings[2]
      , (CustomAutoFitTextView) bindings[9]
      , (CustomAutoFitTextView) bindings[1]
      , (CustomAutoFitTextView) bindings[3]
      , (CardView) bindings[10]
      , (SaleTextView) bindings[7]
      , (TextView) bindings[8]
      , (ImageView) bindings[5]
      , (CustomAutoFitTextView) bindings[6]
      , (ConstraintLayout) bindings[4]
      );
    this.rootLayout2 = (LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.priceText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.saleBadge.setTag(null);
    this.label.setTag(null);
    this.icon.setTag(null);
    this.footerText.setTag(null);
    this.footer.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
    // invalidateAll runs last so the first executeBindings pass finds every view and the listener
    // already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind: it attaches the root click listener and, being inside mask
      // 0x3, also refreshes all values.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((SubscriptionBannerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SubscriptionBannerItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 refreshes values only; the root listener attached earlier stays in place.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    SubscriptionBannerItem viewModel = mViewModel;



    // With no view model the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.publishProductDetails();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared under the lock, so a change arriving during binding sets them
      // afresh and schedules another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    SubscriptionBannerItem viewModel = mViewModel;
    // viewModel.Price
    String viewModelPrice = null;
    // titleText.getResources().getString(R.string.percentage_of_the_monthly, viewModel.Price)
    String titleTextGetResourcesGetStringViewModelPrice = null;
    boolean viewModelIsPurchased = false;
    int viewModelTitleRes = 0;
    int viewModelTrialDays = 0;
    // label.getResources().getString(R.string.save_percentage, viewModel.TrialDays)
    String labelGetResourcesGetStringViewModelTrialDays = null;
    int viewModelIsPurchasedFooterBackground = 0;
    int viewModelIsPurchasedViewVISIBLEViewGONE = 0;
    int viewModelIsPurchasedViewINVISIBLEViewVISIBLE = 0;
    // viewModel.PriceText
    String viewModelPriceText = null;
    int viewModelButtonRes = 0;
    boolean viewModelTrialDaysGtInt0 = false;
    int viewModelTrialDaysGtInt0ViewVISIBLEViewGONE = 0;
    int viewModelIconRes = 0;

    // With a null view model every getter is skipped and the defaults above are bound: null
    // strings, zero resource ids, false and 0.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.Price
          viewModelPrice = viewModel.getPrice();
          // read viewModel.isPurchased()
          viewModelIsPurchased = viewModel.isPurchased();
          // read viewModel.TrialDays
          viewModelTrialDays = viewModel.getTrialDays();
          // read viewModel.PriceText
          viewModelPriceText = viewModel.getPriceText();
          // read viewModel.TitleRes
          viewModelTitleRes = viewModel.getTitleRes();
          // read viewModel.IconRes
          viewModelIconRes = viewModel.getIconRes();
          // read viewModel.ButtonRes
          viewModelButtonRes = viewModel.getButtonRes();
        }
      // isPurchased picks the footer background, the footerText visibility and the icon visibility
      // computed below; each branch records its choice in its own bit.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsPurchased) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x100L;
        }
      }

        // read titleText.getResources().getString(R.string.percentage_of_the_monthly, viewModel.Price)
        titleTextGetResourcesGetStringViewModelPrice = this.titleText.getResources().getString(com.peldatec.scanandtranslate.R.string.percentage_of_the_monthly, viewModelPrice);
        // read viewModel.isPurchased() ? @drawable/three_days_free_background : @color/colorWhiteBackground
        viewModelIsPurchasedFooterBackground = (viewModelIsPurchased) ? com.peldatec.scanandtranslate.R.drawable.three_days_free_background : com.peldatec.scanandtranslate.R.color.colorWhiteBackground;
        // read viewModel.isPurchased() ? View.VISIBLE : View.GONE
        viewModelIsPurchasedViewVISIBLEViewGONE = (viewModelIsPurchased) ? View.VISIBLE : View.GONE;
        // read viewModel.isPurchased() ? View.INVISIBLE : View.VISIBLE
        viewModelIsPurchasedViewINVISIBLEViewVISIBLE = (viewModelIsPurchased) ? View.INVISIBLE : View.VISIBLE;


        // read viewModel.TrialDays > 0
        viewModelTrialDaysGtInt0 = (viewModelTrialDays) > (0);
        // read label.getResources().getString(R.string.save_percentage, viewModel.TrialDays)
        labelGetResourcesGetStringViewModelTrialDays = this.label.getResources().getString(com.peldatec.scanandtranslate.R.string.save_percentage, viewModelTrialDays);
    // TrialDays above zero shows titleText and saleBadge, while zero or less hides both with GONE.
    // The label is formatted with the raw day count either way, e.g. 7 gives save_percentage
    // filled with 7.
    if((dirtyFlags & 0x3L) != 0) {
        if(viewModelTrialDaysGtInt0) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
    }


        // read viewModel.TrialDays > 0 ? View.VISIBLE : View.GONE
        viewModelTrialDaysGtInt0ViewVISIBLEViewGONE = (viewModelTrialDaysGtInt0) ? View.VISIBLE : View.GONE;
}
    // Only the full-invalidate bit attaches the root listener, since that listener object never
    // changes.
    if ((dirtyFlags & 0x2L) != 0) {

      this.rootLayout2.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // priceText and subtitleText take string resource ids (ButtonRes, TitleRes), while
      // detailText takes the literal PriceText.
      this.priceText.setText(viewModelButtonRes);
      // titleText shows percentage_of_the_monthly formatted with Price, e.g. Price "4.99" is
      // inserted as the format argument; a null Price is passed through as is.
      TextViewBindingAdapter.setText(this.titleText, titleTextGetResourcesGetStringViewModelPrice);
      this.titleText.setVisibility(viewModelTrialDaysGtInt0ViewVISIBLEViewGONE);
      this.subtitleText.setText(viewModelTitleRes);
      TextViewBindingAdapter.setText(this.detailText, viewModelPriceText);
      this.saleBadge.setVisibility(viewModelTrialDaysGtInt0ViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.label, labelGetResourcesGetStringViewModelTrialDays);
      this.icon.setImageResource(viewModelIconRes);
      // For a purchased item the icon becomes INVISIBLE, keeping its space, and footerText becomes
      // VISIBLE; otherwise the icon is VISIBLE and footerText is GONE.
      this.icon.setVisibility(viewModelIsPurchasedViewINVISIBLEViewVISIBLE);
      this.footerText.setVisibility(viewModelIsPurchasedViewVISIBLEViewGONE);
      // Purchased items get the three_days_free_background drawable and others the
      // colorWhiteBackground colour resource.
      this.footer.setBackgroundResource(viewModelIsPurchasedFooterBackground);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
