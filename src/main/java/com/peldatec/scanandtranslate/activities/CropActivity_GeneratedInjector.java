/*
 * Declares the one method that injects a CropActivity's fields.
 */
package com.peldatec.scanandtranslate.activities;

public interface CropActivity_GeneratedInjector {
  void injectCropActivity(CropActivity cropActivity);
}
