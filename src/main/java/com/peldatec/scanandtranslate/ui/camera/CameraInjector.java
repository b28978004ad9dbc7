/*
 * Declares the single injection method that BaseCameraFragment.inject calls on the component.
 */
package com.peldatec.scanandtranslate.ui.camera;

public interface CameraInjector {
    void injectFragment(CameraFragment fragment);
}
