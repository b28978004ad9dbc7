/*
 * Models the banner's display state as a closed set of three cases that share one private base
 * constructor. Available carries the ad view and an isSpendBanner flag, and it compares by value
 * on both fields. Hidden and Idle are stateless singletons with no equals override, so they
 * compare by identity through INSTANCE. Subscribers can tell the cases apart with instanceof
 * checks.
 */
package app.ads.banner;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BannerState {
    public static final class Available extends BannerState {

        private final View bannerView;

        private final boolean isSpendBanner;

        public Available(View view, boolean spendBanner) {
            // Passing null selects the base class's marker constructor, which is how these nested
            // states reach the private no-argument constructor.
            super(null);
            this.bannerView = view;
            this.isSpendBanner = spendBanner;
        }

        // Default-arguments bridge: bit 2 of the mask leaves isSpendBanner at false.
        public Available(View view, boolean spendBanner, int mask, DefaultConstructorMarker marker) {
            this(view, (mask & 2) != 0 ? false : spendBanner);
        }

        public final View getBannerView() {
            return this.bannerView;
        }

        public final boolean isSpendBanner() {
            return this.isSpendBanner;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Available)) {
                return false;
            }
            Available available = (Available) obj;
            // Two Available states are equal when their views are equal by Intrinsics.areEqual,
            // which also treats two null views as equal, and their flags match.
            return Intrinsics.areEqual(this.bannerView, available.bannerView) && this.isSpendBanner == available.isSpendBanner;
        }

        public int hashCode() {
            // The hash is the view's hash times 31 plus 1 when isSpendBanner is true; for example,
            // a view hash of 10 with the flag set gives 311.
            int hashCode = this.bannerView.hashCode() * 31;
            int spendHash = this.isSpendBanner ? 1 : 0;
            if (spendHash != 0) {
                spendHash = 1;
            }
            return hashCode + spendHash;
        }

        public String toString() {
            return "Available(bannerView=" + this.bannerView + ", isSpendBanner=" + this.isSpendBanner + ')';
        }
    }

    public static final class Hidden extends BannerState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
            super(null);
        }
    }

    public static final class Idle extends BannerState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * The constructor is private, so new states can only be declared inside this class.
     */
    private BannerState() {
    }

    public BannerState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

}
