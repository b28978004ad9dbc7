/*
 * Hands out TranslateCoroutinesToInterfaceCallback objects to the injector. The factory keeps one
 * TranslateRepository provider, and each get resolves it and builds a new callback through
 * newInstance.
 */
package com.peldatec.scanandtranslate.utils.translate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateCoroutinesToInterfaceCallback_Factory implements Factory<TranslateCoroutinesToInterfaceCallback> {
  private final Provider<TranslateRepository> translateRepositoryProvider;

  public TranslateCoroutinesToInterfaceCallback_Factory(
      Provider<TranslateRepository> translateRepositoryProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
  }

  @Override
  public TranslateCoroutinesToInterfaceCallback get() {
    // The constructor only stores the provider, so the repository is first requested here, when a
    // callback is actually asked for.
    return newInstance(translateRepositoryProvider.get());
  }

  public static TranslateCoroutinesToInterfaceCallback_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider) {
    return new TranslateCoroutinesToInterfaceCallback_Factory(translateRepositoryProvider);
  }

  public static TranslateCoroutinesToInterfaceCallback newInstance(
      TranslateRepository translateRepository) {
    return new TranslateCoroutinesToInterfaceCallback(translateRepository);
  }
}
