/*
 * Shows a list of OfferItem purchase offers in a RecyclerView and keeps one of them marked as
 * selected. Each item's isSelected flag sets its view type, which decides whether the normal or
 * the selected layout is inflated. A click on a row clears every flag, marks that row alone as
 * selected, redraws the list and passes the clicked item to the ItemOfferClicked callback.
 * onBindViewHolder fills the holder from the item's product id, price, sale percent, trial flag
 * and hint fields.
 */
package com.peldatec.scanandtranslate.activities.offer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.offer.callback.ItemOfferClicked;
import com.peldatec.scanandtranslate.activities.offer.model.OfferItem;
import com.peldatec.scanandtranslate.customview.SaleTextView;

import java.util.ArrayList;

public class AdapterOffer extends RecyclerView.Adapter {

    /**
     * These view types come from getItemViewType and are switched on in onCreateViewHolder. Both
     * layouts are bound by the same ViewHolderOffer.
     */
    private final int SUBSCRIBE_NORMAL_TYPE = 0;
    private final int SUBSCRIBE_SELECTED_TYPE = 1;

    /**
     * The list is held by reference, so selection flags are written straight into the caller's
     * items.
     */
    private ArrayList<OfferItem> listOffers;
    private Context context;
    private ItemOfferClicked itemOfferClicked;

    public AdapterOffer(Context context, ItemOfferClicked itemOfferClicked, ArrayList<OfferItem> listItems) {
        this.context = context;
        listOffers = listItems;
        this.itemOfferClicked = itemOfferClicked;
    }


    /**
     * Swaps in the new list by reference and redraws every row.
     */
    public void setListOffer(ArrayList<OfferItem> list) {
        listOffers = list;

        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A selection change alters the view type, so after notifyDataSetChanged a rebind gets a
        // holder of the other layout.
        switch (viewType) {
            case SUBSCRIBE_NORMAL_TYPE:
                return new AdapterOffer.ViewHolderOffer(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_subscribe, parent, false));
            case SUBSCRIBE_SELECTED_TYPE:
                return new AdapterOffer.ViewHolderOffer(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_subscribe_selected, parent, false));

        }


        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfferItem offerItem = listOffers.get(position);
        ViewHolderOffer viewHolderOffer = (ViewHolderOffer) holder;
        getItemViewType(position);
        // The listener is set on every bind and replaces the one left from the row's previous
        // item.
        viewHolderOffer.itemView.setOnClickListener(view -> {

            // Selection is updated before the callback runs, so the callback sees the clicked item
            // already marked selected.
            setSelectedOffer(position);

            itemOfferClicked.offerAccessed(offerItem);

        });

        // With a trial, the trial container replaces the image container, so the two are never
        // visible together.
        viewHolderOffer.containerTrial.setVisibility((offerItem.isExistTrial()) ? View.VISIBLE : View.GONE);
        viewHolderOffer.containerImage.setVisibility((offerItem.isExistTrial()) ? View.GONE : View.VISIBLE);


        // Only the "1.month" product gets the star icon. "1.year", "iprecognition" and any other
        // id get the infinity icon.
        if (offerItem.getProductId().equals("1.month")) {
            viewHolderOffer.imageSubscribe.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_star_new));
        } else {

            viewHolderOffer.imageSubscribe.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_infinity));
        }

        viewHolderOffer.priceOffer.setText(offerItem.getPrice());

        // Any id other than the two subscription ids is shown as a lifetime in-app purchase.
        if (offerItem.getProductId().equals("1.month")) {
            viewHolderOffer.periodSubscribe.setText(context.getString(R.string._1_month));
            viewHolderOffer.info.setText(context.getString(R.string.subscribe));
        } else if (offerItem.getProductId().equals("1.year")) {
            viewHolderOffer.periodSubscribe.setText(context.getString(R.string.twelve_months));
            viewHolderOffer.info.setText(context.getString(R.string.subscribe));
        } else {
            //forever
            viewHolderOffer.periodSubscribe.setText(context.getString(R.string.lifetime));
            viewHolderOffer.info.setText(context.getString(R.string.in_app));
        }


        viewHolderOffer.saleContainer.needTranslate = true;
        // The sale badge shows only for a nonzero percent, so 50 shows it and 0 hides it. Its text
        // is formatted either way.
        viewHolderOffer.saleContainer.setVisibility((offerItem.getSalePercent() != 0) ? View.VISIBLE : View.GONE);
        viewHolderOffer.saleContainer.setMainColor(context.getResources().getColor(R.color.violetColor));
        viewHolderOffer.saleContainer.setShadowColor(context.getResources().getColor(R.color.darkVioletColor));
        viewHolderOffer.saleTextView.setText(String.format(context.getString(R.string.save_percentage), offerItem.getSalePercent()));


        // Any non-empty hint string turns the hint on. The presenter sets "true" for the yearly
        // offer and "" for the others. The hint then shows the monthly price, not the hint string
        // itself.
        if (offerItem.getStringHintPrice().length() > 0) {
            viewHolderOffer.hintTextView.setVisibility(View.VISIBLE);
            viewHolderOffer.hintTextView.setText(String.format(context.getString(R.string.percentage_of_the_monthly), offerItem.getOneMonthPrice()));

        } else {
            viewHolderOffer.hintTextView.setVisibility(View.GONE);

        }

    }


    /**
     * Clears every flag, then sets the one at pos, so at most one offer is selected. The full
     * redraw lets getItemViewType move rows between the two layouts.
     */
    private void setSelectedOffer(int pos) {
        for (OfferItem offerItem : listOffers) {
            offerItem.setSelected(false);
        }
        listOffers.get(pos).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {


        // A fresh list, where every flag is still false, shows only normal rows.
        if (listOffers.get(position).isSelected()) {
            return SUBSCRIBE_SELECTED_TYPE;
        } else {
            return SUBSCRIBE_NORMAL_TYPE;
        }
    }


    public OfferItem getItemOffer(int position) {
        return listOffers.get(position);
    }

    @Override
    public int getItemCount() {
        return listOffers.size();
    }

    /**
     * The views are bound through AdapterOffer$ViewHolderOffer_ViewBinding when the constructor
     * calls ButterKnife.bind.
     */
    public static class ViewHolderOffer extends RecyclerView.ViewHolder {

        @BindView(R.id.textView5)
        TextView priceOffer;

        @BindView(R.id.containerTrial)
        RelativeLayout containerTrial;

        @BindView(R.id.containerImage)
        RelativeLayout containerImage;

        @BindView(R.id.imageSubscribe)
        ImageView imageSubscribe;

        @BindView(R.id.textView2)
        TextView periodSubscribe;

        @BindView(R.id.info)
        TextView info;


        @BindView(R.id.saleContainer)
        SaleTextView saleContainer;


        @BindView(R.id.saleTextView)
        TextView saleTextView;

        @BindView(R.id.hintTextView)
        TextView hintTextView;


        public ViewHolderOffer(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
