// Stand-in for Google Play Billing's BillingClientStateListener callback.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult); void onBillingServiceDisconnected();
}
