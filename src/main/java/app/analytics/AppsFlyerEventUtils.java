/*
 * Sends in-app events to AppsFlyer through the shared AppsFlyerLib instance. Every public method
 * builds a string-to-string parameter map and hands it, with an event name, to one private helper
 * that calls logEvent with the stored Context. Purchase, subscribe and checkout use AppsFlyer's
 * predefined event and parameter names. Banner events use the app's own names and a single
 * "product_id" key.
 */
package app.analytics;

import android.content.Context;

import kotlin.TuplesKt;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AppsFlyerEventUtils {
    private final Context context;

    public AppsFlyerEventUtils(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The raw Map cast lets the String-valued map pass where the SDK takes String to Object. The
     * null listener means the result of the send is not reported back here.
     */
    private final void logAppsFlyerEvent(String eventName, Map<String, String> eventValues) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, (Map) eventValues, null);
    }

    /**
     * All four arguments are required and throw on null. Price and revenue are sent as the strings
     * given, so any number formatting is the caller's job.
     */
    public final void logPurchase(String price, String productId, String currency, String revenue) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(revenue, "revenue");
        logAppsFlyerEvent(
                AFInAppEventType.PURCHASE,
                MapsKt.mapOf(
                        TuplesKt.to(AFInAppEventParameterName.CONTENT_ID, productId),
                        TuplesKt.to(AFInAppEventParameterName.PRICE, price),
                        TuplesKt.to(AFInAppEventParameterName.CURRENCY, currency),
                        TuplesKt.to(AFInAppEventParameterName.REVENUE, revenue)));
    }

    /**
     * A null productId becomes the fixed text "null for no reason", so the event always carries a
     * product_id value.
     */
    public final void logMainBannerOptionSelected(String productId) {
        logAppsFlyerEvent("Main_Banner_Option_Selected",
                MapsKt.mapOf(TuplesKt.to("product_id", productId == null ? "null for no reason" : productId)));
    }

    public final void logMainBannerOptionPurchased(String productId) {
        logAppsFlyerEvent("Main_Banner_Option_Purchased",
                MapsKt.mapOf(TuplesKt.to("product_id", productId == null ? "null for no reason" : productId)));
    }

    /**
     * An empty map still sends the event, just with no parameters.
     */
    public final void logMainBannerShown() {
        logAppsFlyerEvent("Main_Banner_Screen_Shown", MapsKt.<String, String>emptyMap());
    }

    /**
     * Unlike logPurchase, currency may be null here: it is replaced by the placeholder text
     * instead of throwing. Price and productId still throw on null.
     */
    public final void logInitiatedCheckout(String price, String productId, String currency) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(productId, "productId");
        logAppsFlyerEvent(AFInAppEventType.INITIATED_CHECKOUT, MapsKt.mapOf(
                TuplesKt.to(AFInAppEventParameterName.CONTENT_ID, productId),
                TuplesKt.to(AFInAppEventParameterName.PRICE, price),
                TuplesKt.to(AFInAppEventParameterName.CURRENCY, currency == null ? "null for no reason" : currency)));
    }

    public final void logStartupBannerOptionSelected(String productId) {
        logAppsFlyerEvent("Startup_Banner_Option_Selected",
                MapsKt.mapOf(TuplesKt.to("product_id", productId == null ? "null for no reason" : productId)));
    }

    public final void logStartupBannerOptionPurchased(String productId) {
        logAppsFlyerEvent("Startup_Banner_Option_Purchased",
                MapsKt.mapOf(TuplesKt.to("product_id", productId == null ? "null for no reason" : productId)));
    }

    public final void logStartupBannerShown() {
        logAppsFlyerEvent("Startup_Banner_Screen_Shown", MapsKt.<String, String>emptyMap());
    }

    /**
     * Uses the same parameters and null rules as logPurchase, sent under the subscribe event type.
     */
    public final void logSubscribe(String price, String productId, String currency, String revenue) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(revenue, "revenue");
        logAppsFlyerEvent(AFInAppEventType.SUBSCRIBE, MapsKt.mapOf(
                TuplesKt.to(AFInAppEventParameterName.CONTENT_ID, productId),
                TuplesKt.to(AFInAppEventParameterName.PRICE, price),
                TuplesKt.to(AFInAppEventParameterName.CURRENCY, currency),
                TuplesKt.to(AFInAppEventParameterName.REVENUE, revenue)));
    }
}
