/*
 * Declares the abstract typed binding for the item_banner_offer layout: fourteen view references
 * taken from the inflated tree, plus a bindable ItemOfferViewModel. Each view field is final and
 * assigned once in the constructor from arguments that the subclass takes out of its bindings
 * array, so the references never change afterwards. The static inflate and bind overloads all
 * reach ViewDataBinding with the item_banner_offer layout id. The shorter overloads fill in the
 * default component from DataBindingUtil, and the subclass implements setViewModel and the binding
 * logic.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.banner.offers.ItemOfferViewModel;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.customview.SaleTextView;

import peldatec.com.roundbackground.RoundBackgroundLayout;

/**
 * This class will be used by the Data Binding library to bind the layout files
 * with the UI elements in your code.
 *
 * This is generated code.
 */
@SuppressWarnings("unchecked")
public abstract class ItemBannerOfferBinding extends ViewDataBinding {
  /**
   * cardLayout, cardView, qwe and divider are only looked up by id. The subclass exposes them here
   * but never writes to them during binding.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final RoundBackgroundLayout cl;

  @NonNull
  public final View divider;

  /**
   * The subclass sets this text from the view model's subtitle, which it treats as a string
   * resource id.
   */
  @NonNull
  public final CustomAutoFitTextView offerTypeText;

  /**
   * Shares one visibility value with sale, driven by whether savePercentage is above zero. Its
   * text is the percentage_of_the_monthly string formatted with oneMonthPrice.
   */
  @NonNull
  public final TextView percentage;

  /**
   * Text comes from the view model's title, which is used as a string resource id.
   */
  @NonNull
  public final CustomAutoFitTextView periodText;

  /**
   * Text is the view model's price string, set through TextViewBindingAdapter.
   */
  @NonNull
  public final CustomAutoFitTextView price;

  @NonNull
  public final CardView qwe;

  @NonNull
  public final SaleTextView sale;

  /**
   * Text is the save_percentage string formatted with the view model's savePercentage.
   */
  @NonNull
  public final TextView saleText;

  /**
   * Image is set from the view model's icon resource id.
   */
  @NonNull
  public final ImageView trialIcon;

  /**
   * Visible only while the view model reports a free trial, and gone otherwise.
   */
  @NonNull
  public final CustomAutoFitTextView trialText;

  /**
   * Background is a drawable resource when a free trial exists and a colour resource when it does
   * not.
   */
  @NonNull
  public final ConstraintLayout trialTextLayout;

  /**
   * Read by getViewModel and by the subclass's click callback. It stays null until setViewModel
   * runs.
   */
  @Bindable
  protected ItemOfferViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount: one slot that watches the view model's isSelected
   * observable.
   */
  protected ItemBannerOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout cardView, RoundBackgroundLayout cl, View divider,
      CustomAutoFitTextView offerTypeText, TextView percentage, CustomAutoFitTextView periodText,
      CustomAutoFitTextView price, CardView qwe, SaleTextView sale, TextView saleText,
      ImageView trialIcon, CustomAutoFitTextView trialText, ConstraintLayout trialTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.cl = cl;
    this.divider = divider;
    this.offerTypeText = offerTypeText;
    this.percentage = percentage;
    this.periodText = periodText;
    this.price = price;
    this.qwe = qwe;
    this.sale = sale;
    this.saleText = saleText;
    this.trialIcon = trialIcon;
    this.trialText = trialText;
    this.trialTextLayout = trialTextLayout;
  }

  public abstract void setViewModel(@Nullable ItemOfferViewModel viewModel);

  @Nullable
  public ItemOfferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBannerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemBannerOfferBinding>inflateInternal(inflater, R.layout.item_banner_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemBannerOfferBinding>inflateInternal(inflater, R.layout.item_banner_offer, null, false, component);
  }

  public static ItemBannerOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_banner_offer layout for the cast to hold.
    return (ItemBannerOfferBinding)bind(component, view, R.layout.item_banner_offer);
  }
}
