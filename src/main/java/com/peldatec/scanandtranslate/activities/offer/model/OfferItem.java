/*
 * Mutable holder for one purchase offer. OfferWithRewardPresenter fills it, and AdapterOffer reads
 * it to pick the row's layout, icon, texts and visibilities.
 */
package com.peldatec.scanandtranslate.activities.offer.model;

public class OfferItem {
    /**
     * The presenter sets "1.month", "1.year" or "iprecognition", and the adapter chooses the icon
     * and labels from this value.
     */
    private String productId;

    /**
     * Only its length is read, and a non-empty value shows the hint row.
     */
    private String StringHintPrice;
    private String price;
    private int imageOffer;
    /**
     * Whole percent saved by the yearly plan against twelve monthly payments. A value of 0 hides
     * the sale badge.
     */
    private int salePercent;
    private String typeSubscribeOrPurchase;
    /**
     * When true, the trial container is shown in place of the image.
     */
    private boolean isExistTrial;

    /**
     * This is the only selection state. AdapterOffer keeps at most one item true and picks the
     * selected layout from it.
     */
    private boolean isSelected;
    /**
     * Monthly price text shown in the yearly offer's hint.
     */
    private String oneMonthPrice;
    private String periodTime;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public String getTypeSubscribeOrPurchase() {
        return typeSubscribeOrPurchase;
    }

    public void setTypeSubscribeOrPurchase(String typeSubscribeOrPurchase) {
        this.typeSubscribeOrPurchase = typeSubscribeOrPurchase;
    }

    public boolean isExistTrial() {
        return isExistTrial;
    }

    public void setExistTrial(boolean existTrial) {
        isExistTrial = existTrial;
    }

    public int getImageOffer() {
        return imageOffer;
    }

    public void setImageOffer(int imageOffer) {
        this.imageOffer = imageOffer;
    }

    public String getStringHintPrice() {
        return StringHintPrice;
    }

    public void setStringHintPrice(String stringHintPrice) {
        StringHintPrice = stringHintPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSalePercent() {
        return salePercent;
    }

    public void setSalePercent(int salePercent) {
        this.salePercent = salePercent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOneMonthPrice() {
        return oneMonthPrice;
    }

    public void setOneMonthPrice(String price) {
        this.oneMonthPrice = price;
    }
}
