/*
 * Builds OcrRepository objects from four dependencies. The constructor and create only store one
 * provider per dependency. get resolves all four and forwards them to newInstance, which passes
 * them to the constructor in the same order: languages, billing, attempts, sign-in cache.
 */
package com.peldatec.scanandtranslate.utils.ocr;

import com.peldatec.scanandtranslate.attempts.AttemptsRepository;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.signin.SignInCache;
import com.peldatec.scanandtranslate.utils.language.LanguagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OcrRepository_Factory implements Factory<OcrRepository> {
  private final Provider<LanguagesRepository> languagesRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AttemptsRepository> attemptsRepositoryProvider;

  private final Provider<SignInCache> signInCacheProvider;

  public OcrRepository_Factory(Provider<LanguagesRepository> languagesRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AttemptsRepository> attemptsRepositoryProvider,
      Provider<SignInCache> signInCacheProvider) {
    this.languagesRepositoryProvider = languagesRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.attemptsRepositoryProvider = attemptsRepositoryProvider;
    this.signInCacheProvider = signInCacheProvider;
  }

  @Override
  public OcrRepository get() {
    // The provider calls run left to right, so the dependencies are resolved in that order on
    // every call. The factory caches nothing and builds a new OcrRepository each time.
    return newInstance(languagesRepositoryProvider.get(), billingRepositoryProvider.get(), attemptsRepositoryProvider.get(), signInCacheProvider.get());
  }

  public static OcrRepository_Factory create(
      Provider<LanguagesRepository> languagesRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AttemptsRepository> attemptsRepositoryProvider,
      Provider<SignInCache> signInCacheProvider) {
    return new OcrRepository_Factory(languagesRepositoryProvider, billingRepositoryProvider, attemptsRepositoryProvider, signInCacheProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build an OcrRepository without
   * providers. The parameter order matches the constructor.
   */
  public static OcrRepository newInstance(LanguagesRepository languagesRepository,
      BillingRepository billingRepository, AttemptsRepository attemptsRepository,
      SignInCache signInCache) {
    return new OcrRepository(languagesRepository, billingRepository, attemptsRepository, signInCache);
  }
}
