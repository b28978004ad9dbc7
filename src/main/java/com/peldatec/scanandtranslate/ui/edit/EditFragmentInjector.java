/*
 * Contract the generated component must implement so HiltEditFragmentBase.inject can fill
 * EditFragment's fields.
 */
package com.peldatec.scanandtranslate.ui.edit;

public interface EditFragmentInjector {
    void injectEditFragment(EditFragment editFragment);
}
