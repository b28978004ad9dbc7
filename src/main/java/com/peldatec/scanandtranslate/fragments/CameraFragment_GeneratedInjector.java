/*
 * Declares the single method that fills a CameraFragment's injected fields.
 */
package com.peldatec.scanandtranslate.fragments;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
