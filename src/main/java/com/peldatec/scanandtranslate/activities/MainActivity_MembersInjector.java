/*
 * Assigns three MainActivity fields, signInHandler, adsRepository and billingRepository, from
 * providers captured by the constructor. Each injectMembers call asks every provider for a value
 * at that moment and routes it through a matching static setter, in the order sign-in, ads,
 * billing. The static setters write the fields directly, so each target field must stay
 * non-private and MainActivity must stay in this package.
 */
package com.peldatec.scanandtranslate.activities;

import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.signin.SignInHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SignInHandler> signInHandlerProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public MainActivity_MembersInjector(Provider<SignInHandler> signInHandlerProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.signInHandlerProvider = signInHandlerProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor, and its argument order must match it:
   * sign-in, ads, billing.
   */
  public static MembersInjector<MainActivity> create(Provider<SignInHandler> signInHandlerProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new MainActivity_MembersInjector(signInHandlerProvider, adsRepositoryProvider, billingRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSignInHandler(instance, signInHandlerProvider.get());
    // If a later provider throws, the fields already set in this method keep their new values.
    injectAdsRepository(instance, adsRepositoryProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
  }

  public static void injectSignInHandler(MainActivity instance, SignInHandler signInHandler) {
    instance.signInHandler = signInHandler;
  }

  public static void injectAdsRepository(MainActivity instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }

  public static void injectBillingRepository(MainActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
