/*
 * Supplies a Context on demand: get() takes a Context from the wrapped provider and passes it to
 * ActivityContextModule's shared INSTANCE, and the returned Context goes through a not-null check
 * before it reaches the caller.
 */
package com.peldatec.scanandtranslate.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityContextModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public ActivityContextModule_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(contextProvider.get());
  }

  public static ActivityContextModule_ProvideContextFactory create(
      Provider<Context> contextProvider) {
    return new ActivityContextModule_ProvideContextFactory(contextProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null, so callers of
   * get() never receive a null Context.
   */
  public static Context provideContext(Context mainContext) {
    return Preconditions.checkNotNull(ActivityContextModule.INSTANCE.provideContext(mainContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
