/*
 * Supplies OcrHandler instances by resolving an online and an offline Firebase OCR handler from
 * their providers and passing both to the OcrHandler constructor. create holds the providers for
 * later resolution, and newInstance builds an OcrHandler from objects the caller already has.
 */
package com.peldatec.scanandtranslate.utils.language.ocr;

import com.peldatec.scanandtranslate.utils.language.ocr.firebase.OfflineFirebaseOcrHandler;
import com.peldatec.scanandtranslate.utils.language.ocr.firebase.OnlineFirebaseOcrHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OcrHandler_Factory implements Factory<OcrHandler> {
  private final Provider<OnlineFirebaseOcrHandler> onlineFirebaseOcrHandlerProvider;

  private final Provider<OfflineFirebaseOcrHandler> offlineFirebaseOcrHandlerProvider;

  public OcrHandler_Factory(Provider<OnlineFirebaseOcrHandler> onlineFirebaseOcrHandlerProvider,
      Provider<OfflineFirebaseOcrHandler> offlineFirebaseOcrHandlerProvider) {
    this.onlineFirebaseOcrHandlerProvider = onlineFirebaseOcrHandlerProvider;
    this.offlineFirebaseOcrHandlerProvider = offlineFirebaseOcrHandlerProvider;
  }

  @Override
  public OcrHandler get() {
    // The online handler is resolved before the offline one. Every call constructs a new
    // OcrHandler, though the two handlers it receives may be shared if their providers are scoped.
    return newInstance(onlineFirebaseOcrHandlerProvider.get(), offlineFirebaseOcrHandlerProvider.get());
  }

  public static OcrHandler_Factory create(
      Provider<OnlineFirebaseOcrHandler> onlineFirebaseOcrHandlerProvider,
      Provider<OfflineFirebaseOcrHandler> offlineFirebaseOcrHandlerProvider) {
    return new OcrHandler_Factory(onlineFirebaseOcrHandlerProvider, offlineFirebaseOcrHandlerProvider);
  }

  /**
   * Argument order must match the OcrHandler constructor: online first, then offline.
   */
  public static OcrHandler newInstance(OnlineFirebaseOcrHandler onlineFirebaseOcrHandler,
      OfflineFirebaseOcrHandler offlineFirebaseOcrHandler) {
    return new OcrHandler(onlineFirebaseOcrHandler, offlineFirebaseOcrHandler);
  }
}
