/*
 * Binds a subscription sale card to a SubscriptionBannerItem. Plain values from the item (price,
 * purchase state, trial days, texts and resource ids) are read only when the item is set or on a
 * full rebind. The item's selected-state observable is watched through slot 0 and drives the
 * container's visibility. Changes set bits in dirtyFlags under a lock, and executeBindings applies
 * a snapshot of them to the views; a click on the root layout forwards to the item's
 * publishProductDetails.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;


import com.peldatec.scanandtranslate.R;

import app.ui.banner2.SubscriptionBannerItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SaleCardBinding extends SaleItemBindingBase implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four untagged ids fill slots 11 to 14, after the tagged views in slots 0 to 10, and
    // mapBindings reads this table to build the 15-entry array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 11);
    sViewsWithIds.put(R.id.qwe, 12);
    sViewsWithIds.put(R.id.card_layout, 13);
    sViewsWithIds.put(R.id.divider, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  @NonNull
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Starts with all bits set until the constructor's invalidateAll sets 0x4. Bits: 0x1 selected
   * state changed, 0x2 item set, 0x4 full rebind.
   */
  private long dirtyFlags = -1;
  public SaleCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 15, sIncludes, sViewsWithIds));
  }
  private SaleCardBinding(DataBindingComponent component, View root, Object[] bindings) {
      // One observable slot, used only for the selected state.
      super(component, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[9]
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
    this.container.setTag(null);
    // The root is not handed to the base class, so it is kept here for the click listener.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.amountText.setTag(null);
    this.saveText.setTag(null);
    this.discountText.setTag(null);
    this.descriptionText.setTag(null);
    this.saleText.setTag(null);
    this.subtitleText.setTag(null);
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Sets only 0x4. All three masks in executeBindings include that bit, and it alone installs the
   * click listener.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * Only id 3 is accepted, and other ids return false without changes.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((SubscriptionBannerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x2, which re-reads every plain value and the selected state but leaves the click
   * listener as installed. The listener reads this.viewModel at click time.
   */
  public void setViewModel(@Nullable SubscriptionBannerItem ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts as a change of the observable; other field ids report nothing.
   */
  private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock ensures that changes made during this pass trigger a new
    // rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SubscriptionBannerItem viewModel = this.viewModel;
    int containerVisibility = 0;
    int selectedIconVisibility = 0;
    String savePercentageText = null;
    String monthlyText = null;
    int backgroundRes = 0;
    int titleVisibility = 0;
    String viewModelPriceText = null;
    int viewModelTitleRes = 0;
    int viewModelIconRes = 0;
    int trialVisibility = 0;
    int viewModelButtonRes = 0;

    // Every dirty bit falls inside 0x7, so this block runs on any pass with work to do.
    if ((dirtyFlags & 0x7L) != 0) {
        long viewModelDirty = dirtyFlags & 0x6L;
        if (viewModelDirty != 0) {
            String viewModelPrice = null;
            boolean viewModelIsPurchased = false;
            int viewModelTrialDays = 0;

            // With no item, price stays null, trialDays 0 and every resource id 0.
            if (viewModel != null) {
              // read viewModel.price
              viewModelPrice = viewModel.getPrice();
              // read viewModel.isPurchased
              viewModelIsPurchased = viewModel.isPurchased();
              // read viewModel.trialDays
              viewModelTrialDays = viewModel.getTrialDays();
              // read viewModel.priceText
              viewModelPriceText = viewModel.getPriceText();
              // read viewModel.titleRes
              viewModelTitleRes = viewModel.getTitleRes();
              // read viewModel.iconRes
              viewModelIconRes = viewModel.getIconRes();
              // read viewModel.buttonRes
              viewModelButtonRes = viewModel.getButtonRes();
            }
            if (viewModelDirty != 0) {
              if (viewModelIsPurchased) {
                dirtyFlags |= 0x10L | 0x40L | 0x1000L;
              }
              else {
                dirtyFlags |= 0x8L | 0x20L | 0x800L;
              }
            }

            // Formats percentage_of_the_monthly with the price for saveText. save_percentage below
            // is formatted with the trial day count for subtitleText.
            monthlyText = this.saveText.getResources().getString(R.string.percentage_of_the_monthly, viewModelPrice);
            // Example: purchased true gives the three_days_free_background drawable, a visible
            // title and an invisible icon that still takes space. False gives the white background
            // color, a gone title and a visible icon.
            backgroundRes = viewModelIsPurchased ? R.drawable.three_days_free_background : R.color.colorWhiteBackground;
            titleVisibility = viewModelIsPurchased ? View.VISIBLE : View.GONE;
            selectedIconVisibility = viewModelIsPurchased ? View.INVISIBLE : View.VISIBLE;
            // Only a positive count shows the trial texts. For example 7 gives VISIBLE, while 0 or
            // a negative count gives GONE for both saveText and saleText.
            boolean hasTrialDays = viewModelTrialDays > 0;
            savePercentageText = this.subtitleText.getResources().getString(R.string.save_percentage, Integer.valueOf(viewModelTrialDays));
            if ((dirtyFlags & 0x6L) != 0) {
              dirtyFlags |= hasTrialDays ? 0x100L : 0x80L;
            }
            trialVisibility = hasTrialDays ? View.VISIBLE : View.GONE;
        }

        // The selected state is fetched on every pass, not only when the item changes, so
        // updateRegistration keeps slot 0 on the current item's observable. A null item drops the
        // registration.
        ObservableBoolean loading = null;
        if (viewModel != null) {
          // read viewModel.loading
          loading = viewModel.getSelectedState();
        }
        updateRegistration(0, loading);

        boolean loadingGetValue = false;
        if (loading != null) {
          loadingGetValue = loading.get();
        }
        if ((dirtyFlags & 0x7L) != 0) {
          dirtyFlags |= loadingGetValue ? 0x400L : 0x200L;
        }
        // Example: a selected state of true leaves containerVisibility at 0, which is
        // View.VISIBLE; false or a missing observable gives View.GONE.
        if (!loadingGetValue) {
          containerVisibility = View.GONE;
        }
    }

    // Applied on every pass, since any dirty bit leads to a fresh read of the selected state.
    if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(containerVisibility);
    }
    // The root click listener is set only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
    }
    // All item-derived views update together when the item is set or on a full rebind. amountText
    // and discountText take string resource ids directly.
    if ((dirtyFlags & 0x6L) != 0) {
            this.amountText.setText(viewModelButtonRes);
            TextViewBindingAdapter.setText(this.saveText, monthlyText);
            this.saveText.setVisibility(trialVisibility);
            this.discountText.setText(viewModelTitleRes);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelPriceText);
            this.saleText.setVisibility(trialVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, savePercentageText);
            this.iconImage.setImageResource(viewModelIconRes);
            this.iconImage.setVisibility(selectedIconVisibility);
            this.titleText.setVisibility(titleVisibility);
            this.contentLayout.setBackgroundResource(backgroundRes);
    }
  }

  /**
   * sourceId is not checked because mCallback1 is the only click callback. Without an item, the
   * click is ignored.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    SubscriptionBannerItem viewModel = this.viewModel;
    boolean viewModelJavaLangObject = false;

    viewModelJavaLangObject = (viewModel) != (null);
    if (viewModelJavaLangObject) {
      viewModel.publishProductDetails();
    }
  }
}
