/*
 * Produces the OcrCoroutinesToInterfaceCallback by taking one OcrRepository from its provider and
 * handing it to OcrCoroutinesToInterfaceCallbackModule's INSTANCE. The static
 * providesOcrCoroutinesToInterface can also be called directly with an existing repository. In
 * both routes, a null result from the module becomes a NullPointerException with the fixed
 * message.
 */
package com.peldatec.scanandtranslate.di;

import com.peldatec.scanandtranslate.utils.ocr.OcrCoroutinesToInterfaceCallback;
import com.peldatec.scanandtranslate.utils.ocr.OcrRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OcrCoroutinesToInterfaceCallbackModule_ProvidesOcrCoroutinesToInterfaceFactory implements Factory<OcrCoroutinesToInterfaceCallback> {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  public OcrCoroutinesToInterfaceCallbackModule_ProvidesOcrCoroutinesToInterfaceFactory(
      Provider<OcrRepository> ocrRepositoryProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
  }

  @Override
  public OcrCoroutinesToInterfaceCallback get() {
    // The repository is fetched fresh on each call and nothing is cached here, so whether callers
    // share one callback depends on the module and the provider, not on this class.
    return providesOcrCoroutinesToInterface(ocrRepositoryProvider.get());
  }

  public static OcrCoroutinesToInterfaceCallbackModule_ProvidesOcrCoroutinesToInterfaceFactory create(
      Provider<OcrRepository> ocrRepositoryProvider) {
    return new OcrCoroutinesToInterfaceCallbackModule_ProvidesOcrCoroutinesToInterfaceFactory(ocrRepositoryProvider);
  }

  public static OcrCoroutinesToInterfaceCallback providesOcrCoroutinesToInterface(
      OcrRepository ocrRepository) {
    return Preconditions.checkNotNull(OcrCoroutinesToInterfaceCallbackModule.INSTANCE.providesOcrCoroutinesToInterface(ocrRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
