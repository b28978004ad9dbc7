/*
 * Component contract with one method that injects dependencies into a LanguagesFragment.
 */
package com.peldatec.scanandtranslate.ui.languages;

public interface LanguagesFragmentComponent {
    void injectLanguagesFragment(LanguagesFragment languagesFragment);
}
