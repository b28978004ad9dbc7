/*
 * Contract the generated component must implement so HiltPhotoDetailsFragmentBase.inject can fill
 * PhotoDetailsFragment's fields.
 */
package com.peldatec.scanandtranslate.ui.history.details;

public interface PhotoDetailsFragmentInjector {
    void injectPhotoDetailsFragment(PhotoDetailsFragment photoDetailsFragment);
}
