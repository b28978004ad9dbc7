package com.welsarex.udbclient.properties;

import java.util.Date;

/** This class describes non-consumable purchase. */
public final class NonconsumableStatus
{
	/** The product name. */
	public String ProductName;
	/** The feature name the purchase is bound to. */
	public String FeatureName;
	/** The in-store product ID. */
	public String ProductId;
	/** The purchase date/time. */
	public Date PurchaseDate;
	/** The date/time of the last status request. */
	public Date LastRequest;
    /** Returns brief description of object data.
     * @return Returns the string with brief description of object data. */
    public String GetDescription()
    {
        StringBuilder s = new StringBuilder();
		s.append("Non-consumable status { ");
		// An object that is not set prints only "object is not set", even if some of its fields
		// hold values.
		if (GetIsSet()) {
			s.append("Feature name: ");
			s.append(FeatureName == null ? "*none" : FeatureName);
			s.append(". Product Name: ");
			s.append(ProductName == null ? "*none" : ProductName);
			s.append(". Product Id: ");
			s.append(ProductId == null ? "*none" : ProductId);
			s.append(". Purchased: ");
			s.append(GetIsPurchased() ? "yes" : "no");
			s.append(". Purchase date: ");
			s.append(PurchaseDate == null ? "unknown" : PurchaseDate.toString());
			s.append(". Last request: ");
			s.append(LastRequest == null ? "unknown" : LastRequest.toString());
			s.append(".");
		} else {
			s.append("object is not set");
		}
		s.append(" }");
        return s.toString();
    }

    /** A helper function to check string validity. */
    public static boolean GetStringIsValid(String text)
        { return text != null && text.length() > 0; }
    /** Checks, if object carries data. */
    public boolean GetIsSet()
    {
        // Only the feature name and product ID decide whether the object is set. ProductName,
        // PurchaseDate and LastRequest may be null or empty.
        if (!GetStringIsValid(FeatureName)) { return false; }
        if (!GetStringIsValid(ProductId)) { return false; }
        return true;
    }
    /** Checks, if purchase is active: @GetIsSet() and @PurchaseDate variable is set. */
    public boolean GetIsPurchased()
    {
        // Only the presence of PurchaseDate counts. Its value is never compared with the current
        // time, and LastRequest is ignored.
        if (!GetIsSet()) { return false; }
        if (null != PurchaseDate) { return true; }
        return false;
    }

    /** A public object constructor. */
    public NonconsumableStatus(String featureName, String productName,
		                       String productId, Date purchaseDate,
		                       Date lastRequest) {
        // The constructor takes featureName before productName, unlike the field order. All three
        // string arguments share a type, so swapping them still compiles.
        ProductName = productName;
        FeatureName = featureName;
        ProductId = productId;
        PurchaseDate = purchaseDate;
        LastRequest = lastRequest;
    }
}
