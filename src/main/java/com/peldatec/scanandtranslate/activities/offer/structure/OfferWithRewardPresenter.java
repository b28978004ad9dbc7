/*
 * Builds the offer list from in-app purchase product details and hands it to the
 * OfferWithRewardView. setInAppPurchase must be called before initAllOffer. initAllOffer reads the
 * details for "1.month", "1.year" and "iprecognition", makes an OfferItem for each product found,
 * and works out the yearly discount from the two subscription prices. Products without details are
 * left out, so the delivered list holds zero to three items, ordered year, month, lifetime.
 */
package com.peldatec.scanandtranslate.activities.offer.structure;

import com.anjlab.android.iab.v3.SkuDetails;
import com.peldatec.scanandtranslate.activities.offer.model.OfferItem;
import com.peldatec.scanandtranslate.utils.InAppPurchase;

import java.util.ArrayList;

public class OfferWithRewardPresenter {
    private OfferWithRewardView offerWithRewardView;
    private InAppPurchase inAppPurchase;

    public OfferWithRewardPresenter(OfferWithRewardView offerWithRewardView) {
        this.offerWithRewardView = offerWithRewardView;
    }

    public void setInAppPurchase(InAppPurchase inAppPurchase) {
        this.inAppPurchase = inAppPurchase;
    }


    public void initAllOffer() {


        ArrayList<OfferItem> listOffers = new ArrayList<>(3);

        OfferItem offerItemMonth = null;
        OfferItem offerItemForever = null;
        OfferItem offerItemYear = null;
        String price = null;

        int percent = 0;
        // A null result means the product has no details, and its offer is skipped.
        SkuDetails monthSkuDetails = inAppPurchase.getSkuDetails("1.month");

        SkuDetails yearSkuDetails = inAppPurchase.getSkuDetails("1.year");
        SkuDetails forever = inAppPurchase.getSkuDetails("iprecognition");


        if (monthSkuDetails != null) {
            offerItemMonth = new OfferItem();
            offerItemMonth.setPeriodTime("подписка");
            offerItemMonth.setProductId("1.month");
            offerItemMonth.setStringHintPrice("");
            offerItemMonth.setSalePercent(0);
            offerItemMonth.setPrice(monthSkuDetails.priceText);


            // The percent stays 0 unless both monthly and yearly details exist.
            long priceMonth_micro = monthSkuDetails.priceLong;
            price = monthSkuDetails.priceText;
            if (yearSkuDetails != null) {
                long priceYear_micro = yearSkuDetails.priceLong;
                // yearly price as a percentage of twelve monthly payments
                float priceMonthConvert = ((float) priceYear_micro * 100f) / (priceMonth_micro * 12L);
                // For example, a monthly price of 1000 and a yearly price of 6000 give
                // 6000*100/12000 = 50, so percent is 50. A yearly price equal to twelve months
                // gives 0, which hides the sale badge.
                percent = 100 - Math.round(priceMonthConvert);
            }



        }
        if (forever != null) {
            offerItemForever = new OfferItem();
            offerItemForever.setPeriodTime("In-app purchases");
            offerItemForever.setProductId("iprecognition");
            offerItemForever.setStringHintPrice("");
            offerItemForever.setSalePercent(0);
            offerItemForever.setPrice(forever.priceText);
        }

        if (yearSkuDetails != null) {
            offerItemYear = new OfferItem();
            offerItemYear.setExistTrial(yearSkuDetails.haveTrialPeriod);
            offerItemYear.setPeriodTime("подписка 12 mesea");
            offerItemYear.setProductId("1.year");
            // The adapter only tests the length of this value, so any non-empty string turns on
            // the monthly-price hint.
            offerItemYear.setStringHintPrice("true");
            // This is the monthly price text, or null when the monthly details were missing.
            offerItemYear.setOneMonthPrice(price);
            offerItemYear.setPrice(yearSkuDetails.priceText);
            offerItemYear.setSalePercent(percent);

        }

        // Items are added year, then month, then lifetime, so the yearly offer comes first.
        if (offerItemYear != null) {
            listOffers.add(offerItemYear);
        }


        if (offerItemMonth != null) {
            listOffers.add(offerItemMonth);
        }
        if (offerItemForever != null) {
            listOffers.add(offerItemForever);

        }

        offerWithRewardView.allOffers(listOffers);
    }
}
