/*
 * Receives the finished offer list from OfferWithRewardPresenter.initAllOffer for display.
 */
package com.peldatec.scanandtranslate.activities.offer.structure;

import com.peldatec.scanandtranslate.activities.offer.model.OfferItem;

import java.util.ArrayList;

public interface OfferWithRewardView {
    void allOffers(ArrayList<OfferItem> listItems);

}
