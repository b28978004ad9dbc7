/*
 * Supplies SplashActivity with an AppConfig taken from a provider when injectMembers runs. It does
 * this through a static setter that can also take a ready AppConfig.
 */
package com.peldatec.scanandtranslate.activities;

import com.peldatec.scanandtranslate.config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only SplashActivity.appConfig, which must stay non-private and in this package.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppConfig> appConfigProvider;

  public SplashActivity_MembersInjector(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppConfig> appConfigProvider) {
    return new SplashActivity_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get is called here on every injection rather than once in the constructor, so each injected
    // activity receives whatever the provider returns at that moment.
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAppConfig(SplashActivity instance,
      AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
