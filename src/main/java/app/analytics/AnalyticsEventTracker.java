/*
 * Fans each banner analytics call out to three SDK wrappers, so one call records the same event in
 * AppsFlyer, Firebase and Facebook. Every method forwards its arguments unchanged and calls the
 * wrappers in the same order: AppsFlyer, then Firebase, then Facebook. The caller supplies the
 * wrappers, and the tracker holds them for its whole lifetime with no other state.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventTracker {
    private final AppsFlyerEventUtils appsFlyerEventUtils;
    private final FacebookEventUtils facebookEventUtils;
    private final FirebaseEventUtils firebaseEventUtils;

    /**
     * Takes the wrappers in AppsFlyer, Firebase, Facebook order. Each null check throws before any
     * field is set, so a constructed tracker always holds all three wrappers.
     */
    public AnalyticsEventTracker(final AppsFlyerEventUtils appsFlyerEventUtils,
            final FirebaseEventUtils firebaseEventUtils, final FacebookEventUtils facebookEventUtils) {
        Intrinsics.checkNotNullParameter(appsFlyerEventUtils, "appsFlyerEventUtils");
        Intrinsics.checkNotNullParameter(firebaseEventUtils, "firebaseEventUtils");
        Intrinsics.checkNotNullParameter(facebookEventUtils, "facebookEventUtils");
        this.appsFlyerEventUtils = appsFlyerEventUtils;
        this.firebaseEventUtils = firebaseEventUtils;
        this.facebookEventUtils = facebookEventUtils;
    }

    /**
     * A null productId passes straight through. AppsFlyer swaps in a placeholder string, while
     * Firebase and Facebook store null under "product_id". No call is guarded, so an exception
     * from one wrapper skips the wrappers after it.
     */
    public final void logMainBannerOptionSelected(String productId) {
        appsFlyerEventUtils.logMainBannerOptionSelected(productId);
        firebaseEventUtils.logMainBannerOptionSelected(productId);
        facebookEventUtils.logMainBannerOptionSelected(productId);
    }

    public final void logMainBannerOptionPurchased(String productId) {
        appsFlyerEventUtils.logMainBannerOptionPurchased(productId);
        firebaseEventUtils.logMainBannerOptionPurchased(productId);
        facebookEventUtils.logMainBannerOptionPurchased(productId);
    }

    /**
     * Shown events carry no parameters in any of the three services.
     */
    public final void logMainBannerShown() {
        appsFlyerEventUtils.logMainBannerShown();
        firebaseEventUtils.logMainBannerShown();
        facebookEventUtils.logMainBannerShown();
    }

    public final void logStartupBannerOptionSelected(String productId) {
        appsFlyerEventUtils.logStartupBannerOptionSelected(productId);
        firebaseEventUtils.logStartupBannerOptionSelected(productId);
        facebookEventUtils.logStartupBannerOptionSelected(productId);
    }

    public final void logStartupBannerOptionPurchased(String productId) {
        appsFlyerEventUtils.logStartupBannerOptionPurchased(productId);
        firebaseEventUtils.logStartupBannerOptionPurchased(productId);
        facebookEventUtils.logStartupBannerOptionPurchased(productId);
    }

    public final void logStartupBannerShown() {
        appsFlyerEventUtils.logStartupBannerShown();
        firebaseEventUtils.logStartupBannerShown();
        facebookEventUtils.logStartupBannerShown();
    }
}
