/*
 * Builds a LingvanexTranslateHandler by taking a LingvanexApi, a ResponseHandler and a Context
 * from three stored providers and passing them to the module's provider method. The get() path and
 * the static path both go through one static method, so both apply the same null check. Each get()
 * call asks every provider again, so any reuse of objects has to come from how those providers are
 * scoped.
 */
package com.peldatec.scanandtranslate.utils.language.di;

import android.content.Context;

import com.peldatec.scanandtranslate.network.ResponseHandler;
import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexApi;
import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexTranslateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LingvanexTranslateHandlerModule_ProvideLingvanexTranslateHandlerFactory implements Factory<LingvanexTranslateHandler> {
  private final Provider<LingvanexApi> lingvanexApiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<Context> contextProvider;

  public LingvanexTranslateHandlerModule_ProvideLingvanexTranslateHandlerFactory(
      Provider<LingvanexApi> lingvanexApiProvider,
      Provider<ResponseHandler> responseHandlerProvider, Provider<Context> contextProvider) {
    this.lingvanexApiProvider = lingvanexApiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LingvanexTranslateHandler get() {
    // The providers are read in parameter order (API, response handler, context), and they are
    // resolved on each call rather than cached here.
    return provideLingvanexTranslateHandler(lingvanexApiProvider.get(), responseHandlerProvider.get(), contextProvider.get());
  }

  /**
   * create only stores the three providers. Nothing is resolved until get() is called.
   */
  public static LingvanexTranslateHandlerModule_ProvideLingvanexTranslateHandlerFactory create(
      Provider<LingvanexApi> lingvanexApiProvider, Provider<ResponseHandler> responseHandlerProvider,
      Provider<Context> contextProvider) {
    return new LingvanexTranslateHandlerModule_ProvideLingvanexTranslateHandlerFactory(lingvanexApiProvider, responseHandlerProvider, contextProvider);
  }

  public static LingvanexTranslateHandler provideLingvanexTranslateHandler(
      LingvanexApi lingvanexApi, ResponseHandler responseHandler, Context context) {
    // The module method is declared to return non-null. checkNotNull turns a null result into a
    // NullPointerException with this message, so null never reaches the caller.
    return Preconditions.checkNotNull(LingvanexTranslateHandlerModule.INSTANCE.provideLingvanexTranslateHandler(lingvanexApi, responseHandler, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
