/*
 * Sends banner events to Facebook through one AppEventsLogger, created from the Context at
 * construction and reused by every call. Option events put the product id under "product_id" in a
 * Bundle, while shown events are logged by name alone.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.appevents.AppEventsLogger;

public final class FacebookEventUtils {
    private final AppEventsLogger logger;

    public FacebookEventUtils(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The logger is created once here, so each instance logs through the same logger for its
        // lifetime.
        logger = AppEventsLogger.Companion.newLogger(context);
    }

    public final void logMainBannerOptionSelected(String productId) {
        final Bundle bundle = new Bundle();
        // A null productId is stored as a null value rather than replaced, unlike the AppsFlyer
        // wrapper.
        bundle.putString("product_id", productId);
        logger.logEvent("Main_Banner_Option_Selected", bundle);
    }

    public final void logMainBannerOptionPurchased(String productId) {
        final Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        logger.logEvent("Main_Banner_Option_Purchased", bundle);
    }

    public final void logMainBannerShown() {
        logger.logEvent("Main_Banner_Screen_Shown");
    }

    public final void logStartupBannerOptionSelected(String productId) {
        final Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        logger.logEvent("Startup_Banner_Option_Selected", bundle);
    }

    public final void logStartupBannerOptionPurchased(String productId) {
        final Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        logger.logEvent("Startup_Banner_Option_Purchased", bundle);
    }

    public final void logStartupBannerShown() {
        logger.logEvent("Startup_Banner_Screen_Shown");
    }
}
