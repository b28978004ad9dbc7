/*
 * Dagger factory for LanguagesRepository. get() resolves the OCR provider and then the translate
 * provider on every call and passes both to the constructor, so the result depends on the
 * providers' own scoping. create wraps the providers, and newInstance builds a repository from
 * handlers the caller already holds.
 */
package com.peldatec.scanandtranslate.utils.language;

import com.peldatec.scanandtranslate.utils.language.ocr.OcrHandler;
import com.peldatec.scanandtranslate.utils.language.translate.TranslateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagesRepository_Factory implements Factory<LanguagesRepository> {
  private final Provider<OcrHandler> ocrHandlerProvider;

  private final Provider<TranslateHandler> translateHandlerProvider;

  public LanguagesRepository_Factory(Provider<OcrHandler> ocrHandlerProvider,
      Provider<TranslateHandler> translateHandlerProvider) {
    this.ocrHandlerProvider = ocrHandlerProvider;
    this.translateHandlerProvider = translateHandlerProvider;
  }

  @Override
  public LanguagesRepository get() {
    // Both providers are queried each time, so an unscoped provider yields new handlers for every
    // repository.
    return newInstance(ocrHandlerProvider.get(), translateHandlerProvider.get());
  }

  public static LanguagesRepository_Factory create(Provider<OcrHandler> ocrHandlerProvider,
      Provider<TranslateHandler> translateHandlerProvider) {
    return new LanguagesRepository_Factory(ocrHandlerProvider, translateHandlerProvider);
  }

  public static LanguagesRepository newInstance(OcrHandler ocrHandler, TranslateHandler translateHandler) {
    return new LanguagesRepository(ocrHandler, translateHandler);
  }
}
