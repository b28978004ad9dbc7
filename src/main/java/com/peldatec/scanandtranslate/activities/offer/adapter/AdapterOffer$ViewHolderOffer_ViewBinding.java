/*
 * Binds the nine view fields of an AdapterOffer.ViewHolderOffer to views found by id in the item
 * layout, and clears them again in unbind. The constructor must run once with the inflated item
 * view before the holder's fields are read. After that, unbind may run once, and it leaves the
 * fields null.
 */
package com.peldatec.scanandtranslate.activities.offer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.SaleTextView;

public class AdapterOffer$ViewHolderOffer_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private AdapterOffer.ViewHolderOffer target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class. So
   * both layouts the adapter inflates must hold all nine ids.
   */
  @UiThread
  public AdapterOffer$ViewHolderOffer_ViewBinding(AdapterOffer.ViewHolderOffer target,
      View source) {
    this.target = target;

    target.priceOffer = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'priceOffer'", TextView.class);
    target.containerTrial = Utils.findRequiredViewAsType(source, R.id.containerTrial, "field 'containerTrial'", RelativeLayout.class);
    target.containerImage = Utils.findRequiredViewAsType(source, R.id.containerImage, "field 'containerImage'", RelativeLayout.class);
    target.imageSubscribe = Utils.findRequiredViewAsType(source, R.id.imageSubscribe, "field 'imageSubscribe'", ImageView.class);
    target.periodSubscribe = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'periodSubscribe'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.saleContainer = Utils.findRequiredViewAsType(source, R.id.saleContainer, "field 'saleContainer'", SaleTextView.class);
    target.saleTextView = Utils.findRequiredViewAsType(source, R.id.saleTextView, "field 'saleTextView'", TextView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOffer.ViewHolderOffer target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceOffer = null;
    target.containerTrial = null;
    target.containerImage = null;
    target.imageSubscribe = null;
    target.periodSubscribe = null;
    target.info = null;
    target.saleContainer = null;
    target.saleTextView = null;
    target.hintTextView = null;
  }
}
