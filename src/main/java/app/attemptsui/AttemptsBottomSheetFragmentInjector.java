/*
 * Static setters that put the ads repository and the alert helper into the attempts bottom sheet's
 * fields.
 */
package app.attemptsui;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetFragment;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

/** Writes the attempts bottom sheet's injected fields. */
public final class AttemptsBottomSheetFragmentInjector {
    private AttemptsBottomSheetFragmentInjector() {
    }

    /**
     * Sets the fragment's field directly, so that field must be visible to this package.
     */
    public static void injectAdsRepository(AttemptsBottomSheetFragment instance, AdsRepository adsRepository) {
        instance.adsRepository = adsRepository;
    }

    public static void injectCustomAlertUtils(AttemptsBottomSheetFragment instance, CustomAlertUtils customAlertUtils) {
        instance.customAlertUtils = customAlertUtils;
    }
}
