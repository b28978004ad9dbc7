/*
 * Dagger factory for TextToSpeechHelper. Each call to get() takes a Context from the provider and
 * builds a new helper, with no caching.
 */
package com.peldatec.scanandtranslate.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextToSpeechHelper_Factory implements Factory<TextToSpeechHelper> {
  private final Provider<Context> contextProvider;

  public TextToSpeechHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechHelper get() {
    return newInstance(contextProvider.get());
  }

  public static TextToSpeechHelper_Factory create(Provider<Context> contextProvider) {
    return new TextToSpeechHelper_Factory(contextProvider);
  }

  /**
   * Builds a helper directly from a given context without going through a provider.
   */
  public static TextToSpeechHelper newInstance(Context context) {
    return new TextToSpeechHelper(context);
  }
}
