/*
 * Static setters that write the injected ads repository and analytics logger into IntroFragment's
 * public fields, which its getters require to be set.
 */
package com.peldatec.scanandtranslate.ui.intro;

import app.analytics.AnalyticsLogger;
import com.peldatec.scanandtranslate.data.ads.AdsRepository;

public final class IntroFragmentSetters {
  public static void setAdsRepository(IntroFragment fragment, AdsRepository adsRepository) {
    fragment.adsRepository = adsRepository;
  }

  public static void setAppCenterEventUtils(IntroFragment fragment,
      AnalyticsLogger appCenterEventUtils) {
    fragment.appCenterEventUtils = appCenterEventUtils;
  }
}
