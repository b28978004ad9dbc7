/*
 * Member-injection entry point that HiltCcpaFragment.inject() calls on its component.
 */
package com.peldatec.scanandtranslate.ui.settings.ccpa;

public interface CcpaFragmentInjector {
    void injectFragment(CcpaFragment fragment);

}
