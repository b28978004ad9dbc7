/*
 * Callback that receives the offer a user clicked in the list.
 */
package com.peldatec.scanandtranslate.activities.offer.callback;

import com.peldatec.scanandtranslate.activities.offer.model.OfferItem;

public interface ItemOfferClicked {

    void offerAccessed(OfferItem offerItem);
}
