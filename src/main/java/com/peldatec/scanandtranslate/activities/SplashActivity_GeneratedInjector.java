/*
 * Declares the single hook that injects a SplashActivity's fields.
 */
package com.peldatec.scanandtranslate.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
