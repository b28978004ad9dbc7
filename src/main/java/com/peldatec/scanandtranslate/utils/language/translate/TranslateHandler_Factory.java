/*
 * Assembles a TranslateHandler from four backend handlers (Lingvanex, JNI, Firebase and Google
 * Cloud), each drawn from its own provider. create only captures the providers, and nothing is
 * resolved until get() runs. get() resolves all four on every call in that fixed order, then
 * passes them positionally through newInstance to the TranslateHandler constructor. A new
 * TranslateHandler is built each time, and it shares backends with earlier ones only if those
 * providers are scoped.
 */
package com.peldatec.scanandtranslate.utils.language.translate;

import com.peldatec.scanandtranslate.utils.language.translate.firebase.FirebaseTranslateHandler;
import com.peldatec.scanandtranslate.utils.language.translate.google.GoogleCloudTranslateHandler;
import com.peldatec.scanandtranslate.utils.language.translate.jni.JniTranslateHandler;
import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexTranslateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateHandler_Factory implements Factory<TranslateHandler> {
  private final Provider<LingvanexTranslateHandler> lingvanexTranslateHandlerProvider;

  private final Provider<JniTranslateHandler> jniTranslateHandlerProvider;

  private final Provider<FirebaseTranslateHandler> firebaseTranslateHandlerProvider;

  private final Provider<GoogleCloudTranslateHandler> googleCloudTranslateHandlerProvider;

  /**
   * The four providers are kept unresolved, so building this factory does not build any backend.
   */
  public TranslateHandler_Factory(
      Provider<LingvanexTranslateHandler> lingvanexTranslateHandlerProvider,
      Provider<JniTranslateHandler> jniTranslateHandlerProvider,
      Provider<FirebaseTranslateHandler> firebaseTranslateHandlerProvider,
      Provider<GoogleCloudTranslateHandler> googleCloudTranslateHandlerProvider) {
    this.lingvanexTranslateHandlerProvider = lingvanexTranslateHandlerProvider;
    this.jniTranslateHandlerProvider = jniTranslateHandlerProvider;
    this.firebaseTranslateHandlerProvider = firebaseTranslateHandlerProvider;
    this.googleCloudTranslateHandlerProvider = googleCloudTranslateHandlerProvider;
  }

  @Override
  public TranslateHandler get() {
    // All four providers are invoked even if a caller later uses only one backend. An exception
    // from any of them aborts creation of the TranslateHandler.
    return newInstance(lingvanexTranslateHandlerProvider.get(), jniTranslateHandlerProvider.get(), firebaseTranslateHandlerProvider.get(), googleCloudTranslateHandlerProvider.get());
  }

  public static TranslateHandler_Factory create(
      Provider<LingvanexTranslateHandler> lingvanexTranslateHandlerProvider,
      Provider<JniTranslateHandler> jniTranslateHandlerProvider,
      Provider<FirebaseTranslateHandler> firebaseTranslateHandlerProvider,
      Provider<GoogleCloudTranslateHandler> googleCloudTranslateHandlerProvider) {
    return new TranslateHandler_Factory(lingvanexTranslateHandlerProvider, jniTranslateHandlerProvider, firebaseTranslateHandlerProvider, googleCloudTranslateHandlerProvider);
  }

  public static TranslateHandler newInstance(
      LingvanexTranslateHandler lingvanexTranslateHandler,
      JniTranslateHandler jniTranslateHandler, FirebaseTranslateHandler firebaseTranslateHandler,
      GoogleCloudTranslateHandler googleCloudTranslateHandler) {
    // Each of the four parameters has a distinct type, so swapping two arguments fails to compile
    // rather than silently sending one backend's work to another.
    return new TranslateHandler(lingvanexTranslateHandler, jniTranslateHandler, firebaseTranslateHandler, googleCloudTranslateHandler);
  }
}
