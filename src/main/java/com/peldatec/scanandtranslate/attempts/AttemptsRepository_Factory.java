/*
 * Builds AttemptsRepository objects for Dagger from four providers: the sign-in cache, the
 * attempts requests handler, the attempts cache and the Android Context. create wraps the
 * providers once. Each later get() pulls a value from every provider and hands them to
 * newInstance, which calls the repository constructor. newInstance can also be called directly
 * with ready objects, skipping the providers.
 */
package com.peldatec.scanandtranslate.attempts;

import android.content.Context;

import com.peldatec.scanandtranslate.attempts.backend.AttemptsRequestsHandler;
import com.peldatec.scanandtranslate.attempts.cache.AttemptsCache;
import com.peldatec.scanandtranslate.signin.SignInCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptsRepository_Factory implements Factory<AttemptsRepository> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<SignInCache> signInCacheProvider;

  private final Provider<AttemptsRequestsHandler> attemptsRequestsHandlerProvider;

  private final Provider<AttemptsCache> attemptsCacheProvider;

  private final Provider<Context> contextProvider;

  public AttemptsRepository_Factory(Provider<SignInCache> signInCacheProvider,
      Provider<AttemptsRequestsHandler> attemptsRequestsHandlerProvider,
      Provider<AttemptsCache> attemptsCacheProvider, Provider<Context> contextProvider) {
    this.signInCacheProvider = signInCacheProvider;
    this.attemptsRequestsHandlerProvider = attemptsRequestsHandlerProvider;
    this.attemptsCacheProvider = attemptsCacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttemptsRepository get() {
    return newInstance(signInCacheProvider.get(), attemptsRequestsHandlerProvider.get(), attemptsCacheProvider.get(), contextProvider.get());
  }

  public static AttemptsRepository_Factory create(
      Provider<SignInCache> signInCacheProvider,
      Provider<AttemptsRequestsHandler> attemptsRequestsHandlerProvider,
      Provider<AttemptsCache> attemptsCacheProvider, Provider<Context> contextProvider) {
    return new AttemptsRepository_Factory(signInCacheProvider, attemptsRequestsHandlerProvider, attemptsCacheProvider, contextProvider);
  }

  public static AttemptsRepository newInstance(SignInCache signInCache,
      AttemptsRequestsHandler attemptsRequestsHandler, AttemptsCache attemptsCache,
      Context context) {
    return new AttemptsRepository(signInCache, attemptsRequestsHandler, attemptsCache, context);
  }
}
