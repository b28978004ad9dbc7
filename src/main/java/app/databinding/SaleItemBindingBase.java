/*
 * Declares the views and the SubscriptionBannerItem variable for a sale-card binding, leaving view
 * lookup and value binding to a subclass. The subclass hands each looked-up view to the
 * constructor, which stores it in a public final field so callers can reach views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.banner2.SubscriptionBannerItem;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.customview.SaleTextView;

public abstract class SaleItemBindingBase extends ViewDataBinding {

  // views
  public final CustomAutoFitTextView titleText;
  public final TextView subtitleText;
  public final CustomAutoFitTextView amountText;
  public final CustomAutoFitTextView discountText;
  public final SaleTextView saleText;
  public final TextView saveText;
  public final ImageView iconImage;
  public final CustomAutoFitTextView descriptionText;
  public final LinearLayout container;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout cardLayout;
  public final CardView cardView;
  public final View divider;
  public final ConstraintLayout innerLayout;
  // variables
  protected SubscriptionBannerItem viewModel;

  protected SaleItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cardLayout, ConstraintLayout innerLayout, LinearLayout container,
        View divider, CustomAutoFitTextView titleText, TextView subtitleText,
        CustomAutoFitTextView amountText, CustomAutoFitTextView discountText, CardView cardView,
        SaleTextView saleText, TextView saveText, ImageView iconImage,
        CustomAutoFitTextView descriptionText, ConstraintLayout contentLayout
  ) {
    // Constructor parameters come in a different order from the field declarations, so a subclass
    // must match arguments to this parameter list. Several parameters share a type (two
    // ConstraintLayouts, several CustomAutoFitTextViews), so a swapped argument would still
    // compile.
    super(_bindingComponent, _root, _localFieldCount);
          this.cardLayout = cardLayout;
          this.innerLayout = innerLayout;
          this.container = container;
          this.divider = divider;
          this.titleText = titleText;
          this.subtitleText = subtitleText;
          this.amountText = amountText;
          this.discountText = discountText;
          this.cardView = cardView;
          this.saleText = saleText;
          this.saveText = saveText;
          this.iconImage = iconImage;
          this.descriptionText = descriptionText;
          this.contentLayout = contentLayout;
  }
}
