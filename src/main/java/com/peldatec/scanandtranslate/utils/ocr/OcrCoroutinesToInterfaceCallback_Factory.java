/*
 * Supplies OcrCoroutinesToInterfaceCallback objects to the injector. Each get pulls an
 * OcrRepository from the stored provider and hands it to the constructor through newInstance.
 */
package com.peldatec.scanandtranslate.utils.ocr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OcrCoroutinesToInterfaceCallback_Factory implements Factory<OcrCoroutinesToInterfaceCallback> {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  public OcrCoroutinesToInterfaceCallback_Factory(Provider<OcrRepository> ocrRepositoryProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public OcrCoroutinesToInterfaceCallback get() {
    return newInstance(ocrRepositoryProvider.get());
  }

  public static OcrCoroutinesToInterfaceCallback_Factory create(
      Provider<OcrRepository> ocrRepositoryProvider) {
    return new OcrCoroutinesToInterfaceCallback_Factory(ocrRepositoryProvider);
  }

  /**
   * Skips the provider, so callers that already hold a repository can build the callback directly.
   */
  public static OcrCoroutinesToInterfaceCallback newInstance(OcrRepository ocrRepository) {
    return new OcrCoroutinesToInterfaceCallback(ocrRepository);
  }
}
