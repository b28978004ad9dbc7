// Stand-in for Google Play Billing's BillingResult (response code and debug message).
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public int getResponseCode() { return responseCode; }

    public String getDebugMessage() { return debugMessage; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final BillingResult r = new BillingResult();

        public Builder setResponseCode(int code) { r.responseCode = code; return this; }

        public Builder setDebugMessage(String message) { r.debugMessage = message; return this; }

        /**
         * Gives the same object on each call, unlike the library, which builds a new one.
         */
        public BillingResult build() { return r; }
    }
}
