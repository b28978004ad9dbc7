package app.ads.interstitial;

/**
 * The interstitial's state (written from its caller, app.ads2.AdsController): no ad, hidden after
 * it closed or was destroyed, or shown (true when the app's own subscribe layout stands in for it).
 */
public abstract class InterstitialStatus {
    private InterstitialStatus() {
    }

    public static final class Unavailable extends InterstitialStatus {
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
        }
    }

    public static final class Hidden extends InterstitialStatus {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }
    }

    public static final class Shown extends InterstitialStatus {
        private final boolean subscribeBanner;

        public Shown(boolean subscribeBanner) {
            this.subscribeBanner = subscribeBanner;
        }

        public boolean isSubscribeBanner() {
            return subscribeBanner;
        }
    }
}
