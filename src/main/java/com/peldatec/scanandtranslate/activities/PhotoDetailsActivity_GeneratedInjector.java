/*
 * Declares the single hook that injects a PhotoDetailsActivity's fields.
 */
package com.peldatec.scanandtranslate.activities;

public interface PhotoDetailsActivity_GeneratedInjector {
  void injectPhotoDetailsActivity(PhotoDetailsActivity photoDetailsActivity);
}
