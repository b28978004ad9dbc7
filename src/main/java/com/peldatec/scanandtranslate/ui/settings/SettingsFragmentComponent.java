/*
 * Injection target contract. SettingsBaseFragment.inject casts its component to this interface and
 * passes itself in.
 */
package com.peldatec.scanandtranslate.ui.settings;

public interface SettingsFragmentComponent {
    void inject(SettingsFragment fragment);
}
