/*
 * Logs app events to Firebase Analytics through the instance obtained once from the Context. Each
 * method builds a Bundle, sometimes with a product or item id, and calls logEvent with a fixed or
 * derived name. Derived names come from an OpenScreenEvent, from a "Purchase", "Show" or "Skip"
 * prefix plus a screen type, or from a numeric bucket. Every send first copies the field into a
 * local and skips the event when it is null, so in that case nothing is logged and no error is
 * raised.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseEventUtils {
    private final Context context;
    /**
     * This field is not final and is null-checked on every call. The constructor fills it from
     * FirebaseAnalytics.getInstance.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventUtils(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    // Logs "camera_help_open <bucket>", where the bucket groups the given value into ranges
    public final void logCameraHelpOpenBucket(long value) {
        int i;
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            // Branches are tested top to bottom and the first match wins. So 20 lands in bucket 3
            // through the third test before the last one is reached, and negative values get -666.
            if (value < 0) {
                i = -666;
            } else if (0 <= value && value < 4) {
                i = 1;
            } else if (4 <= value && value < 11) {
                i = 2;
            } else if (11 <= value && value < 21) {
                i = 3;
            } else {
                // Every value from 21 up falls here: 30 gives bucket 4, and 61 or more gives 5
                // (100 gives 5).
                i = 20 <= value && value < 61 ? 4 : 5;
            }
            // The bucket is appended to the name after a space, so value 15 gives bucket 3 and the
            // event "camera_help_open 3". The Bundle is sent empty.
            analytics.logEvent(Intrinsics.stringPlus("camera_help_open ", Integer.valueOf(i)), bundle);
        }
    }

    public final void logCameraHelpOpen() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("camera_help_open", bundle);
        }
    }

    public final void logMainBannerOptionSelected(String productId) {
        Bundle bundle = new Bundle();
        // A null productId is not replaced; it is stored in the Bundle as null and the event is
        // still sent.
        bundle.putString("product_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("Main_Banner_Option_Selected", bundle);
        }
    }

    public final void logMainBannerOptionPurchased(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("Main_Banner_Option_Purchased", bundle);
        }
    }

    public final void logMainBannerShown() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("Main_Banner_Screen_Shown", new Bundle());
        }
    }

    /**
     * Logged as "s2s_subscription_started". Here productId may be null, unlike the "item_id"
     * events below, which throw on null.
     */
    public final void logSubscriptionStarted(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("s2s_subscription_started", bundle);
        }
    }

    public final void logCameraHelpOcr() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("camera_help_ocr", bundle);
        }
    }

    public final void logCameraHelpPhoto() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("camera_help_photo", bundle);
        }
    }

    /**
     * Uses the key "item_id" rather than "product_id", as do logPurchaseItemClick and
     * logPurchaseScreen.
     */
    public final void logTestBannerPurchase(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Bundle bundle = new Bundle();
        bundle.putString("item_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("purchase_from_test_banner_3", bundle);
        }
    }

    public final void logPurchaseItemClick(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Bundle bundle = new Bundle();
        bundle.putString("item_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("purchase_item_click_3", bundle);
        }
    }

    public final void logStartupBannerOptionSelected(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("Startup_Banner_Option_Selected", bundle);
        }
    }

    public final void logStartupBannerOptionPurchased(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("Startup_Banner_Option_Purchased", bundle);
        }
    }

    public final void logStartupBannerShown() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("Startup_Banner_Screen_Shown", new Bundle());
        }
    }

    public final void logCameraHelpTranslate() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("camera_help_translate", bundle);
        }
    }

    /**
     * Same shape as logSubscriptionStarted, logged as "s2s_trial_started".
     */
    public final void logTrialStarted(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("s2s_trial_started", bundle);
        }
    }

    /**
     * The event name comes from OpenScreenEvent.getEventName, so Camera gives "View_Camera". No
     * parameters are sent.
     */
    public final void logScreenOpened(OpenScreenEvent openScreenEvent) {
        Intrinsics.checkNotNullParameter(openScreenEvent, "openScreenEvent");
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(openScreenEvent.getEventName(), bundle);
        }
    }

    public final void logPurchaseScreen(String screenType, String productId) {
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        Intrinsics.checkNotNullParameter(productId, "productId");
        // The prefix is joined to the screen type with no separator, so screenType "Main" gives
        // "PurchaseMain". The product id goes under "item_id".
        String eventName = Intrinsics.stringPlus("Purchase", screenType);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", productId);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        }
    }

    public final void logShowScreen(String screenType) {
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        // Joined the same way as in logPurchaseScreen with prefix "Show", so "Main" gives
        // "ShowMain". No parameters are sent.
        String eventName = Intrinsics.stringPlus("Show", screenType);
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        }
    }

    public final void logSkipScreen(String screenType) {
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        // Joined with prefix "Skip", so "Main" gives "SkipMain".
        String eventName = Intrinsics.stringPlus("Skip", screenType);
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        }
    }
}
