/*
 * Contract the injection component fulfils so OfflineTranslateFragmentBase can inject an
 * OfflineTranslateFragment.
 */
package com.peldatec.scanandtranslate.ui.settings.offlinetranslate;

public interface OfflineTranslateFragmentInjector {
    void inject(OfflineTranslateFragment offlineTranslateFragment);
}
