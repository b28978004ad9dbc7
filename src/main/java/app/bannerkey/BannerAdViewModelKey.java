package app.bannerkey;

import dagger.internal.Preconditions;

/** View model map key of BannerAdViewModel: its class name. */
public final class BannerAdViewModelKey {
    private BannerAdViewModelKey() {
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides("com.peldatec.scanandtranslate.ui.BannerAdViewModel");
    }
}
