package com.welsarex.udbclient.properties;

import java.util.Date;

/** This class describes subscriptions. */
public final class SubscriptionStatus
{
	/** Current state of subscription. */
	public SubscriptionState State;
	/** Whether a free trial has already been used; null if unknown. */
	public Boolean TrialUsed;
	/** The subscription expiration date, or null if unknown. */
	public Date ExpirationDate;
	/** The subscription expiration intent. */
	public SubscriptionExpirationIntent ExpirationIntent;
	/** The date/time of the last status request. */
	public Date LastRequest;

	/** The feature name the subscription is bound to. */
	public String FeatureName;
	/** The in-store product ID. */
	public String ProductId;
	/** Returns brief description of object data.
     * @return Returns the string with brief description of object data. */
    public String GetDescription()
    {
        StringBuilder s = new StringBuilder();
		s.append("Subscription status { ");
		if (GetIsSet()) {
			s.append("Feature name: ");
			s.append(FeatureName == null ? "*none" : FeatureName);
			s.append(". Product Id: ");
			s.append(ProductId == null ? "*none" : ProductId);
			s.append(". Active: ");
			s.append(GetIsActive() ? "yes" : "no");
			s.append(". Expired: ");
			s.append(GetIsExpired() ? "yes" : "no");
			s.append(". Trial: ");
			// The null check comes first because TrialUsed is a Boolean and unboxing null would
			// throw.
			s.append(TrialUsed == null ? "unknown" : (TrialUsed ? "used" : "unused"));
			s.append(". State: ");
			// The constructor always assigns State and ExpirationIntent, so toString here is
			// reached with null only if these public fields are overwritten with null.
			s.append(State.toString());
			s.append(". Expiration intent: ");
			s.append(ExpirationIntent.toString());
			s.append(". Expiration date: ");
			s.append(ExpirationDate == null ? "unknown" : ExpirationDate.toString());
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
    /** Checks, if object carries data: feature name and product ID are valid,
     * and both @State and @ExpirationIntent are set. */
    public boolean GetIsSet()
    {
        if (!GetStringIsValid(FeatureName)) { return false; }
        if (!GetStringIsValid(ProductId)) { return false; }
        if (State == SubscriptionState.Unset) { return false; }
        if (ExpirationIntent == SubscriptionExpirationIntent.Unset) { return false; }
        return true;
    }
    /** Checks, if there is an active subscription.
     * @return true, if object is set, has an expiration date and is not expired. */
    public boolean GetIsActive()
    {
        if (!GetIsSet()) { return false; }
        // A missing expiration date means inactive, even when the server reported the subscription
        // as not expired.
        if (null == ExpirationDate) { return false; }
        if (GetIsExpired()) { return false; }
        return true;
    }
	/** Checks, if subscription is expired.
     * @return true, if subscription is expired,
     * false otherwise. */
    public boolean GetIsExpired()
    {
		/* A value reported by the server takes precedence over the local date check. */
		if (null != ExpiredServerValue) { return ExpiredServerValue; }
		// With no server value and no expiration date, the subscription counts as not expired.
		// GetIsActive still reports it inactive because the date is missing.
		if (null == ExpirationDate) { return false; }
		/* Compared against the current date/time of the device. */
		Date now = new Date( );
        // A strict comparison, so an expiration equal to the current millisecond is not yet
        // expired. For example, expiration 1000 and now 1000 gives false, and now 1001 gives true.
        if (ExpirationDate.getTime() < now.getTime()) { return true; }
        return false;
	}
	/** Creates an object from raw status data. */
	public SubscriptionStatus(String featureName, String productId, Boolean isExpired,
							  Integer state, Boolean trialUsed, Date expirationDate,
                              Integer expirationIntent, Date lastRequest) {
		FeatureName = featureName;
		ProductId = productId;
		// Kept separately so that a server answer, including false, overrides the local date
		// comparison in GetIsExpired.
		ExpiredServerValue = isExpired;
		// A null state maps to Unset, which makes GetIsSet false. An unrecognised number such as 7
		// maps to Error, and GetIsSet still counts that as set.
		if (state == null) {
			State = SubscriptionState.Unset;
		} else switch (state) {
			case 0:
				State = SubscriptionState.None;
				break;
			case 1:
				State = SubscriptionState.FreeTrial;
				break;
			case 2:
				State = SubscriptionState.MarketingOptIn;
				break;
			case 3:
				State = SubscriptionState.Charged;
				break;
			// The value 911 is matched explicitly. Every number not listed here falls to Error.
			case 911:
				State = SubscriptionState.NeverSubscribed;
				break;
			default:
				State = SubscriptionState.Error;
		}
		TrialUsed = trialUsed;
		ExpirationDate = expirationDate;
		// Same rule as for the state: null maps to Unset, and any number outside 0..5 maps to
		// Error.
		if (expirationIntent == null) {
			ExpirationIntent = SubscriptionExpirationIntent.Unset;
		} else switch (expirationIntent) {
			case 0:
				ExpirationIntent = SubscriptionExpirationIntent.None;
				break;
			case 1:
				ExpirationIntent = SubscriptionExpirationIntent.CustomerCancelled;
				break;
			case 2:
				ExpirationIntent = SubscriptionExpirationIntent.BillingError;
				break;
			case 3:
				ExpirationIntent = SubscriptionExpirationIntent.RecentPrice;
				break;
			case 4:
				ExpirationIntent = SubscriptionExpirationIntent.ProductUnavailable;
				break;
			case 5:
				ExpirationIntent = SubscriptionExpirationIntent.UnknownError;
				break;
			default:
				ExpirationIntent = SubscriptionExpirationIntent.Error;
		}
		LastRequest = lastRequest;
	}
	/** Possible states of a subscription. */
	public enum SubscriptionState
	{
		/** An unknown state value was received. */
		Error,
		/** No active subscription. */
		None,
		/** Free trial. */
		FreeTrial,
		/** Marketing opt-in. */
		MarketingOptIn,
		/** The customer is charged. */
		Charged,
		/** The subscription was never bought. */
		NeverSubscribed,
		/** No state value was received. */
		Unset
	}
    /** Possible reasons of subscription expiration. */
    public enum SubscriptionExpirationIntent
    {
        /** An unknown intent value was received. */
        Error,
		/** No expiration intent. */
        None,
		/** The subscriber cancelled the subscription. */
        CustomerCancelled,
		/** A billing error occurred. */
        BillingError,
		/** The subscription price has changed. */
        RecentPrice,
		/** The product is not available for purchase. */
        ProductUnavailable,
        /** An unknown error occurred. */
        UnknownError,
        /** No intent value was received. */
        Unset
    }

	/* Expiration flag as reported by the server, if any. */
	private Boolean ExpiredServerValue;
}
