// Stand-in for the AppsFlyer SDK's AFInAppEventType event names.
package com.appsflyer;

public final class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
    public static final String INITIATED_CHECKOUT = "af_initiated_checkout";
    public static final String SUBSCRIBE = "af_subscribe";
}
