/*
 * Contract the injection component fulfils so HelpFragmentBase can inject a HelpFragment.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

public interface HelpFragmentInjector {
    void inject(HelpFragment helpFragment);
}
